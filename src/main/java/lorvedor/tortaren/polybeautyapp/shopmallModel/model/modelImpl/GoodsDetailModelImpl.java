/*
 * Fetches the detail of one goods item by posting goodsId, the invite value and token with OkGo,
 * and falls back to a stored reply for that goods when the network fails. The live and cached
 * replies go through the same steps: hide progress, read the state code, and on "200" parse the
 * whole body with fastjson into a GoodsIndexBean. That bean goes to the
 * GoodsDetailFinishedListener after the empty layout is hidden. "-1" asks for re-login and "400"
 * shows the empty layout.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsIndexBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.GoodsDetailModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.GoodsDetailFinishedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:商品详情界面数据
 */

public class GoodsDetailModelImpl implements GoodsDetailModel {
    @Override
    public void getGoodsDetail(String invite, String goodsId, String token, final GoodsDetailFinishedListener finishedListener) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // The method argument invite is sent under the form key invit, so renaming that key
        // changes what the server receives.
        params.put("invit", invite);
        params.put("token", token);

        // The key includes goodsId, so a failed request falls back only to the stored detail
        // of the same goods.
        OkGo.<String>post(HttpUtils.getGoodsIndexUrl)
                .tag(this)
                .cacheKey("getGoodsDetail" + goodsId)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // When the request fails and no detail is stored for this goods, the error
                        // layout appears before the progress is hidden.
                        super.onError(response);
                        finishedListener.onError();
                        finishedListener.hideProgress();
                    }

                    // Delivers the stored detail after a failed request, so the handling below has
                    // to stay identical to onSuccess.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        finishedListener.hideProgress();
                        String goodsIndexBean = response.body();
                        Logger.json(goodsIndexBean);
                        String state = null;
                        try {
                            JSONObject object = new JSONObject(goodsIndexBean);
                            // optString returns an empty string for a missing state, so no branch
                            // matches and the call ends with only the progress hidden.
                            state = object.optString("state");
                            if (state.equals("200")) {

                                GoodsIndexBean indexBean = JSON.parseObject(goodsIndexBean, GoodsIndexBean.class);

                                if (indexBean != null) {

                                    // hideEmpty comes before onSuccess on every parsed "200"
                                    // reply, so the empty layout is always hidden when the detail
                                    // is handed over.
                                    finishedListener.hideEmpty();//隐藏无数据布局
                                    finishedListener.onSuccess(indexBean);//显示商品详情数据
                                } else {
                                    //显示无数据
                                    finishedListener.onEmptyData();
                                }
                            } else if (state.equals("-1")) {
                                //token 失效
                                finishedListener.onReLogin();
                            } else if (state.equals("400")) {
                                finishedListener.onEmptyData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.onError();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String goodsIndexBean = response.body();
                        Logger.json(goodsIndexBean);
                        // Here the body is logged before the progress is hidden; the order of
                        // these two steps does not affect the parsing that follows.
                        finishedListener.hideProgress();
                        String state = null;
                        try {
                            JSONObject object = new JSONObject(goodsIndexBean);
                            state = object.optString("state");
                            if (state.equals("200")) {

                                GoodsIndexBean indexBean = JSON.parseObject(goodsIndexBean, GoodsIndexBean.class);

                                // In the "200" branch only a null bean from fastjson leads to
                                // onEmptyData; a bean with empty fields still goes to onSuccess.
                                if (indexBean != null) {

                                    finishedListener.hideEmpty();//隐藏无数据布局
                                    finishedListener.onSuccess(indexBean);//显示商品详情数据
                                } else {
                                    //显示无数据
                                    finishedListener.onEmptyData();
                                }
                            } else if (state.equals("-1")) {
                                //token 失效
                                finishedListener.onReLogin();
                            } else if (state.equals("400")) {
                                finishedListener.onEmptyData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON shows the error layout.
                            finishedListener.onError();
                        }
                    }
                });
    }
}
