/*
 * Shows a grade screen with a white status bar, a vertical list in a MyRecycleView fed by
 * GradeAdapter, and three click targets. initViews binds the views and sets up the list,
 * initListener registers the three controls, and initData hands ten generated strings to the
 * adapter. processClick finishes the screen through AppManager, or opens ClassDescriptionActivity
 * or MoreTaskrewardsActivity.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.MyRecycleView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.GradeAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GradeActivity extends BaseActivity {

    @BindView(R.id.activity_grade_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_grade_headImg)
    ImageView headImg;
    @BindView(R.id.activity_grade_personalImg)
    ImageView personalImg;
    @BindView(R.id.activity_grade_gradeTxt)
    TextView gradeTxt;
    @BindView(R.id.activity_grade_gradeSayRelayout)
    RelativeLayout gradeSayRelayout;
    @BindView(R.id.activity_grade_progressbar)
    ProgressBar progressbar;
    @BindView(R.id.activity_grade_currentlevelTxt)
    TextView currentlevelTxt;
    @BindView(R.id.activity_grade_nextlevelTxt)
    TextView nextlevelTxt;
    @BindView(R.id.activity_grade_diffexperienceTxt)
    TextView diffexperienceTxt;
    @BindView(R.id.activity_grade_experienceTxt)
    TextView experienceTxt;
    @BindView(R.id.activity_grade_moregradeLin)
    LinearLayout moregradeLin;
    @BindView(R.id.activity_grade_myRecycleview)
    MyRecycleView myRecycleview;
    @BindView(R.id.activity_grade_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_grade_headRelayout)
    RelativeLayout headRelayout;
    /**
     * Vertical layout manager for the grade list, set before the adapter in initViews.
     */
    private LinearLayoutManager verlinManager;
    private GradeAdapter gradeAdapter;
    /**
     * Created empty in initViews and filled in initData, so initViews must run first.
     */
    private List<String> mDateLst;


    @Override
    public int getLayoutId() {
        return R.layout.activity_grade;
    }

    @Override
    public void initViews() {

        ButterKnife.bind(this);
        // StatusBarUtil colours the status bar white, unlike the other screens, which shift the
        // header down by the status bar height.
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        mDateLst = new ArrayList<>();
        verlinManager = new LinearLayoutManager(this);
        verlinManager.setOrientation(LinearLayoutManager.VERTICAL);
        gradeAdapter = new GradeAdapter(this);


        // The layout manager is attached before the adapter so the list can lay out its first
        // items.
        myRecycleview.setLayoutManager(verlinManager);
        myRecycleview.setAdapter(gradeAdapter);

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        gradeSayRelayout.setOnClickListener(this);
        moregradeLin.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // i runs from 0 to 9, giving the ten items "inihad0" through "inihad9".
        for (int i = 0; i < 10; i++) {
            mDateLst.add("inihad" + i);
        }
        // The filled list is passed to the adapter in a single call after the loop.
        gradeAdapter.setmDates(mDateLst);
    }

    @Override
    public void processClick(View v) {

        // One Intent serves all branches; setClass picks the target screen, and the back branch
        // leaves it unused.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.activity_grade_leftRelayout:
               AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_grade_gradeSayRelayout:
                intent.setClass(this, ClassDescriptionActivity.class);
                startActivity(intent);
                break;

            case R.id.activity_grade_moregradeLin:
                intent.setClass(this, MoreTaskrewardsActivity.class);
                startActivity(intent);
                break;
        }
    }


}
