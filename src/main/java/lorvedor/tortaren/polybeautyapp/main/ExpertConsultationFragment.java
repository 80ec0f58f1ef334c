/*
 * Sets up a header pushed below the status bar and a hidden empty-message placeholder with its own
 * image and text. initListener registers the fragment itself as the click listener of
 * rightPersonLayout, and processClick opens ContactPersonlstActivity when that view's id arrives.
 * initData, onItemClick and onDestroy add no behaviour of their own.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.ContactPersonlstActivity;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 *  描述: 专家会诊Fragment
 */
public class ExpertConsultationFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.fragment_consult_rightPersonLayout)
    RelativeLayout rightPersonLayout;
    @BindView(R.id.fragment_expertconsult_headbarLin)
    RelativeLayout headbarLin;
    @BindView(R.id.fragment_expertconsult_titleTxt)
    TextView titleTxt;
    @BindView(R.id.allempty_nodata_nodataLinLayout) LinearLayout nodataLinLayout;
    @BindView(R.id.allempty_nodata_nodataImg) ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt) TextView nodataTxt;

    @BindView(R.id.fragment_expertconsult_titlebarLin)
    LinearLayout titlebarLin;
    private int marginTop = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expert_consultation;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this,view);

        marginTop = SmallFeatureUtils.getStatusBarHeight(mContext);
        marginTop = SmallFeatureUtils.getStatusBarHeight(mContext);
        Logger.d("marginTop--->" + marginTop);
        // The cast requires headbarLin's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headbarLin.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headbarLin.setLayoutParams(layoutParams);

        nodataImg.setImageResource(R.drawable.icon_nomessage);
        nodataTxt.setText("您还没有收到任何消息哦！");
        // The placeholder is configured but left hidden; no code here makes it visible.
        nodataLinLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        rightPersonLayout.setOnClickListener(this);
    }

    @Override
    public void processClick(View v) {
        // Only the person-layout id starts an activity; any other id falls through the switch and
        // the empty intent is discarded.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fragment_consult_rightPersonLayout:
                intent.setClass(mContext,ContactPersonlstActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(View v, int pos) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
