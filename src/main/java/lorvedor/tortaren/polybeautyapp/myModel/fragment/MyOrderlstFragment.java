/*
 * Hosts the order screen as two tabs in a radio group. The "all" button shows a new
 * AllOrderLstFragment, and the pending-payment button shows OrderLstFragment.newInstance("2").
 * Both go into fragment_myorder_frameLayout through the child fragment manager. initViews checks
 * the first button and commits the all-orders page directly. After initListener registers this
 * fragment, onCheckedChanged sets the bold label and replaces the page on each change.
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

public class MyOrderlstFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.fragment_myorder_radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.fragment_myorder_allpayRadbtn)
    RadioButton allpayRadbtn;
    @BindView(R.id.fragment_myorder_pendingpayRadbtn)
    RadioButton pendingpayRadbtn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_orderlst;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        setUserVisibleHint(true);

        // The first tab is checked before initListener registers this fragment, so the all-orders
        // page is committed here rather than by onCheckedChanged.
        radioGroup.check(R.id.fragment_myorder_allpayRadbtn);
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        AllOrderLstFragment allOrderLstFragment = new AllOrderLstFragment();
        beginTransaction.replace(R.id.fragment_myorder_frameLayout, allOrderLstFragment);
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
        //在当前fragment中嵌套fragment需要在getChildFragmentManager方法
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();

        // The checked tab's label gets fake bold on its paint, and the other label has it cleared.
        TextPaint allpayPaint = allpayRadbtn.getPaint();
        TextPaint pendingpayPaint = pendingpayRadbtn.getPaint();
        // Unlike MyAppointFragment, the commit is inside each case, so an id matching neither case
        // leaves the transaction uncommitted.
        switch (checkedId) {
            case R.id.fragment_myorder_allpayRadbtn://全部
                allpayPaint.setFakeBoldText(true);
                pendingpayPaint.setFakeBoldText(false);

                OrderLstFragment.newInstance("1");

                AllOrderLstFragment allOrderLstFragment = new AllOrderLstFragment();
                // The fragment was constructed on the line above and is not yet part of any
                // transaction, so isAdded returns false and the replace always runs.
                if (!allOrderLstFragment.isAdded()) {
                    // replace removes whatever is already in the frame before showing the new
                    // page; each case commits its own transaction.
                    beginTransaction.replace(R.id.fragment_myorder_frameLayout, allOrderLstFragment).commit();
                }
                break;
            case R.id.fragment_myorder_pendingpayRadbtn://待支付
                pendingpayPaint.setFakeBoldText(true);
                allpayPaint.setFakeBoldText(false);

                // The argument "2" selects the pending-payment variant of OrderLstFragment.
                OrderLstFragment orderLstFragment = OrderLstFragment.newInstance("2");
                if (!orderLstFragment.isAdded()) {
                    beginTransaction.replace(R.id.fragment_myorder_frameLayout, orderLstFragment).commit();
                }
                break;
        }

    }
}
