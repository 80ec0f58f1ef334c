/*
 * Loads one page of reviews for a goods item by posting page, goodsId and token with OkGo. When
 * the network fails, a reply stored for the same goods and page is replayed through
 * onCacheSuccess. Both callbacks share the same handling: hide progress, read the state code, and
 * on "200" unwrap the bean's data to get the total page count and the review list. They then
 * report paging with showNomoreData and show either the reviews or, on page 1, the no-review
 * layout. "-1" leads to re-login and "400" to the empty layout.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.EvaluateData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsEvaluateBean;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.GoodsEvaluateData;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.EvaluationLstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.EvaluationLstFinishedListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationLstModelImpl implements EvaluationLstModel {
    @Override
    public void getvaluationLst(final int currentPage, String goodsId, String token, final EvaluationLstFinishedListener finishedListener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("goodsId", goodsId);
        // The token is sent as a form field but is not part of the cache key below, so a stored
        // page is shared across tokens for the same goods.
        params.put("token", token);

        // The cache key includes goods and page, so a fallback read returns the reply stored for
        // this goods and page only.
        OkGo.<String>post(HttpUtils.getGoodsEvaluateLstUrl)
                .tag(this)
                .cacheKey("getGoodsEvaluateLstUrl_" + goodsId + "_" + currentPage)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Reached when the request fails and nothing is stored under the key for this
                    // goods and page.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.onError();//显示加载错误布局
                    }

                    // Replays a stored reply. Its body is handled exactly as in onSuccess, so both
                    // copies need the same change if the reply format changes.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);


                        finishedListener.hintProgress();//隐藏加载进度条

                        String evaluationLst = response.body();

                        Logger.json(evaluationLst);

                        String state = null;
                        try {
                            JSONObject jsonObject = new JSONObject(evaluationLst);
                            // A missing state becomes an empty string and matches no branch, so
                            // only the progress bar is hidden.
                            state = jsonObject.optString("state");

                            if (state.equals("200")) {

                                // fastjson maps the whole body, state included, onto
                                // GoodsEvaluateBean. A null bean or null data falls through to the
                                // same page-1 empty handling as an empty list.
                                GoodsEvaluateBean evaluateBean = JSON.parseObject(evaluationLst, GoodsEvaluateBean.class);

                                if (evaluateBean != null) {

                                    GoodsEvaluateData data = evaluateBean.getData();

                                    if (data != null) {
                                        // totalPage comes from the reply. With totalPage 3,
                                        // loading page 3 calls showNomoreData(3, 3) and loading
                                        // page 2 calls showNomoreData(3, 2), before the list
                                        // itself is handled.
                                        int totalPage = data.getTotalPage();//获取总页数

                                        List<EvaluateData> list = data.getList();//数据集合

                                        //是否显示底部无数据
                                        finishedListener.showNomoreData(totalPage, currentPage);
                                        // An empty page after the first calls neither onEmptyData
                                        // nor onSuccess, so onSuccess only ever receives a
                                        // non-empty list together with its page number.
                                        if (list == null || list.size() == 0) {
                                            //此页无数据;首页显示无数据布局
                                            if (currentPage == 1) {
                                                //显示没有评论
                                                finishedListener.onEmptyData();
                                            }
                                        } else {
                                            //显示数据
                                            finishedListener.onSuccess(list, currentPage);
                                        }
                                    } else {
                                        //无数据
                                        if (currentPage == 1) {
                                            //显示没有评论
                                            finishedListener.onEmptyData();
                                        }
                                    }
                                } else {
                                    //无数据
                                    if (currentPage == 1) {
                                        //显示没有评论
                                        finishedListener.onEmptyData();
                                    }
                                }
                            } else if (state.equals("-1")) {
                                //token 失效
                                finishedListener.onReLogin();
                            } else if (state.equals("400")) {
                                // A "400" state shows the empty layout on any page, unlike the
                                // "200" branches, which limit it to page 1.
                                finishedListener.onEmptyData();//显示空数据布局
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON shows the error layout; the progress bar was hidden
                            // before parsing began.
                            finishedListener.onError();//显示错误布局
                        }
                    }

                    // Handles a live reply, which OkGo also stores under the goods-and-page key
                    // for later fallback.
                    @Override
                    public void onSuccess(Response<String> response) {

                        finishedListener.hintProgress();//隐藏加载进度条

                        String evaluationLst = response.body();

                        Logger.json(evaluationLst);

                        String state = null;
                        try {
                            JSONObject jsonObject = new JSONObject(evaluationLst);
                            state = jsonObject.optString("state");

                            if (state.equals("200")) {

                                GoodsEvaluateBean evaluateBean = JSON.parseObject(evaluationLst, GoodsEvaluateBean.class);

                                if (evaluateBean != null) {

                                    GoodsEvaluateData data = evaluateBean.getData();

                                    if (data != null) {
                                        int totalPage = data.getTotalPage();//获取总页数

                                        List<EvaluateData> list = data.getList();//数据集合

                                        //是否显示底部无数据
                                        finishedListener.showNomoreData(totalPage, currentPage);

                                        // Page 1 with an empty list shows the no-review layout;
                                        // page 2 with an empty list has only run showNomoreData.
                                        if (list == null || list.size() == 0) {
                                            //此页无数据;首页显示无数据布局
                                            if (currentPage == 1) {
                                                //显示没有评论
                                                finishedListener.onEmptyData();
                                            }
                                        } else {
                                            //显示数据
                                            finishedListener.onSuccess(list, currentPage);
                                        }
                                    } else {
                                        //无数据
                                        if (currentPage == 1) {
                                            //显示没有评论
                                            finishedListener.onEmptyData();
                                        }
                                    }
                                } else {
                                    //无数据
                                    if (currentPage == 1) {
                                        //显示没有评论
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
                            finishedListener.onError();//显示错误布局
                        }
                    }
                });
    }
}
