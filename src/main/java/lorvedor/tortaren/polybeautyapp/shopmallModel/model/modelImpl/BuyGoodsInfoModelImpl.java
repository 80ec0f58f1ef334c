/*
 * Fetches the order-confirmation data and submits a pay order by HTTP POST with OkGo, and turns
 * each reply into calls on a BuyGoodsInfoFinishedListener that drive the progress, error, empty,
 * data and re-login views. getBuyGoodsInfo can fall back to a stored reply when the network fails.
 * Its network and cache callbacks share the same state-code handling: "200" parses the body with
 * fastjson and "-1" asks for re-login. getPayOrder never reads the cache and hands the raw body to
 * the listener. No field holds anything between calls, and each request carries its own listener.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.UserOrderBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.UserOrderData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.BuyGoodsInfoModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.BuyGoodsInfoFinishedListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单确认界面数据实现类
 */

public class BuyGoodsInfoModelImpl implements BuyGoodsInfoModel {
    @Override
    public void getBuyGoodsInfo(final Map<String, String> params, String url, final BuyGoodsInfoFinishedListener finishedListener) {

        // The url argument is appended to HttpUtils.baseUrl and is also the whole cache key, so
        // calls to the same url with different params share one stored reply.
        // REQUEST_FAILED_READ_CACHE tries the network first.
        OkGo.<String>post(HttpUtils.baseUrl + url)
                .tag(this)
                .cacheKey(url)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.onError();//显示错误布局
                        finishedListener.hideProgress();//隐藏加载数据进度条
                    }

                    // Runs when the network request failed and the reply stored under the same key
                    // is delivered instead, so its body goes through the same state handling as
                    // onSuccess.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        finishedListener.hideProgress();//隐藏加载数据进度条
                        String goodsInfoData = response.body();

                        Logger.json(goodsInfoData);

                        String state = null;
                        try {
                            JSONObject jsonObject = new JSONObject(goodsInfoData);
                            // optString yields an empty string when "state" is absent, so state is
                            // never null here. A state other than "200" or "-1", such as "400",
                            // leaves only the progress bar hidden.
                            state = jsonObject.optString("state");

                            if (state.equals("200")) {

                                // String.replace rewrites every occurrence of wAddress in the raw
                                // JSON before fastjson maps it, so a key "wAddress":1 arrives as
                                // the hasAddress property. Text inside other keys or values is
                                // rewritten too, so newAddress becomes nehasAddress.
                                String replace = goodsInfoData.replace("wAddress", "hasAddress");
                                UserOrderBean userOrderBean = JSON.parseObject(replace, UserOrderBean.class);
                                Logger.d("userOrderBean--->" + userOrderBean.toString());
                                // A bean without a data object is reported as empty, not as an
                                // error.
                                if (userOrderBean != null) {
                                    UserOrderData data1 = userOrderBean.getData();
                                    if (data1 != null) {
                                        finishedListener.onSuccess(data1);//显示数据-- 成功
                                    } else {
                                        finishedListener.onEmpty();//显示空数据-- 成功
                                    }
                                } else {
                                    finishedListener.onEmpty();//显示空数据-- 成功
                                }

                            } else if (state.equals("-1")) {
                                //令牌超时
                                finishedListener.onReLogin();
                            }

                        } catch (JSONException e) {
                            // Malformed JSON shows the error layout; the progress bar was already
                            // hidden before parsing.
                            e.printStackTrace();
                            finishedListener.onError();//显示错误布局
                        }
                    }

                    // Handles a live network reply, which OkGo also stores under the url key for
                    // later fallback. The parsing below has to stay in step with onCacheSuccess.
                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hideProgress();//隐藏加载数据进度条
                        String goodsInfoData = response.body();

                        Logger.json(goodsInfoData);

                        String state = null;
                        try {
                            JSONObject jsonObject = new JSONObject(goodsInfoData);
                            state = jsonObject.optString("state");

                            if (state.equals("200")) {

                                String replace = goodsInfoData.replace("wAddress", "hasAddress");
                                UserOrderBean userOrderBean = JSON.parseObject(replace, UserOrderBean.class);
                                Logger.d("userOrderBean--->" + userOrderBean.toString());
                                if (userOrderBean != null) {
                                    UserOrderData data1 = userOrderBean.getData();
                                    if (data1 != null) {
                                        finishedListener.onSuccess(data1);//显示数据-- 成功
                                    } else {
                                        finishedListener.onEmpty();//显示空数据-- 成功
                                    }
                                } else {
                                    finishedListener.onEmpty();//显示空数据-- 成功
                                }

                            } else if (state.equals("-1")) {
                                //令牌超时
                                finishedListener.onReLogin();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.onError();//显示错误布局
                        }
                    }
                });

    }

    @Override
    public void getPayOrder(Map<String, String> params, final BuyGoodsInfoFinishedListener finishedListener) {

        // NO_CACHE means a failed submission goes to onError and never replays an earlier order
        // reply.
        OkGo.<String>post(HttpUtils.getPostOrderUrl)
                .tag(this)
                .cacheKey("getPostOrderUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // The error message is shown before the pay progress is hidden; a
                        // successful reply hides the progress first.
                        super.onError(response);
                        finishedListener.showPayError();//请求失败
                        finishedListener.hidePayProgress();//隐藏支付界面 加载
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String payResult = response.body();
                        Logger.json(payResult);

                        finishedListener.hidePayProgress();//隐藏支付界面 加载

                        // The body is passed on unparsed, whatever its state code, so the listener
                        // has to judge success or failure itself.
                        finishedListener.showPaySuccessData(payResult);//显示支付界面数据
                    }
                });

    }
}
