/*
 * Lists search suggestions, one LinkData per row. setmDates replaces the list and redraws.
 * onBindViewHolder shows each name as HTML and sets a click handler, and getItemCount follows the
 * list size. A click reaches the listener registered with setLinkClickInterface, passing the row
 * position and the item's link id. Clicks are ignored while no listener is set.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.LinkData;

import java.util.List;

public class LinkageSearchAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<LinkData> mDates;
    private LinkClickInterface linkClickInterface;

    public LinkageSearchAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, not copied. If the caller changes it later, it must refresh
     * the adapter again.
     */
    public void setmDates(List<LinkData> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called before data arrives.
        return (mDates == null) ? 0 : mDates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_linkagesearch_itemlayout, parent, false);
        return new LinkageSearchViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LinkageSearchViewHoder) {

            final LinkageSearchViewHoder hoder = (LinkageSearchViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {

                // A null LinkData in the list leaves that row's text and click handler unset.
                LinkData linkData = mDates.get(position);
                if (linkData != null) {

                    String linkName = linkData.getLinkName();
                    final String linId = linkData.getLinkId();
                    // The name is parsed as HTML, so markup in it shows styled. When the name is
                    // empty, the row's text is cleared.
                    if (!TextUtils.isEmpty(linkName)) {

                        hoder.linktypeTxt.setText(Html.fromHtml(linkName));
                    } else {
                        hoder.linktypeTxt.setText("");
                    }

                    // The position and link id are captured when the row is bound. A click reports
                    // the values from that bind.
                    hoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (linkClickInterface != null) {

                                linkClickInterface.linkClick(position, linId);
                            }
                        }
                    });
                }
            }
        }
    }

    public void setLinkClickInterface(LinkClickInterface linkClickInterface) {
        this.linkClickInterface = linkClickInterface;
    }

    /**
     * Callback for a tapped suggestion. The link id is passed as Object, although the adapter
     * always hands it a String.
     */
    public interface LinkClickInterface {

        void linkClick(int position, Object linkId);
    }

    class LinkageSearchViewHoder extends BaseViewHolder2 {

        View itemView;

        @BindView(R.id.recycleview_linkagesearch_linktypeTxt)
        TextView linktypeTxt;

        LinkageSearchViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
