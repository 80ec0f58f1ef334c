/*
 * Shows a fixed healthy-meal screen of labels and text fields in three groups, tints the status
 * bar and header, and opens OtherDietActivity from the next button, while the back area closes
 * this screen through AppManager. ButterKnife fills the view fields in initViews. initListener
 * registers this activity as the click listener for two views, and processClick tells them apart
 * by id. The three meal labels are rewritten only when sortType equals "healthy".
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

public class TodayHealthyActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_todayhealthy_firstmainTypeTxt)
    TextView firstmainTypeTxt;
    @BindView(R.id.activity_todayhealthy_firstdrinktTypeTxt)
    TextView firstdrinktTypeTxt;
    @BindView(R.id.activity_todayhealthy_secondmainTypeTxt)
    TextView secondmainTypeTxt;
    @BindView(R.id.activity_todayhealthy_vegetabledishTypeTxt)
    TextView vegetabledishTypeTxt;
    @BindView(R.id.activity_todayhealthy_meatfishTypeTxt)
    TextView meatfishTypeTxt;
    @BindView(R.id.activity_todayhealthy_secondSoupTypeTxt)
    TextView secondSoupTypeTxt;
    @BindView(R.id.activity_todayhealthy_thirdmainTypeTxt)
    TextView thirdmainTypeTxt;
    @BindView(R.id.activity_todayhealthy_thirdvegetabledishTypeTxt)
    TextView thirdvegetabledishTypeTxt;
    @BindView(R.id.activity_todayhealthy_thirdmeatfishTypeTxt)
    TextView thirdmeatfishTypeTxt;
    @BindView(R.id.activity_todayhealthy_thirdSoupTypeTxt)
    TextView thirdSoupTypeTxt;
    @BindView(R.id.activity_todayhealthy_firstmainEdittxt)
    EditText firstmainEdittxt;
    @BindView(R.id.activity_todayhealthy_firstdrinktEdittxt)
    EditText firstdrinktTypeEdittxt;
    @BindView(R.id.activity_todayhealthy_secondmainEdittxt)
    EditText secondmainEdittxt;
    @BindView(R.id.activity_todayhealthy_vegetabledishEdittxt)
    EditText vegetabledishEdittxt;
    @BindView(R.id.activity_todayhealthy_meatfishEdittxt)
    EditText meatfishEdittxt;
    @BindView(R.id.activity_todayhealthy_secondSoupEdittxt)
    EditText secondSoupEdittxt;
    @BindView(R.id.activity_todayhealthy_thirdmainEdittxt)
    EditText thirdmainEdittxt;
    @BindView(R.id.activity_todayhealthy_thirdvegetabledishEdittxt)
    EditText thirdvegetabledishEdittxt;
    @BindView(R.id.activity_todayhealthy_thirdmeatfishEdittxt)
    EditText thirdmeatfishEdittxt;
    @BindView(R.id.activity_todayhealthy_thirdSoupEdittxt)
    EditText thirdSoupEdittxt;
    @BindView(R.id.activity_todayhealthy_nextBtn)
    Button nextBtn;

    /**
     * Read only in initViews; when it is null or empty the isEmpty check short-circuits, so equals
     * is never called on null and the layout's own label text stays.
     */
    private String sortType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_healthy;
    }

    @Override
    public void initViews() {
        // Must run before any bound field is touched, since every @BindView field stays null until
        // the generated binding assigns it.
        ButterKnife.bind(this);
        AppManager.getAppManager().addHealthActivity(this);
        // The status bar and the header both take the same color, so the two read as one band.
        com.jaeger.library.StatusBarUtil.setColor(TodayHealthyActivity.this, Color.parseColor("#6fd5ff"), 1);
        headRelayout.setBackgroundColor(Color.parseColor("#6fd5ff"));
        titleTxt.setText("今日健康");
        if (!TextUtils.isEmpty(sortType) && sortType.equals("healthy")) {
            firstmainTypeTxt.setText("主食");
            secondmainTypeTxt.setText("主食");
            thirdmainTypeTxt.setText("主食");
        }
    }

    @Override
    public void initListener() {
        // Only these two views get this activity as click listener, matching the two ids handled
        // in processClick.
        leftRelayout.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View view) {
        // The Intent is built for every click but only used by the next-button case; any other id
        // falls through the switch with no action.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                // Closing goes through AppManager, which this activity joined in initViews with
                // addHealthActivity.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_todayhealthy_nextBtn:
                intent.setClass(TodayHealthyActivity.this, OtherDietActivity.class);
                startActivity(intent);
                break;
        }
    }
}
