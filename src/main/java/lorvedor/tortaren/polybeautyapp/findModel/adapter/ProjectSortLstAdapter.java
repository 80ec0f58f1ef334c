/*
 * Lists FindSortInfo categories in a RecyclerView, one text row per entry, showing its square name
 * or a placeholder when the name is empty. setmDates swaps the list and refreshes all rows. A tap
 * on a row sends that entry's id and displayed name to the OnItemClickListener that was set last.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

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
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindSortInfo;

import java.util.List;

public class ProjectSortLstAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<FindSortInfo> mDates;

    public ProjectSortLstAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setmDates(List<FindSortInfo> lists) {
        this.mDates = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_projectsortlst_itemlayout, parent, false);
        return new ProjectSortLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ProjectSortLstViewHoder)) return;
        ProjectSortLstViewHoder hoder = (ProjectSortLstViewHoder) holder;
        if (mDates == null || mDates.size() <= 0) return;
        FindSortInfo info = mDates.get(position);
        if (info == null) return;
        final String sortID = info.getId();
        String sortName = info.getSquare_name();
        // The placeholder replaces an empty name both in the row and in the click callback, so
        // listeners never receive an empty name.
        String name = TextUtils.isEmpty(sortName) ? "项目分类" : sortName;
        hoder.sortNameTxt.setText(name);
        final String finalSortName = name;
        // The listener is re-attached on each bind so a recycled row reports its current entry.
        // onItemClickListener is read at tap time, so it may be set after binding.
        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(sortID, finalSortName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String outid, String outsortName);
    }

    /**
     * Null by default, in which case row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ProjectSortLstViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_projectsort_sortNameTxt)
        TextView sortNameTxt;
        /**
         * Set to the row root in the constructor; onBindViewHolder attaches the click listener to
         * this view.
         */
        View itemView;

        ProjectSortLstViewHoder(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
