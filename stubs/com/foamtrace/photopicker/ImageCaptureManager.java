// Stand-in for foamtrace PhotoPicker 1.x (com.foamtrace.photopicker.ImageCaptureManager): makes the file a photo is taken into, builds the Intent that takes it, and tells
// the media scanner about it. The camera is the host's: the Intent opens CameraActivity, which puts
// the picture named by polybeauty.pick into the file.
package com.foamtrace.photopicker;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageCaptureManager {

    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    /** Makes a new picture file and returns the Intent that takes a photo into it. */
    public Intent dispatchTakePictureIntent() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            throw new IOException("no picture directory");
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File photo = File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
        currentPhotoPath = photo.getAbsolutePath();
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(CameraActivity.EXTRA_OUTPUT, currentPhotoPath);
        return intent;
    }

    /** Adds the last photo to the gallery. */
    public void galleryAddPic() {
        if (currentPhotoPath != null) {
            MediaScannerConnection.scanFile(context, new String[]{currentPhotoPath}, null, null);
        }
    }

    /** The file of the last photo, or null before dispatchTakePictureIntent() was called. */
    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
