/*
 * Backs a search-result list whose row count comes from a list of strings set through setmDates.
 * onCreateViewHolder inflates the result-row layout, and the holder binds its image and two text
 * views through ButterKnife. Each call to setmDates triggers a full redraw.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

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
import lorvedor.tortaren.polybeautyapp.myModel.bean.SelectProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchProjectLstAdapter extends RecyclerView.Adapter {

    private Context            mContext;
    private LayoutInflater     layoutInflater;
    private List<String>       mDates;
    private List<SelectProjectInfo> selectProjectInfoList;

    public SearchProjectLstAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        selectProjectInfoList=new ArrayList<>();
    }

    /**
     * Stores the caller's list by reference and rebinds every row; a null list yields zero rows.
     */
    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_searchprojectlst_itemlayout, parent, false);
        return new SearchProjectLstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SearchProjectLstViewHoder) {

            SearchProjectLstViewHoder hoder = (SearchProjectLstViewHoder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // The count follows mDates alone, so a null list shows nothing.
        return (mDates == null) ? 0 : mDates.size();
    }

    /**
     * Holds the product image, sort text and project name text of one result row.
     */
    class SearchProjectLstViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_searchprojectlst_productImg)
        ImageView productImg;

        @BindView(R.id.recycleview_searchprojectlst_sortproductTxt)
        TextView sortproductTxt;

        @BindView(R.id.recycleview_searchprojectlst_projectNameTxt)
        TextView projectNameTxt;

        SearchProjectLstViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
