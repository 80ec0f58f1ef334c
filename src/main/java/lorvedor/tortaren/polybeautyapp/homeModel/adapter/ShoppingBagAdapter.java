/*
 * Lists entries as rows showing a project name, a numeric time and a delete icon. setmDates
 * replaces the HotBookingBean.InfoBean list and refreshes. onBindViewHolder fills each row and
 * wires the delete icon to DeleteClickInterface with the row position and the bean. The adapter
 * removes nothing itself, so the receiver must change the list and call setmDates for a row to
 * disappear.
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
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotBookingBean;

import java.util.List;

public class ShoppingBagAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * The list is kept by reference; a null or empty list shows no rows.
     */
    private List<HotBookingBean.InfoBean> mDates;

    public ShoppingBagAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setmDates(List<HotBookingBean.InfoBean> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = layoutInflater.inflate(R.layout.recycleview_shoppingbag_itemlayout, parent, false);
        return new HotBookingViewHoder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HotBookingViewHoder) {
            HotBookingViewHoder hoder = (HotBookingViewHoder) holder;

            if (mDates == null || mDates.size() <= 0) {

            } else {
                // A null entry is skipped, so its row keeps the text and listener from its
                // previous bind.
                final HotBookingBean.InfoBean dataBean = mDates.get(position);
                if (dataBean != null) {

                    //设置具体内容
                    String projectName = dataBean.getProbject_name();
                    // The time is an int, so a value of 0 is shown as "0" and never as blank.
                    int timeStr = dataBean.getServer_time();

                    // Appending "" turns the int time into text rather than a resource id.
                    hoder.recycleviewShoppingbagTime.setText(timeStr+"");
                    // A null or empty name clears the TextView's text.
                    if (!TextUtils.isEmpty(projectName)) {
                        hoder.recycleviewShoppingbagName.setText(projectName);
                    } else {
                        hoder.recycleviewShoppingbagName.setText("");
                    }

                    // The listener is set again on each bind, since holders are reused. It
                    // captures the position and bean from this bind, so the receiver gets those
                    // values even if the list has changed since.
                    hoder.recycleviewShoppingbagDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener registered, taps on the delete icon do nothing.
                            if(deleteClickInterface != null){
                                deleteClickInterface.deleteClick(position,dataBean);
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Keeps its own reference to the row view and lets ButterKnife fill the three view fields from
     * it.
     */
    class HotBookingViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_shoppingbag_name)
        TextView recycleviewShoppingbagName;
        @BindView(R.id.recycleview_shoppingbag_time)
        TextView recycleviewShoppingbagTime;

        @BindView(R.id.recycleview_shoppingbag_delete)
        ImageView recycleviewShoppingbagDelete;

        View itemView;
        HotBookingViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The object passed is the row's InfoBean, typed as Object, so receivers cast it back before
     * use.
     */
    public interface DeleteClickInterface{
        void deleteClick(int position,Object object);
    }

    /**
     * Set through setDeleteClickInterface; it is read at tap time, so it may be set before or
     * after binding.
     */
    private DeleteClickInterface deleteClickInterface;

    public void setDeleteClickInterface(DeleteClickInterface deleteClickInterface) {
        this.deleteClickInterface = deleteClickInterface;
    }
}
