/*
 * Loads one page of the user's delivery addresses by posting page and token with OkGo, and falls
 * back to a stored reply for that token and page when the network fails. The network and cache
 * callbacks run identical handling: hide progress, read the state code, then act on it. For "200"
 * the body is parsed with fastjson, the address list and page go to the
 * EvaluationLstFinishedListener, and an empty page 1 is marked. "-1" requests re-login and "400"
 * shows the empty layout. Callers advance currentPage themselves; the class keeps no paging state.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.OrderAddressBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.OrderAddressData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.DeliveryAdressLstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.EvaluationLstFinishedListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryAdressLstModelImpl implements DeliveryAdressLstModel {
    @Override
    public void getDeliveryAdressLst(final int currentPage, String token, final EvaluationLstFinishedListener finishedListener) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as text, so 2 becomes "2". currentPage is final so the callbacks
        // can compare it with 1 and pass it back.
        params.put("page", String.valueOf(currentPage));
        params.put("token", token);

        // The cache key includes token and page, so on a failed request the fallback is the reply
        // stored for this page only.
        OkGo.<String>post(HttpUtils.getOrderAddressLstUrl)
                .tag(this)
                .cacheKey("getOrderAddressLstUrl_" + token + "_" + currentPage)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Reached when the request fails and nothing is stored under this
                    // token-and-page key; when something is stored, onCacheSuccess runs instead.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.onError();//显示加载错误布局
                        finishedListener.hintProgress();//隐藏加载进度条
                    }

                    // Receives the stored reply after a failed request. It has to mirror
                    // onSuccess, since either one can be the only callback a load gets.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);

                        finishedListener.hintProgress();
                        String addressData = response.body();
                        Logger.json(addressData);
                        String state = null;
                        try {
                            JSONObject jsonObject = new JSONObject(addressData);
                            // An absent state yields an empty string and matches no branch, which
                            // leaves only the hidden progress bar.
                            state = jsonObject.optString("state");

                            if (state.equals("200")) {

                                OrderAddressBean userOrderBean = JSON.parseObject(addressData, OrderAddressBean.class);

                                if (userOrderBean != null) {

                                    List<OrderAddressData> addressDatas = userOrderBean.getData();

                                    // The total page count is passed as a fixed 1, so page 1 calls
                                    // showNomoreData(1, 1) and page 2 calls showNomoreData(1, 2);
                                    // no total is read from the reply.
                                    finishedListener.showNomoreData(1, currentPage);//是否显示底部无数据

                                    // Only page 1 shows the empty layout. A null or empty list on
                                    // a later page triggers nothing here, and in every case the
                                    // list still goes to onSuccess with its page.
                                    if ((addressDatas == null || addressDatas.size() == 0) && currentPage == 1) {
                                        //无数据
                                        finishedListener.onEmptyData();
                                    }

                                    finishedListener.onSuccess(addressDatas, currentPage);//显示数据
                                } else {
                                    //无数据
                                    if (currentPage == 1) {
                                        //无数据
                                        finishedListener.onEmptyData();
                                    }
                                }
                            } else if (state.equals("-1")) {
                                //token 失效
                                finishedListener.onReLogin();
                            } else if (state.equals("400")) {
                                // A "400" state shows the empty layout whatever the page number.
                                finishedListener.onEmptyData();//显示空数据布局
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.onError();//显示错误布局
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hintProgress();
                        String addressData = response.body();
                        Logger.json(addressData);
                        String state = null;
                        try {
                            JSONObject jsonObject = new JSONObject(addressData);
                            state = jsonObject.optString("state");

                            if (state.equals("200")) {

                                OrderAddressBean userOrderBean = JSON.parseObject(addressData, OrderAddressBean.class);

                                if (userOrderBean != null) {

                                    List<OrderAddressData> addressDatas = userOrderBean.getData();

                                    finishedListener.showNomoreData(1, currentPage);//是否显示底部无数据

                                    if ((addressDatas == null || addressDatas.size() == 0) && currentPage == 1) {
                                        //无数据
                                        finishedListener.onEmptyData();
                                    }

                                    finishedListener.onSuccess(addressDatas, currentPage);//显示数据
                                } else {
                                    //无数据
                                    if (currentPage == 1) {
                                        //无数据
                                        finishedListener.onEmptyData();
                                    }
                                }
                            } else if (state.equals("-1")) {
                                //token 失效
                                finishedListener.onReLogin();
                            } else if (state.equals("400")) {
                                finishedListener.onEmptyData();//显示空数据布局
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unparseable JSON shows the error layout after the progress bar has
                            // already been hidden.
                            finishedListener.onError();//显示错误布局
                        }
                    }
                });
    }
}
