/*
 * Fetches one page of the health report list over HTTP with OkGo and turns the JSON reply into
 * calls on a ReportLstFinishedListener. getReportDataLst delegates to a private method that posts
 * the page and token. The same state handling runs for a live reply and for a cached reply. A
 * state of 200 leads to empty-view handling, then onSuccess, then showNomoreData; -1 leads to
 * onReLogin; malformed JSON leads to onError. Every result arrives asynchronously through OkGo's
 * StringCallback.
 */
package lorvedor.tortaren.polybeautyapp.myModel.medicalReportmvp.model;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.bean.HealthylistBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.HealthylistData;
import lorvedor.tortaren.polybeautyapp.myModel.bean.HealthylistInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportLstModelImpl implements ReportLstModel {
    @Override
    public void getReportDataLst(final int pageNum, String token, final ReportLstFinishedListener finishedListener) {
        getReportLstModelLstUrl(pageNum, token, finishedListener);
    }

    /**
     * Only pageNum and token go into the request; the anonymous callback captures the listener and
     * calls it once the response or the cache entry arrives.
     */
    private void getReportLstModelLstUrl(final int pageNum, String token, final ReportLstFinishedListener finishedListener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        params.put("token", token);
        // Tags the request with this model instance so OkGo can cancel it by tag. The cache is
        // keyed by page and token, so page 2 for token abc is stored under
        // getHealthylistUrl_2_abc, and different pages or users never share a cached reply.
        OkGo.<String>post(HttpUtils.getHealthylistUrl)//
                .tag(this)//
                .cacheKey("getHealthylistUrl_" + pageNum + "_" + token)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//先请求网络，如果请求网络失败，则读取缓存，如果读取缓存失败，本次请求失败
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.json(body);
                        try {
                            // org.json is used here only to read the state field; a body that is
                            // not valid JSON throws JSONException and goes to the catch below.
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {//200成功    -1需重新登录
                                // The full body is bound to HealthylistBean with fastjson only
                                // after the state check has passed.
                                HealthylistBean healthylistBean = JSON.parseObject(body, HealthylistBean.class);
                                if (healthylistBean != null) {
                                    HealthylistData healthylistData = healthylistBean.getData();
                                    List<HealthylistInfo> data = null;
                                    if (healthylistData != null) {
                                        data = healthylistData.getData();
                                        // Page numbering starts at 1 here; any other pageNum
                                        // counts as load-more and never shows the empty view, even
                                        // when its list is empty.
                                        if (pageNum == 1) {//如果是第一页刷新上来的话  判断列表是否为空  做相应显示逻辑
                                            if (data == null || data.size() < 1) {//如果是第一页并且服务器中没有数据，显示没有记录界面
                                                finishedListener.onEmptyData();
                                            } else {
                                                finishedListener.hintEmptyView();
                                            }
                                        } else {
                                            finishedListener.hintEmptyView();//不是第一页的话  隐藏暂无数据界面
                                        }
                                        // onSuccess also runs after onEmptyData, so for page 1 the
                                        // listener can receive a null or empty list and must
                                        // accept it.
                                        finishedListener.onSuccess(data, pageNum);
                                        int page = healthylistData.getPage();
                                        // The page value reported by the server is passed along
                                        // with the requested pageNum; comparing the two is left to
                                        // the listener.
                                        finishedListener.showNomoreData(page, pageNum);
                                    } else {
                                        // A 200 reply with no data object is shown as empty,
                                        // whatever pageNum was requested.
                                        finishedListener.onEmptyData();
                                    }
                                }
                            } else if (state.equals("-1")) {
                                // State -1 means the user must log in again; no data callbacks
                                // follow.
                                finishedListener.onReLogin();
                            } else {
                                // Any other state, including a missing state field, is reported as
                                // a generic error.
                                finishedListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON is reported the same way as a failed request.
                            finishedListener.onError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The listener learns only that the request failed, not why.
                        finishedListener.onError();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // Called when the cached copy for this page and token is delivered; the
                        // body is processed the same way as a live reply.
                        super.onCacheSuccess(response);
                        String body = response.body();
                        Logger.json(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {//200成功    -1需重新登录
                                HealthylistBean healthylistBean = JSON.parseObject(body, HealthylistBean.class);
                                if (healthylistBean != null) {
                                    HealthylistData healthylistData = healthylistBean.getData();
                                    List<HealthylistInfo> data = null;
                                    if (healthylistData != null) {
                                        data = healthylistData.getData();
                                        if (pageNum == 1) {//如果是第一页刷新上来的话  判断列表是否为空  做相应显示逻辑
                                            if (data == null || data.size() < 1) {//如果是第一页并且服务器中没有数据，显示没有记录界面
                                                finishedListener.onEmptyData();
                                            } else {
                                                finishedListener.hintEmptyView();
                                            }
                                        } else {
                                            finishedListener.hintEmptyView();//不是第一页的话  隐藏暂无数据界面
                                        }
                                        finishedListener.onSuccess(data, pageNum);
                                        int page = healthylistData.getPage();
                                        finishedListener.showNomoreData(page, pageNum);
                                    } else {
                                        finishedListener.onEmptyData();
                                    }
                                }
                            } else if (state.equals("-1")) {
                                // Unlike the live path, a cached reply whose state is neither 200
                                // nor -1 produces no callback here.
                                finishedListener.onReLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.onError();
                        }
                    }
                });
    }


}
