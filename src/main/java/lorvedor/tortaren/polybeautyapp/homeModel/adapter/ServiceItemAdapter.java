/*
 * Lists one row per String in a supplied list, inflating the service item layout for each.
 * setmDates replaces the list and refreshes the view. The row count follows the list size, with
 * null counting as empty. onBindViewHolder casts the holder but writes nothing into its views, so
 * each row shows the inflated layout as it is.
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

import java.util.List;

public class ServiceItemAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<String> mDates;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public ServiceItemAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * The caller's list is kept by reference, not copied. Only its size affects what is shown.
     */
    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = layoutInflater.inflate(R.layout.recycleview_serviceitem_itemlayout,viewGroup,false);
        // Every view type gets this one layout, because i is not used.
        return new ServiceItemViewHoder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {

        if(vh instanceof ServiceItemViewHoder){
            ServiceItemViewHoder viewHoder = (ServiceItemViewHoder)vh;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return mDates == null?0:mDates.size();
    }

    /**
     * ButterKnife fills the six view fields from the row layout when the holder is created.
     */
    class ServiceItemViewHoder extends BaseViewHolder2{

        @BindView(R.id.home_hotfooter_userImg)
        ImageView userImg;
        @BindView(R.id.home_hotfooter_userNicknameTxt)
        TextView userNicknameTxt;
        @BindView(R.id.home_hotfooter_seeNumTxt)
        TextView seeNumTxt;
        @BindView(R.id.home_hotfooter_liveShowImg)
        ImageView liveShowImg;
        @BindView(R.id.home_hotfooter_liveStateTxt)
        TextView liveStateTxt;
        @BindView(R.id.home_hotfooter_circularTxt)
        TextView circularTxt;
        ServiceItemViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
