/*
 * Shows a details screen titled 详情 whose header and status bar use #6fd5ff. It binds twenty-five
 * TextViews from activity_dietary_details, grouped by the words first to six in their names. The
 * shown code only binds these views and styles the header, and initData leaves them as the layout
 * defines them. A tap on the header's left area finishes the activity through AppManager.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

public class DietaryDetailsActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    /**
     * These are declared as TextView even where the name says Edittxt. The binding casts to
     * TextView, so each view in the layout must be a TextView or a subclass of it.
     */
    @BindView(R.id.activity_dietarydetails_firstmainEdittxt)
    TextView firstmainEdittxt;//主食
    @BindView(R.id.activity_dietarydetails_firstdrinktEdittxt)
    TextView firstdrinktTypeEdittxt;//饮品
    @BindView(R.id.activity_dietarydetails_secondmainEdittxt)
    TextView secondmainEdittxt;//主食
    @BindView(R.id.activity_dietarydetails_vegetabledishEdittxt)
    TextView vegetabledishEdittxt;//素菜
    @BindView(R.id.activity_dietarydetails_meatfishEdittxt)
    TextView meatfishEdittxt;//荤菜
    @BindView(R.id.activity_dietarydetails_secondSoupEdittxt)
    TextView secondSoupEdittxt;//汤
    @BindView(R.id.activity_dietarydetails_thirdmainEdittxt)
    TextView thirdmainEdittxt;//主食
    @BindView(R.id.activity_dietarydetails_thirdvegetabledishEdittxt)
    TextView thirdvegetabledishEdittxt;//素菜
    @BindView(R.id.activity_dietarydetails_thirdmeatfishEdittxt)
    TextView thirdmeatfishEdittxt;//荤菜
    @BindView(R.id.activity_dietarydetails_thirdSoupEdittxt)
    TextView thirdSoupEdittxt;//汤
    @BindView(R.id.activity_dietarydetails_fourvegetabledishTypeTxt)
    TextView fourvegetabledishTypeTxt;//类型
    @BindView(R.id.activity_dietarydetails_fourvegetabledishEdittxt)
    TextView fourvegetabledishEdittxt;//内容TxtView
    @BindView(R.id.activity_dietarydetails_fourmeatfishTypeTxt)
    TextView fourmeatfishTypeTxt;//类型
    @BindView(R.id.activity_dietarydetails_fourSoupTypeTxt)
    TextView fourSoupTypeTxt;//类型
    @BindView(R.id.activity_dietarydetails_fourSoupEdittxt)
    TextView fourSoupEdittxt;//汤
    @BindView(R.id.activity_dietarydetails_fivevegetabledishTypeTxt)
    TextView fivevegetabledishTypeTxt;//类型
    @BindView(R.id.activity_dietarydetails_fivevegetabledishEdittxt)
    TextView fivevegetabledishEdittxt;//内容TxtView
    @BindView(R.id.activity_dietarydetails_fivemeatfishTypeTxt)
    TextView fivemeatfishTypeTxt;//类型
    @BindView(R.id.activity_dietarydetails_fivemeatfishEdittxt)
    TextView fivemeatfishEdittxt;//内容TxtView
    @BindView(R.id.activity_dietarydetails_fiveSoupTypeTxt)
    TextView fiveSoupTypeTxt;//类型
    /**
     * Bound under a fragment_healthy_ id rather than the activity_dietarydetails_ prefix its
     * neighbours use, so that id must exist in this activity's layout.
     */
    @BindView(R.id.fragment_healthy_fiveSoupEdittxt)
    TextView fiveSoupEdittxt;//汤
    @BindView(R.id.activity_dietarydetails_sixfruitsTypeTxt)
    TextView sixfruitsTypeTxt;//类型
    @BindView(R.id.activity_dietarydetails_sixfruitsEdittxt)
    TextView sixfruitsEdittxt;//内容TxtView
    @BindView(R.id.activity_dietarydetails_sixhealthproductsTypeTxt)
    TextView sixhealthproductsTypeTxt;//类型
    @BindView(R.id.activity_dietarydetails_sixhealthproductsEdittxt)
    TextView sixhealthproductsEdittxt;//内容TxtView



    @Override
    public int getLayoutId() {
        return R.layout.activity_dietary_details;
    }

    @Override
    public void initViews() {
        // Must run before the header styling below, which uses the bound headRelayout.
        ButterKnife.bind(this);
        //沉浸状态栏
        com.jaeger.library.StatusBarUtil.setColor(this, Color.parseColor("#6fd5ff"), 1);
        //设置头部布局背景色
        headRelayout.setBackgroundColor(Color.parseColor("#6fd5ff"));
        // Unlike the other screens, the title's text colour is not set here, so it keeps whatever
        // the layout gives it.
        titleTxt.setText("详情");
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        // Only the back area's id is matched, and other clicks do nothing.
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }
}
