/*
 * Posts a token and page number to the article-list URL and turns the JSON reply into listener
 * calls. A live reply goes through onSuccess. A failed request calls onError, and with this cache
 * mode a stored reply for the same token and page may also arrive at onCacheSuccess. Both handlers
 * branch on the string field state: 200 parses the body into an ArticleListBean and reports its
 * list, empty state and page info in that order; 204 shows the empty view; -1 asks for relogin;
 * any other value triggers no callback.
 */
package lorvedor.tortaren.polybeautyapp.main.expressMvp.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.bean.ArticleListBean;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.bean.ArticleListData;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.model.ExpressNewsLstModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressNewsLstModelImpl implements ExpressNewsLstModel{
    @Override
    public void getExpressNewsLst(String token, int pageNum, ExpressNewsLstFinishedListener finishedListener) {
        Map<String, String> map = new HashMap<>();
        // Both values are sent as form parameters, with pageNum as its decimal string, e.g. 3
        // becomes "3".
        map.put("token", token);
        map.put("page", String.valueOf(pageNum));
        // The cache key includes token and page, so each page keeps its own cached response.
        // That response is read only when the request fails.
        OkGo.<String>post(HttpUtils.getArticleListUrl)
                .tag(this)
                .cacheKey("getArticleListUrl_" + token + "_" + pageNum)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Only the network-error callback fires here; the list and empty view
                            // are not touched.
                            finishedListener.showNoInetErrorMsg();
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            // A cached body is handled like onSuccess, except that a parse error
                            // is only printed.
                            super.onCacheSuccess(response);
                            String body = response.body();
                            Logger.json(body);
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // optString never returns null, so the equals calls below are safe
                                // to make, and a body without state matches no branch.
                                final String state = jsonObject.optString("state");
                                if (state.equals("200")) {
                                    // The same body is parsed twice: once by org.json to read
                                    // state, then by fastjson into the bean.
                                    ArticleListBean articleListBean = JSON.parseObject(body, ArticleListBean.class);
                                    if (articleListBean != null) {
                                        //刷新数据
                                        List<ArticleListData> data = articleListBean.getData();
                                        // The list is reported before the empty-view toggle, so
                                        // the view receives it even when it has no items.
                                        finishedListener.showLstData(data,pageNum);
                                        // A non-empty page hides the empty view; an empty page
                                        // shows it only on page 1. For example, page 3 with zero
                                        // items gives showLstData(empty, 3) and showNomoreData,
                                        // and the empty view is left unchanged.
                                        if (data.size()>0){
                                            finishedListener.hintEmptyView();
                                        }else {
                                            if (pageNum==1){
                                                finishedListener.showEmptyView();
                                            }
                                        }
                                        int page= articleListBean.getPage();
                                        // The page value from the reply and the requested pageNum
                                        // go side by side; how they are compared is left to the
                                        // view.
                                        finishedListener.showNomoreData(page,pageNum);
                                    }

                                } else if (state.equals("204")) {// 暂无数据；显示empty界面

                                    // Unlike the empty-data case under 200, state 204 shows the
                                    // empty view on any page and reports no list.
                                    finishedListener.showEmptyView();
                                } else if (state.equals("-1")) {
                                    // State -1 calls only reLogin; no list or empty-view callback
                                    // follows.
                                    finishedListener.reLogin();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {

                            final String body = response.body();
                            Logger.json(body);
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                final String state = jsonObject.optString("state");
                                if (state.equals("200")) {
                                    ArticleListBean articleListBean = JSON.parseObject(body, ArticleListBean.class);
                                    if (articleListBean != null) {

                                        //刷新数据

                                        List<ArticleListData> data = articleListBean.getData();
                                        finishedListener.showLstData(data,pageNum);
                                        if (data.size()>0){
                                            finishedListener.hintEmptyView();
                                        }else {
                                            if (pageNum==1){
                                                finishedListener.showEmptyView();
                                            }

                                        }
                                        int page= articleListBean.getPage();
                                        finishedListener.showNomoreData(page,pageNum);
                                    }

                                } else if (state.equals("204")) {// 暂无数据；显示empty界面

                                    finishedListener.showEmptyView();
                                } else if (state.equals("-1")) {
                                    finishedListener.reLogin();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Unlike the cache path, a live body that fails to parse is
                                // reported as a network error, so the view shows the same message
                                // as for onError.
                                finishedListener.showNoInetErrorMsg();
                            }

                        }
                    });

    }

}
