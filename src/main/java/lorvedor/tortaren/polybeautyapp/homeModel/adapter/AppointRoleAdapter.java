/*
 * Lists employees with an avatar, nickname, phone number, availability label and read-only star
 * rating. staffType is fixed in the constructor and decides, for every row, whether the
 * availability label is visible. setmDates swaps the list and redraws all rows. onBindViewHolder
 * replaces empty fields with defaults, maps the state code to a label, and parses the score text
 * before passing it to the rating bar.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RatingBar;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.EmployeeData;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

public class AppointRoleAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<EmployeeData> mDates;

    /**
     * staffType must be non-null, because every bind compares it with "1".
     */
    public AppointRoleAdapter(Context context, String staffType) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        this.staffType = staffType;
    }

    /**
     * Stores the caller's list by reference and redraws every row; a null list shows no rows.
     */
    public void setmDates(List<EmployeeData> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    private String staffType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = layoutInflater.inflate(R.layout.recycleview_sltappointrole_itemlayout, parent, false);
        AppointRoleViewHoder appointRoleViewHoder = new AppointRoleViewHoder(contentView);
        return appointRoleViewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppointRoleViewHoder) {
            AppointRoleViewHoder appointRoleViewHoder = (AppointRoleViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {
                EmployeeData employeeData = null;
                try {
                    // A position outside the list leaves employeeData null, and the row is then
                    // skipped without clearing its old contents.
                    employeeData = mDates.get(position);
                } catch (Exception e) {
                }
                if (employeeData != null) {
                    //美容师姓名
                    String mCounsellorName = employeeData.getNickname();
                    if (TextUtils.isEmpty(mCounsellorName)) {
                        mCounsellorName = "昵称";
                    }
                    appointRoleViewHoder.roleNameTxt.setText(mCounsellorName);
                    //美容师电话
                    String mCounsellorTel = employeeData.getPhone();
                    if (TextUtils.isEmpty(mCounsellorTel)) {
                        // An empty or null phone becomes the empty string, so the text view is
                        // blanked rather than keeping a recycled row's number.
                        mCounsellorTel = "";
                    }
                    appointRoleViewHoder.rolePhoneTxt.setText(mCounsellorTel);
                    //预约状态
                    String state = employeeData.getState();
                    // States "1", "2" and "3" set the label; any other value clears it.
                    if (TextUtils.equals("1", state)) {
                        appointRoleViewHoder.appointStateTxt.setText("空闲");
                    } else if (TextUtils.equals("2", state)) {
                        appointRoleViewHoder.appointStateTxt.setText("休息");
                    } else if (TextUtils.equals("3", state)) {
                        appointRoleViewHoder.appointStateTxt.setText("被预约");
                    } else {
                        appointRoleViewHoder.appointStateTxt.setText("");
                    }
                    //图标
                    String mImageUrl = employeeData.getImg();
                    if (TextUtils.isEmpty(mImageUrl)) {
                        mImageUrl = "no";
                    }
                    String averageScore = employeeData.getScore();
                    // The score defaults to five stars. parseFloat throws on null or non-numeric
                    // text such as "abc", and the empty catch keeps 5.0; text such as "4.5" yields
                    // 4.5.
                    float score = 5.0f;
                    try {
                        score = Float.parseFloat(averageScore);
                    } catch (Exception e) {
                    }
                    GlideUtils.loadImgUtils(mContext, mImageUrl, appointRoleViewHoder.roleImg, R.drawable.projecticon, R.drawable.projecticon);

                    // The bar only displays the score; making it non-clickable stops a tap from
                    // changing the stars.
                    appointRoleViewHoder.rolescoreRating.setClickable(false);
                    appointRoleViewHoder.rolescoreRating.setStar(score);
                    // With staffType "1", the availability label is hidden in every row whatever
                    // state was set above; any other type shows it.
                    if (staffType.equals("1")) {
                        appointRoleViewHoder.appointStateTxt.setVisibility(View.GONE);
                    } else {
                        appointRoleViewHoder.appointStateTxt.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    class AppointRoleViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_appointrole_roleImg)
        ImageView roleImg;
        @BindView(R.id.recycleview_appointrole_roleNameTxt)
        TextView roleNameTxt;
        @BindView(R.id.recycleview_appointrole_rolePhoneTxt)
        TextView rolePhoneTxt;
        @BindView(R.id.recycleview_appointrole_appointStateTxt)
        TextView appointStateTxt;
        @BindView(R.id.activity_orderappoint_rolescoreRating)
        RatingBar rolescoreRating;

        AppointRoleViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
