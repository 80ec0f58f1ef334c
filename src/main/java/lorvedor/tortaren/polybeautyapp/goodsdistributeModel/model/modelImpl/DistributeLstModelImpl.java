/*
 * Fetches seven paged lists with OkGo POST requests and reports each reply to a
 * DistributeFinishedListener passed in per call. Every method puts token and page, plus one extra
 * field in three of them, into a form map, tags the request with this instance and caches the body
 * under a key built for that endpoint. The network and cache callbacks both hide progress and read
 * the field state. On "200" they parse the body again with fastjson, set the empty view by page,
 * and pass the list and page to showLstData and, except for the bank list, the total to
 * showNomoreData. A state of "-1" calls reLogin, and unparsable JSON or a failed request calls
 * showNoInetErrorMsg.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelImpl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BankListBean;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BankListData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitGoodsBean;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitGoodsData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitGoodsInfo;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitListBean;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitListData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BenefitListInfo;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.CustomerListBean;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.CustomerListData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.CustomerListInfo;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributionListBean;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributionListData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributionListInfo;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.ProfitListBean;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.ProfitListData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.ProfitListInfo;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.WithdrawalsListBean;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.WithdrawalsListData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.WithdrawalsListInfo;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.DistributeLstModel;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelListener.DistributeFinishedListener;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so calls never share state through this object; each callback captures only its
 * own page number and listener. Because every request is tagged with this instance, cancelling by
 * that tag stops every pending list load started through it.
 */
public class DistributeLstModelImpl implements DistributeLstModel {

    /**
     * 分销商品列表（即可获益商品列表）获取商品信息
     */
    @Override
    public void getSpreadGoodsLst(String token, final int now_page, String limit_page, final DistributeFinishedListener finishedListener) {

        // The form map is rebuilt on every call. Here limit_page travels under the key group, not
        // as a page size.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("group", limit_page);
        // now_page is final because the anonymous callback reads it after this method has
        // returned; it is posted as decimal text, so 2 becomes "2".
        params.put("page", String.valueOf(now_page));


        // The request is tagged with this model instance, so it can be cancelled together with
        // every other request this instance starts. The cache key for this endpoint changes with
        // group and page, but not with token. With REQUEST_FAILED_READ_CACHE the network is tried
        // first, and the stored copy is read only when that request fails.
        OkGo.post(HttpUtils.getBenefitGoodsLstUrl)
                .tag(this)
                .cacheKey("getBenefitGoodsLstUrl_" + limit_page + "_" + now_page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Transport failure path: the listener gets the no-network message first and
                    // then hideProgress. No empty-view or list call is made here.
                    @Override
                    public void onError(Response<String> response) {
                        // The base-class handler runs before any listener call.
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideProgress();
                    }

                    // Delivers the stored body for this cache key and runs the same
                    // parse-and-dispatch steps as onSuccess, so a change to one branch must be
                    // mirrored in the other.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // Progress is hidden before parsing, so the indicator stops even when the
                        // body is malformed or state is not "200".
                        finishedListener.hideProgress();
                        String json = response.body();
                        // The body is logged before any parsing, so a reply that later fails to
                        // parse still shows up in the log.
                        Logger.json(json);
                        try {
                            // org.json is used only to read state. A body that is not a JSON
                            // object throws JSONException and ends in the catch below.
                            JSONObject jsonObject = new JSONObject(json);
                            // optString returns an empty string when state is missing, so neither
                            // branch matches. A numeric 200 also matches, because optString turns
                            // it into the text "200".
                            String code = jsonObject.optString("state");
                            // Only "200" and "-1" are handled. Any other state, for example "500",
                            // ends after hideProgress with no further listener call.
                            if (code.equals("200")) {
                                // The same text is parsed a second time, now by fastjson into the
                                // typed bean; only this step yields the list and the total.
                                BenefitGoodsBean benefitGoodsBean = JSON.parseObject(json, BenefitGoodsBean.class);
                                if (benefitGoodsBean != null) {
                                    BenefitGoodsData benefitGoodsData = benefitGoodsBean.getData();
                                    if (benefitGoodsData != null) {
                                        // The list is not null-checked before showLstData below,
                                        // so whatever getList returns, null included, is handed
                                        // on.
                                        List<BenefitGoodsInfo> list = benefitGoodsData.getList();

                                        // Only page 1 can show the empty view. Page 1 with zero
                                        // items (or a null list) shows it, and page 1 with one or
                                        // more items hides it. Any later page hides it even when
                                        // empty: page 3 returning an empty list still calls
                                        // hideEmptyView.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                        // Called after the empty-view decision, with the raw list
                                        // and the page it belongs to.
                                        finishedListener.showLstData(list, now_page);
                                        // The total is read from data rather than counted from the
                                        // list. It and the page go to showNomoreData unchanged, so
                                        // the end-of-list test lives in the listener.
                                        int sum = benefitGoodsData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // With no data object, neither showLstData nor
                                        // showNomoreData is called; only the empty view is set,
                                        // shown on page 1 and hidden on later pages.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }


                                }

                            } else if (code.equals("-1")) {
                                // reLogin is the only call on this branch; list and empty view are
                                // left untouched, and progress was already hidden.
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // Only org.json's JSONException is caught, and it is reported to the
                            // user as a network problem. A failure inside fastjson's parseObject
                            // is a different exception type and is not handled by this block.
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }

                    // Network path. Unlike onCacheSuccess it does not call its super method first;
                    // every later step matches the cache path.
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Hidden first for the same reason as in the cache path, before any
                        // parsing can throw.
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            // Same two-stage parse: org.json reads state, then fastjson builds
                            // BenefitGoodsBean from the same text.
                            if (code.equals("200")) {
                                BenefitGoodsBean benefitGoodsBean = JSON.parseObject(json, BenefitGoodsBean.class);
                                if (benefitGoodsBean != null) {
                                    BenefitGoodsData benefitGoodsData = benefitGoodsBean.getData();
                                    if (benefitGoodsData != null) {
                                        List<BenefitGoodsInfo> list = benefitGoodsData.getList();

                                        // Example: a first request that returns four goods calls
                                        // hideEmptyView and then showLstData(list, 1); the same
                                        // reply on page 2 takes the else branch.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }

                                        // Rows are delivered before the total, so the listener
                                        // already holds the new page when showNomoreData runs.
                                        finishedListener.showLstData(list, now_page);
                                        int sum = benefitGoodsData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // Example: data missing on page 1 calls showEmptyView; on
                                        // page 2 it calls hideEmptyView. Either way no rows and no
                                        // total are sent.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }
                                }

                            } else if (code.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Progress was already hidden above, so the error message is the only
                            // thing left to report.
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }

    /**
     * Loads the order list. limit_page is posted here under the key type, whereas the goods list
     * sends it as group.
     */
    @Override
    public void getSpreadOrderLst(String token, final int now_page, String limit_page, final DistributeFinishedListener finishedListener) {
        // Posted fields are token, page and type.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", String.valueOf(now_page));
        params.put("type", limit_page);

        // The cache key for this endpoint changes with page, type and token.
        OkGo.post(HttpUtils.getBenefitOrderListUrl)
                .tag(this)
                .cacheKey("getBenefitOrderListUrl_" + token + "_" + limit_page + "_" + now_page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Failure handling matches the goods list: message first, then hideProgress.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideProgress();
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // Progress is hidden before the body is parsed, as in every cache callback
                        // of this class.
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                // Parsed into BenefitListBean; the state check above gates this
                                // step, so a "-1" reply is never mapped to the bean.
                                BenefitListBean benefitListBean = JSON.parseObject(json, BenefitListBean.class);
                                if (benefitListBean != null) {
                                    BenefitListData benefitListData = benefitListBean.getData();
                                    if (benefitListData != null) {
                                        List<BenefitListInfo> list = benefitListData.getList();
                                        // Example: page 1 with a list of zero items calls
                                        // showEmptyView and still passes the empty list to
                                        // showLstData; page 1 with five items calls hideEmptyView
                                        // instead.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                        finishedListener.showLstData(list, now_page);
                                        // The total comes from the data object, not from
                                        // list.size().
                                        int sum = benefitListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // Without a data object, no rows and no total reach the
                                        // listener; only the empty view changes.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }

                                }


                            } else if (code.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // A malformed cached body is reported the same way as a failed
                            // request.
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }

                    // Network path for orders; the steps below repeat the cache path exactly.
                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            // Only "200" leads to parsing and "-1" to reLogin; any other state
                            // ends after hideProgress.
                            if (code.equals("200")) {
                                BenefitListBean benefitListBean = JSON.parseObject(json, BenefitListBean.class);
                                if (benefitListBean != null) {
                                    BenefitListData benefitListData = benefitListBean.getData();
                                    if (benefitListData != null) {
                                        List<BenefitListInfo> list = benefitListData.getList();
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                        // Rows go out before the total, as in the other methods.
                                        finishedListener.showLstData(list, now_page);
                                        int sum = benefitListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // Page 1 shows the empty view and later pages hide it,
                                        // without any rows being sent.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }
                                }

                            } else if (code.equals("-1")) {
                                // Re-authentication request; no list callback follows.
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }

    /**
     * 邀请好友列表（即分销列表）获取信息
     */
    @Override
    public void getInvitationLst(String token, final int now_page, final DistributeFinishedListener finishedListener) {

        // Only token and page are posted; this list takes no extra filter field.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", String.valueOf(now_page));


        // Own cache key, which changes with token and page.
        OkGo.post(HttpUtils.getDistributionListUrl)
                .tag(this)
                .cacheKey("getDistributionListUrl_" + token + "_" + now_page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Network failure: the message is shown and then progress is hidden; list
                    // state is untouched.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideProgress();
                    }

                    // Cache path for invitations. Here the body is read and logged before
                    // hideProgress, the reverse of the other callbacks, but hideProgress is still
                    // the first listener call.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        String json = response.body();
                        Logger.json(json);
                        finishedListener.hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                // Parsed into DistributionListBean only after state is "200".
                                DistributionListBean distributionListBean = JSON.parseObject(json, DistributionListBean.class);
                                if (distributionListBean != null) {
                                    DistributionListData distributionListData = distributionListBean.getData();
                                    if (distributionListData != null) {
                                        List<DistributionListInfo> list = distributionListData.getList();
                                        // Same page rule: only page 1 can show the empty view; for
                                        // example page 2 with an empty list calls hideEmptyView.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }

                                        finishedListener.showLstData(list, now_page);
                                        // The total from data goes to showNomoreData together with
                                        // the page; no comparison happens here.
                                        int sum = distributionListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // Missing data: empty view on page 1, hidden on later
                                        // pages, and no rows or total sent.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }

                                }

                            } else if (code.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // Only org.json parse errors are turned into the network message.
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }

                    // Network path; it hides progress before reading the body.
                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                DistributionListBean distributionListBean = JSON.parseObject(json, DistributionListBean.class);
                                if (distributionListBean != null) {
                                    DistributionListData distributionListData = distributionListBean.getData();
                                    if (distributionListData != null) {
                                        List<DistributionListInfo> list = distributionListData.getList();

                                        // Example: page 1 with one invitation hides the empty
                                        // view, since the check is size() >= 1.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }

                                        // The list may be null here and is passed on unchanged.
                                        finishedListener.showLstData(list, now_page);
                                        int sum = distributionListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // No data object: only the empty-view call is made.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }
                                }

                            } else if (code.equals("-1")) {
                                // reLogin ends handling of this reply.
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }

    /**
     * 客户列表获取信息
     */
    @Override
    public void getCustomerLst(String token, final int now_page, String level, final DistributeFinishedListener finishedListener) {

        // Posted fields are token, page and level.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", String.valueOf(now_page));
        // level is passed through as given; its value also becomes part of the cache key below.
        params.put("level", level);


        // The cache key includes token, level and page, so each account, level and page has its
        // own cached body.
        OkGo.post(HttpUtils.getCustomerListUrl)
                .tag(this)
                .cacheKey("getCustomerListUrl_" + token + "_" + level + "_" + now_page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Failure path: no-network message, then hideProgress.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideProgress();
                    }

                    // Cache path for customers; it follows the same state, parse and page rules as
                    // the network path below.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                // CustomerListBean is built from the full body only after state is
                                // "200".
                                CustomerListBean customerListBean = JSON.parseObject(json, CustomerListBean.class);
                                if (customerListBean != null) {
                                    CustomerListData customerListData = customerListBean.getData();
                                    if (customerListData != null) {
                                        List<CustomerListInfo> list = customerListData.getList();
                                        // Example: level "1" on page 1 with no customers shows the
                                        // empty view; the same request on page 2 hides it.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                        // Rows go to the listener before the total.
                                        finishedListener.showLstData(list, now_page);
                                        int sum = customerListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // A reply without data sends neither rows nor total.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }

                                }


                            } else if (code.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // JSONException from the state read is reported as a network problem.
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }

                    // Network path, same dispatch as the cache path.
                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                // The second, typed parse is done by fastjson.
                                CustomerListBean customerListBean = JSON.parseObject(json, CustomerListBean.class);
                                if (customerListBean != null) {
                                    CustomerListData customerListData = customerListBean.getData();
                                    if (customerListData != null) {
                                        List<CustomerListInfo> list = customerListData.getList();

                                        // Only page 1 can show the empty view.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }

                                        // Rows first, then the total from the data object.
                                        finishedListener.showLstData(list, now_page);
                                        int sum = customerListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // Empty view on page 1, hidden on later pages, no rows
                                        // sent.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }
                                }

                            } else if (code.equals("-1")) {
                                // reLogin is the only response to "-1".
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }

    /**
     * Differs from the other lists: data is itself the list, so there is no total, no
     * showNomoreData call and no separate branch for missing data.
     */
    @Override
    public void getBankLst(String token, final int now_page, final DistributeFinishedListener finishedListener) {
        // Posted fields are token and page.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", String.valueOf(now_page));


        // Own cache key, which changes with token and page.
        OkGo.post(HttpUtils.getBankListUrl)
                .tag(this)
                .cacheKey("getBankListUrl_" + token + "_" + now_page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Failure path matches the other methods.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideProgress();
                    }

                    // Cache path for the bank list.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                // BankListBean's data is read directly as a list of BankListData.
                                BankListBean bankListBean = JSON.parseObject(json, BankListBean.class);
                                if (bankListBean != null) {
                                    List<BankListData> list = bankListBean.getData();
                                    // Example: page 1 with a null list calls showEmptyView and
                                    // then showLstData(null, 1); page 2 with a null list calls
                                    // hideEmptyView and then showLstData(null, 2).
                                    if (now_page == 1) {
                                        if (list != null && list.size() >= 1) {
                                            finishedListener.hideEmptyView();
                                        } else {
                                            finishedListener.showEmptyView();
                                        }
                                    } else {
                                        finishedListener.hideEmptyView();
                                    }

                                    // No showNomoreData follows, because this reply carries no
                                    // total.
                                    finishedListener.showLstData(list, now_page);
                                }

                            } else if (code.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object is reported as a network error.
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }

                    // Network path; same steps as the cache path above.
                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                BankListBean bankListBean = JSON.parseObject(json, BankListBean.class);
                                if (bankListBean != null) {
                                    // A null data field becomes a null list here rather than a
                                    // separate branch.
                                    List<BankListData> list = bankListBean.getData();
                                    if (now_page == 1) {
                                        if (list != null && list.size() >= 1) {
                                            finishedListener.hideEmptyView();
                                        } else {
                                            finishedListener.showEmptyView();
                                        }
                                    } else {
                                        finishedListener.hideEmptyView();
                                    }

                                    // Rows are the last call on success; no end-of-list signal is
                                    // sent for this list.
                                    finishedListener.showLstData(list, now_page);
                                }

                            } else if (code.equals("-1")) {
                                // "-1" triggers reLogin only.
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
    public void getProfitListLst(String token, final int now_page,final DistributeFinishedListener finishedListener) {

        // Posted fields are token and page.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", String.valueOf(now_page));


        // Own cache key, which changes with token and page.
        OkGo.post(HttpUtils.getProfitListUrl)
                .tag(this)
                .cacheKey("getProfitListUrl_" + token + "_" + now_page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Failure: message, then hideProgress.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideProgress();
                    }

                    // Cache path for profits, matching the network path below.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                // ProfitListBean is built only for a "200" state.
                                ProfitListBean profitListBean = JSON.parseObject(json, ProfitListBean.class);
                                if (profitListBean != null) {
                                    ProfitListData profitListData = profitListBean.getData();
                                    if (profitListData != null) {
                                        List<ProfitListInfo> list = profitListData.getList();
                                        // Example: page 1 with three profit rows calls
                                        // hideEmptyView; page 1 with none calls showEmptyView.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                        finishedListener.showLstData(list, now_page);
                                        // The total from data, not the list length, goes to
                                        // showNomoreData.
                                        int sum = profitListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // No data object: empty view only, shown on page 1 and
                                        // hidden on later pages.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }

                                }


                            } else if (code.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // Malformed body: reported as a network problem, with progress already
                            // hidden.
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }

                    // Network path for profits.
                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                ProfitListBean profitListBean = JSON.parseObject(json, ProfitListBean.class);
                                if (profitListBean != null) {
                                    ProfitListData profitListData = profitListBean.getData();
                                    if (profitListData != null) {
                                        List<ProfitListInfo> list = profitListData.getList();

                                        // Later pages never show the empty view, even when they
                                        // return nothing.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }

                                        // Rows are delivered before the total.
                                        finishedListener.showLstData(list, now_page);
                                        int sum = profitListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }
                                }

                            } else if (code.equals("-1")) {
                                // reLogin without any list update.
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
    public void getWithdrawalsList(String token, final int now_page,final DistributeFinishedListener finishedListener) {
        // Posted fields are token and page.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", String.valueOf(now_page));


        // Own cache key, which changes with token and page.
        OkGo.post(HttpUtils.getWithdrawalsListUrl)
                .tag(this)
                .cacheKey("getWithdrawalsListUrl_" + token + "_" + now_page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    // Failure: no-network message, then hideProgress.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishedListener.showNoInetErrorMsg();
                        finishedListener.hideProgress();
                    }

                    // Cache path for withdrawals; it mirrors onSuccess below.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                // WithdrawalsListBean is parsed only after state is "200".
                                WithdrawalsListBean withdrawalsListBean = JSON.parseObject(json, WithdrawalsListBean.class);
                                if (withdrawalsListBean != null) {
                                    WithdrawalsListData withdrawalsListData = withdrawalsListBean.getData();
                                    if (withdrawalsListData != null) {
                                        List<WithdrawalsListInfo> list = withdrawalsListData.getList();
                                        // Example: page 1 with zero withdrawals shows the empty
                                        // view; page 4 with zero hides it.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                        finishedListener.showLstData(list, now_page);
                                        // The total and page go to the listener unchanged.
                                        int sum = withdrawalsListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // Missing data: no rows or total, only the empty-view
                                        // call.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }

                                }


                            } else if (code.equals("-1")) {
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // Only org.json's JSONException reaches this handler.
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }

                    // Network path for withdrawals, same dispatch as the cache path.
                    @Override
                    public void onSuccess(Response<String> response) {
                        finishedListener.hideProgress();
                        String json = response.body();
                        Logger.json(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.optString("state");
                            if (code.equals("200")) {
                                WithdrawalsListBean withdrawalsListBean = JSON.parseObject(json, WithdrawalsListBean.class);
                                if (withdrawalsListBean != null) {
                                    WithdrawalsListData withdrawalsListData = withdrawalsListBean.getData();
                                    if (withdrawalsListData != null) {
                                        List<WithdrawalsListInfo> list = withdrawalsListData.getList();

                                        // Page 1 decides between showing and hiding the empty
                                        // view; any other page hides it.
                                        if (now_page == 1) {
                                            if (list != null && list.size() >= 1) {
                                                finishedListener.hideEmptyView();
                                            } else {
                                                finishedListener.showEmptyView();
                                            }
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }

                                        // Rows first, then the total, matching every other list
                                        // except the bank list.
                                        finishedListener.showLstData(list, now_page);
                                        int sum = withdrawalsListData.getSum();
                                        finishedListener.showNomoreData(sum, now_page);

                                    } else {
                                        // With no data object, page 1 shows the empty view and
                                        // later pages hide it.
                                        if (now_page == 1) {
                                            finishedListener.showEmptyView();
                                        } else {
                                            finishedListener.hideEmptyView();
                                        }
                                    }
                                }

                            } else if (code.equals("-1")) {
                                // "-1" asks the listener to re-authenticate; nothing else is
                                // called.
                                finishedListener.reLogin();
                            }
                        } catch (JSONException e) {
                            // A parse failure of the state read is reported as a network problem.
                            e.printStackTrace();
                            finishedListener.showNoInetErrorMsg();
                        }
                    }
                });
    }
}
