/*
 * Shows a list of strings as card rows in a RecyclerView. setmDates replaces the list and
 * refreshes it, and getItemCount follows its size. Each bound row forwards taps to the listener
 * set through setPackItemClickListener. The strings are never written into the row views; only the
 * list size and each row's position are used.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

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

public class CardPackAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater layoutInflater;

    public CardPackAdapter(Context mContext){
        this .mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Row source. getItemCount treats null as an empty list.
     */
    private List<String> mDates;

    /**
     * Stores the caller's list reference itself, so later edits to that list only appear after
     * another notify call.
     */
    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_cardpack_itemlayout, parent, false);
        return new CardPackViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CardPackViewHoder){
            CardPackViewHoder hoder = (CardPackViewHoder) viewHolder;
            // The tap handler is attached only when the list has entries. position is fixed at
            // bind time. packItemClickListener is read at tap time, so a listener set after
            // binding still gets the taps.
            if(mDates != null && mDates.size()>0){
                hoder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(packItemClickListener != null){
                            // The second argument is always an empty string.
                            packItemClickListener.onItemCardClick(position,"");
                        }
                    }
                });
            }

        }
    }


    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    public interface CardPackItemClickListener{
        void onItemCardClick(int position, Object obj);
    }

    private CardPackItemClickListener packItemClickListener;


    public void setPackItemClickListener(CardPackItemClickListener packItemClickListener) {
        this.packItemClickListener = packItemClickListener;
    }

    class CardPackViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_cardpack_cardImg)
        ImageView cardImg;
        @BindView(R.id.recycleview_cardpack_cardTypeMoneyTxt)
        TextView cardTypeMoneyTxt;

        CardPackViewHoder(View itemView) {
            super(itemView);
            this .itemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }

}
