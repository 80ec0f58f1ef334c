/*
 * Shows a ranked list of VoteRankInfo entries in a RecyclerView, one row per entry. The list is
 * handed in through setStaffRankeList, which also redraws; until then the count is zero. Each bind
 * reads the entry's fields, puts defaults in place of empty ones, fills the row's texts and photo,
 * and styles the row by its adapter position. The first three positions get a highlight color on
 * the rank number, and only position 2 shows horeView.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.VoteRankInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

public class EmpolyeeRankeAdapter extends RecyclerView.Adapter {

  private Context mContext;
  private LayoutInflater layoutInflater;
  /**
   * Raw List: elements are cast to VoteRankInfo one by one when bound.
   */
  private List staffRankeList;

  public EmpolyeeRankeAdapter(Context context) {
    this.mContext = context;
    this.layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        layoutInflater.inflate(R.layout.recycleview_empolyeerank_itemlayout, parent, false);
    return new EmpolyeeRankeViewHoder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof EmpolyeeRankeViewHoder) {
      EmpolyeeRankeViewHoder rankeViewHoder = (EmpolyeeRankeViewHoder) holder;
      // An element of any other type throws ClassCastException at this cast.
      VoteRankInfo item = (VoteRankInfo) staffRankeList.get(position);
      // A null entry skips all setup, so the row keeps whatever its views already show.
      if (item != null) {
        String username = item.getUsername();
        String number = item.getNumber();
        String img = item.getImg();
        String shop_name = item.getShop_name();
        String total_num = item.getTotal_num();
        String rank = item.getRank();
        // An empty url becomes a non-empty placeholder string before the load. default_personimg
        // is passed for both drawable arguments.
        if (TextUtils.isEmpty(img)) {
          img = "no";
        }
        // Glide's Util.isOnMainThread guards the load; off the main thread the photo is not loaded
        // at all.
        if (Util.isOnMainThread()) {
          GlideUtils.loadImgUtils(mContext, img, rankeViewHoder.personImg,
              R.drawable.default_personimg, R.drawable.default_personimg);
        }
        if (TextUtils.isEmpty(number)) {
          number = "0";
        }
        if (TextUtils.isEmpty(total_num)) {
          total_num = "0";
        }
        if (TextUtils.isEmpty(rank)) {
          rank = "1";
        }
        // Empty counts fall back to "0" and an empty rank to "1". For example, total_num "12"
        // shows as "12" followed by a fixed suffix character.
        rankeViewHoder.votesNumTxt.setText(total_num + "\u7968");
        rankeViewHoder.rankNumberTxt.setText(number + "\u53f7");
        rankeViewHoder.rankNumTxt.setText(rank);
        //if result null,set default value is '门店';
        if (TextUtils.isEmpty(shop_name)) {
          shop_name = "门店";
        }
        if (username == null) {
          username = "";
        }
        rankeViewHoder.staffStoreTxt.setText(username + "(" + shop_name + ")");
        // The color follows the adapter position, not the rank text: positions 0, 1 and 2 get the
        // highlight color, and every later row gets the other color.
        if (position < 3) {
          rankeViewHoder.rankNumTxt.setTextColor(Color.parseColor("#C49664"));
        } else {
          rankeViewHoder.rankNumTxt.setTextColor(Color.parseColor("#000000"));
        }
        // Visibility is set in both branches because holders are recycled; a holder reused after
        // showing position 2 would otherwise keep horeView visible.
        if (position == 2) {
          rankeViewHoder.horeView.setVisibility(View.VISIBLE);
        } else {
          rankeViewHoder.horeView.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Stores the caller's list itself, so later edits to it only appear after another notify.
   * notifyDataSetChanged rebinds every visible row.
   */
  public void setStaffRankeList(List staffRankeList) {
    this.staffRankeList = staffRankeList;
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be attached before any data arrives.
    return staffRankeList == null ? 0 : staffRankeList.size();
  }

  class EmpolyeeRankeViewHoder extends BaseViewHolder2 {
    @BindView(R.id.recycleview_empolyeerank_personImg) ImageView personImg;
    @BindView(R.id.recycleview_empolyeerank_votesNumTxt) TextView votesNumTxt;
    @BindView(R.id.recycleview_empolyeerank_rankNumberTxt) TextView rankNumberTxt;
    @BindView(R.id.recycleview_empolyeerank_staffStoreTxt) TextView staffStoreTxt;
    @BindView(R.id.recycleview_empolyeerank_rankNumTxt) TextView rankNumTxt;
    @BindView(R.id.recycleview_empolyeerank_horeView) View horeView;

    EmpolyeeRankeViewHoder(View itemView) {
      super(itemView);
      // ButterKnife.bind fills the @BindView fields above through the matching _ViewBinding class,
      // using ids inside itemView.
      ButterKnife.bind(this, itemView);
    }
  }
}
