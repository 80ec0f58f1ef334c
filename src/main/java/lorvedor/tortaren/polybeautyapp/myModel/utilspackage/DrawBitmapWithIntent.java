/*
 * Starts the system camera or gallery for a result from the given Activity. For the camera, it
 * first makes sure the photo's folder exists on external storage. It then builds a URI for that
 * file, a FileProvider content URI from API 24 and a plain file URI below, and hands it to the
 * camera as EXTRA_OUTPUT. The gallery path only sends an image pick request with no output file.
 */
package lorvedor.tortaren.polybeautyapp.myModel.utilspackage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 调用系统相机拍照、从系统相册选图。拍的照片存到 SD 卡根目录下的 fileName，
 * 结果回到调用页面的 onActivityResult（PHOTO_REQUEST_CAMERA / PHOTO_REQUEST_GALLERY）
 */
public class DrawBitmapWithIntent {

    public static final int PHOTO_REQUEST_CAMERA = 1;
    public static final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * 拍照图片相对 SD 卡根目录的路径
     */
    public static String fileName = "keruishiphoto" + File.separator + "photo.png";

    private Activity activity;

    public DrawBitmapWithIntent(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开系统相机，照片写入 fileName
     */
    public void getBitmapFromCamera() {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        File parentFile = file.getParentFile();
        // The folder has to exist before the camera app writes the file into it.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(activity, "lorvedor.tortaren.polybeautyapp.fileProvider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
    }

    /**
     * 打开系统相册选一张图片
     */
    public void getBitmapFromPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }
}
