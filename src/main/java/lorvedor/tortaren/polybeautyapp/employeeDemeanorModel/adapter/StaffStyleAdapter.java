/*
 * Shows StaffInfosInfo staff cards in a RecyclerView and reports taps on a card to an optional
 * listener. The list arrives through setStaffStyleList, which redraws everything. Each bind sizes
 * the card and its photo from the screen width, puts defaults in place of empty fields, shows or
 * hides the vote gesture by is_vote, and sets a click handler that passes the bound entry to the
 * listener. The listener is read at click time, so setting it after binding still works.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffInfosInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class StaffStyleAdapter extends RecyclerView.Adapter {

  private Context mContext;
  private List staffStyleList;
  private LayoutInflater layoutInflater;
  /**
   * Optional; may be null, in which case taps are ignored.
   */
  private StaffStyleItemClickListener styleItemClickListener;

  public StaffStyleAdapter(Context context) {
    this.mContext = context;
    layoutInflater = LayoutInflater.from(mContext);
  }

  public void setStyleItemClickListener(StaffStyleItemClickListener clickListener) {
    this.styleItemClickListener = clickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = layoutInflater.inflate(R.layout.recycleview_staffstyle_itemlayout, parent, false);
    return new StaffStyleViewHoder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof StaffStyleViewHoder) {
      StaffStyleViewHoder styleViewHoder = (StaffStyleViewHoder) holder;
      // Skipped when the list is null or empty, leaving the holder untouched.
      if (staffStyleList != null && staffStyleList.size() > 0) {
        int windowWith = SmallFeatureUtils.getWindowWith();
        RelativeLayout.LayoutParams relayoutParams =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixel values: 20 left and right, 40 on top, none below.
        relayoutParams.setMargins(20, 40, 20, 0);
        styleViewHoder.itemView.setLayoutParams(relayoutParams);
        styleViewHoder.staffPersonImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Photo height is five eighths of the screen width with integer division: a width of 1080
        // gives 1080 * 5 / 8 = 675.
        RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowWith * 5 / 8);
        layoutParams.setMargins(0, 20, 0, 0);
        styleViewHoder.staffPersonImg.setLayoutParams(layoutParams);
        // The raw list is cast per element; an element of another type throws ClassCastException
        // here.
        final StaffInfosInfo staffInfosInfo = (StaffInfosInfo) staffStyleList.get(position);
        if (staffInfosInfo != null) {
          String number = staffInfosInfo.getNumber();
          String img = staffInfosInfo.getImg();
          String nickname = staffInfosInfo.getNickname();
          String shop_name = staffInfosInfo.getShop_name();
          String tickets = staffInfosInfo.getTickets();
          String is_vote = staffInfosInfo.getIs_vote();
          //===============visibility vote gesture=================
          if (TextUtils.isEmpty(is_vote)) {
            is_vote = "1";
          }
          if (is_vote.equals("1")) {
            styleViewHoder.staffVotefingerLin.setVisibility(View.VISIBLE);
            styleViewHoder.voteNumTxt.setTextColor(Color.parseColor("#333333"));
          } else {
            styleViewHoder.staffVotefingerLin.setVisibility(View.GONE);
            styleViewHoder.voteNumTxt.setTextColor(Color.parseColor("#BD986B"));
          }
          // Empty fields get defaults: "0" for number and tickets, a placeholder url, and fixed
          // name and shop strings.
          if (TextUtils.isEmpty(number)) {
            number = "0";
          }
          if (TextUtils.isEmpty(tickets)) {
            tickets = "0";
          }
          if (TextUtils.isEmpty(img)) {
            img = "no";
          }
          if (TextUtils.isEmpty(nickname)) {
            nickname = "姓名";
          }
          if (TextUtils.isEmpty(shop_name)) {
            shop_name = "门店";
          }
          // Each value gets a fixed suffix; nickname and shop_name combine as name(shop), so "Ann"
          // and "East" show as "Ann(East)".
          styleViewHoder.staffNumTxt.setText(number + "号");
          styleViewHoder.staffNameStoreTxt.setText(nickname + "(" + shop_name + ")");
          styleViewHoder.voteNumTxt.setText(tickets + " 票");
          // The photo only loads on the main thread; otherwise the view keeps its current image.
          if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(mContext, img, styleViewHoder.staffPersonImg,
                R.drawable.default_liveimg, R.drawable.default_liveimg);
          }
          // A new listener is set on each bind, replacing the one from the holder's previous
          // position. It captures the final local, so a tap reports the entry this bind showed.
          styleViewHoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Checked on every tap, so taps made before a listener is set do nothing.
              if (styleItemClickListener != null) {
                styleItemClickListener.itemStaffClick(staffInfosInfo);
              }
            }
          });
        }
      }
    }
  }

  /**
   * Keeps the caller's list reference and rebinds all visible rows.
   */
  public void setStaffStyleList(List staffStyleList) {
    this.staffStyleList = staffStyleList;
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so nothing is bound before data arrives.
    return staffStyleList == null ? 0 : staffStyleList.size();
  }

  public interface StaffStyleItemClickListener {
    void itemStaffClick(StaffInfosInfo staffInfosInfo);
  }

  class StaffStyleViewHoder extends BaseViewHolder2 {

    @BindView(R.id.recycleview_staffstyle_staffPersonImg) ImageView staffPersonImg;
    @BindView(R.id.recycleview_staffstyle_staffNumTxt) TextView staffNumTxt;
    @BindView(R.id.recycleview_staffstyle_staffNameStoreTxt) TextView staffNameStoreTxt;
    @BindView(R.id.recycleview_staffstyle_staffVotefingerLin) LinearLayout staffVotefingerLin;
    @BindView(R.id.recycleview_staffstyle_voteNumTxt) TextView voteNumTxt;

    /**
     * Declared here and set by the constructor; code in this class that reads itemView gets this
     * field.
     */
    View itemView;

    StaffStyleViewHoder(View itemView) {
      super(itemView);
      // Stored before ButterKnife.bind, using the same view the lookups search.
      this.itemView = itemView;
      ButterKnife.bind(this, itemView);
    }
  }
}
