/*
 * Shows card types as expandable rows, each with a name, a total count and a nested vertical list
 * of that type's cards. setCardTypeList supplies MainCardList entries. onBindViewHolder shows or
 * hides the nested RecyclerView from the entry's cardselect flag and hands its Pcardinfo list to
 * the holder's own CardTypeImglstAdapter. Taps only report the entry and position to the
 * CardTypeItemClickListener. This adapter never changes cardselect itself, so expanding a row
 * takes the listener updating the entry and triggering a rebind.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MainCardList;
import lorvedor.tortaren.polybeautyapp.myModel.bean.Pcardinfo;

import java.util.List;

public class CardTypelstAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater layoutInflater;

    public CardTypelstAdapter(Context mContext){
        this .mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Raw list whose elements must be MainCardList; any other element leaves the row unfilled.
     */
    private List cardTypeList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_cardtypelst_itemlayout, parent, false);
        return new CardTypelstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CardTypelstViewHoder) {
            CardTypelstViewHoder hoder = (CardTypelstViewHoder) viewHolder;
            MainCardList cardlist = null;
            // A failed get or cast is swallowed; cardlist stays null and the row is left as it
            // was.
            try {
                cardlist = (MainCardList) cardTypeList.get(position);
            } catch (Exception e) {
            }
            // Final copy so the click listener can capture the entry.
            final MainCardList finalMainCardList = cardlist;
            if(cardlist != null){
                boolean cardselect = cardlist.isCardselect();
                String mname = cardlist.getMname();
                if(TextUtils.isEmpty(mname)){
                    mname = "卡片名称";
                }
                // The arrow image's selected state mirrors cardselect. true selects it and shows
                // the nested list. false deselects it and uses GONE, so the collapsed list takes
                // no space.
                hoder.cardImgView.setSelected(cardselect);
                if(cardselect){//控制坚向图片显示
                    hoder.cardImgRecycleView.setVisibility(View.VISIBLE);
                }else {//控制坚向图片显示
                    hoder.cardImgRecycleView.setVisibility(View.GONE);
                }
                List<Pcardinfo> pcardinfo = cardlist.getPcardinfo();
                int psum = cardlist.getPsum();//总卡片张数
                // psum comes from the entry, not from the size of the Pcardinfo list. An empty
                // name with psum 4 shows "卡片名称(4)".
                hoder.cardtypeNumTxt.setText(mname+"("+psum+")");
                // Every bind gives the nested adapter this entry's list, which it redraws; a null
                // list shows no cards.
                hoder.cardTypeImglstAdapter.setCardtypeImgList(pcardinfo);
                hoder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(typeItemClickListener != null){
                            typeItemClickListener.cardTypeClick(finalMainCardList,position);
                        }
                    }
                });
            }
        }
    }

    /**
     * typeItemClickListener is read at tap time, so it may be set before or after binding.
     */
    public void setTypeItemClickListener(CardTypeItemClickListener typeItemClickListener) {
        this.typeItemClickListener = typeItemClickListener;
    }

    public interface CardTypeItemClickListener{
        /**
         * Receives the tapped entry and its bind-time position; deciding what cardselect becomes
         * is left to the implementer.
         */
        void cardTypeClick(MainCardList cardlist, int position);
    }

    private CardTypeItemClickListener typeItemClickListener;

    @Override
    public int getItemCount() {
        return cardTypeList == null ? 0 : cardTypeList.size();
    }



    /**
     * Replaces the list and redraws every row; null shows no rows.
     */
    public void setCardTypeList(List cardTypeList) {
        this.cardTypeList = cardTypeList;
        notifyDataSetChanged();
    }

    /**
     * Inner class so the constructor can use the outer adapter's mContext. Each holder builds one
     * vertical LinearLayoutManager and one CardTypeImglstAdapter when created, then reuses them
     * for every entry it is bound to.
     */
    class CardTypelstViewHoder extends BaseViewHolder2 {
        View itemView;
        CardTypeImglstAdapter cardTypeImglstAdapter;
        @BindView(R.id.recycleview_cardtypelst_cardtypeNumTxt)
        TextView cardtypeNumTxt;
        @BindView(R.id.recycleview_cardtypelst_cardshowRelayout)
        RelativeLayout cardshowRelayout;
        @BindView(R.id.recycleview_cardtypelst_cardImgView)
        ImageView cardImgView;
        @BindView(R.id.recycleview_cardtypelst_cardImgRecycleView)
        RecyclerView cardImgRecycleView;
        @BindView(R.id.recycleview_cardtypelst_divisionView)
        View divisionView;
        LinearLayoutManager verlinlayout;
        CardTypelstViewHoder(View itemView) {
            super(itemView);
            this .itemView = itemView;
            // The views must be bound before the nested RecyclerView is configured below, or
            // cardImgRecycleView would still be null.
            ButterKnife.bind(this,itemView);
            verlinlayout = new LinearLayoutManager(mContext);
            verlinlayout.setOrientation(LinearLayoutManager.VERTICAL);
            cardTypeImglstAdapter = new CardTypeImglstAdapter(mContext);
            cardImgRecycleView.setLayoutManager(verlinlayout);
            cardImgRecycleView.setAdapter(cardTypeImglstAdapter);
        }
    }

}
