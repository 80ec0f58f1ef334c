/*
 * Posts the session token to the distribution URL with OkGo, with caching off, and reports the
 * result through a MyIncomeFinishedListener. A network error hides progress and shows the
 * no-network message. A response hides progress, is logged and is checked for its "state" field.
 * State "200" is parsed into a DistributionBean whose data goes to showData. State "-1" triggers
 * reLogin. A body that is not a JSON object is also reported as a no-network error.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributionBean;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributionData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.MyIncomeModel;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelListener.MyIncomeFinishedListener;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIncomeModelImpl implements MyIncomeModel {
    @Override
    public void getMyincomeInfo(String TOKEN, final MyIncomeFinishedListener finishedListener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", TOKEN);

        // The request is tagged with this model instance, which is the key OkGo matches when
        // requests are cancelled by tag.
        OkGo.<String>post(HttpUtils.getDistributionUrl)
                .tag(this)
                .cacheKey("getDistributionUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.hideProgress();
                        finishedListener.showNoInetErrorMsg();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hideProgress();
                        String data = response.body();
                        Logger.json(data);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(data);
                            // optString returns an empty string when "state" is missing, so the
                            // comparisons below cannot hit null. A missing or unknown state
                            // matches neither branch, leaving only the hidden progress.
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                // The body is parsed twice: org.json reads only the state, and
                                // fastjson maps the whole body to the bean.
                                DistributionBean bean = JSON.parseObject(data, DistributionBean.class);
                                // A null bean or null data returns silently, so the view gets
                                // neither data nor an error.
                                if (null == bean) {
                                    return;
                                }
                                DistributionData grid_data = bean.getData();
                                if (null == grid_data) {
                                    return;
                                }
                                finishedListener.showData(grid_data);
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
}
