/*
 * Shows a list of image URLs full screen, one per ViewPager page, starting at a checked index and
 * keeping a "current/total" label in step with the selected page. Each page is a plain ImageView
 * that the adapter creates and removes as pages come and go. Long-pressing a page opens a confirm
 * dialog. On confirm, whatever that ImageView currently draws is turned into a Bitmap on the UI
 * thread, written to a file on a worker thread, and the media-scan broadcast and result toast are
 * then posted back to the UI thread.
 */
package lorvedor.tortaren.polybeautyapp.imgviewpackage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.prefs.CommonUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 全屏看图：extras "image_urls"（图片地址列表）、"image_index"（先显示第几张）。
 * 左右翻页，顶部显示“第几张/共几张”；点一下关闭，长按可保存到相册。
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Both extra keys are public so that callers can build the launching Intent with the same
     * constants.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    @BindView(R.id.activity_imagepager_hackyViewPage)
    HackyViewPager hackyViewPage;
    @BindView(R.id.activity_imagepager_indicatorTxt)
    TextView indicatorTxt;

    /**
     * Never null after initViews, because a missing extra is replaced by an empty list; every
     * later size and get call relies on that.
     */
    private ArrayList<String> imageUrls;
    /**
     * Always a valid page index after initViews, or 0 when the list is empty.
     */
    private int pagerPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // An out-of-range index falls back to the first page; for example, index 5 with 3 URLs
        // becomes 0, and so does -1.
        if (pagerPosition < 0 || pagerPosition >= imageUrls.size()) {
            pagerPosition = 0;
        }
    }

    @Override
    public void initListener() {
        hackyViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    @Override
    public void initData() {
        // The adapter must be set before setCurrentItem, or the pager has no items to move to.
        hackyViewPage.setAdapter(new ImagePagerAdapter());
        hackyViewPage.setCurrentItem(pagerPosition);
        // Set here directly, because the listener only updates the label on page changes.
        showIndicator(pagerPosition);
    }

    @Override
    public void processClick(View v) {

    }

    private void showIndicator(int position) {
        // Converts the 0-based position to 1-based; position 0 of 3 URLs reads "1/3", and an empty
        // list shows an empty label.
        indicatorTxt.setText(imageUrls.isEmpty() ? "" : (position + 1) + "/" + imageUrls.size());
    }

    /**
     * Each page object is the ImageView itself, which is why isViewFromObject is an identity check
     * and destroyItem can cast the object back to a View.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The page fills the pager, and FIT_CENTER keeps the whole image visible with black
            // bars around it.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Loading is skipped off the main thread; the page then shows only its black
            // background.
            if (Util.isOnMainThread()) {
                GlideUtils.loadImgUtils(ImagePagerActivity.this, imageUrls.get(position), imageView,
                        R.drawable.default_liveimg, R.drawable.default_liveimg);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().finishActivity(ImagePagerActivity.this);
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position captured here fixes which URL this page saves, so the saved
                    // file name always matches the page that was pressed.
                    showSaveDialog(imageView, imageUrls.get(position));
                    // Returning true consumes the long press, so the click listener that closes
                    // the page does not also fire.
                    return true;
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 长按提示保存
     */
    private void showSaveDialog(final ImageView imageView, final String url) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("提示");
        alert.setMessage("保存图片到本地");
        alert.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the ImageView's current drawable at confirm time, so a page whose load has
                // not finished may yield the placeholder image or null.
                Bitmap bitmap = toBitmap(imageView.getDrawable());
                if (bitmap == null) {
                    SmallFeatureUtils.Toast("保存失败");
                    return;
                }
                saveImage(bitmap, url);
            }
        });
        alert.setNegativeButton("取消", null);
        alert.create().show();
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable already holds a bitmap, so that bitmap is returned directly without
            // redrawing.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a real size, such as a plain colour drawable that reports -1, cannot
        // be rasterised and give null, which the caller reports as a failed save.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas, or the drawable would draw at its old bounds and could
        // leave the bitmap partly empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 在后台线程写成 JPEG（文件名取地址最后一段），写完通知图库
     */
    private void saveImage(final Bitmap bitmap, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses the last path segment as the file name, so "pics/2020/cat.jpg" gives
                // "cat.jpg"; a URL without any "/" is used whole.
                String[] parts = url.split("/");
                final File target = CommonUtils.createSdFile(parts[parts.length - 1]);
                try {
                    FileOutputStream out = new FileOutputStream(target);
                    try {
                        // Always encodes as JPEG at quality 100, whatever extension the file name
                        // carries.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        // Closed in finally, so the stream is released even if compress or flush
                        // throws.
                        out.close();
                    }
                    // The broadcast and toast are posted back to the UI thread because this code
                    // runs on the worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Asks the media scanner to index the new file, so the image shows up
                            // in gallery apps.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
                            SmallFeatureUtils.Toast("保存成功");
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SmallFeatureUtils.Toast("保存失败");
                        }
                    });
                }
            }
        }).start();
    }
}
