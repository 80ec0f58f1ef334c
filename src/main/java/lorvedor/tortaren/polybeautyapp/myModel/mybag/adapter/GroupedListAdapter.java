/*
 * Adapts a list of card types into a grouped RecyclerView list on top of
 * GroupedRecyclerViewAdapter. Each card type is one group with a header showing its name, count
 * and expand icon. Its cards appear as child rows only while that type's isCardselect flag is
 * true. Footers are turned off, so each group has a header plus zero or more children. Callers
 * supply the data through setCardTypeList, which replaces the list and redraws everything.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.util.Util;


import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.MainCardList;
import lorvedor.tortaren.polybeautyapp.myModel.bean.Pcardinfo;
import lorvedor.tortaren.polybeautyapp.myModel.mybag.holder.BaseViewHolder;

import java.util.List;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Backing data, which may be null until setCardTypeList is called; a null list yields zero
     * groups.
     */
    private List<MainCardList> cardTypeList;

    public GroupedListAdapter(Context context) {
        super(context);
    }

    public void setCardTypeList(List<MainCardList> cardTypeList) {
        this.cardTypeList = cardTypeList;
        // Calls notifyDataSetChanged so the grouped positions are rebuilt from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return cardTypeList == null ? 0 : cardTypeList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are counted only for a selected (expanded) group, so a collapsed group shows
        // just its header.
        int size=0;
        if(cardTypeList!=null&&cardTypeList.size()>0){
            MainCardList mainCardList = cardTypeList.get(groupPosition);
            if(mainCardList.isCardselect()&&mainCardList!=null){
                List<Pcardinfo> pcardinfo = mainCardList.getPcardinfo();
                size=pcardinfo == null ? 0 : pcardinfo.size();
            }
        }
        return size;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.recycleview_cardtypelst_itemlayout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.recycleview_cardtypeimg_lstitemlayout;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.recycleview_cardtypeimg_lstitemlayout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        MainCardList mainCardList=null;
        // Any exception from the lookup, such as a null list or an out-of-range position, is
        // swallowed, and the header is left unbound.
        try {
            mainCardList = cardTypeList.get(groupPosition);
        }catch (Exception ex){}
        if(mainCardList!=null) {
            boolean cardselect = mainCardList.isCardselect();
            String mname = mainCardList.getMname();
            // An empty name falls back to a fixed placeholder label; for example, name "Gold" with
            // psum 3 shows "Gold(3)".
            String cardName = TextUtils.isEmpty(mname) ? "卡片名称" : mname;
            int psum = mainCardList.getPsum();
            holder.setText(R.id.recycleview_cardtypelst_cardtypeNumTxt,cardName + "(" +psum  + ")");
            // A type with no cards gets a different icon and skips the selected state, since there
            // is nothing to expand.
            if(psum==0){
                holder.setImageResource(R.id.recycleview_cardtypelst_cardImgView, R.drawable.refund_righticon);
            }else {
                holder.setImageResource(R.id.recycleview_cardtypelst_cardImgView, R.drawable.cardtype_expand_select);
                holder.setImageSelected(R.id.recycleview_cardtypelst_cardImgView, cardselect);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Pcardinfo pcardinfo=null;
        MainCardList mainCardList=null;
        try {
            mainCardList = cardTypeList.get(groupPosition);
        }catch (Exception e){}
        if(mainCardList!=null){
            List<Pcardinfo> pcardinfoList = mainCardList.getPcardinfo();
            if(pcardinfoList!=null){
                try {
                    pcardinfo = pcardinfoList.get(childPosition);
                }catch (Exception e){}
                if(pcardinfo!=null){
                    String pcard_imgurl = pcardinfo.getPcard_imgurl();
                    // An empty URL is replaced with the non-empty string "no" before being passed
                    // to the holder.
                    pcard_imgurl=TextUtils.isEmpty(pcard_imgurl)?"no":pcard_imgurl;
                    // Glide's isOnMainThread check means the image is loaded only when binding
                    // runs on the UI thread.
                    if(Util.isOnMainThread()){
                        holder.setHttpImageDrawable(R.id.recycleview_cardtypeimglst_cardImgView, pcard_imgurl);
                    }
                    String pcard_value = pcardinfo.getPcard_value();
                    // Missing values fall back to "¥0.00" for the price and "0" for the card
                    // number.
                    holder.setText(R.id.recycleview_cardtypeimglst_rightPriceTxt,"¥"+ (TextUtils.isEmpty(pcard_value)?"0.00":pcard_value));
                    String pcard_number = pcardinfo.getPcard_number();
                    holder.setText(R.id.recycleview_cardtypeimglst_btmCardNumTxt,TextUtils.isEmpty(pcard_number)?"0":pcard_number);
                    String is_blq = pcardinfo.getIs_blq();
                    // When is_blq is "0", the state icon is shown and the row is dimmed to half
                    // opacity. Any other non-empty value hides the icon and restores full opacity.
                    // An empty value changes neither view, so a recycled row keeps its previous
                    // state.
                    if(!TextUtils.isEmpty(is_blq)){
                        if(is_blq.equals("0")){
                            holder.setVisible(R.id.recycleview_cardtypeimglst_cardstateImgView,View.VISIBLE);
                            holder.setViewAlpha(R.id.recycleview_cardtypeimglst_frameLayout,(float)0.5);
                        }else{
                            holder.setVisible(R.id.recycleview_cardtypeimglst_cardstateImgView,View.GONE);
                            holder.setViewAlpha(R.id.recycleview_cardtypeimglst_frameLayout,(float)1.0);
                        }
                    }
                }
            }
        }
    }
}
