/*
 * Downloads a PDF from a URL passed in the Intent and shows it in a PDFView with a page counter.
 * initViews reads the "intentPdf" extra and pushes the header below the status bar. initData then
 * shows the loading panel and starts the OkGo download. The FileCallback drives the rest:
 * downloadProgress updates the percent text, onSuccess hides the panel and hands the file to
 * display, and onError hides it and shows a failure toast. Once loaded, PDFView reports page
 * changes back through onPageChanged.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.io.File;

public class ViewPdfOnlineActivity extends BaseActivity implements OnPageChangeListener {

    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_pdfonline_loadProgressLin)
    LinearLayout loadProgressLin;
    @BindView(R.id.activity_pdfonline_progressTxt)
    TextView progressTxt;
    @BindView(R.id.activity_pdfonline_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.activity_pdfonline_pdfView)
    PDFView pdfView;
    @BindView(R.id.activity_pdfonline_pdfNumTxt)
    TextView pdfNumTxt;

    /**
     * URL of the PDF, taken from the "intentPdf" extra in initViews and used by downLoadFile; it
     * stays null when the extra is missing.
     */
    private String intentPdf;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_pdfonline;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop is not declared here; it receives the status bar height so the header's top
        // margin clears the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(ViewPdfOnlineActivity.this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        if (getIntent() != null) {
            intentPdf = getIntent().getStringExtra("intentPdf");
        }
        titleTxt.setText("PDF报告");
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The progress panel is shown before the request starts; downloadProgress hides it once
        // currentSize equals totalSize, and onSuccess or onError hide it when the request ends.
        showDialog();
        downLoadFile();
    }

    @Override
    public void processClick(View view) {
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    private void display(File pdfFile) {
        // Opens the downloaded file at page 1 as given to defaultPage, with swipe paging on and no
        // minimap, and registers this activity so each page change updates pdfNumTxt.
        pdfView.fromFile(pdfFile)
                .defaultPage(1)
                .onPageChange(this)
                .showMinimap(false)
                .enableSwipe(true)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Writes the counter as page/pageCount, e.g. page 3 of a 10-page file shows "3/10".
        pdfNumTxt.setText(page + "/" + pageCount);
    }

    private void downLoadFile() {
        GetRequest<File> request = OkGo.get(intentPdf);
        // Tagging with this activity makes the request one that OkGo can cancel by that tag.
        request
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // hideDialog may already have run from downloadProgress when the sizes
                        // matched; calling it again here still leaves the panel hidden.
                        File file = response.body();
                        hideDialog();
                        display(file);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        hideDialog();
                        // The PDF view stays empty on failure; only the toast tells the user.
                        SmallFeatureUtils.Toast("下载失败");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        long totalSize = progress.totalSize;//总大小
                        long currentSize = progress.currentSize;//当前大小
                        // Multiplying before dividing keeps the percent in whole numbers, e.g.
                        // 512000 * 100 / 2048000 = 25. The percent is only shown when totalSize
                        // is known (positive).
                        if (totalSize > 0) {
                            progressTxt.setText("已下载：" + (int) (currentSize * 100 / totalSize) + "%");
                        }
                        if (currentSize == totalSize) {
                            hideDialog();
                        }
                    }
                });
    }

    /**
     * Shows the panel and starts the rotation; hideDialog reverses both steps.
     */
    private void showDialog() {
        mProgressView.startRotationAnimation();
        loadProgressLin.setVisibility(View.VISIBLE);
    }

    private void hideDialog() {
        mProgressView.stopRotationAnimation();
        loadProgressLin.setVisibility(View.GONE);
    }

}
