/*
 * Screen where the user fills three image slots. Tapping a slot records its number in typeImg and
 * opens the image selector with request code 1. When the selector returns, onActivityResult
 * decodes the first chosen path at screen size, saves a JPEG copy under a timestamped file name,
 * logs that file's path, and shows the bitmap in the recorded slot. The finish button closes the
 * screen with RESULT_OK and an empty Intent, and the back button closes it without setting a
 * result.
 */
package lorvedor.tortaren.polybeautyapp.findModel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.blankj.utilcode.utils.ScreenUtils;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.tortaren.myapp.prefs.CommonUtils;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 项目发布后的补充
 */
public class PublishAfterEditorActivity extends BaseActivity {
    @BindView(R.id.activity_publishaftereditor_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_publishaftereditor_finishRelayout)
    RelativeLayout finishRelayout;
    @BindView(R.id.activity_publishaftereditor_projectImg)
    ImageView projectImg;
    @BindView(R.id.activity_publishaftereditor_startTimTxt)
    TextView startTimTxt;
    @BindView(R.id.activity_publishaftereditor_projectNameTxt)
    TextView projectNameTxt;
    @BindView(R.id.activity_publishaftereditor_firstImgLin)
    LinearLayout firstImgLin;
    @BindView(R.id.activity_publishaftereditor_secondImgLin)
    LinearLayout secondImgLin;
    @BindView(R.id.activity_publishaftereditor_thirdImgLin)
    LinearLayout thirdImgLin;
    @BindView(R.id.activity_publishaftereditor_firstImg)
    ImageView firstImg;
    @BindView(R.id.activity_publishaftereditor_secondImg)
    ImageView secondImg;
    @BindView(R.id.activity_publishaftereditor_thirdImg)
    ImageView thirdImg;

    // 选中图片要显示到的位置："1"、"2"、"3"
    private String typeImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_aftereditor;
    }

    @Override
    public void initViews() {
        // Fills the @BindView fields from this activity's window. initListener reads those fields,
        // so it depends on this running first.
        ButterKnife.bind(this);
        // Paints the status bar white.
        com.jaeger.library.StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
    }

    @Override
    public void initListener() {
        // This activity is registered as the click listener for all five views, and the clicks are
        // handled in processClick.
        leftRelayout.setOnClickListener(this);
        finishRelayout.setOnClickListener(this);
        firstImgLin.setOnClickListener(this);
        secondImgLin.setOnClickListener(this);
        thirdImgLin.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_publishaftereditor_leftRelayout:
                // No setResult here, so the caller receives the default cancelled result.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_publishaftereditor_finishRelayout:
                // Gives RESULT_OK with an Intent that has no extras, so the caller learns only
                // that the user finished.
                setResult(RESULT_OK, new Intent());
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_publishaftereditor_firstImgLin:
                // Recorded before the selector opens, so that onActivityResult can route the
                // picture to this slot. Request code 1 matches the only case handled there.
                typeImg = "1";
                ImageSelectorUtils.openPhoto(this, 1, true, 0);  // 参3为图片挑选模式，单选或多选
                break;
            case R.id.activity_publishaftereditor_secondImgLin:
                typeImg = "2";
                ImageSelectorUtils.openPhoto(this, 1, true, 0);  // 参3为图片挑选模式，单选或多选
                break;
            case R.id.activity_publishaftereditor_thirdImgLin:
                typeImg = "3";
                ImageSelectorUtils.openPhoto(this, 1, true, 0);  // 参3为图片挑选模式，单选或多选
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent skips everything. resultCode is not checked, so any result that
        // carries data is processed.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // 获取选择器返回的数据
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    // The screen size is passed to ImageUtils.getSmallBitmap as the size to decode
                    // the image for.
                    int width = ScreenUtils.getScreenWidth();
                    int high = ScreenUtils.getScreenHeight();
                    Bitmap bitmap = null;
                    File mSelectedFile = null;
                    // Only the first path is used. For an empty list, bitmap stays null and the
                    // chosen slot is given a null bitmap below, which clears its picture.
                    if (images.size() > 0) {
                        bitmap = ImageUtils.getSmallBitmap(images.get(0), width, high);
                        // The name comes from the current time in milliseconds, for example
                        // 1234567890123.jpg, so repeated picks write to different files.
                        mSelectedFile = CommonUtils.createSdFile(System.currentTimeMillis() + ".jpg");
                        BufferedOutputStream bos = null;
                        try {
                            //正式压缩完成,保存位图
                            bos = new BufferedOutputStream(new FileOutputStream(mSelectedFile));
                            // Quality 100 is the highest JPEG quality setting.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } catch (IOException e) {
                            // A write failure is only printed. mSelectedFile stays non-null, so
                            // its path is still logged below.
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closed in finally, so the stream is released whether or not the
                                // write succeeded.
                                if (bos != null) bos.close(); //关闭字节输出流
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The saved file is only logged here, and nothing else in this class uses it.
                    if (mSelectedFile != null) {
                        Logger.d("上传的文件" + mSelectedFile.toString());
                    }
                    // typeImg is still unset if no slot was tapped, and then no view is updated.
                    // It keeps its last value after the result is handled.
                    if (!TextUtils.isEmpty(typeImg)) {
                        switch (typeImg) {
                            case "1":
                                firstImg.setImageBitmap(bitmap);
                                break;
                            case "2":
                                secondImg.setImageBitmap(bitmap);
                                break;
                            case "3":
                                thirdImg.setImageBitmap(bitmap);
                                break;
                        }
                    }
                    break;
            }
        }
    }
}
