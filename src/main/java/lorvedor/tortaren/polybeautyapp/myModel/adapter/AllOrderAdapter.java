/*
 * Shows a list of orders in a RecyclerView, one card per OrderListInfo, and turns each order's
 * fields into the card's text, images and two action buttons. setmDates swaps the backing list and
 * redraws. onCreateViewHolder inflates the same item layout for every row, and onBindViewHolder
 * fills it. Orders whose type is "1" get price, quantity, thumbnails and buttons chosen by buyType
 * and orderStatus; all other orders get a title, time line and a single watch button. Button taps
 * hold no logic here: they forward ids and data to the OrderEvaluationInterface given through
 * setOrderEvaluationInterface, and they do nothing while none is set.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.GoodsInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.OrderListInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class AllOrderAdapter extends RecyclerView.Adapter{

    /**
     * Used both to build the inflater and as the context for every GlideUtils image load.
     */
    private Context mContext;
    /**
     * Rows currently shown. The caller's list is stored by reference, so the adapter sees that
     * list's later changes, but the screen redraws only on setmDates or a notify call.
     */
    private List<OrderListInfo> mDates;
    private LayoutInflater layoutInflater;
    /**
     * Receiver of every button tap; may be null, and each click handler checks it at click time.
     */
    private OrderEvaluationInterface orderEvaluationInterface;

    /**
     * The inflater is built once here and reused for every row that gets created.
     */
    public AllOrderAdapter(Context context){
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list and redraws every row. Passing null is allowed and shows an empty
     * list, because getItemCount treats null as zero rows.
     */
    public void setmDates(List<OrderListInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: parent supplies the layout params, and RecyclerView attaches the
        // view itself.
        View view = layoutInflater.inflate(R.layout.recycleview_allorder_itemlayout, parent, false);
        // There is only one view type, so every row uses this holder and the instanceof check in
        // onBindViewHolder always passes.
        return new NoCompleteViewHoder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NoCompleteViewHoder){
            final NoCompleteViewHoder noCompleteViewHoder = (NoCompleteViewHoder) holder;
            // Defends against a null or empty list, although getItemCount already reports zero
            // rows in those cases.
            if (mDates != null && mDates.size() > 0){
                final OrderListInfo orderListInfo = mDates.get(position);
                if (orderListInfo != null) {
                    final List<GoodsInfo> goodsinfo = orderListInfo.getGoodsinfo();
                    // Base value for the square image size computed below.
                    int windowWith = SmallFeatureUtils.getWindowWith();
                    final String goodsId = orderListInfo.getGoodsId();
                    final String orderId = orderListInfo.getOrderId();

                    // Side length is windowWith * 5 / 24 with integer division; for 1080 this
                    // gives 5400 / 24 = 225 pixels, and 1000 gives 5000 / 24 = 208. projectImg
                    // takes RelativeLayout params, and the three shop images share one
                    // LinearLayout params object.
                    RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams((windowWith * 5) / 24, (windowWith * 5) / 24);
                    LinearLayout.LayoutParams shopLayoutParams = new LinearLayout.LayoutParams((windowWith * 5) / 24, (windowWith * 5) / 24);
                    noCompleteViewHoder.projectImg.setLayoutParams(relParams);
                    noCompleteViewHoder.shopImg1.setLayoutParams(shopLayoutParams);
                    noCompleteViewHoder.shopImg2.setLayoutParams(shopLayoutParams);
                    noCompleteViewHoder.shopImg3.setLayoutParams(shopLayoutParams);
                    noCompleteViewHoder.projectImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    String orderCodeStr = orderListInfo.getOrderCode();
                    // A null or empty order code shows the label with nothing after it instead of
                    // the text "null".
                    if (TextUtils.isEmpty(orderCodeStr)){
                        orderCodeStr = "";
                    }
                    noCompleteViewHoder.orderCodeTxt.setText("订单编号：" + orderCodeStr);

                    // Ends up holding the first image url, or null when there are no images; it is
                    // passed on only to orderEvaluation.
                    String imgpathUrl = null;
                    //图片集合
                    List<String> imgarr = orderListInfo.getImgarr();
                    int length = 0;
                    if (imgarr != null){
                        length = imgarr.size();
                    }

                    //判断商品图片
                    if (imgarr != null && imgarr.size() > 0){
                        imgpathUrl = imgarr.get(0);
                    }

                    // TextUtils.equals is null-tolerant, so an order with a null type falls
                    // through to the live-stream branch below.
                    if (TextUtils.equals(orderListInfo.getType(), "1")){
                        String goodsTitleStr = orderListInfo.getGoodsTitle();
                        if (TextUtils.isEmpty(goodsTitleStr)){
                            goodsTitleStr = "";
                        }
                        noCompleteViewHoder.projectNameTxt.setText(goodsTitleStr);
                        // orderAmountStr stays in scope for the rest of this branch and is shown
                        // again in the money field after the buttons are set.
                        String orderAmountStr = orderListInfo.getOrderAmount();
                        if (TextUtils.isEmpty(orderAmountStr)){
                            // Empty or missing amounts show as "¥0.00".
                            orderAmountStr = "0.00";
                        }
                        noCompleteViewHoder.goodsPriceTxt.setText("¥" +orderAmountStr);
                        String originalPriceStr = orderListInfo.getGoodsOriginalPrice();
                        if (TextUtils.isEmpty(originalPriceStr)){
                            originalPriceStr = "0.00";
                        }
                        noCompleteViewHoder.oldgoodsPriceTxt.setText("¥" + originalPriceStr);
                        // setFlags replaces the whole flag set, so anti-aliasing is added back
                        // alongside strike-through.
                        noCompleteViewHoder.oldgoodsPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        int payNum = orderListInfo.getPayNum();

                        // The original price is filled in above but hidden here for every purchase
                        // order.
                        noCompleteViewHoder.oldgoodsPriceTxt.setVisibility(View.GONE);

                        noCompleteViewHoder.buyGoodsNumTxt.setText("数量：x"+payNum);
                        String buyType = orderListInfo.getBuyType();
                        String orderStatus = orderListInfo.getOrderStatus();
                        final String projectId = orderListInfo.getProjectId();
                        // Only buyType values "1" and "2" configure the buttons; any other value
                        // leaves both buttons as the recycled holder had them.
                        if (buyType.equals("1")){
                            // An empty orderStatus likewise leaves both buttons untouched for
                            // buyType "1".
                            if (!TextUtils.isEmpty(orderStatus)){
                                // Status "1": a single highlighted pay button that sends orderId;
                                // the second button is hidden.
                                if (orderStatus.equals("1")){
                                    noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                    noCompleteViewHoder.watchimmediatelyTxt.setText("立即支付");
                                    noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                    noCompleteViewHoder.evaluateTxt.setVisibility(View.GONE);
                                    noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //立即支付
                                            if (orderEvaluationInterface != null){
                                                orderEvaluationInterface.immediatePay(orderId);
                                            }
                                        }
                                    });
                                }else if (orderStatus.equals("9")) {
                                    // Status "9": a grey buy-again button that sends goodsId, and
                                    // no second button.
                                    noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                    noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");
                                    noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#666666"));
                                    noCompleteViewHoder.evaluateTxt.setVisibility(View.GONE);

                                    noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //再次购买
                                            if (orderEvaluationInterface != null) {
                                                orderEvaluationInterface.buyAgain(goodsId);
                                            }
                                        }
                                    });
                                }else if (orderStatus.equals("8")){
                                    // Status "8": grey buy-again plus a highlighted
                                    // confirm-receipt button. Unlike the other buy-again buttons,
                                    // this one forwards orderId rather than goodsId.
                                    noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                    noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");
                                    noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#666666"));

                                    noCompleteViewHoder.evaluateTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                    noCompleteViewHoder.evaluateTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                    noCompleteViewHoder.evaluateTxt.setText("确认收货");

                                    noCompleteViewHoder.evaluateTxt.setVisibility(View.VISIBLE);
                                    noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //再次购买
                                            if (orderEvaluationInterface != null) {
                                                orderEvaluationInterface.buyAgain(orderId);
                                            }
                                        }
                                    });

                                    noCompleteViewHoder.evaluateTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //确认收货
                                            if (orderEvaluationInterface != null){
                                                // Confirm receipt always forwards orderId.
                                                orderEvaluationInterface.confirmReceipt(orderId);
                                            }
                                        }
                                    });
                                }else if (orderStatus.equals("6")){
                                    // Status "6": grey buy-again plus a highlighted evaluate
                                    // button whose call uses operateType "1".
                                    noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                    noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");
                                    noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#666666"));

                                    noCompleteViewHoder.evaluateTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                    noCompleteViewHoder.evaluateTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                    noCompleteViewHoder.evaluateTxt.setText("评价晒单");
                                    noCompleteViewHoder.evaluateTxt.setVisibility(View.VISIBLE);

                                    noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //再次购买
                                            if (orderEvaluationInterface != null) {
                                                orderEvaluationInterface.buyAgain(goodsId);
                                            }
                                        }
                                    });

                                    // imgpathUrl is assigned more than once above, so it cannot be
                                    // captured by the anonymous listener directly; this final copy
                                    // can.
                                    final String finalImgpathUrl = imgpathUrl;
                                    noCompleteViewHoder.evaluateTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //评论晒单
                                            if (orderEvaluationInterface != null){
                                                orderEvaluationInterface.orderEvaluation(orderId, goodsId, "1", finalImgpathUrl, goodsinfo, orderListInfo);
                                            }
                                        }
                                    });
                                }else if (orderStatus.equals("7")){
                                    // Status "7": both buttons are grey, yet the evaluate button
                                    // stays visible and clickable, and its call uses operateType
                                    // "2" instead of "1".
                                    noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                    noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");
                                    noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#666666"));

                                    noCompleteViewHoder.evaluateTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                    noCompleteViewHoder.evaluateTxt.setTextColor(Color.parseColor("#666666"));
                                    noCompleteViewHoder.evaluateTxt.setText("评价晒单");
                                    noCompleteViewHoder.evaluateTxt.setVisibility(View.VISIBLE);

                                    noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //再次购买
                                            if (orderEvaluationInterface != null) {
                                                orderEvaluationInterface.buyAgain(goodsId);
                                            }
                                        }
                                    });

                                    final String finalImgpathUrl1 = imgpathUrl;

                                    noCompleteViewHoder.evaluateTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //评论晒单
                                            if (orderEvaluationInterface != null){
                                                orderEvaluationInterface.orderEvaluation(orderId, goodsId, "2", finalImgpathUrl1, goodsinfo, orderListInfo);
                                            }
                                        }
                                    });
                                }else if (orderStatus.equals("3")){
                                    // Status "3": the second button is labelled and wired for
                                    // confirm receipt but set to GONE, so for buyType "1" only
                                    // buy-again is visible.
                                    noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                    noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");
                                    noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#666666"));

                                    noCompleteViewHoder.evaluateTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                    noCompleteViewHoder.evaluateTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                    noCompleteViewHoder.evaluateTxt.setText("确认收货");
                                    noCompleteViewHoder.evaluateTxt.setVisibility(View.GONE);

                                    //再次购买
                                    noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //再次购买
                                            if (orderEvaluationInterface != null) {
                                                orderEvaluationInterface.buyAgain(goodsId);
                                            }
                                        }
                                    });
                                    //确认收货
                                    noCompleteViewHoder.evaluateTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //确认收货
                                            if (orderEvaluationInterface != null){
                                                orderEvaluationInterface.confirmReceipt(orderId);
                                            }
                                        }
                                    });
                                }else {
                                    // Any other non-empty status: a single highlighted buy-again
                                    // button that sends goodsId.
                                    noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                    noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                    noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");

                                    noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //再次购买
                                            if (orderEvaluationInterface != null) {
                                                orderEvaluationInterface.buyAgain(goodsId);
                                            }
                                        }
                                    });

                                    noCompleteViewHoder.evaluateTxt.setVisibility(View.GONE);
                                }
                            }
                        }else if (buyType.equals("2")) {
                            //判断预约状态
                            final String is_make = orderListInfo.getIs_make();
                            // For buyType "2" orderStatus and is_make are read without a null
                            // check, unlike the buyType "1" path.
                            if (orderStatus.equals("1")){
                                noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                noCompleteViewHoder.watchimmediatelyTxt.setText("立即支付");
                                noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                noCompleteViewHoder.evaluateTxt.setVisibility(View.GONE);
                                noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //立即支付
                                        if (orderEvaluationInterface != null){
                                            orderEvaluationInterface.immediatePay(orderId);
                                        }
                                    }
                                });
                            }else if (orderStatus.equals("3")){
                                // Status "3": grey buy-again plus a visible highlighted second
                                // button, which defaults to confirm receipt.
                                noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");
                                noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#666666"));

                                noCompleteViewHoder.evaluateTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                noCompleteViewHoder.evaluateTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                noCompleteViewHoder.evaluateTxt.setText("确认收货");
                                noCompleteViewHoder.evaluateTxt.setVisibility(View.VISIBLE);

                                // When is_make is "1" the second button becomes an appointment
                                // button; it sends orderId, projectId and an empty timeType.
                                if (is_make.equals("1")){
                                    noCompleteViewHoder.evaluateTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                    noCompleteViewHoder.evaluateTxt.setText("立即预约");
                                    noCompleteViewHoder.evaluateTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                    noCompleteViewHoder.evaluateTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //立即预约
                                            if (orderEvaluationInterface != null){
                                                orderEvaluationInterface.immediateAppoint(orderId, projectId, "");
                                            }
                                        }
                                    });
                                    //再次购买
                                    noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //再次购买
                                            if (orderEvaluationInterface != null) {
                                                orderEvaluationInterface.buyAgain(goodsId);
                                            }
                                        }
                                    });
                                }else {
                                    //再次购买
                                    noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //再次购买
                                            if (orderEvaluationInterface != null) {
                                                orderEvaluationInterface.buyAgain(goodsId);
                                            }
                                        }
                                    });
                                    //确认收货
                                    noCompleteViewHoder.evaluateTxt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //确认收货
                                            if (orderEvaluationInterface != null){
                                                orderEvaluationInterface.confirmReceipt(orderId);
                                            }
                                        }
                                    });
                                }

                            }else if (orderStatus.equals("7")){
                                // Status "7" behaves as for buyType "1": both buttons grey, with
                                // evaluation sent using operateType "2".
                                noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");
                                noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#666666"));

                                noCompleteViewHoder.evaluateTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                noCompleteViewHoder.evaluateTxt.setTextColor(Color.parseColor("#666666"));
                                noCompleteViewHoder.evaluateTxt.setText("评价晒单");
                                noCompleteViewHoder.evaluateTxt.setVisibility(View.VISIBLE);

                                noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //再次购买
                                        if (orderEvaluationInterface != null) {
                                            orderEvaluationInterface.buyAgain(goodsId);
                                        }
                                    }
                                });

                                final String finalImgpathUrl1 = imgpathUrl;

                                noCompleteViewHoder.evaluateTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //评论晒单
                                        if (orderEvaluationInterface != null){
                                            orderEvaluationInterface.orderEvaluation(orderId, goodsId, "2", finalImgpathUrl1, goodsinfo, orderListInfo);
                                        }
                                    }
                                });
                            }else if (orderStatus.equals("6") || orderStatus.equals("10")){
                                // Statuses "6" and "10" share one layout: grey buy-again plus a
                                // highlighted evaluate button using operateType "1".
                                noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.evaluate_offbg);
                                noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");
                                noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#666666"));

                                noCompleteViewHoder.evaluateTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                noCompleteViewHoder.evaluateTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                noCompleteViewHoder.evaluateTxt.setText("评价晒单");
                                noCompleteViewHoder.evaluateTxt.setVisibility(View.VISIBLE);
                                //再次购买
                                noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //再次购买
                                        if (orderEvaluationInterface != null) {
                                            orderEvaluationInterface.buyAgain(goodsId);
                                        }
                                    }
                                });
                                //评论晒单
                                final String finalImgpathUrl = imgpathUrl;
                                noCompleteViewHoder.evaluateTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //评论晒单
                                        if (orderEvaluationInterface != null){
                                            orderEvaluationInterface.orderEvaluation(orderId, goodsId, "1", finalImgpathUrl, goodsinfo, orderListInfo);
                                        }
                                    }
                                });
                            }else {
                                // Any other status for buyType "2": a single highlighted buy-again
                                // button.
                                noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                                noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#f4c7a4"));
                                noCompleteViewHoder.watchimmediatelyTxt.setText("再次购买");

                                noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //再次购买
                                        if (orderEvaluationInterface != null) {
                                            orderEvaluationInterface.buyAgain(goodsId);
                                        }
                                    }
                                });

                                noCompleteViewHoder.evaluateTxt.setVisibility(View.GONE);
                            }
                        }
                        //图片集合
                        List<String> imgarr1 = orderListInfo.getImgarr();
                        // When the order has no image list, the thumbnail area, money and item
                        // count are all left as the recycled holder had them.
                        if (imgarr1 != null) {
                            // More than one image selects the multi-image container; zero or one
                            // image selects the single-item container. For example, 3 images show
                            // moreRel, and 1 image shows littleRel.
                            if (imgarr1.size() > 1) {
                                noCompleteViewHoder.moreRel.setVisibility(View.VISIBLE);
                                noCompleteViewHoder.littleRel.setVisibility(View.GONE);
                            } else {
                                noCompleteViewHoder.moreRel.setVisibility(View.GONE);
                                noCompleteViewHoder.littleRel.setVisibility(View.VISIBLE);
                            }

                            // This uses the order amount with the "0.00" fallback applied above.
                            noCompleteViewHoder.money.setText("¥" + orderAmountStr);
                            // The count text comes from payNum, the same value shown as "x"
                            // quantity above.
                            noCompleteViewHoder.number.setText("共" + orderListInfo.getPayNum() + "件商品");

                            // All three thumbnails are hidden first and the loop re-shows only the
                            // ones it fills, so a recycled row never keeps images from a previous
                            // order.
                            noCompleteViewHoder.shopImg1.setVisibility(View.GONE);
                            noCompleteViewHoder.shopImg2.setVisibility(View.GONE);
                            noCompleteViewHoder.shopImg3.setVisibility(View.GONE);
                            int foriNum = 0;
                            // Caps the thumbnails at three: 5 images fill shopImg1 to shopImg3, 2
                            // images fill the first two, and an empty list fills none.
                            if (imgarr1.size() > 3) {
                                foriNum = 3;
                            } else {
                                foriNum = imgarr1.size();
                            }
                            for (int i = 0; i < foriNum; i++) {
                                String image = imgarr1.get(i);
                                switch (i) {
                                    case 0:
                                        noCompleteViewHoder.shopImg1.setVisibility(View.VISIBLE);
                                        // The first image is also loaded into projectImg, so the
                                        // large picture of a purchase order always matches its
                                        // first thumbnail; projecticon is shown while loading and
                                        // on failure.
                                        GlideUtils.loadImgUtils(mContext, image, noCompleteViewHoder.shopImg1, R.drawable.projecticon, R.drawable.projecticon);
                                        GlideUtils.loadImgUtils(mContext, image, noCompleteViewHoder.projectImg, R.drawable.projecticon, R.drawable.projecticon);
                                        break;
                                    case 1:
                                        noCompleteViewHoder.shopImg2.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImgUtils(mContext, image, noCompleteViewHoder.shopImg2, R.drawable.projecticon, R.drawable.projecticon);
                                        break;
                                    case 2:
                                        noCompleteViewHoder.shopImg3.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImgUtils(mContext, image, noCompleteViewHoder.shopImg3, R.drawable.projecticon, R.drawable.projecticon);
                                        break;
                                }
                            }

                        }

                    }else {

                        // Non-purchase orders take their picture, title and price from the theme
                        // fields. The purchase-only views are not reset here, so a recycled holder
                        // can keep its earlier thumbnail area.
                        GlideUtils.loadImgUtils(mContext, orderListInfo.getTheme_mobile_pic(), noCompleteViewHoder.projectImg, R.drawable.projecticon, R.drawable.projecticon);
                        noCompleteViewHoder.projectNameTxt.setText(orderListInfo.getTheme());
                        noCompleteViewHoder.goodsPriceTxt.setText("¥ "+orderListInfo.getMoney());

                        noCompleteViewHoder.oldgoodsPriceTxt.setVisibility(View.GONE);
                        noCompleteViewHoder.evaluateTxt.setVisibility(View.GONE);

                        // Live type "0" and "1" both show the start time formatted as
                        // year/month/day hour:minute; any other value, including null, shows a
                        // duration built from getLong_time by secToTime.
                        if (TextUtils.equals(orderListInfo.getLiveType(), "0")){//直播

                            noCompleteViewHoder.buyGoodsNumTxt.setText("开播时间：" + SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(orderListInfo.getStart_time()), "yyyy/MM/dd HH:mm"));
                        }else if (TextUtils.equals(orderListInfo.getLiveType(), "1")){//预告

                            noCompleteViewHoder.buyGoodsNumTxt.setText("开播时间：" + SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(orderListInfo.getStart_time()), "yyyy/MM/dd HH:mm"));
                        }else {//回放

                            noCompleteViewHoder.buyGoodsNumTxt.setText("回放时长：" + SmallFeatureUtils.secToTime(orderListInfo.getLong_time()));
                        }


                        noCompleteViewHoder.watchimmediatelyTxt.setBackgroundResource(R.drawable.orderlst_clicktextbg);
                        noCompleteViewHoder.watchimmediatelyTxt.setText("立即观看");
                        noCompleteViewHoder.watchimmediatelyTxt.setTextColor(Color.parseColor("#f4c7a4"));
                        // Passes the adapter position captured when the row was bound, not the
                        // order's id, so the receiver must look the order up in its own copy of
                        // the list.
                        noCompleteViewHoder.watchimmediatelyTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (orderEvaluationInterface != null)
                                orderEvaluationInterface.liveClick(position);
                            }
                        });

                    }
                }
            }
        }
    }

    /**
     * Can be called before or after setmDates. Handlers read this field when tapped, so setting it
     * later also affects rows that are already on screen.
     */
    public void setOrderEvaluationInterface(OrderEvaluationInterface orderEvaluationInterface) {
        this.orderEvaluationInterface = orderEvaluationInterface;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps onBindViewHolder from being called with no
        // data.
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * Every field is filled by ButterKnife.bind in the constructor, so all of them are non-null by
     * the time onBindViewHolder runs.
     */
    class NoCompleteViewHoder extends BaseViewHolder2{
        @BindView(R.id.recycleview_allorder_orderCodeTxt)
        TextView orderCodeTxt;
        @BindView(R.id.recycleview_allorder_projectImg)
        ImageView projectImg;
        @BindView(R.id.recycleview_allorder_projectNameTxt)
        TextView projectNameTxt;
        @BindView(R.id.recycleview_allorder_goodsPriceTxt)
        TextView goodsPriceTxt;
        @BindView(R.id.recycleview_allorder_oldgoodsPriceTxt)
        TextView oldgoodsPriceTxt;
        /**数量 或者 时长**/
        @BindView(R.id.recycleview_allorder_buyGoodsNumTxt)
        TextView buyGoodsNumTxt;
        @BindView(R.id.recycleview_allorder_liveTimeTxt)
        TextView liveTimeTxt;
        /**确认收货、评价晒单 或者 立即预约**/
        @BindView(R.id.recycleview_allorder_evaluateTxt)
        TextView evaluateTxt;
        /**立即支付、再次购买 或者 立即观看**/
        @BindView(R.id.recycleview_allorder_watchimmediatelyTxt)
        TextView watchimmediatelyTxt;

        @BindView(R.id.recycleview_allorder_productRelayout_more)
        RelativeLayout moreRel;
        @BindView(R.id.recycleview_allorder_productRelayout_little)
        RelativeLayout littleRel;
        @BindView(R.id.recycleview_allorder_shopImg1)
        ImageView shopImg1;
        @BindView(R.id.recycleview_allorder_shopImg2)
        ImageView shopImg2;
        @BindView(R.id.recycleview_allorder_shopImg3)
        ImageView shopImg3;

        @BindView(R.id.recycleview_allorder_money)
        TextView money;
        @BindView(R.id.recycleview_allorder_number)
        TextView number;

        NoCompleteViewHoder(View view) {
            super(view);
            // Binding must happen here, before the holder is returned from onCreateViewHolder; the
            // Unbinder it returns is not kept.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Callback for every action button on an order card. The adapter calls these methods only from
     * click handlers, and only when a receiver is set. buyAgain gets goodsId from most buttons
     * despite its parameter name. orderEvaluation gets operateType "1" or "2" depending on the
     * order's status.
     */
    public interface OrderEvaluationInterface{
        /**再次购买**/
        void buyAgain(String orderId);
        /**预约**/
        void immediateAppoint(String orderId, String projectId, String timeType);
        /**立即支付**/
        void immediatePay(String orderId);
        /**评价晒单**/
        void orderEvaluation(String orderId, String goodsId, String operateType, String imgpathUrl, List<GoodsInfo> goodsinfo, OrderListInfo orderListInfo);
        /**确认收货**/
        void confirmReceipt(String orderId);
        /**直播点击**/
        void liveClick(int position);
    }
}
