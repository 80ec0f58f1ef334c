/*
 * Loads the goods of one theme. The token and themeId are posted with OkGo and the response
 * "state" is checked with org.json. On "200" the body is mapped with fastjson into a
 * GoodsThemeBean, whose single GoodsThemeData object goes to the ShopThemeLstFinishedListener,
 * while "-1" asks for a new login.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsThemeBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsThemeData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.ShopThemeLstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.ShopThemeLstFinishedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：专题商品列表
 */
public class ShopThemeLstModelImp implements ShopThemeLstModel{
    @Override
    public void getShopLst(String token, String themeId, final ShopThemeLstFinishedListener finishedListener) {
        Map<String ,String> params = new HashMap<>() ;
        params.put("token",token);
        params.put("themeId",themeId) ;
        // REQUEST_FAILED_READ_CACHE sends the request to the network first. The tag lets OkGo
        // cancel it together with other requests from this instance.
        OkGo.<String>post(HttpUtils.getGoodsThemeInfoListUrl)
                .tag(this)
                .cacheKey("getGoodsThemeInfoListUrl")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // On failure the no-network message is shown before progress is hidden, so
                    // loading never stays visible.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideProgress();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Progress is hidden before parsing, so it is cleared even when the body
                        // fails to parse.
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject json1 = new JSONObject(json) ;
                            // A missing "state" gives an empty string. The body then matches
                            // neither branch, and no callback follows hideProgress.
                            String state = json1.optString("state") ;
                            if (state.equals("200")){
                                GoodsThemeBean bean = JSON.parseObject(json,GoodsThemeBean.class) ;
                                if (bean != null){
                                   GoodsThemeData listBean = bean.getData() ;
                                    // getData may return null, and it is passed on unchanged, so
                                    // the listener receives whatever the bean holds.
                                    finishedListener.showLstData(listBean);
                                }
                            }else if (state.equals("-1")){
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }
}
