/*
 * Sends two POST requests through OkGo, one for the vote activity and one for staff information,
 * and turns each reply into a single listener call. Each reply body is logged and its state field
 * is read with org.json. On "200" the whole body is parsed with fastjson into a bean, and the
 * bean's data is passed on. On "-1" the listener is asked to re-login. A failed request or a
 * non-JSON body is reported as a network error. Both requests run asynchronously, so the listener
 * is called later, from OkGo's callback.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffInfosBean;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffInfosData;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffVoteBean;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean.StaffVoteData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffMainModelImpl implements StaffMainModel {

    @Override
    public void getStaffVoteLst(String token, final StaffMainFinishedListener finishedListener) {
        Map<String,String> map=new HashMap<>();
        map.put("token", token);
        // Both requests are tagged with this model instance, so OkGo can cancel them together by
        // that tag.
        PostRequest<String> request = OkGo.<String>post(HttpUtils.getStaffVoteListUrl).tag(this);
        // A cache key is set, but NO_CACHE means every call goes to the network and nothing is
        // read from or written to the cache.
        request.cacheKey("getStaffVoteListUrl").cacheMode(CacheMode.NO_CACHE).params(map).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finishedListener.showNoInetErrorMsg();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Logger.json(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // optString gives an empty string when state is missing, so such a reply
                    // matches no branch and the listener is not called.
                    String state = jsonObject.optString("state");
                    if (state.equals("200")) {
                        StaffVoteBean staffVoteBean = JSON.parseObject(body, StaffVoteBean.class);
                        if (staffVoteBean != null) {
                            StaffVoteData lst = staffVoteBean.getData();
                            // If the bean or its data is null, no listener method runs, so the
                            // view gets neither data nor an error.
                            if (lst != null) {
                                finishedListener.showActivityData(lst);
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
    public void getStaffInfosrLst(Map<String, String> params, final StaffMainFinishedListener finishedListener) {
        // Unlike the vote request, no token is added here; the caller's map is sent as the full
        // parameter set.
        PostRequest<String> request = OkGo.<String>post(HttpUtils.getStaffInfosListUrl).tag(this);
        request.cacheKey("getStaffInfosListUrl").cacheMode(CacheMode.NO_CACHE).params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finishedListener.showNoInetErrorMsg();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Logger.json(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String state = jsonObject.optString("state");
                    if (state.equals("200")) {
                        StaffInfosBean staffVoteBean = JSON.parseObject(body, StaffInfosBean.class);
                        if (staffVoteBean != null) {
                            StaffInfosData lst = staffVoteBean.getData();
                            if (lst != null) {
                                finishedListener.showStaffListData(lst);
                            }
                        }
                    } else if (state.equals("-1")) {
                        finishedListener.reLogin();
                    } else if (state.equals("400")) {
                        StaffInfosBean staffVoteBean = JSON.parseObject(body, StaffInfosBean.class);
                        if (staffVoteBean != null) {
                            StaffInfosData lst = staffVoteBean.getData();
                            if (lst != null) {
                                finishedListener.showStaffListData(lst);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishedListener.showNoInetErrorMsg();
                }
            }
        });

    }
}
