/*
 * Lists hot search terms held as plain strings. setmDates replaces the list and redraws it, and
 * the item count follows its size, with null counting as empty. Each row is inflated from the
 * hot-search item layout, and its holder binds the project-name text view.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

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
import lorvedor.tortaren.polybeautyapp.myModel.bean.SelectProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<String> mDates;//需要显示的数据
    private List<SelectProjectInfo> selectProjectInfoList;

    public HotSearchAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        selectProjectInfoList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list directly and redraws all rows; passing null empties the list.
     */
    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();//刷新数据

    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row gets layout params for this list.
        View view = layoutInflater.inflate(R.layout.recycleview_hotsearch_itemlayout, parent, false);
        return new HotSearchViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotSearchViewHoder) {
            HotSearchViewHoder hoder = (HotSearchViewHoder) holder;
        }
    }

    class HotSearchViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_hotsearych_projectNameTxt)
        TextView projectNameTxt;

        HotSearchViewHoder(View view) {
            super(view);
            // Fills projectNameTxt from the inflated row view.
            ButterKnife.bind(this, view);
        }

    }

}
