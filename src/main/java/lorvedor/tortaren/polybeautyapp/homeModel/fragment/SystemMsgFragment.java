/*
 * Shows a paged list of system notices fetched by POST, with pull-to-refresh, load-more and an
 * empty-state view. initViews sets up the empty view, adapter and vertical layout; initListener
 * routes pulls to onRefresh and scrolling to onLoadMore; initData shows the spinner and requests
 * page 1. onRefresh and onLoadMore only change pageNum and then call getNoticeListUrl, so pageNum
 * is the state shared between the triggers and the response callbacks. Network and cached
 * responses both append to mDateLst and hand the whole list to the adapter. A state of "-1" opens
 * the login screen instead.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.SystemMsgAdapter;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.NoticeListBean;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.NoticeListData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：系统消息
 */
public class SystemMsgFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
	@BindView(R.id.all_base_recycleview)
	LRecyclerView mRecycleview;
	@BindView(R.id.allempty_nodata_nodataLinLayout)
	LinearLayout nodataLinLayout;//空页面
	@BindView(R.id.allempty_nodata_nodataImg)
	ImageView nodataImg;
	@BindView(R.id.allempty_nodata_nodataTxt)
	TextView nodataTxt;//显示提示空页面文字
	@BindView(R.id.before_loading_headlayout)
	RelativeLayout headlayout;
	@BindView(R.id.before_loading_circleProgress)
	RotationLoadingView mProgressView;//progress控件

	/**
	 * Shows the loading header and starts its animation; each response callback below calls
	 * setDissmisDialog to undo this.
	 */
	private void setShowDialog(){
		headlayout.setVisibility(View.VISIBLE);
		mProgressView.startRotationAnimation();
	}
	private void setDissmisDialog(){
		headlayout.setVisibility(View.GONE);
		mProgressView.stopRotationAnimation();
	}

	private String mParam1;

	private LRecyclerViewAdapter mLRecyclerViewAdapter;
	private SystemMsgAdapter msgAdapter;
	//每页长度
	private final static int pageSize = 10;
	//页数
	private int pageNum = 1;
	//垂直布局
	private LinearLayoutManager verLinlayout;
	//数据
	private List<NoticeListData> mDateLst;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_system_msg;
	}

	@Override
	public void initViews(View view) {
		setUserVisibleHint(true);
		ButterKnife.bind(this, view);//Butterknife插件,邦定控件
		nodataImg.setImageResource(R.drawable.icon_nomessage);
		nodataTxt.setText("您还没有收到任何消息哦！");
		// Stays hidden until a response leaves the list empty.
		nodataLinLayout.setVisibility(View.GONE);
		SmallFeatureUtils.setEmptyImgSize(nodataImg);

		mDateLst = new ArrayList<>();
		msgAdapter = new SystemMsgAdapter(mContext);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(msgAdapter);
		verLinlayout = new LinearLayoutManager(mContext);
		verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
		mRecycleview.setLayoutManager(verLinlayout);
		mRecycleview.setAdapter(mLRecyclerViewAdapter);
		mDateLst = new ArrayList<>();
	}


	@Override
	public void initListener() {
		// Both listeners are this fragment, so a pull calls onRefresh and reaching the end calls
		// onLoadMore.
		mRecycleview.setPullRefreshEnabled(true);
		mRecycleview.setLoadMoreEnabled(true);
		mRecycleview.setOnRefreshListener(this);
		mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
		mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
		mRecycleview.setOnLoadMoreListener(this);
	}

	@Override
	public void initData() {
		// Only the first load shows this spinner; onRefresh and onLoadMore do not.
		setShowDialog();
		getNoticeListUrl();
	}

	@Override
	public void processClick(View view) {

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * param1 goes into the arguments Bundle so onCreate can read it back into mParam1 after the
	 * fragment is recreated.
	 */
	public static SystemMsgFragment newInstance(String param1) {
		SystemMsgFragment fragment = new SystemMsgFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString("param1");
		}

	}


	/**
	 * Reads the inherited token and pageNum when called, so callers must set pageNum first; the
	 * request is tagged with this fragment.
	 */
	private void getNoticeListUrl() {
		//系统消息列表的接口
		Map<String,String> params = new HashMap<>();
		params.put("token", token);
		params.put("page", String.valueOf(pageNum));
		// Page 1 keeps the key "findlist"; later pages add the page number, so each page has its own cached body. With
		// REQUEST_FAILED_READ_CACHE the network is tried first, and the cache is read only when
		// that request fails.
		PostRequest postRequest = OkGo.post(HttpUtils.getNoticeListUrl).tag(this)
				.cacheKey(pageNum == 1 ? "findlist" : "findlist" + pageNum).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
				.params(params);
		postRequest.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				// Clearing only on page 1 makes a refresh replace the list while later pages
				// append to it.
				if(pageNum == 1){
					mDateLst.clear();
				}
				setDissmisDialog();
				// Ends the pull header or load-more footer whatever the body turns out to hold.
				mRecycleview.refreshComplete(pageSize);
				Logger.d("缓存");
				String dataJson = response.body();
				Logger.d(dataJson);
				Logger.json(dataJson);
				try {
					JSONObject object = new JSONObject(dataJson);
					String state = object.optString("state");
					// optString returns "" for a missing state, so neither branch runs and the
					// list is not handed to the adapter.
					if(state.equals("200")){
						//请求成功
						NoticeListBean cacheBean = JSON.parseObject(dataJson,NoticeListBean.class);
						if(cacheBean!=null){
							int page = cacheBean.getPage();
							List<NoticeListData> cacheData = cacheBean.getData();
							if(cacheData!=null){
								mDateLst.addAll(cacheData);
							}
							// Load-more stays on only while the server's page exceeds pageNum:
							// page=3 at pageNum=2 keeps it on, page=2 at pageNum=2 turns it off.
							if(page>pageNum){
								mRecycleview.setNoMore(false);
							}else{
								mRecycleview.setNoMore(true);
							}
							msgAdapter.setmDates(mDateLst);
							// Shows the empty view only when no page loaded so far has produced
							// any item.
							if (mDateLst.size() < 1) {
								nodataLinLayout.setVisibility(View.VISIBLE);
							}else{
								nodataLinLayout.setVisibility(View.GONE);
							}
						}
					}else if(state.equals("-1")){
						// Opens LoginActivity with request code 1001; the list and empty view are
						// left as they were.
						Intent intent = new Intent();
						intent.putExtra("loginType", "");
						intent.setClass(mContext, LoginActivity.class);
						startActivityForResult(intent, 1001);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// On a malformed body the adapter still gets the current list, so a page-1
					// clear done above is shown.
					msgAdapter.setmDates(mDateLst);
					nodataLinLayout.setVisibility(mDateLst.size() < 1 ? View.VISIBLE : View.GONE);
				}
			}

			@Override
			public void onCacheSuccess(Response<String> response) {
				// Repeats onSuccess step for step on the cached body, so a change to one handler
				// has to be made in the other too.
				super.onCacheSuccess(response);
				if(pageNum == 1){
					mDateLst.clear();
				}
				setDissmisDialog();
				mRecycleview.refreshComplete(pageSize);
				Logger.d("缓存");
				String dataJson = response.body();
				Logger.json(dataJson);
				try {
					JSONObject object = new JSONObject(dataJson);
					String state = object.optString("state");
					if(state.equals("200")){
						//请求成功
						NoticeListBean cacheBean = JSON.parseObject(dataJson,NoticeListBean.class);
						if(cacheBean!=null){
							int page = cacheBean.getPage();
							List<NoticeListData> cacheData = cacheBean.getData();
							if(cacheData!=null){
								mDateLst.addAll(cacheData);
							}
							if(page>pageNum){
								mRecycleview.setNoMore(false);
							}else{
								mRecycleview.setNoMore(true);
							}
							msgAdapter.setmDates(mDateLst);
							if (mDateLst.size() < 1) {
								nodataLinLayout.setVisibility(View.VISIBLE);
							}else{
								nodataLinLayout.setVisibility(View.GONE);
							}
						}
					}else if(state.equals("-1")){
						Intent intent = new Intent();
						intent.putExtra("loginType", "");
						intent.setClass(mContext, LoginActivity.class);
						startActivityForResult(intent, 1001);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					msgAdapter.setmDates(mDateLst);
					nodataLinLayout.setVisibility(mDateLst.size() < 1 ? View.VISIBLE : View.GONE);
				}
			}


			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// Undoes the increment from onLoadMore so the next load-more asks for the same
				// page, e.g. a failed page 3 leaves pageNum at 2; page 1 is never lowered.
				if(pageNum > 1){
					pageNum = pageNum - 1;
				}
				mRecycleview.refreshComplete(pageSize);
				setDissmisDialog();
				Logger.d(String.valueOf(response.body()));
				SmallFeatureUtils.Toast("网络异常");
			}
		});
	}

	/**
	 * 重新加载数据
	 */
	@Override
	public void onRefresh() {
		// Going back to 1 makes the response handlers clear mDateLst before adding.
		pageNum = 1;
		getNoticeListUrl();
	}

	/**
	 * 开启上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		// Raised before the request is sent; onError lowers it again if the request fails.
		pageNum = pageNum + 1;
		getNoticeListUrl();
	}

}
