/*
 * Shows the user's appointments for the status passed to newInstance, loading them page by page
 * from the server into a pull-to-refresh, load-more list. initViews must run before initListener
 * and initData, because it creates totalLst, the token and the adapters they use. The shared state
 * is page and totalLst: a page-1 reply clears the list on success, load-more appends, and a failed
 * later page rolls page back. Rows can be opened, cancelled after a confirm dialog, or sent for
 * evaluation, and a return from login or evaluation reloads from page 1.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.activity.AppointDetailsActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.OrderAppointEvaluateActivity;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.AppointAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.bean.AppointBean;
import lorvedor.tortaren.polybeautyapp.myModel.bean.AppointInfo;
import lorvedor.tortaren.polybeautyapp.myModel.bean.AppointItem;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//预约列表
public class AppointFragment extends BaseFragment implements
        OnItemClickListener,
        OnLoadMoreListener,
        OnRefreshListener,
        AppointAdapter.CancleAppointInterface{

    /**
     * ButterKnife fills these fields in initViews; they stay non-private because
     * AppointFragment_ViewBinding assigns them directly.
     */
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    /**
     * Empty-state block, shown only when totalLst is still empty after a successful reply.
     */
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;


    /**
     * Loading header that setShowDialog and setDissmisDialog show and hide together with the
     * spinning mProgressView.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    private LinearLayoutManager verLinlayout;
    /**
     * appointAdapter draws the rows; mLRecyclerViewAdapter wraps it for LRecyclerView and reports
     * item clicks.
     */
    private AppointAdapter appointAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Read from preferences in initViews and reread only in onActivityResult, so a login made
     * elsewhere is picked up only then.
     */
    private String token;
    /**
     * Page to request next, starting at 1; refresh, cancel and activity returns reset it to 1,
     * onLoadMore raises it and onError lowers it again if above 1.
     */
    private int page = 1;

    /**
     * Every row loaded so far across pages; the adapter gets this same list and onItemClick
     * indexes it by position.
     */
    private List<AppointItem> totalLst;

    /**
     * Sent as orderStatus with every list request; stays null when the fragment was built without
     * arguments.
     */
    private String sortType;

    /**
     * Puts sortType in the argument bundle so it survives the system recreating the fragment;
     * onCreate reads it back.
     */
    public static AppointFragment newInstance(String sortType) {
        AppointFragment fragment = new AppointFragment();
        Bundle args = new Bundle();
        args.putString("sortType",sortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sortType = getArguments().getString("sortType");
        }
        // A recreated fragment starts again from the first page.
        page = 1;
    }

    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appoint;
    }

    @Override
    public void initViews(View v) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, v);
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        totalLst = new ArrayList<>();
        token = preferenceUtil.getString("token");
        Logger.d("sortType--->"+ sortType);
        appointAdapter = new AppointAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(appointAdapter);
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

    }

    @Override
    public void initListener() {

        goappointtTxt.setOnClickListener(this);
        appointAdapter.setCancleAppointInterface(this);
        // Pull and load-more gestures call onRefresh and onLoadMore on this fragment.
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setOnLoadMoreListener(this);
        // 设置底部加载颜色
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);

        mLRecyclerViewAdapter.setOnItemClickListener(this);

    }

    @Override
    public void processClick(View v) {
        // The only handled id opens MakeAppointActivity; any other id is ignored.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.fragment_appoint_goappointtTxt://去预约

                intent.putExtra("appointType","");
                intent.setClass(mContext, MakeAppointActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    public void initData() {

        // Shows the loading header before the first request; the success and error callbacks both
        // hide it.
        setShowDialog();
        getMyMakeListUrl();
    }

    /**
     * Posts token, orderStatus and page to the list endpoint and merges the reply into totalLst,
     * updating the load-more state and the empty view.
     */
    private void getMyMakeListUrl(){
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("orderStatus", sortType);
        params.put("page", page + "");
        // Tagged with the fragment so OkGo can cancel these requests by that tag.
        OkGo.<String>post(HttpUtils.getMakeListUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback((Activity) mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDissmisDialog();
                        // Clearing only for page 1 makes a refresh replace the list while later
                        // pages append to it.
                        if (page == 1) {
                            totalLst.clear();
                        }
                        // Ends the pull or load-more state before parsing, so the list stops
                        // spinning even if parsing fails.
                        mRecycleview.refreshComplete(20);
                        String data = response.body();
                        Logger.json(data);
                        Gson gson = new Gson();
                        Intent intent = new Intent();
                        try {
                            // A body that is not JSON throws JSONException here; the catch below
                            // then leaves the list and empty view untouched.
                            JSONObject jsonObj = new JSONObject(data);
                            if (jsonObj != null) {
                                AppointBean appointBean = gson.fromJson(data, AppointBean.class);
                                if (appointBean != null) {
                                    // State -1 sends the user to log in again with request 1001;
                                    // onActivityResult reloads only if the token changed
                                    // afterwards.
                                    if (appointBean.getState().equals("-1")){
                                        SmallFeatureUtils.Toast("请重新登录");
                                        intent.setClass(mContext, LoginActivity.class);
                                        startActivityForResult(intent,1001);
                                    }else {
                                        AppointInfo datadata = appointBean.getData();
                                        if (datadata != null) {
                                            int totalPage = datadata.getTotalPage();
                                            List<AppointItem> lst = datadata.getList();
                                            if (lst != null) {
                                                totalLst.addAll(lst);
                                            }
                                            // Example with totalPage 3: pages 1 to 3 keep
                                            // load-more open and page 4 sets no more; totalPage 0
                                            // also keeps it open.
                                            if (totalPage >= page) {
                                                mRecycleview.setNoMore(false);
                                            } else if (totalPage == 0) {

                                                mRecycleview.setNoMore(false);
                                            } else {
                                                mRecycleview.setNoMore(true);
                                            }
                                        }
                                    }
                                }
                                // Runs for every parsed reply, including state -1, so the rows
                                // shown always match totalLst.
                                appointAdapter.setmDates(totalLst);
                                if (totalLst.size() > 0) {
                                    emptyshowLin.setVisibility(View.GONE);
                                } else emptyshowLin.setVisibility(View.VISIBLE);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; a failed page 1 keeps page at 1.
                        if (page > 1) {
                            page--;
                        }
                        // Hides the loader and ends the refresh even when the request failed, so
                        // the list never stays spinning.
                        setDissmisDialog();
                        mRecycleview.refreshComplete(20);
                    }

                });
    }

    /**
     * This runs for every result, whatever the request code (1001 after login, 1003 after
     * evaluating) or result code. It rereads the token and reloads from page 1, except after
     * request 1001 when the token did not change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String oldToken = token;
        token = preferenceUtil.getString("token");
        if (requestCode == 1001 && TextUtils.equals(oldToken, token)) {
            return;
        }
        page = 1;
        setShowDialog();
        getMyMakeListUrl();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.setClass(mContext, AppointDetailsActivity.class);
        // position indexes totalLst directly, which holds the same rows the adapter was given.
        AppointItem appointItem = totalLst.get(position);
        if (appointItem != null) {
            String makeId = appointItem.getId() + "";
            // orderId is an int, so + "" turns it into decimal text, e.g. 57 becomes "57".
            String orderId = appointItem.getOrderid()+"";
            if (TextUtils.isEmpty(makeId)) {
                SmallFeatureUtils.Toast("不存在该订单");
            } else {
                intent.putExtra("makeId", makeId);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onRefresh() {

        // No loading header here: the pull gesture's own header shows progress, and the page-1
        // reply replaces totalLst.
        page = 1;
        getMyMakeListUrl();
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the reply arrives, and because page is then above 1 the
        // reply appends instead of clearing.
        page++;
        getMyMakeListUrl();
    }

    @Override
    public void cancleAppoint(String makeId) {
        // Empty ids stop here with a toast; otherwise the confirm dialog decides whether the
        // cancel request is sent.
        if (TextUtils.isEmpty(makeId)) {
            SmallFeatureUtils.Toast("不存在该预约");
        }else {
            hintBackDialog("是否取消该预约", makeId);
        }
    }

    @Override
    public void appointEvaluate(AppointItem appointItem) {
        // Passes the row's id, image, order id and status to OrderAppointEvaluateActivity with
        // request 1003; its return triggers a reload from page 1 in onActivityResult.
        String makeId = appointItem.getId();
        String storeImg = appointItem.getTopImg();
        int orderId = appointItem.getOrderid();
        String appointStatus = appointItem.getStatus();
        Intent intent = new Intent();

        intent.putExtra("makeId", makeId);
        intent.putExtra("storeImg", storeImg);
        intent.putExtra("orderId", orderId + "");
        intent.putExtra("appointStatus", appointStatus);

        if (TextUtils.isEmpty(makeId)) {
            SmallFeatureUtils.Toast("不存在该预约");
        }else {
            intent.setClass(mContext, OrderAppointEvaluateActivity.class);
            startActivityForResult(intent,1003);
        }
    }

    /**
     * Holds the latest confirm dialog so its button handlers can dismiss it; each hintBackDialog
     * call replaces it.
     */
    private Dialog dialog;
    private Display display;

    /**
     * Builds a two-button confirm dialog from hint_setpassword_layout: cancelLayout sends the
     * cancel request for makeId, while goSetLayout only closes the dialog.
     */
    public void hintBackDialog(String title, final String makeId) {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        display = manager.getDefaultDisplay();
        View view = LayoutInflater.from(mContext).inflate(R.layout.hint_setpassword_layout, null);
        dialog = new Dialog(mContext, R.style.dialog_style);
        dialog.setContentView(view);

        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        LinearLayout cancelLayout = (LinearLayout) view.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout goSetLayout = (LinearLayout) view.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titileTxt = (TextView) view.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView goodTxt = (TextView) view.findViewById(R.id.hintlayout_setpassword_goodTxt);
        TextView conclTxt = (TextView) view.findViewById(R.id.hintlayout_setpassword_conclText);
        // Dialog width is 80% of the screen width, truncated to an int, e.g. 1080 px gives 864.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lLayout_bg.setLayoutParams(params);

        titileTxt.setText(title);
        goodTxt.setText("取消");
        conclTxt.setText("确定");

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request starts before the dialog closes; its reply arrives later through the
                // callback.
                getCancelmakeUrl(makeId);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        goSetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Posts token and the appointment id through a plain StringCallback, so no loading dialog
     * shows while it runs.
     */
    private void getCancelmakeUrl(String makeId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", makeId);

        OkGo.<String>post(HttpUtils.getCancelmakeUrl)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Logger.d(data);
                        Logger.json(data);
                        Gson gson = new Gson();
                        Intent intent = new Intent();
                        try {
                            JSONObject jsonObj = new JSONObject(data);
                            if (jsonObj != null) {
                                // optString returns an empty value rather than null when state is
                                // missing, so the equals calls below cannot throw and such a reply
                                // matches no branch.
                                String state = jsonObj.optString("state");
                                if (state.equals("200")) {

                                    SmallFeatureUtils.Toast("取消成功");
                                    // Reloads from page 1, so totalLst is cleared first.
                                    page = 1;
                                    getMyMakeListUrl();
                                } else if(TextUtils.equals("400", state)){
                                    // For state 400 the server's msg text is shown as it arrives.
                                    SmallFeatureUtils.Toast(jsonObj.optString("msg"));
                                } else if (state.equals("-1")) {
                                    // Same re-login path as the list request, with request 1001.
                                    intent.setClass(mContext, LoginActivity.class);
                                    startActivityForResult(intent, 1001);
                                    SmallFeatureUtils.Toast("请重新登录");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
