// Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest<T>): a POST. Text params go as a form
// (application/x-www-form-urlencoded); once a file is added with params(key, File) the body is
// multipart/form-data with the text params and the files. upFile(file, type) sends the file itself
// as the body when a media type is given; with a null type (how the callers use it, always next to
// params("file", file)) the body is made from the params. The upload reports uploadProgress.
// Builder steps return PostRequest so chains (and the callers' casts) keep the type.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.ProgressCounter;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();
    private File upFile;
    private MediaType upFileType;

    public PostRequest(String url) {
        super(url);
    }

    /** Adds a file part under key; the request becomes multipart. A null key or file is left out. */
    public PostRequest<T> params(String key, File file) {
        if (key == null || file == null) {
            return this;
        }
        List<File> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(file);
        return this;
    }

    public PostRequest<T> upFile(File file, MediaType mediaType) {
        this.upFile = file;
        this.upFileType = mediaType;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(final AbsCallback<?> callback) {
        RequestBody body;
        if (upFile != null && upFileType != null) {
            body = RequestBody.create(upFileType, upFile);
        } else if (!fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : fileParamsMap.entrySet()) {
                for (File file : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(guessMediaType(file.getName()), file));
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(url).tag(tag)
                .post(new CountingBody(body, callback)).build();
    }

    private static MediaType guessMediaType(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    /** Hands the bytes written to the wire on to uploadProgress. */
    private static final class CountingBody extends RequestBody {

        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        CountingBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final ProgressCounter counter = new ProgressCounter(contentLength(), new ProgressCounter.Listener() {
                @Override
                public void onProgress(Progress progress) {
                    callback.uploadProgress(progress);
                }
            });
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    counter.add(byteCount);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
            counter.done();
        }
    }
}
