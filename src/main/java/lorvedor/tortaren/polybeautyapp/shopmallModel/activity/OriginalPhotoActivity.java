/*
 * Shows a swipeable, full-screen gallery of network images and lets the user save one to the
 * device. The launching intent's "bundle" extra supplies the URL list and the page to open first.
 * Pages are inflated lazily by the pager adapter. When the first page is created, or a swipe
 * settles, onViewPagerSelected finds that page's zoomable view, attaches gesture handlers and
 * downloads the picture on a new thread. The bitmap is then applied on the UI thread only if the
 * pager still shows that URL. A long press downloads the image again, writes it as a JPEG named
 * after the URL's last path segment, and asks the media scanner to index the file.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.prefs.CommonUtils;
import com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView;
import com.netease.nim.uikit.common.ui.imageview.ImageGestureListener;
import com.netease.nim.uikit.common.util.media.ImageUtil;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class OriginalPhotoActivity extends BaseActivity {

    /**
     * Extras from the launching intent; when absent, imageList stays null (zero pages) and the
     * start index stays 0.
     */
    private Bundle bundle;
    /**
     * One image URL per pager page, in page order; the position passed to the pager callbacks
     * indexes straight into it.
     */
    private List<String> imageList;
    /**
     * Page shown first; instantiateItem also uses it to start loading, because the page-change
     * listener is registered only after setCurrentItem.
     */
    private int firstDisplayImageIndex;
    /**
     * Zoomable view of the page last resolved by updateCurrentImageView; the download error path
     * writes the default picture here rather than into the page looked up by tag.
     */
    private BaseZoomableImageView image;
    private PagerAdapter adapter;
    /**
     * Set by onPageSelected and consumed by onPageScrolled, so loading starts once per selection
     * and only after the swipe has fully settled.
     */
    private boolean newPageSelected;

    @BindView(R.id.view_pager_image)
    ViewPager imageViewPager;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    @Override
    public int getLayoutId() {
        return R.layout.nim_watch_picture_activity;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The caller packs "position" and "imgLst" inside a nested bundle, not as top-level
        // extras.
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null){

            firstDisplayImageIndex = bundle.getInt("position");

            imageList = bundle.getStringArrayList("imgLst");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setViewPagerAdapter();
    }

    @Override
    public void processClick(View view) {

    }


    private void setViewPagerAdapter() {
        adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return (OriginalPhotoActivity.this.imageList == null) ? 0 : OriginalPhotoActivity.this.imageList.size();
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Each page object is the inflated layout itself, so it is cast back to a View and
                // its image view is cleared before the page leaves the pager.
                View view = (View) object;
                BaseZoomableImageView imageView = (BaseZoomableImageView) view.findViewById(R.id.watch_image_view);
                imageView.clear();
                container.removeView(view);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Valid because instantiateItem returns the page view itself as the key object.
                return arg0 == arg1;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and re-create every page whenever
                // notifyDataSetChanged is called.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent and added to the container by hand, as the
                // PagerAdapter contract requires of instantiateItem.
                ViewGroup view = (ViewGroup) LayoutInflater.from(OriginalPhotoActivity.this).inflate(R.layout.image_layout_multi_touch, null);
                view.setBackgroundColor(Color.BLACK);
                container.addView(view);
                // The position tag lets updateCurrentImageView and the download callback find a
                // page with findViewWithTag.
                view.setTag(position);
                // This also fires again if the first page is destroyed and later re-created, which
                // repeats its download.
                if (position == firstDisplayImageIndex) {
                    onViewPagerSelected(position);
                }
                return view;
            }
        };

        imageViewPager.setAdapter(adapter);
        // Keeps two pages on each side attached, so their views and tags stay findable while
        // nearby.
        imageViewPager.setOffscreenPageLimit(2);
        // No load is triggered here: the listener is added afterwards, so instantiateItem handles
        // the start page.
        imageViewPager.setCurrentItem(firstDisplayImageIndex); // 设置起始位置
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i){

            }

            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                // Example: a swipe from page 3 to 4 calls onPageSelected(4) mid-scroll; the later
                // callback with position 4 and offset 0 clears the flag and loads page 4 exactly
                // once.
                if (positionOffset == 0 && newPageSelected) {
                    newPageSelected = false;
                    onViewPagerSelected(position);

                }
            }

            @Override
            public void onPageSelected(int position) {
                newPageSelected = true;

            }

        });
    }

    private void onViewPagerSelected(final int position) {

        updateCurrentImageView(position);

        onImageViewFound(image, position);

        // The download runs on its own thread because Android forbids network I/O on the main
        // thread; each selection starts a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                requestOriImage(imageList.get(position));
            }
        }).start();
    }

    /**
     * If the tagged page is not attached yet, it retries on the next animation frame until
     * findViewWithTag succeeds, then stores the page's image view.
     */
    protected void updateCurrentImageView(final int position) {
        View itemView = imageViewPager.findViewWithTag(position);
        if (itemView == null) {
            ViewCompat.postOnAnimation(imageViewPager, new Runnable() {

                @Override
                public void run() {
                    updateCurrentImageView(position);
                }
            });
        } else {
            image = (BaseZoomableImageView) itemView.findViewById(R.id.watch_image_view);
        }
    }

    private void requestOriImage(final String netImageUrl) {

        URLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(netImageUrl);
            conn = url.openConnection();
            // A length of -1 (unknown) falls back to BufferedInputStream's default buffer size;
            // otherwise the buffer matches the whole body.
            int length = ((HttpURLConnection)conn).getContentLength();
            conn.connect();
            is = conn.getInputStream();
            // 未知长度时使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is ,length) : new BufferedInputStream(is);
            // decodeStream returns null for undecodable data, in which case nothing is shown and
            // the page stays empty.
            final Bitmap finalBm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            if (finalBm != null){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Example: page 2 requests URL A, then the user swipes to page 3; when A
                        // arrives, imageList.get(3) is not A, so the bitmap is dropped instead of
                        // landing on the wrong page.
                        int current = imageViewPager.getCurrentItem();
                        View page = imageViewPager.findViewWithTag(current);
                        if (page != null && netImageUrl.equals(imageList.get(current))) {
                            ((BaseZoomableImageView) page.findViewById(R.id.watch_image_view)).setImageBitmap(finalBm);
                        }
                    }
                });
            }

        } catch (Exception e) {

            // Any failure, from a malformed URL to an I/O error, shows the default drawable.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 设置默认图片
                    image.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(R.drawable.default_liveimg));
                }
            });
            e.printStackTrace();

        } finally {
            // Runs even when decoding threw, so the stream and HTTP connection are always
            // released.
            closeQuietly(is, conn);
        }
    }

    /**
     * Each argument may be null; an IOException from close is only logged, and only HTTP
     * connections are disconnected.
     */
    private void closeQuietly(InputStream is, URLConnection conn) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (conn instanceof HttpURLConnection) {
            ((HttpURLConnection) conn).disconnect();
        }
    }

    protected void onImageViewFound(BaseZoomableImageView iv, final int position) {
        // A single tap or a downward fling closes the viewer; a long press offers to save the page
        // at this position.
        iv.setImageGestureListener(new ImageGestureListener() {
            @Override
            public void onImageGestureSingleTapConfirmed() {

                onImageViewTouched();
            }

            @Override
            public void onImageGestureLongPress() {
                // 长按弹出保存到本地的提示
                showWatchPictureAction(position);
            }

            @Override
            public void onImageGestureFlingDown() {
                finish();
            }
        });
    }

    /**
     * Hook for subclasses; by default a tap simply closes the viewer.
     */
    protected void onImageViewTouched() {
        finish();
    }

    /**
     * 选择查看图片动作
     */
    private void showWatchPictureAction(final int position) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("提示");
        alert.setMessage("保存图片到本地");
        //监听下载确定键
        alert.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The save downloads on a worker thread for the same reason as display loading;
                // the bitmap already on screen is not reused.
                new Thread(new Runnable() {
                    @Override
                    public void run() {


                        url2bitmap(imageList.get(position));
                    }
                }).start();
            }
        });
        //监听下载取消键
        alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alert.create().show();
    }

    /**
     * Repeats the display download independently; on success it saves, and any exception shows a
     * failure toast posted to the UI thread.
     */
    public void url2bitmap(String netImageUrl) {

        URLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(netImageUrl);
            conn = url.openConnection();
            int length = ((HttpURLConnection)conn).getContentLength();
            conn.connect();
            is = conn.getInputStream();
            // 未知长度时使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is ,length) : new BufferedInputStream(is);
            Bitmap bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            if (bm != null){

                save2Album(bm , netImageUrl);


            }

        } catch (Exception e) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmallFeatureUtils.Toast( "保存失败");
                }
            });
            e.printStackTrace();
        } finally {
            closeQuietly(is, conn);
        }
    }

    // 保存到相册路径
    private void save2Album(Bitmap bm , String netImageUrl) {

        // 生成图片名
        String [] netImgStrSplit = netImageUrl.split("/");

        // The file name is everything after the last slash: ".../img/photo.png" gives "photo.png",
        // and any query string stays part of the name.
        String imgName = netImgStrSplit[netImgStrSplit.length - 1];
        // 创建图片文件
        final File target = CommonUtils.createSdFile(imgName);

        // 对文件的操作
        try {

            FileOutputStream out = new FileOutputStream(target);
            // Always written as JPEG at quality 100, whatever the source format or the extension
            // in the name.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            // 系统通知
            onSaveSuccess(target);


        } catch (IOException e) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmallFeatureUtils.Toast( "保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Called from the worker thread, so the broadcast and toast are posted to the UI thread; the
     * scan broadcast makes the new file appear in the gallery.
     */
    private void onSaveSuccess(final File target) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 刷新图库
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(target)));
                SmallFeatureUtils.Toast("保存成功");
            }
        });
    }
}
