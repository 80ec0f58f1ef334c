/*
 * Supplies a RecyclerView with one grade row per string in the list given to setmDates, inflating
 * the grade row layout and binding its image and two text views through ButterKnife when each
 * holder is created. The row count follows the list size.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<String> mDates;

    public GradeAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; passing null leaves zero rows.
     */
    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while RecyclerView adds the row itself.
        View view = layoutInflater.inflate(R.layout.recycleview_grade_itemlayout, parent, false);
        return new GradeViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GradeViewHoder) {
            final GradeViewHoder hoder = (GradeViewHoder) holder;
            if (null != mDates && mDates.size() > 0) {
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached without data.
        return mDates == null ? 0 : mDates.size();
    }

    class GradeViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_gradeitem_gradeImg)
        ImageView gradeImg;
        @BindView(R.id.recycleview_gradeitem_taskNameTxt)
        TextView taskNameTxt;
        @BindView(R.id.recycleview_gradeitem_rewardingTxt)
        TextView rewardingTxt;

        /**
         * Binding in the constructor fills the three widget fields once per holder, and later
         * binds reuse them.
         */
        GradeViewHoder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
