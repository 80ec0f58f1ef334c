/*
 * Fetches one page of the user's project names with an OkGo POST and sends the outcome to a
 * MyprojectLstView. getReportLstData shows progress, posts token and page, and its callback hides
 * progress, then acts on the reply's state field: it shows data, shows the empty view, or asks for
 * a new login. The view field is the only shared state. onDestroy clears it, so a reply that
 * arrives after the screen is gone returns early instead of touching the view.
 */
package lorvedor.tortaren.polybeautyapp.myModel.myprojectmvp.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.myprojectmvp.MyprojectLstView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的项目：请求 myProbjectList（token、page），把项目名称列表交给界面
 */
public class MyprojectPresenterImpl implements MyprojectPresenter {
    /**
     * Null after onDestroy; both callbacks check it before calling the view.
     */
    private MyprojectLstView myprojectLstView;

    public MyprojectPresenterImpl(MyprojectLstView myprojectLstView) {
        this.myprojectLstView = myprojectLstView;
    }

    @Override
    public void getReportLstData(String page, String token) {
        if (myprojectLstView != null) {
            myprojectLstView.showProgress();
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        // NO_CACHE sends every call to the network instead of answering from a stored reply.
        OkGo.<String>post(HttpUtils.getmyProbjectListUrl)
                .tag(this)
                .cacheKey("getmyProbjectListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (myprojectLstView == null) {
                            return;
                        }
                        myprojectLstView.hideProgress();
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String state = jsonObject.optString("state");
                            // optString turns a numeric state into text too, so 200 and "200" both
                            // match. A missing state gives "", which falls through every branch:
                            // progress is already hidden and nothing else changes on screen.
                            if (state.equals("200")) {//200成功 204没有数据 -1需重新登录
                                List<String> names = new ArrayList<>();
                                JSONArray data = jsonObject.optJSONArray("data");
                                if (data != null) {
                                    for (int i = 0; i < data.length(); i++) {
                                        // Each element is taken as text, so a number element such
                                        // as 12 is added as "12".
                                        names.add(data.optString(i));
                                    }
                                }
                                // A 200 reply whose data array is missing or empty shows the empty
                                // view and still passes the empty list to showData.
                                if (names.size() > 0) {
                                    myprojectLstView.hintEmptyView();
                                } else {
                                    myprojectLstView.showEmptyView();
                                }
                                myprojectLstView.showData(names);
                            } else if (state.equals("204")) {
                                myprojectLstView.showEmptyView();
                            } else if (state.equals("-1")) {
                                myprojectLstView.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON is reported with the same message as a
                            // failed request.
                            myprojectLstView.showNoInetErrorMsg();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (myprojectLstView != null) {
                            myprojectLstView.hideProgress();
                            myprojectLstView.showNoInetErrorMsg();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        myprojectLstView = null;
    }
}
