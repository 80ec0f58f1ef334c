/*
 * Fetches the header sort entries, a paged list, and follow and like results over HTTP with OkGo,
 * and reports every outcome through FindTypelstFinishedListener instead of returning values. Each
 * method posts the token plus its own form fields, then reads the top-level "state" of the JSON
 * reply with org.json. Only "200" goes on to map the body with fastjson or to read its "data"
 * object, while "-1" leads to reLogin. The header sort and list requests may fall back to cached
 * replies; the follow and like requests use no cache. The listener is called from OkGo callbacks,
 * after the calling method has already returned.
 */
package lorvedor.tortaren.polybeautyapp.findModel.findmvp.model.modelImpl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.findModel.bean.FindLstBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindLstData;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindSortBean;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindSortInfo;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindlstList;
import lorvedor.tortaren.polybeautyapp.findModel.findmvp.model.FindTypelstModel;
import lorvedor.tortaren.polybeautyapp.findModel.findmvp.model.modelListener.FindTypelstFinishedListener;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields: each request keeps all its state in its parameters and callback, so one
 * instance can have several requests in flight at once.
 */
public class FindTypelstModelImpl implements FindTypelstModel {

    @Override
    public void getHeadSort(String token, FindTypelstFinishedListener finishedListener) {
        // Only the token is sent, so the reply does not depend on any page or type.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The cache key is fixed, so every header sort request shares one stored reply. With
        // REQUEST_FAILED_READ_CACHE, a failed request falls back to that reply through
        // onCacheSuccess. Tagging with this instance lets OkGo cancel this model's requests by
        // tag.
        OkGo.<String>post(HttpUtils.getfindtypeListUrl)
                .tag(this)
                .cacheKey("getFindtypeList")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Failure path: shows a toast and the no-network message, then hides the
                    // progress indicator. No sort callback runs here.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideLstProgress();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // Progress is hidden before parsing, so it is cleared even when the body
                        // fails to parse or carries an unexpected state.
                        finishedListener.hideLstProgress();
                        String jsonStr = response.body();
                        Logger.json(jsonStr);
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            // optString returns an empty string when "state" is absent. Such a
                            // reply matches neither branch, and the only callback that runs is the
                            // progress hide above.
                            String state = object.optString("state");
                            if (state.equals("200")) {
                                FindSortBean bean = JSON.parseObject(jsonStr, FindSortBean.class);
                                // A null bean, a null list or an empty list all report
                                // showSortEmpty; only a non-empty list reaches showHeadSortData.
                                if (bean != null) {
                                    List<FindSortInfo> data = bean.getData();
                                    if (data != null && data.size() > 0) {
                                        finishedListener.showHeadSortData(data);
                                    } else {
                                        finishedListener.showSortEmpty();
                                    }
                                } else {
                                    finishedListener.showSortEmpty();

                                }
                            } else if (state.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object is treated like an empty sort list,
                            // not as a network error.
                            e.printStackTrace();
                            finishedListener.showSortEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();
                        Logger.json(jsonStr);
                        finishedListener.hideLstProgress();
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            String state = object.optString("state");
                            if (state.equals("200")) {
                                FindSortBean bean = JSON.parseObject(jsonStr, FindSortBean.class);
                                if (bean != null) {
                                    List<FindSortInfo> data = bean.getData();
                                    if (data != null && data.size() > 0) {
                                        finishedListener.showHeadSortData(data);
                                    } else {
                                        finishedListener.showSortEmpty();
                                    }
                                } else {
                                    finishedListener.showSortEmpty();

                                }
                            } else if (state.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showSortEmpty();
                        }
                    }
                });
    }

    @Override
    public void getDataLst(String token, final int pageNum, String typeId, final FindTypelstFinishedListener finishedListener) {
        Map<String, String> params = new HashMap<>();
        params.put("notesClassId", typeId);
        params.put("token", token);
        // The page number is sent as text because the params map holds only strings.
        params.put("page", String.valueOf(pageNum));
        // The cache key includes type and page, so a fallback returns the reply stored for this
        // page only.
        OkGo.<String>post(HttpUtils.findListUrl)
                .tag(this)
                .cacheKey("findlist_" + typeId + "_" + pageNum)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // Hiding progress first clears it on every outcome, including a "-1"
                        // reply, a missing "data" object or unparseable text.
                        finishedListener.hideLstProgress();
                        Logger.d("缓存");
                        String jsonStr = response.body();
                        Logger.json(jsonStr);
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            String state = object.optString("state");
                            if (state.equals("200")) {
                                FindLstBean bean = JSON.parseObject(jsonStr, FindLstBean.class);
                                if (bean != null) {
                                    FindLstData data = bean.getData();
                                    if (data != null) {
                                        int totalpage = data.getTotalPage();
                                        List<FindlstList> lst = data.getList();
                                        if (lst != null && lst.size() > 0) { //拿到了数据
                                            finishedListener.showLstData(lst);
                                        } else  {
                                            // An empty first page means the list has no entries at
                                            // all, so the empty view is shown. An empty later
                                            // page, e.g. page 4 when only 3 exist, follows rows
                                            // already shown, so the empty view is hidden instead.
                                            if ( pageNum == 1) {
                                                finishedListener.showEmptyLst();
                                            } else {
                                                finishedListener.hideEmptyLst();
                                            }
                                        }
                                        // Runs after both the filled and the empty branch, so the
                                        // listener can compare page and total, e.g. totalPage 5
                                        // with pageNum 5, to judge whether more pages follow. It
                                        // is skipped when "data" is missing.
                                        finishedListener.showNomoreData(totalpage,pageNum);
                                    }
                                }
                            } else if (state.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike the header request, a body that is not a JSON object is
                            // reported here as a network error.
                            finishedListener.showNoInetErrorMsg();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideLstProgress();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hideLstProgress();
                        String jsonStr = response.body();
                        Logger.json(jsonStr);
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            String state = object.optString("state");
                            if (state.equals("200")) {
                                FindLstBean bean = JSON.parseObject(jsonStr, FindLstBean.class);
                                if (bean != null) {
                                    FindLstData data = bean.getData();
                                    if (data != null) {
                                        int totalpage = data.getTotalPage();
                                        List<FindlstList> lst = data.getList();
                                        if (lst != null && lst.size() > 0) { //拿到了数据
                                            finishedListener.showLstData(lst);
                                        } else  {
                                            if ( pageNum == 1) {
                                                finishedListener.showEmptyLst();
                                            } else {
                                                finishedListener.hideEmptyLst();
                                            }
                                        }
                                        finishedListener.showNomoreData(totalpage,pageNum);
                                    }
                                }
                            } else if (state.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }

    @Override
    public void getFollow(String token, String uid, final int position, final FindTypelstFinishedListener finishedListener) {
        Map<String, String> params = new HashMap<>();
        params.put("attentionUid", uid);
        params.put("token", token);
        Logger.d("attentionUid-->" + uid);
        // With NO_CACHE nothing is stored or read, so the follow state reported always comes from
        // a live response.
        OkGo.<String>post(HttpUtils.followUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();
                        Logger.json(jsonStr);
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            String state = object.optString("state");
                            if (state.equals("200")) {
                                // The new follow state sits in the nested "data" object. If that
                                // object is absent, no follow callback runs.
                                JSONObject obj = object.optJSONObject("data");
                                if (obj != null) {
                                    // Any value other than "1", including a missing state, reports
                                    // not followed.
                                    if (obj.optString("state").equals("1")) {// 1关注；0未关注
                                        finishedListener.showFollowState(position, true);
                                    } else {
                                        finishedListener.showFollowState(position, false);
                                    }
                                }
                            } else if (state.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }

    @Override
    public void getGood(String token, String notesDayId, final int position, final FindTypelstFinishedListener finishedListener) {
        Map<String, String> params = new HashMap<>();
        params.put("notesDayId", notesDayId);
        params.put("token", token);
        // Posted without a cache, so each like result and count comes from the live response.
        OkGo.<String>post(HttpUtils.xinfabulousUrl)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Unlike getFollow, a failure here also shows a toast before the error
                        // message.
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                        finishedListener.showNoInetErrorMsg();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonStr = response.body();
                        Logger.d(jsonStr);
                        Logger.json(jsonStr);
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            String state = object.optString("state");
                            if (state.equals("200")) {
                                if (object != null) {
                                    JSONObject obj = object.optJSONObject("data");
                                    if (obj != null) {
                                        //0 点赞；1 取消赞
                                        String gstate = obj.optString("state");
                                        // A missing or empty likeNum becomes "0", so the listener
                                        // never receives an empty count.
                                        String goodNum = obj.optString("likeNum");
                                        if (TextUtils.isEmpty(goodNum)){
                                            goodNum = "0";
                                        }
                                        // A missing state defaults to "0", which reports liked.
                                        // For example, data {"state":"1","likeNum":"5"} gives
                                        // showGoodState(position, false, "5"), while
                                        // {"likeNum":""} gives showGoodState(position, true, "0").
                                        if (TextUtils.isEmpty(gstate)){
                                            gstate = "0";
                                        }
                                        if (gstate.equals("0")) {
                                            finishedListener.showGoodState(position, true,goodNum);
                                        } else {
                                            finishedListener.showGoodState(position, false,goodNum);
                                        }
                                    }
                                }
                            } else if (state.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Text that is not a JSON object is reported as a network error,
                            // without the toast that onError shows.
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }
}
