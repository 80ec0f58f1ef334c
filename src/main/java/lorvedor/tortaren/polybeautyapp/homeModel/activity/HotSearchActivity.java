/*
 * Runs a search screen for projects. On start it posts for the hot project list and shows the
 * names as tags; tapping a tag opens ProjectDetailsActivity with that entry's id and state. Each
 * edit of the search box stores the text, resets the page to 1 and posts an associative search.
 * Replies whose query still matches the box become LinkData rows in mDateLst, which the row click
 * handlers read back by position. A status of "-1" opens LoginActivity, and returning from it
 * reloads the hot list when the stored token has changed.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.utils.AutoUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.FlowFlowLayout;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagAdapter;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.HotSearchAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.LinkageSearchAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotPorbjectLstBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotPorbjectLstInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.LinkData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热点搜索
 */

public class HotSearchActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener, LinkageSearchAdapter.LinkClickInterface {
    /**
     * Latest search-box text. setLinkSearchValue compares each reply's query with it, and
     * onLoadMore sends it again for the next page.
     */
    private String hotsearch;
    private LinkageSearchAdapter linkageSearchAdapter;
    private LinearLayoutManager verlinLayout;
    /**
     * Rows of the associative list, handed to linkageSearchAdapter through setmDates; onItemClick
     * and linkClick look rows up in it by position.
     */
    private List<LinkData> mDateLst;
    /**
     * 1-based page sent with each associative request. Page 1 replaces mDateLst and later pages
     * append to it.
     */
    private int page = 1;
    private HotSearchAdapter hotSearchAdapter;
    private List<String> childItmlst;
    private LayoutInflater layoutInflater;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * inde comes from the starting intent and is sent only when non-empty; locationCity is sent as
     * city_id.
     */
    private String inde, locationCity;
    @BindView(R.id.activity_hotsearch_leftLin)
    LinearLayout leftLin;
    @BindView(R.id.activity_hotsearch_headLinlayout)
    LinearLayout headRelayout;
    @BindView(R.id.activity_hotsearch_searchEditTxt)
    EditText searchEditTxt;
    @BindView(R.id.activity_hotsearch_clearImg)
    ImageView clearImg;
    @BindView(R.id.activity_hotsearch_myRecycleview)
    LRecyclerView myRecycleview;
    @BindView(R.id.activity_hotsearch_tagflowlayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.activity_hotsearch_nohotdataTxt)
    TextView nohotdataTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_search;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        if (getIntent() != null) {
            inde = getIntent().getStringExtra("inde");
        }
        layoutInflater = LayoutInflater.from(this);
        // Moves the header down by the status-bar height. The cast needs headRelayout's parent to
        // hand out RelativeLayout params, or it throws ClassCastException.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(params);
        mDateLst = new ArrayList<>();
        // Gives the keyboard a search key, which onEditorAction handles.
        searchEditTxt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        // The clear button stays hidden until the text watcher sees at least one character.
        clearImg.setVisibility(View.GONE);
        hotSearchAdapter = new HotSearchAdapter(this);
        verlinLayout = new LinearLayoutManager(this);
        verlinLayout.setOrientation(LinearLayoutManager.VERTICAL);
        linkageSearchAdapter = new LinkageSearchAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(linkageSearchAdapter);
        myRecycleview.setLayoutManager(verlinLayout);
        myRecycleview.setAdapter(mLRecyclerViewAdapter);
        // The stored "pronviceCity", falling back to 北京 when none is stored.
        locationCity = preferenceUtil.getString("pronviceCity");
        // Null and empty stored values both fall back to the default city.
        if (TextUtils.isEmpty(preferenceUtil.getString("pronviceCity"))) {
            locationCity = "北京";
        }
        // Pull-to-refresh and load-more are both switched off here, so the footer colours and the
        // listener below take effect only if load-more is turned on.
        myRecycleview.setPullRefreshEnabled(false);
        myRecycleview.setLoadMoreEnabled(false);
        myRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        myRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        myRecycleview.setOnLoadMoreListener(this);
    }

    @Override
    public void initListener() {
        // Both views pass this activity as the listener, and processClick tells them apart by view
        // id.
        clearImg.setOnClickListener(this);
        leftLin.setOnClickListener(this);
        searchEditTxt.addTextChangedListener(textWatcher);
        // Left-aligned text while editing and centred text when unfocused.
        searchEditTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchEditTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else {
                    searchEditTxt.setGravity(Gravity.CENTER);
                }
            }
        });
        searchEditTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The search key only clears the box. The clear fires the text watcher, which
                // hides the list and sends a request with an empty name. Returning false leaves
                // the default editor-action handling in place.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    searchEditTxt.setText("");
                    searchEditTxt.setGravity(Gravity.CENTER);
                }
                return false;
            }
        });
        // Row taps reported by the adapter then arrive in linkClick.
        linkageSearchAdapter.setLinkClickInterface(this);
    }

    @Override
    public void initData() {
        // Only the hot list loads up front; associative search waits for typing.
        getHotPorbjectLst();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_hotsearch_leftLin:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_hotsearch_clearImg:
                searchEditTxt.setGravity(Gravity.CENTER);
                // setText fires the text watcher at once, which also hides the clear button and
                // the list and sends an empty-name request.
                searchEditTxt.setText("");
                clearImg.setVisibility(View.GONE);
                myRecycleview.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        // The row is read before mDateLst is cleared, because clearing would leave no row at index
        // i.
        LinkData linkData = mDateLst.get(i);
        myRecycleview.setVisibility(View.GONE);
        // The emptied list is pushed to the adapter so no stale suggestions remain when the user
        // returns from the details screen.
        mDateLst.clear();
        linkageSearchAdapter.setmDates(mDateLst);
        Intent intent = new Intent();
        if (linkData != null) {
            String linkId = linkData.getLinkId();
            String linkName = linkData.getLinkName();
            String state = linkData.getState();
            intent.setClass(this, ProjectDetailsActivity.class);
            intent.putExtra("projectID", linkId);
            intent.putExtra("state", state);
            startActivity(intent);
        }

    }

    @Override
    public void linkClick(int position, Object linkData) {
        Intent intent = new Intent();
        // Same navigation as onItemClick; the row is fetched before the clear below invalidates
        // the position.
        LinkData dataLink = mDateLst.get(position);
        if (dataLink != null) {
            String linkId = dataLink.getLinkId();
            String linkName = dataLink.getLinkName();
            String state = dataLink.getState();
            intent.setClass(this, ProjectDetailsActivity.class);
            intent.putExtra("projectID", linkId);
            intent.putExtra("state", state);
            startActivity(intent);
        }
        myRecycleview.setVisibility(View.GONE);
        mDateLst.clear();
        linkageSearchAdapter.setmDates(mDateLst);
    }

    //热点搜索的请求
    private void getHotPorbjectLst() {
        // The token is sent with the request; onActivityResult replaces it after a login.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        // NO_CACHE sends every call to the network, and the tag ties the request to this activity.
        OkGo.<String>post(HttpUtils.getHotPorbjectListUrl)
                .tag(this)
                .cacheKey("getHotPorbjectLst")
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Logger.json(data);
                try {
                    JSONObject object = new JSONObject(data);
                    // optString gives "" for a missing status, so none of the branches runs and
                    // the views stay unchanged.
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        // fastjson parses the same body a second time into the typed bean.
                        HotPorbjectLstBean hotPorbjectLstBean = JSON.parseObject(data, HotPorbjectLstBean.class);
                        if (hotPorbjectLstBean != null) {
                            List<HotPorbjectLstInfo> info = hotPorbjectLstBean.getInfo();
                            // A missing info array shows the no-data text; setHotSearchValue
                            // handles an empty array the same way.
                            if (info != null) {
                                setHotSearchValue(info);
                            } else {
                                nohotdataTxt.setVisibility(View.VISIBLE);
                                mTagFlowLayout.setVisibility(View.GONE);
                            }
                        }
                    } else if (status.equals("-1")) {
                        // Request code 1001 only identifies the login; onActivityResult reacts to
                        // any return.
                        Intent intent = new Intent();
                        intent.setClass(HotSearchActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only printed, and the screen keeps its
                    // previous state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                SmallFeatureUtils.Toast("网络异常");
            }
        });
    }

    private void setHotSearchValue(final List<HotPorbjectLstInfo> hotPorbjectLstInfoList) {
        // Toggles between the tag layout and the no-data text by the size of the list.
        if (hotPorbjectLstInfoList.size() > 0) {
            nohotdataTxt.setVisibility(View.GONE);
            mTagFlowLayout.setVisibility(View.VISIBLE);
        } else {
            nohotdataTxt.setVisibility(View.VISIBLE);
            mTagFlowLayout.setVisibility(View.GONE);
        }
        // Collects the tag labels, skipping null entries.
        childItmlst = new ArrayList<>();
        for (int i = 0; i < hotPorbjectLstInfoList.size(); i++) {
            HotPorbjectLstInfo hotPorbjectLstInfo = hotPorbjectLstInfoList.get(i);
            if (hotPorbjectLstInfo != null) {
                String probject_name = hotPorbjectLstInfo.getProbject_name();
                childItmlst.add(probject_name);
            }
        }
        mTagFlowLayout.setMaxSelectCount(0);
        TagAdapter tagAdapter = new TagAdapter<String>(childItmlst) {
            @Override
            public View getView(FlowFlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false; the flow layout adds the returned view itself.
                TextView tv = (TextView) layoutInflater.inflate(R.layout.flowlayout_textview,
                        mTagFlowLayout, false);
                tv.setText(s);
                AutoUtils.autoSize(parent);
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnSelectListener(
                new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {

                    }
                });
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowFlowLayout parent) {
                // The tag position indexes the list given to this method, which the listener keeps
                // through the final parameter.
                HotPorbjectLstInfo hotPorbjectLstInfo = hotPorbjectLstInfoList.get(position);
                if (hotPorbjectLstInfo != null) {
                    String id = hotPorbjectLstInfo.getId();
                    String probject_name = hotPorbjectLstInfo.getProbject_name();
                    String state = hotPorbjectLstInfo.getState();
                    Intent intent = new Intent();
                    intent.setClass(HotSearchActivity.this, ProjectDetailsActivity.class);
                    intent.putExtra("projectID", id);
                    intent.putExtra("state", state);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs for typed input and for setText("") alike.
            Logger.d("charSequence--->" + charSequence.toString());
            if (charSequence.length() > 0) {
                clearImg.setVisibility(View.VISIBLE);
                searchEditTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                myRecycleview.setVisibility(View.VISIBLE);
            } else {
                searchEditTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                clearImg.setVisibility(View.GONE);
                myRecycleview.setVisibility(View.GONE);
            }
            // hotsearch is updated before the request goes out, so replies for older text fail the
            // check in setLinkSearchValue.
            hotsearch = charSequence.toString();
            page = 1;
            // A request is sent even for empty text. For example, typing "ab" sends "a" and then
            // "ab". If the reply for "a" arrives last, it no longer matches hotsearch and is
            // dropped.
            getLikeSearchListUrlLst(hotsearch);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onLoadMore() {
        // The next page is requested for the same text. Because page is now above 1, its rows are
        // appended.
        page++;
        getLikeSearchListUrlLst(hotsearch);
    }

    //输入时联想搜索的请求
    private void getLikeSearchListUrlLst(final String probject_name) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("probject_name", probject_name);
        map.put("city_id", locationCity);
        map.put("page", String.valueOf(page));
        // inde is omitted when empty rather than sent blank.
        if (!TextUtils.isEmpty(inde)) {
            map.put("inde", inde);
        }
        OkGo.<String>post(HttpUtils.getLikeSearchListUrl)
                .tag(this)
                .cacheKey("getLikeSearchListUrlLst")
                .cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Logger.json(data);
                try {
                    JSONObject object = new JSONObject(data);
                    String status = object.optString("status");
                    // Status "1" adds the rows from info. Status "0" passes null, so page 1 ends
                    // up empty. Status "-1" opens the login.
                    if (status.equals("1")) {
                        HotPorbjectLstBean hotPorbjectLstBean = JSON.parseObject(data, HotPorbjectLstBean.class);
                        if (hotPorbjectLstBean != null) {
                            List<HotPorbjectLstInfo> info = hotPorbjectLstBean.getInfo();
                            if (info != null) {
                                setLinkSearchValue(info, probject_name);
                            }
                        }
                    } else if (status.equals("0")) {
                        // Null rows with page 1 clear mDateLst and push the empty list, which
                        // removes the earlier suggestions.
                        setLinkSearchValue(null, probject_name);
                    } else if (status.equals("-1")) {
                        Intent intent = new Intent();
                        intent.setClass(HotSearchActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("请求失败，请重试");
            }
        });
    }

    private void setLinkSearchValue(List<HotPorbjectLstInfo> hotPorbjectLstInfoList, String probject_name) {
        // Replies for text the box no longer holds are ignored.
        if (!TextUtils.equals(probject_name, hotsearch)) {
            return;
        }
        // Page 1 replaces the earlier rows and later pages append to them.
        if (page == 1) {
            mDateLst.clear();
        }
        if (hotPorbjectLstInfoList != null) {
            for (int i = 0; i < hotPorbjectLstInfoList.size(); i++) {
                HotPorbjectLstInfo hotPorbjectLstInfo = hotPorbjectLstInfoList.get(i);
                if (hotPorbjectLstInfo != null) {
                    String name = hotPorbjectLstInfo.getProbject_name();
                    // Every occurrence of the query in the name is wrapped in a font tag. For the
                    // query "ab", the name "abcab" becomes "<font
                    // color=\"#f4c7a4\">ab</font>c<font color=\"#f4c7a4\">ab</font>".
                    String replace = name.replace(probject_name, "<font color=\"#f4c7a4\">" + probject_name + "</font>");
                    String id = hotPorbjectLstInfo.getId();

                    LinkData linkData = new LinkData();
                    linkData.setLinkId(id);
                    // The stored name holds the HTML markup rather than plain text.
                    linkData.setLinkName(replace);
                    linkData.setState(hotPorbjectLstInfo.getState());
                    mDateLst.add(linkData);
                }
            }
        }
        // Called even when nothing was added, so a cleared page-1 list still reaches the adapter.
        linkageSearchAdapter.setmDates(mDateLst);
    }

    /**
     * Reacts to any request and result code, including a cancelled login. It rereads the token and
     * reloads the hot list only when the token has changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login screen stores the new token under "token". An unchanged token, for example
        // after a cancelled login, returns early.
        String newToken = preferenceUtil.getString("token");
        if (TextUtils.equals(newToken, token)) {
            return;
        }
        // Storing the token first lets later requests, including the reload below, send it.
        token = newToken;
        getHotPorbjectLst();
    }
}
