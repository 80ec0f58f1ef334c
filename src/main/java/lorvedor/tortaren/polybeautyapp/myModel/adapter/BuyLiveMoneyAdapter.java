/*
 * Lists the live-coin packages on the top-up screen as selectable rows. createViewHOldeHolder
 * inflates one row layout per item. valueView writes the coin amount and the price, mirrors the
 * item's isSelect flag on the row root and reports taps to the item-click listener. The adapter
 * never changes isSelect itself, because the flag is only applied during a bind. A listener that
 * changes it must therefore refresh the list, for example through setDatas.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.ZbbInfoBean;

import java.util.List;

/**
 * <p>
 * 充值界面的直播币的选择
 */
public class BuyLiveMoneyAdapter extends FooterAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Package-private and kept by reference; setDatas replaces it and redraws.
     */
    List<ZbbInfoBean.DataBean.ListBean> mListBeen;

    public BuyLiveMoneyAdapter(Context context, List<ZbbInfoBean.DataBean.ListBean> listBeen) {
        super(context);
        mContext = context;
        mListBeen = listBeen;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {

        if (holder instanceof ChildProjectSortViewHoder) {

            final ChildProjectSortViewHoder viewHoder = (ChildProjectSortViewHoder) holder;
            if (mListBeen != null && mListBeen.size() > 0) {

                final ZbbInfoBean.DataBean.ListBean itemname = mListBeen.get(position);
                viewHoder.zbbTextview.setText(itemname.getZbb());

                viewHoder.moneyTextview.setText(itemname.getMoney());
                // position and the item are captured when the row is bound. A tap therefore
                // reports the row's index and its selection flag as they were at that bind.
                viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(viewHoder.itemView, position, itemname.isSelect());
                        }
                    }
                });
                // Setting selected on the root lets state-dependent backgrounds show which package
                // is chosen.
                viewHoder.zbbRoot.setSelected(itemname.isSelect());
            }
        }
    }


    public void setDatas(List<ZbbInfoBean.DataBean.ListBean> listBeen) {
        // Replaces the list by reference and rebinds every visible row, which is how new selection
        // flags reach the screen.
        mListBeen = listBeen;
        notifyDataSetChanged();
    }


    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {

        View root = layoutInflater.inflate(R.layout.item_recycleview_zbbinfo, parent, false);
        return new ChildProjectSortViewHoder(root);
    }

    class ChildProjectSortViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.item_recycleview_zbbinfo_root)
        LinearLayout zbbRoot;
        @BindView(R.id.item_recycleview_zbbinfo_zbb)
        TextView zbbTextview;
        @BindView(R.id.item_recycleview_zbbinfo_money)
        TextView moneyTextview;

        ChildProjectSortViewHoder(View root) {
            super(root);
            // The root is stored so that valueView can attach the click listener and pass this
            // view to the listener.
            itemView =  root;
            ButterKnife.bind(this, root);
        }
    }
}
