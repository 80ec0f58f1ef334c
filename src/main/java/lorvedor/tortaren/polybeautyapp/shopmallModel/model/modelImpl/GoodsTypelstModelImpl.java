/*
 * Loads the category header and the paged goods list for a shop class by posting token and
 * classId, plus a page number for the list, with OkGo and no cache. Both report through one
 * GoodsTypelstFinishedListener. Both requests hide list progress before parsing, treat "-1" as
 * re-login and "204" as an empty result, and parse a "200" body with fastjson. The caller tracks
 * the page number and passes it to getDataLst. A failed request shows the no-network message.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsListBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsListData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsListInfo;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopindexClassBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopindexClassData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.GoodsTypelstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.GoodsTypelstFinishedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:商店购物中心的商品种类model实现类
 */

public class GoodsTypelstModelImpl implements GoodsTypelstModel {
    /**
     * Requests the category header for classId. Its reply is handled apart from getDataLst and no
     * state is shared, so the two requests can be issued in either order.
     */
    @Override
    public void getHeadSort(String token, String classId, final GoodsTypelstFinishedListener finishedListener) {

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("classId", classId);

        // With NO_CACHE, OkGo neither reads nor writes the cache, so the key given here has no
        // effect.
        OkGo.<String>post(HttpUtils.getShopindexClassLstUrl)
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

                        String headSortData = response.body();
                        Logger.json(headSortData);


                        String state = null;
                        try {
                            JSONObject jsonObject = new JSONObject(headSortData);
                            // optString gives an empty string for a missing state, so no branch
                            // matches and only the progress bar changes.
                            state = jsonObject.optString("state");

                            if (state.equals("200")) {

                                ShopindexClassBean classBean = JSON.parseObject(headSortData, ShopindexClassBean.class);

                                if (classBean != null) {
                                    List<ShopindexClassData> data = classBean.getData();

                                    finishedListener.showHeadSortData(data);

                                    if (data.size() > 0) {
                                        finishedListener.showSortEmpty();
                                    } else {
                                        finishedListener.hideSort();
                                    }

                                }
                            } else if (state.equals("204")) {
                                // A "204" reply hides the sort header without passing any class
                                // list.
                                finishedListener.hideSort();
                            } else if (state.equals("-1")) {
                                //token 失效
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // Parse failures are printed and reported through the error message.
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }

    @Override
    public void getDataLst(String token, final int pageNum, String classId, final GoodsTypelstFinishedListener finishedListener) {

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("classId", classId);
        // pageNum is sent as text, so 3 becomes "3". It is final so the callback can test for page
        // 1 and pass it to showNomoreData.
        params.put("page", String.valueOf(pageNum));

        OkGo.<String>post(HttpUtils.getGoodsListUrl)
                .tag(this)
                .cacheKey("getGoodsListUrl")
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
                        // Progress is hidden before parsing, so every outcome, including a parse
                        // failure, ends with it hidden.
                        finishedListener.hideLstProgress();

                        String listData = response.body();
                        Logger.json(listData);

                        String state = null;
                        try {
                            JSONObject jsonObject = new JSONObject(listData);
                            state = jsonObject.optString("state");

                            if (state.equals("200")) {


                                // fastjson maps the body onto GoodsListBean; a null bean or a null
                                // data object leaves the list untouched.
                                GoodsListBean data = JSON.parseObject(listData, GoodsListBean.class);

                                if (data != null) {
                                    GoodsListData listData1 = data.getData();

                                    if (listData1 != null) {
                                        int totalPage = listData1.getTotalPage();

                                        List<GoodsListInfo> list = listData1.getList();

                                        // The page's goods go to showLstData before the paging
                                        // call. With totalPage 5 and page 5, the paging call is
                                        // showNomoreData(5, 5).
                                        finishedListener.showLstData(list);
                                        finishedListener.showNomoreData(totalPage, pageNum);

                                        // The empty layout is toggled only on page 1: zero items
                                        // shows it and any items hide it. Later pages never touch
                                        // it.
                                        if (pageNum == 1) {
                                            if (list.size() > 0) {
                                                finishedListener.hideEmptyLst();
                                            } else {
                                                finishedListener.showEmptyLst();
                                            }
                                        }
                                    }
                                }
                            } else if (state.equals("204")) {
                                // "204" shows the empty layout only on page 1.
                                if (pageNum == 1) {
                                    // An empty ArrayList goes to showLstData ahead of
                                    // showEmptyLst, so the listener gets a zero-item list for page
                                    // 1. A "204" on any later page calls nothing.
                                    finishedListener.showLstData(new ArrayList());
                                    finishedListener.showEmptyLst();
                                }
                            } else if (state.equals("-1")) {
                                //token 失效
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only printed, and no listener method
                            // follows.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
