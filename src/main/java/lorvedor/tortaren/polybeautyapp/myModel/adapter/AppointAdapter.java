/*
 * Shows the user's appointments in a RecyclerView. setmDates hands in the list and redraws it,
 * getItemCount sizes it, and onBindViewHolder fills one row layout per AppointItem. Binding
 * decides what each row shows from the item's status, its shangjia flag and its project list, and
 * it sizes the thumbnails from the window width. A tap either starts MakeAppointActivity or
 * StoreDetailsActivity through the constructor's context, or is passed to the optional
 * CancleAppointInterface; without that listener, cancel and evaluate taps do nothing.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.content.Intent;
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
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.StoreDetailsActivity;
import lorvedor.tortaren.polybeautyapp.myModel.bean.AppointItem;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 * <p>
 * 我的预约界面
 */
public class AppointAdapter extends RecyclerView.Adapter {

    /**
     * Context used for image loads and for starting activities from row taps.
     */
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Rows are read from this list by position. It is kept by reference, so later changes to it
     * show only after a notify call.
     */
    private List<AppointItem> mDates;

    public AppointAdapter(Context context) {
        mContext = context;
        // The inflater is built once here and reused for every row in onCreateViewHolder.
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     *
     * @param dates
     */
    public void setmDates(List<AppointItem> dates) {
        mDates = dates;
        // Marks the whole list as changed, so every visible row is rebound and getItemCount is
        // read again. A null list shows no rows.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. parent is passed so
        // the row layout's own size params apply.
        View root = layoutInflater.inflate(R.layout.recycleview_appoint_itemlayout, parent, false);
        return new AppointViewHoder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only this adapter's own holder type is filled; any other holder is left as is.
        if (holder instanceof AppointViewHoder) {
            AppointViewHoder hoder = (AppointViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {
                final AppointItem appointItem = mDates.get(position);
                // A null entry returns before any view or listener of the row is set.
                if (appointItem == null) {
                    return;
                }

                String topImageStr        = appointItem.getTopImg();//商店头像
                String topName            = appointItem.getTopName();//商店名称

                String liveTime           = appointItem.getYuyueTime();
                String projectNameTxt     = appointItem.getTitle();//项目名称
                String txtTime            = appointItem.getTxtTime();//项目的数量
                String status             = appointItem.getStatus();//评价
                String projectImgeUrl     = appointItem.getImg();


                //shangjia为0时隐藏预约按钮
                if (TextUtils.equals(appointItem.getShangjia(), "0")) {
                    // Visibility is set again below for every status other than "1", where the
                    // shangjia rule is applied as well.
                    hoder.reappointTxt.setVisibility(View.GONE);
                } else {
                    hoder.reappointTxt.setVisibility(View.VISIBLE);
                }

                // Empty fields are replaced before use: missing image URLs become the string "no"
                // and missing names get fixed labels, so the loader and text views get a non-empty
                // value. For example, an empty txtTime becomes "1" and the row reads "共1项".
                topImageStr = TextUtils.isEmpty(topImageStr)? "no":topImageStr;
                topName = TextUtils.isEmpty(topName)?"店名":topName;
                projectNameTxt = TextUtils.isEmpty(projectNameTxt)?"项目":projectNameTxt;
                projectImgeUrl = TextUtils.isEmpty(projectImgeUrl)?"no":projectImgeUrl;
                txtTime = TextUtils.isEmpty(txtTime)?"1":txtTime;


                // Every image load in this method happens only on the main thread.
                if (Util.isOnMainThread()){
                    GlideUtils.loadImgUtils(mContext,  topImageStr, hoder.publishImg,R.drawable.default_personimg,R.drawable.default_personimg);
                }
                hoder.nickNameTxt.setText(topName);
                hoder.projectNameTxt.setText(projectNameTxt);
                hoder.liveTimeTxt.setText("共" + txtTime + "项");


                // Read once per bind and used below for all four thumbnail sizes.
                int windowWith =  SmallFeatureUtils.getWindowWith();

                if (Util.isOnMainThread()){

                        GlideUtils.loadImgUtils(mContext, projectImgeUrl, hoder.projectImg, R.drawable.projecticon,R.drawable.projecticon);
                }
                // The project layouts, the count text and the small thumbnails are set only when
                // the item has a project list.
                if(appointItem.getProject()!=null){
                    // More than one project shows the multi-image layout. One project, or an empty
                    // list, shows the single layout.
                    if(appointItem.getProject().size()>1){
                        hoder.productRelayoutMore.setVisibility(View.VISIBLE);
                        hoder.productRelayoutOne.setVisibility(View.GONE);

                    }else{
                        hoder.productRelayoutMore.setVisibility(View.GONE);
                        hoder.productRelayoutOne.setVisibility(View.VISIBLE);

                    }
                        /*
                            最多显示前三张项目图片
                         */
                    int pojectImgNum =  appointItem.getProject().size()>3?3:appointItem.getProject().size();

                    // The count shows the full list size, while at most three thumbnails appear.
                    // With five projects the text reads "共5项", the first three images load and the
                    // last two are not shown.
                    hoder.projectNum.setText("共"+appointItem.getProject().size()+"项");
                    // All three thumbnails are hidden first, and only the first pojectImgNum are
                    // shown again. A recycled row that had three images and now has two therefore
                    // ends with projectImg3 hidden.
                    hoder.projectImg1.setVisibility(View.GONE);
                    hoder.projectImg2.setVisibility(View.GONE);
                    hoder.projectImg3.setVisibility(View.GONE);
                    for(int i=0;i<pojectImgNum;i++){
                        String imgUrl = appointItem.getProject().get(i);
                        switch (i){
                            case 0:
                                hoder.projectImg1.setVisibility(View.VISIBLE);
                                if (Util.isOnMainThread()){
                                    GlideUtils.loadImgUtils(mContext, imgUrl, hoder.projectImg1, R.drawable.projecticon,R.drawable.projecticon);
                                }
                                break;
                            case 1:
                                hoder.projectImg2.setVisibility(View.VISIBLE);
                                if (Util.isOnMainThread()){
                                    GlideUtils.loadImgUtils(mContext, imgUrl, hoder.projectImg2, R.drawable.projecticon,R.drawable.projecticon);
                                }
                                break;
                            case 2:
                                hoder.projectImg3.setVisibility(View.VISIBLE);
                                if (Util.isOnMainThread()){
                                    GlideUtils.loadImgUtils(mContext, imgUrl, hoder.projectImg3, R.drawable.projecticon,R.drawable.projecticon);
                                }
                                break;
                        }
                    }
                }
                // Each thumbnail is a square whose side is five twenty-fourths of the window
                // width, using integer division; for a width of 1080 that is 1080 * 5 / 24 = 225
                // pixels. The main image and the three small ones need different params classes to
                // match their parent layouts.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(windowWith * 5 / 24,windowWith * 5 / 24);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(windowWith * 5 / 24,windowWith * 5 / 24);
                hoder.projectImg.setLayoutParams(params);
                hoder.projectImg1.setLayoutParams(params1);
                hoder.projectImg2.setLayoutParams(params1);
                hoder.projectImg3.setLayoutParams(params1);

                final String  appointId = appointItem.getId();//预约的id
                // Appending an empty string turns the order id into the String that cancleAppoint
                // receives.
                final String orderid = appointItem.getOrderid()+"";//订单id
                final String projectId = appointItem.getProjectId();//项目id
                final String shopId = appointItem.getShopId();//门店id


                // The booking time is parsed with the pattern yyyy-MM-dd HH:mm:ss, the parsed
                // value is turned into a string, and getTimeYMDHMStr reformats it as yyyy/MM/dd
                // HH:mm for display.
                String timeDate = SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(SmallFeatureUtils.getStringToDate(appointItem.getYuyueTime(), "yyyy-MM-dd HH:mm:ss")), "yyyy/MM/dd HH:mm");
                hoder.timeTxt.setText(timeDate);
                /*
                1 已预约 ， 2已完成（未评价）， 3已完成（已评价），
                 */
                if (TextUtils.equals(status, "1")) {

                    // Status "1" is the only case that shows the bottom bar and hides the evaluate
                    // text. In that case the same button cancels the appointment instead of
                    // booking again.
                    hoder.btmecaluateLin.setVisibility(View.VISIBLE);
                    hoder.evaluateTxt.setVisibility(View.GONE);
                    hoder.reappointTxt.setText("取消预约");
                    hoder.reappointTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cancleAppointInterface != null) {
                                // Cancellation itself is left to the listener, which receives the
                                // order id, not the appointment id.
                                cancleAppointInterface.cancleAppoint(orderid);
                            }
                        }
                    });

                } else  {
                    // For any other status, booking again is offered only when the item has at
                    // most one project and shangjia is not "0".
                    if ((appointItem.getProject() != null && appointItem.getProject().size()>1) || TextUtils.equals(appointItem.getShangjia(), "0")) {
                        hoder.reappointTxt.setVisibility(View.GONE);
                    }else{
                        hoder.reappointTxt.setVisibility(View.VISIBLE);
                    }
                    hoder.evaluateTxt.setVisibility(View.VISIBLE);
                    // Rows with any status other than "1" get grey time text.
                    hoder.timeTxt.setTextColor(Color.parseColor("#666666"));
                    hoder.reappointTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Booking again opens MakeAppointActivity with appointType
                            // "hasproject" plus the item's project and shop ids. Those ids were
                            // captured as final values when the row was bound.
                            Intent intent = new Intent();
                            intent.putExtra("appointType","hasproject");
                            intent.putExtra("projectId",projectId);
                            intent.putExtra("shopId",shopId);
                            intent.setClass(mContext,MakeAppointActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                }


                // An empty status is treated as "2". After taking the non-"1" branch above, such a
                // row therefore also gets a clickable "评价" button. Status "1" matches neither case
                // below, and its evaluate text is already hidden.
                status = TextUtils.isEmpty(status)?"2":status;
                if(status.equals("2")){
                    hoder.evaluateTxt.setText("评价");
                    // Selected and clickable mark the button as active. A tap hands the whole
                    // AppointItem to appointEvaluate.
                    hoder.evaluateTxt.setSelected(true);
                    hoder.evaluateTxt.setClickable(true);
                    hoder.evaluateTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cancleAppointInterface != null) {
                                cancleAppointInterface.appointEvaluate(appointItem);
                            }
                        }
                    });
                }else if(status.equals("3")){
                    hoder.evaluateTxt.setText("已评价");
                    // For an appointment that is already evaluated, the label changes and the
                    // button is shown unselected and not clickable.
                    hoder.evaluateTxt.setSelected(false);
                    hoder.evaluateTxt.setClickable(false);
                }

                final String shopID = appointItem.getShopId();
                hoder.createRelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, StoreDetailsActivity.class);
                        // Tapping the shop header with no shop id shows a toast and starts
                        // nothing. Otherwise the id goes to StoreDetailsActivity as storeId.
                        if(TextUtils.isEmpty(shopID)){
                            SmallFeatureUtils.Toast("不存在该门店");
                        }else{
                            intent.putExtra("storeId", shopID);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Holder for one row; its constructor binds the sixteen annotated fields by id.
     */
    class AppointViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_appointitem_publishImg)
        ImageView publishImg;
        @BindView(R.id.recycleview_appointitem_nickNameTxt)
        TextView nickNameTxt;
        @BindView(R.id.recycleview_appointitem_projectImg)
        ImageView projectImg;
        @BindView(R.id.recycleview_appointitem_projectNameTxt)
        TextView projectNameTxt;
        @BindView(R.id.recycleview_appointitem_liveTimeTxt)
        TextView liveTimeTxt;
        @BindView(R.id.recycleview_appointitem_timeTxt)
        TextView timeTxt;
        @BindView(R.id.recycleview_appointitem_evaluateTxt)
        TextView evaluateTxt;
        @BindView(R.id.recycleview_appointitem_reappointTxt)
        TextView reappointTxt;
        @BindView(R.id.recycleview_appointitem_createRelayout)
        RelativeLayout createRelayout;
        @BindView(R.id.recycleview_appointitem_btmecaluateLin)
        LinearLayout btmecaluateLin;
        @BindView(R.id.recycleview_appointitem_productRelayout_more)
        RelativeLayout productRelayoutMore;
        @BindView(R.id.recycleview_appointitem_productRelayout_one)
        RelativeLayout productRelayoutOne;
        @BindView(R.id.recycleview_appointitem_projectImg1)
        ImageView projectImg1;
        @BindView(R.id.recycleview_appointitem_projectImg2)
        ImageView projectImg2;
        @BindView(R.id.recycleview_appointitem_projectImg3)
        ImageView projectImg3;
        @BindView(R.id.recycleview_appointitem_projectNum)
        TextView projectNum;

        AppointViewHoder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDates == null ? 0 : mDates.size();
    }


    /**
     * Optional receiver for cancel and evaluate taps; while it is null those taps do nothing.
     */
    private CancleAppointInterface cancleAppointInterface;

    public void setCancleAppointInterface(CancleAppointInterface cancleAppointInterface) {
        this.cancleAppointInterface = cancleAppointInterface;
    }

    /**
     * cancleAppoint gets the order id as a string; appointEvaluate gets the whole item.
     */
    public interface CancleAppointInterface {
        void cancleAppoint(String id);

        void appointEvaluate(AppointItem appointItem);
    }
}
