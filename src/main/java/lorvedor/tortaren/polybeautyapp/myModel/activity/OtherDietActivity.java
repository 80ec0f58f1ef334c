/*
 * Shows a form screen with edit fields for vegetable dishes, meat or fish, soup, fruit and health
 * products, and handles its back and next controls. BaseActivity's hooks supply the layout id.
 * Then initViews binds the views, tints the status bar, sets the title and registers this instance
 * with AppManager's health list. initListener routes both clicks to processClick. Back closes only
 * this screen, while next calls AppManager's exitHealthDetaill, the same manager this screen
 * registered with.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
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

public class OtherDietActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_otherdiet_vegetabledishEdittxt)
    EditText vegetabledishEdittxt;
    @BindView(R.id.activity_otherdiet_meatfishEdittxt)
    EditText meatfishEdittxt;
    @BindView(R.id.activity_otherdiet_secondSoupTypeTxt)
    TextView secondSoupTypeTxt;
    @BindView(R.id.activity_otherdiet_thirdvegetabledishEdittxt)
    EditText thirdvegetabledishEdittxt;
    @BindView(R.id.activity_otherdiet_thirdmeatfishEdittxt)
    EditText thirdmeatfishEdittxt;
    @BindView(R.id.fragment_healthy_thirdSoupEdittxt)
    EditText thirdSoupEdittxt;
    @BindView(R.id.activity_otherdiet_fruitsEdittxt)
    EditText fruitsEdittxt;
    @BindView(R.id.activity_otherdiet_healthproductsEdittxt)
    EditText healthproductsEdittxt;
    @BindView(R.id.activity_otherdiet_nextBtn)
    Button nextBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_diet;
    }

    @Override
    public void initViews() {
        // Binding has to run before any view field is touched below; until then titleTxt and the
        // other fields are still null.
        ButterKnife.bind(this);
        // Tints the status bar with a fixed color, passing 1 as StatusBarUtil's alpha argument.
        com.jaeger.library.StatusBarUtil.setColor(this, Color.parseColor("#6fd5ff"), 1);
        titleTxt.setText("其他饮食");

        // Registers this instance in the health list, the grouping that the next button later acts
        // on through exitHealthDetaill.
        AppManager.getAppManager().addHealthActivity(OtherDietActivity.this);
    }

    @Override
    public void initListener() {
        // Both listeners are this activity itself, so both clicks end up in processClick and are
        // told apart by view id.
        leftRelayout.setOnClickListener(OtherDietActivity.this);
        nextBtn.setOnClickListener(OtherDietActivity.this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View view) {
        switch (view.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                // Closes only this activity through AppManager rather than calling finish
                // directly.
                AppManager.getAppManager().finishActivity(OtherDietActivity.this);
                break;

            case R.id.activity_otherdiet_nextBtn:
                // Does not finish this screen alone; it delegates to AppManager's health-detail
                // exit, which works with the registration made in initViews.
                AppManager.getAppManager().exitHealthDetaill();
                break;

            default:
                break;
        }
    }
}
