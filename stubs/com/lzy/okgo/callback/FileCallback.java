// Stand-in for OkGo 3.x (com.lzy.okgo.callback.FileCallback): writes the downloaded reply to a file
// in <external storage>/download, named after the reply's Content-Disposition filename or else the
// last segment of the url, reporting downloadProgress while it writes; the body is the File.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.ProgressCounter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Saves the reply into the download folder under external storage, named by the reply or the url;
 * OkGo's FileCallback also has constructors that take a folder and a file name, which this stub
 * lacks.
 */
public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        dir.mkdirs();
        File file = new File(dir, fileName(response));
        ProgressCounter counter = new ProgressCounter(response.body().contentLength(), new ProgressCounter.Listener() {
            @Override
            public void onProgress(Progress progress) {
                downloadProgress(progress);
            }
        });
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                counter.add(n);
            }
        }
        counter.done();
        return file;
    }

    private static String fileName(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("filename=")) {
                    String name = part.substring("filename=".length()).replace("\"", "").trim();
                    if (!name.isEmpty()) {
                        return new File(name).getName();
                    }
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? "download" : last;
    }
}
