/*
 * Shows selected category names, one text row each, by overriding FooterAdapter's valueView and
 * createViewHOldeHolder; the list mDatas and the listener mOnItemClickListener come from
 * FooterAdapter. valueView writes the name at the position and installs a long-press handler that
 * passes the row view, the position and an empty string to that listener.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;

public class HasSelectSortAdapter extends FooterAdapter<String> {
    private LayoutInflater layoutInflater;
    private Context mContext;
    public HasSelectSortAdapter(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 hoder, final int position) {
        if (hoder instanceof HasSelectSortViewHoder) {
            final HasSelectSortViewHoder viewHoder = (HasSelectSortViewHoder) hoder;
            // Guards mDatas.get(position) against a null or empty list.
            if (null != mDatas && mDatas.size() > 0) {
                String name = mDatas.get(position);
                viewHoder.projectNameTxt.setText(name);
                // The handler is set again on each bind, so the captured position matches the name
                // this recycled holder now shows.
                viewHoder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(viewHoder.itemView, position, "");
                        }
                        // Returning false leaves the long press unconsumed, so the view's other
                        // handling of the gesture still runs.
                        return false;
                    }
                });
            }
        }
    }
    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_childproject_itemlayout, parent, false);
        return new HasSelectSortViewHoder(view);
    }
    class HasSelectSortViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_childproject_projectNameTxt)
        TextView projectNameTxt;
        View itemView;
        HasSelectSortViewHoder(View v) {
            super(v);
            // Keeps the row root so valueView can attach the long-press handler and pass the row
            // to the listener.
            itemView=v;
            ButterKnife.bind(this, v);
        }
    }

}
