/*
 * Uploads one local file with the saved login token and reports the server's picture address
 * through a callback. getInstance hands out one lazily made shared instance. uploadSmallFile reads
 * the token, posts the file, and on state "200" passes data.url to the listener. Any other state,
 * an unparsable reply or a network error shows a toast instead and never calls the listener.
 */
package lorvedor.tortaren.polybeautyapp.myModel.utilspackage;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tortaren.myapp.prefs.PreferencesHelper;

import lorvedor.tortaren.polybeautyapp.base.PolyBeautyApplication;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * 单张图片上传（danfileadd），上传成功把服务器返回的图片地址交给 FilePathUrlInterface
 */
public class UploadImgUtils {

    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from each
     * making one.
     */
    private static UploadImgUtils instance;

    private UploadImgUtils() {
    }

    public static synchronized UploadImgUtils getInstance() {
        if (instance == null) {
            instance = new UploadImgUtils();
        }
        return instance;
    }

    public void uploadSmallFile(String filePath, final FilePathUrlInterface filePathUrlInterface) {
        // The token is read on every upload, so a token saved by a later login is used by the next
        // upload.
        String token = new PreferencesHelper(PolyBeautyApplication.getInstance()).getString("token");
        File file = new File(filePath);
        // Passing a File as a param makes OkGo send the request as multipart form data.
        OkGo.<String>post(HttpUtils.danfileaddUrl)
                .tag(this)
                .params("file", file)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject object = new JSONObject(body);
                            String state = object.optString("state");
                            if (state.equals("200")) {
                                JSONObject data = object.optJSONObject("data");
                                // A 200 reply without a data object still calls the listener, with
                                // an empty url.
                                String url = data == null ? "" : data.optString("url");
                                // With a null listener the upload still runs, but a successful
                                // result is dropped.
                                if (filePathUrlInterface != null) {
                                    filePathUrlInterface.filePathUrl(url);
                                }
                            } else {
                                String msg = object.optString("msg");
                                SmallFeatureUtils.Toast(TextUtils.isEmpty(msg) ? "上传失败" : msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SmallFeatureUtils.Toast("上传失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        SmallFeatureUtils.Toast("上传失败");
                    }
                });
    }

    /**
     * 上传完成回调：图片在服务器上的地址
     */
    public interface FilePathUrlInterface {
        void filePathUrl(String url);
    }
}
