/*
 * Supplies a RecyclerView with one row per string in the list given to setmDates, inflating the
 * grade-experience row layout and binding its two text views through ButterKnife when each holder
 * is created. The row count follows the list size, and a null list gives zero rows.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;

import java.util.List;

public class GradeExperienceAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<String> mDates;
    public GradeExperienceAdapter(Context context) {
        this.mContext=context;
        layoutInflater=LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; later changes to that list appear
     * only after another notify call.
     */
    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.recycleview_gradeexperience_itemlayout,parent,false);
        return new AppointViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof AppointViewHoder){
        }
    }
    @Override
    public int getItemCount() {
        // Returns zero for a null list, so binding never runs before setmDates has supplied data.
        return mDates==null?0:mDates.size();
    }
    class AppointViewHoder extends BaseViewHolder2{
        @BindView(R.id.recycleview_gradeexperience_gradeTxt)
        TextView gradeTxt;
        @BindView(R.id.recycleview_gradeexperience_experienceTxt)
        TextView experienceTxt;
        /**
         * Binding in the constructor fills gradeTxt and experienceTxt once per holder, and later
         * binds reuse them.
         */
        AppointViewHoder(View v){
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}
