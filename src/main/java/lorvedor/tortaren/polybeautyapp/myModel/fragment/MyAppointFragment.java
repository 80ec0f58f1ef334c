/*
 * Shows one of two appointment lists inside this fragment: a radio group with two buttons decides
 * which AppointFragment fills the frame layout, created with the argument "1" for the first button
 * and "2" for the second. initViews binds the views, checks the first button and commits the "1"
 * page itself. initListener then registers this fragment as the group's listener, and
 * onCheckedChanged swaps the page and the bold label on each later change.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.text.TextPaint;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;

/**
 * 我的预约：待赴约、已完成两个状态
 */
public class MyAppointFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.fragment_appoint_radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.fragment_appoint_havehandRadbtn)
    RadioButton havehandRadbtn;
    @BindView(R.id.fragment_appoint_completedRadbtn)
    RadioButton completedRadbtn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_appoint;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, view);

        // This fragment only becomes the group's listener in initListener, so this call does not
        // style the labels; the first page is placed by the transaction that follows.
        radioGroup.check(R.id.fragment_appoint_havehandRadbtn);
        // The child fragment manager keeps the nested page inside this fragment's lifecycle, and
        // fragment_appoint_frameLayout is its container.
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.fragment_appoint_frameLayout, AppointFragment.newInstance("1"));
        beginTransaction.commit();
    }

    @Override
    public void initListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each check change opens a new transaction, and every case replaces whatever is in the
        // frame. The commit at the end runs even when checkedId matches neither case, which
        // commits an empty transaction.
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();

        // The tab state is marked by toggling fake bold on each button's paint, so the checked tab
        // is bold and the other is plain.
        TextPaint havehandPaint = havehandRadbtn.getPaint();
        TextPaint completedPaint = completedRadbtn.getPaint();
        switch (checkedId) {
            case R.id.fragment_appoint_havehandRadbtn://待赴约
                havehandPaint.setFakeBoldText(true);
                completedPaint.setFakeBoldText(false);
                beginTransaction.replace(R.id.fragment_appoint_frameLayout, AppointFragment.newInstance("1"));
                break;
            case R.id.fragment_appoint_completedRadbtn://完成
                completedPaint.setFakeBoldText(true);
                havehandPaint.setFakeBoldText(false);
                beginTransaction.replace(R.id.fragment_appoint_frameLayout, AppointFragment.newInstance("2"));
                break;
        }

        beginTransaction.commit();
    }
}
