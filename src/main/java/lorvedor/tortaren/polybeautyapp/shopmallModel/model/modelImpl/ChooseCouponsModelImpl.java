/*
 * Loads the coupons usable for one goods item and amount by posting token, goodsId and money with
 * OkGo and no cache, then drives a ChooseCouponsFinishedListener. List progress is hidden first. A
 * "200" reply is parsed with fastjson into a coupon list, "204" shows the empty list and "-1"
 * requests re-login. A network failure shows the no-network message.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.bean.ShappingCouponListInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.ShoppingCardChooseCouponsBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.ChooseCouponsModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.ChooseCouponsFinishedListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择优惠券 ModelImpl层
 */

public class ChooseCouponsModelImpl implements ChooseCouponsModel {
    @Override
    public void getGoodsCoupon(String token, String goodsId, String money, final ChooseCouponsFinishedListener finishedListener) {

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("goodsId", goodsId);
        params.put("money", money);

        Logger.d("getGoodsCoupon-->" + money);

        OkGo.<String>post(HttpUtils.getGoodsCouponLstUrl)
                .tag(this)
                .cacheKey("getGoodsCouponLstUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideLstProgress();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        finishedListener.hideLstProgress();

                        String priceLstData = response.body();
                        Logger.json(priceLstData);

                        String state = null;
                        try {
                            JSONObject jsonObject = new JSONObject(priceLstData);
                            // An absent state becomes an empty string, which matches none of the
                            // branches, so only the progress bar changes.
                            state = jsonObject.optString("state");

                            if (state.equals("200")) {

                                ShoppingCardChooseCouponsBean couponsBean = JSON.parseObject(priceLstData, ShoppingCardChooseCouponsBean.class);

                                // If fastjson yields no bean, neither the list nor the empty
                                // layout is updated.
                                if (couponsBean != null) {
                                    List<ShappingCouponListInfo> data = couponsBean.getData();

                                    // The list is handed over even when it is null or empty, and
                                    // then its size sets the empty layout. Size 3 hides it; size 0
                                    // or null shows it.
                                    finishedListener.showLstData(data);

                                    if (data != null && data.size() > 0) {
                                        finishedListener.hideEmptyLst();
                                    } else {
                                        finishedListener.showEmptyLst();
                                    }
                                }
                            } else if (state.equals("204")) {
                                finishedListener.showEmptyLst();
                            } else if (state.equals("-1")) {
                                //token 失效
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only printed, and no listener method runs
                            // after the progress bar was hidden.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
