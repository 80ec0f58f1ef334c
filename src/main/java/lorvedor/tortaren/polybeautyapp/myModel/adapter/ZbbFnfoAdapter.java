/*
 * Feeds a list of ZbbInfoBean.DataBean.ListBean entries into an AdapterView, one cell per entry
 * showing its zbb amount and price. Each cell takes its background and text colours from the
 * entry's select flag. A tap on the cell's root layout is passed, with the cell position, to the
 * registered OnItemClickListener. The list is held by reference; setData swaps it and calls
 * notifyDataSetChanged so the view redraws with the new entries or selection.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.ZbbInfoBean;

import java.util.List;

public class ZbbFnfoAdapter extends BaseAdapter {
    private Context mContext;
    private List<ZbbInfoBean.DataBean.ListBean> mListBeen;
    private LayoutInflater layoutInflater;

    public ZbbFnfoAdapter(Context context, List<ZbbInfoBean.DataBean.ListBean> listBeen) {
        this.mContext = context;
        this.mListBeen = listBeen;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list by reference and triggers a redraw; a caller that only flips select flags
     * in the same list can pass it back here to refresh the styles.
     */
    public void setData(List<ZbbInfoBean.DataBean.ListBean> Data) {
        this.mListBeen = Data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host asks for no cells.
        return mListBeen != null ? mListBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mListBeen != null ? mListBeen.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // Inflates a fresh cell on every call and does not reuse convertView, so nothing from an
        // earlier row carries over.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_recycleview_zbbinfo, null);
        RelativeLayout checkBox = view.findViewById(R.id.item_recycleview_zbbinfo_root);
        TextView zbbTextview = view.findViewById(R.id.item_recycleview_zbbinfo_zbb);
        TextView payTextview = view.findViewById(R.id.item_recycleview_zbbinfo_money);
        ZbbInfoBean.DataBean.ListBean postition = (ZbbInfoBean.DataBean.ListBean) getItem(position);
        // For zbb 100 and money 6 the cell reads "100金币" and "￥6".
        zbbTextview.setText(postition.getZbb() + "金币");
        payTextview.setText("￥" + postition.getMoney());
        if (postition.isSelect()) {
            checkBox.setBackgroundResource(R.drawable.zbb_select_bg);
            zbbTextview.setTextColor(Color.parseColor("#FFFFFF"));
            payTextview.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            checkBox.setBackgroundResource(R.drawable.zbb_unselect_bg);
            zbbTextview.setTextColor(Color.parseColor("#f4c7a4"));
            payTextview.setTextColor(Color.parseColor("#f4c7a4"));
        }
        // position is captured as final, so the tap reports the index this cell was built for;
        // onItemClickListener is read only at tap time and must be set by then.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onGridViewItemClick(v, position);
            }
        });
        return view;
    }

    /**
     * 条目点击监听
     */
    public ZbbFnfoAdapter.OnItemClickListener onItemClickListener;

    /**
     * 设置监听接口的变量
     */
    public void setOnItemClickListener(ZbbFnfoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 创建接口
     */
    public interface OnItemClickListener {
        void onGridViewItemClick(View v, int position);
    }
}
