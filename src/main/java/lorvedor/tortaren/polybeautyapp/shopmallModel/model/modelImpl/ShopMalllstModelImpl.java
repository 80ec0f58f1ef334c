/*
 * Loads the three data sets of the themed mall screen (the theme list, the banner carousel and the
 * header categories) by posting form parameters with OkGo and reporting each outcome to a
 * ShopMalllstFinishedListener. Each response body is first read with org.json to check its "state"
 * field. Only a "200" body is then mapped with fastjson into its bean, while "-1" asks the
 * listener for a new login. Requests are tagged with this instance so OkGo can cancel them
 * together, and the banner and header calls may answer twice, once from cache and once from the
 * network.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopBannerBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopBannerData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopClassBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopClassData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopmallBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopmallData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.ShopMalllstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.ShopMalllstFinishedListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：专题商城
 */
public class ShopMalllstModelImpl implements ShopMalllstModel {
    //获得专题列表
    @Override
    public void getShopMalllst(String token, final int pageNum, final ShopMalllstFinishedListener finishedListener) {
        // Only the token is sent. pageNum is not a request parameter here and only decides how an
        // empty result is reported.
        Map<String ,String> params = new HashMap<>() ;
        params.put("token",token);
        // NO_CACHE sends every call to the network and neither reads nor writes the cache, so the
        // theme list never shows stored entries.
        OkGo.<String>post(HttpUtils.getGoodsThemeLstUrl)
                .tag(this)
                .cacheKey("getGoodsThemeLstUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // On a network or HTTP failure the no-network message is shown first and then
                    // progress is hidden, so the view does not stay in the loading state.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoNetWorkErrorMsg();
                        finishedListener.hideProgress();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.json(json);
                         // Progress is hidden before parsing, so the indicator is cleared whatever
                         // follows, even when the body is not valid JSON.
                         finishedListener.hideProgress();
                        try {
                            JSONObject jo = new JSONObject(json) ;
                            // optString returns an empty string when "state" is missing, so the
                            // comparison cannot throw. Such a body matches neither branch, and any
                            // state other than "200" or "-1" leads to no listener call after
                            // hideProgress.
                            String state = jo.optString("state") ;
                            if (state.equals("200")){
                                // The body is parsed a second time, now by fastjson into the typed
                                // bean, and only after the state check has passed.
                                ShopmallBean bean = JSON.parseObject(json,ShopmallBean.class) ;
                                if (bean != null){
                                   List<ShopmallData> listdata = bean.getData() ;
                                    // An empty page after the first is treated as the end of the
                                    // list. For example, pageNum 3 returning [] calls nothing and
                                    // leaves the rows already shown, while pageNum 1 returning []
                                    // shows the empty view.
                                    if (listdata != null&&listdata.size()>0){
                                        finishedListener.showListData(listdata);
                                    }else {
                                        if (pageNum == 1){
                                            finishedListener.showNoData();
                                        }
                                    }
                                }else {
                                    // A null bean shows the empty view on any page, unlike an
                                    // empty list, which does so only on page 1.
                                    finishedListener.showNoData();
                                }
                            }else if (state.equals("-1")){
                                finishedListener.onReLogin();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            // A body that is not a JSON object is reported to the user the same
                            // way as a network failure.
                            finishedListener.showNoNetWorkErrorMsg();
                        }
                    }
                });

     }

    //获得轮播图
    @Override
    public void getBannerlst(Map<String ,String> params, final ShopMalllstFinishedListener finishedListener) {
        // FIRST_CACHE_THEN_REQUEST delivers any body stored under this key to onCacheSuccess first
        // and then the network result to onSuccess, so showBannerData can run twice. This method
        // makes no progress callback.
        OkGo.<String>post(HttpUtils.getshopBannerLstUrl)
                .tag(this)
                .cacheKey("getshopBannerLstUrl")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoNetWorkErrorMsg();
                    }

                    // The cached body goes through the same state check and mapping as the network
                    // body, so banners appear at once from cache and are then delivered again from
                    // the network.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject json1 = new JSONObject(json) ;
                            String state = json1.optString("state") ;
                            if (state.equals("200")){
                                ShopBannerBean bean = JSON.parseObject(json,ShopBannerBean.class) ;
                                if (bean != null){
                                    List<ShopBannerData> bannerList = bean.getData() ;
                                    // The list is passed on as received, including null or empty,
                                    // so the listener has to handle both.
                                    finishedListener.showBannerData(bannerList);
                                }
                            }else if (state.equals("-1")){
                                finishedListener.onReLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoNetWorkErrorMsg();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject json1 = new JSONObject(json) ;
                            String state = json1.optString("state") ;
                            if (state.equals("200")){
                                ShopBannerBean bean = JSON.parseObject(json,ShopBannerBean.class) ;
                                if (bean != null){
                                    List<ShopBannerData> bannerList = bean.getData() ;
                                    finishedListener.showBannerData(bannerList);
                                }
                            }else if (state.equals("-1")){
                                finishedListener.onReLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoNetWorkErrorMsg();
                        }
                    }
                });

    }

    //获得头部分类数据
    @Override
    public void getHeadSortData(Map<String, String> params, final ShopMalllstFinishedListener finishedListener) {
        // Uses the same cache mode as the banner call, so showHeadSortData can fire once from
        // cache and again from the network. hideProgress is called on every path, including both
        // success paths.
        OkGo.<String>post(HttpUtils.getShopClassLstUrl)
                .tag(this)
                .cacheKey("getShopClassLstUrl")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoNetWorkErrorMsg();
                         finishedListener.hideProgress();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // Progress is hidden on the cache path too, so the indicator clears as
                        // soon as cached categories are available rather than after the network
                        // reply.
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject json1 = new JSONObject(json) ;
                            String state = json1.optString("state") ;
                            if (state.equals("200")){
                                ShopClassBean bean = JSON.parseObject(json,ShopClassBean.class) ;
                                if (bean != null){
                                    List<ShopClassData> headList = bean.getData() ;
                                    finishedListener.showHeadSortData(headList);
                                }
                            }else if (state.equals("-1")){
                                finishedListener.onReLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoNetWorkErrorMsg();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // When a cache hit came first, this is a second hideProgress call, so the
                        // listener must accept hiding an indicator that is already hidden.
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject json1 = new JSONObject(json) ;
                            String state = json1.optString("state") ;
                            if (state.equals("200")){
                                ShopClassBean bean = JSON.parseObject(json,ShopClassBean.class) ;
                                if (bean != null){
                                    List<ShopClassData> headList = bean.getData() ;
                                    finishedListener.showHeadSortData(headList);
                                }
                            }else if (state.equals("-1")){
                                finishedListener.onReLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoNetWorkErrorMsg();
                        }
                    }
                });
    }
}
