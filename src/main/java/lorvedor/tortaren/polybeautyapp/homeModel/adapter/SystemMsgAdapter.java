/*
 * Lists notices from NoticeListData in a RecyclerView. setmDates swaps in a new list and refreshes
 * all rows, and getItemCount reports its size. onCreateViewHolder inflates a row whose views
 * ButterKnife binds to the nested holder. onBindViewHolder sets the title and icon from the notice
 * type and fills in the content and time, and only the first row shows the header view.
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
import lorvedor.tortaren.polybeautyapp.homeModel.bean.NoticeListData;

import java.util.List;

/**
 * 系统消息
 */

public class SystemMsgAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<NoticeListData> mDates;
    public SystemMsgAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list directly and notifies a full data change; a null list leaves zero
     * rows.
     */
    public void setmDates(List<NoticeListData> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_system_itemlayout,parent,false);
        return new SystemMsgViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SystemMsgViewHoder){
            SystemMsgViewHoder viewHoder = (SystemMsgViewHoder) holder;

            if (mDates != null && mDates.size() > 0) {
                // Visibility is set in both branches because RecyclerView reuses holders, and a
                // holder first bound at position 0 would otherwise keep its header when it is
                // shown further down.
                if (position == 0){
                    viewHoder.headview.setVisibility(View.VISIBLE);
                }else {
                    viewHoder.headview.setVisibility(View.GONE);
                }
                NoticeListData data = null;
                // If get throws, for example on an index past the list's end, data stays null and
                // the row's views are left as they were.
                try {
                    data = mDates.get(position);
                }catch (Exception e){

                }
                if (data != null){
                    String string_type = data.getType();
                    // An empty or null type counts as "1", the system notice case; "2" selects the
                    // payment title and icon, and "3" the appointment title and icon.
                    string_type = TextUtils.isEmpty(string_type) ? "1" : string_type;
                    switch (string_type){
                        case "1":
                            viewHoder.productNameTxt.setText("系统消息");
                            viewHoder.productImg.setImageResource(R.drawable.icon_system);
                            break;
                        case "2":
                            viewHoder.productNameTxt.setText("支付消息");
                            viewHoder.productImg.setImageResource(R.drawable.icon_pay);
                            break;
                        case "3":
                            viewHoder.productNameTxt.setText("预约消息");
                            viewHoder.productImg.setImageResource(R.drawable.icon_order);
                            break;
                    }

                    String timeStr =  data.getAddtime();
                    String descriptStr = data.getContent();
                    // Empty content is shown as a blank line, while the time string is set exactly
                    // as received.
                    descriptStr = TextUtils.isEmpty(descriptStr) ? "" : descriptStr;

                    viewHoder.timeTxt.setText(timeStr);
                    viewHoder.descripTxt.setText(descriptStr);
                }

            }

        }
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * Holder for one notice row; the constructor binds the five annotated views from itemView
     * through ButterKnife.
     */
    class SystemMsgViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_systemitem_headview)
        View headview;

        @BindView(R.id.recycleview_systemitem_productImg)
        ImageView productImg;

        @BindView(R.id.recycleview_systemitem_productNameTxt)
        TextView productNameTxt;

        @BindView(R.id.recycleview_systemitem_descripTxt)
        TextView descripTxt;

        @BindView(R.id.recycleview_systemitem_timeTxt)
        TextView timeTxt;

        SystemMsgViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
