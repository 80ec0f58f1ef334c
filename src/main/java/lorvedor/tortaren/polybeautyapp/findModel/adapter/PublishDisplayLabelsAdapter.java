package lorvedor.tortaren.polybeautyapp.findModel.adapter;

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
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 * Shows each element of the inherited mDatas list as one text label row, through the valueView and
 * createViewHOldeHolder hooks of FooterAdapter. A tap on a row goes to the inherited
 * mOnItemClickListener along with the row view, its bound position and an empty string.
 */
public class PublishDisplayLabelsAdapter extends FooterAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;

    public PublishDisplayLabelsAdapter(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        // Skips any holder of another type, leaving that row to whatever FooterAdapter does with
        // it.
        if (!(holder instanceof PublishDisplayLabelsViewHoder)) return;
        final PublishDisplayLabelsViewHoder viewHoder = (PublishDisplayLabelsViewHoder) holder;
        if (mDatas == null || mDatas.size() <= 0) return;
        SmallFeatureUtils.getWindowWith();
        // Each element is cast to String, so a non-String element in mDatas throws
        // ClassCastException here.
        viewHoder.lableNameTxt.setText((String) mDatas.get(position));
        viewHoder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is the value captured at bind time, not a lookup made when the tap
                    // happens.
                    mOnItemClickListener.onItemClick(viewHoder.itemview, position, "");
                }
            }
        });
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_displaylabels_itemlayout, parent, false);
        return new PublishDisplayLabelsViewHoder(view);
    }

    class PublishDisplayLabelsViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_displaylables_lableNameTxt)
        TextView lableNameTxt;
        View itemview;

        PublishDisplayLabelsViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // itemview is assigned after ButterKnife.bind; the click listener in valueView is
            // attached to it.
            this.itemview = view;
        }
    }
}
