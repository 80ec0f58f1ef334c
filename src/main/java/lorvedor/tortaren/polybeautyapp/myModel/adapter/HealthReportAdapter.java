/*
 * Shows a list of health reports, one row per entry. Each row shows the date split into year,
 * month and day, the hospital, a report number and the report name. The caller hands in the list
 * through setmDates, which also redraws the list, and getItemCount follows that list.
 * onBindViewHolder reads one HealthylistInfo per row and fills the six text views that ButterKnife
 * binds into the holder.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.HealthylistInfo;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;

import java.util.List;

/**
 *　健康报告
 */
public class HealthReportAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Raw list; each entry is cast to HealthylistInfo only when its row is bound.
     */
    private List mDates;

    public void setmDates(List mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    public HealthReportAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.health_report_itemlayout, parent, false);
        HealthReportViewHoder viewHoder = new HealthReportViewHoder(view);
        return viewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HealthReportViewHoder) {
            HealthReportViewHoder hoder = (HealthReportViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {
                HealthylistInfo healthylistInfo = null;
                // An element that is not a HealthylistInfo, or a position outside the list, is
                // swallowed here, and the row's views keep whatever they last showed.
                try {
                    healthylistInfo = (HealthylistInfo) mDates.get(position);
                } catch (Exception e) {

                }
                if (healthylistInfo != null) {
                    String medical_time = healthylistInfo.getMedical_time();
                    String hospital = healthylistInfo.getHospital();
                    String tjnum = healthylistInfo.getTjnum();

                    if (TextUtils.isEmpty(hospital)) {
                        hospital = "";
                    }
                    // A missing report number is shown as 0, giving "报告编号：0".
                    if (TextUtils.isEmpty(tjnum)) {
                        tjnum = "0";
                    }
                    hoder.hospitalTxt.setText(hospital);
                    hoder.hospitalNumTxt.setText("报告编号：" + tjnum);

                    String report_name = healthylistInfo.getReport_name();
                    if (TextUtils.isEmpty(report_name)) {
                        report_name = "";
                    }
                    hoder.reportnameTxt.setText(report_name);
                    long mediaTime;
                    try {
                        // medical_time is read as seconds and turned into milliseconds, e.g.
                        // "1500000000" becomes 1500000000000. A null or non-numeric value makes
                        // parseLong throw, and the row then shows the current date instead.
                        mediaTime = Long.parseLong(medical_time) * 1000l;
                    } catch (Exception e) {
                        mediaTime = System.currentTimeMillis();
                    }
                    int year = TimeUtil.getYearByTimeStamp(mediaTime);
                    int month = TimeUtil.getMonthByTimeStamp(mediaTime);
                    int day = TimeUtil.getDayByTimeStamp(mediaTime);

                    String dayStr;
                    String monthStr;
                    // Day and month are padded to two digits, so 7 becomes "07" and 12 stays "12".
                    // The year is shown as returned.
                    if (day < 10) {
                        dayStr = "0"+day;
                    }else{
                        dayStr= String.valueOf(day);
                    }

                    if (month < 10) {
                        monthStr = "0"+month;
                    }else{
                        monthStr= String.valueOf(month);
                    }
                    hoder.dayTxt.setText(dayStr);
                    // The month gets the suffix 月, e.g. "03月".
                    hoder.monthTxt.setText(monthStr + "月");
                    hoder.yearTxt.setText(String.valueOf(year));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows exist before setmDates is called.
        return mDates == null ? 0 : mDates.size();
    }

    class HealthReportViewHoder extends BaseViewHolder2 {
        @BindView(R.id.activity_healthreport_monthTxt)
        TextView monthTxt;
        @BindView(R.id.activity_healthreport_dayTxt)
        TextView dayTxt;
        @BindView(R.id.activity_healthreport_yearTxt)
        TextView yearTxt;
        @BindView(R.id.activity_healthreport_hospitalTxt)
        TextView hospitalTxt;
        @BindView(R.id.activity_healthreport_hospitalNumTxt)
        TextView hospitalNumTxt;
        @BindView(R.id.activity_healthreport_reportnameTxt)
        TextView reportnameTxt;
        View itemView;

        HealthReportViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
