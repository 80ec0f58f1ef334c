// Stand-in for the system camera that foamtrace PhotoPicker's capture Intent (see
// ImageCaptureManager.dispatchTakePictureIntent()) starts. The camera is the host's, so this screen
// shows nothing: it copies the first file named by the system property polybeauty.pick
// (comma-separated paths) into the output file and finishes with RESULT_OK.
// With no file named, or one that can't be read, it finishes with RESULT_CANCELED.
package com.foamtrace.photopicker;

import android.app.Activity;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public static final String EXTRA_OUTPUT = "output";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String output = getIntent().getStringExtra(EXTRA_OUTPUT);
        String source = System.getProperty("polybeauty.pick", "").split(",")[0].trim();
        int result = RESULT_CANCELED;
        if (output != null && source.length() > 0) {
            try {
                copy(source, output);
                result = RESULT_OK;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        setResult(result);
        finish();
    }

    private static void copy(String from, String to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
