/*
 * Shows a horizontal strip of categories above a paged, refreshable list of posts in the selected
 * category. Each post has like and follow actions. initData asks the presenter for the categories,
 * and showHeadSortData then selects the first one and requests page 1 of it. Choosing another
 * category, pulling to refresh or loading more requests pages using the shared square_class and
 * pageNum fields. Like and follow taps send the row position to the presenter, and showGoodState
 * and showFollowState use it to update that row.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.recycler.adapter.ItemAdapter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExperienceDetailsActivity;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SquareLstAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.adapter.SquareSortAdapter;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindSortInfo;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindlstList;
import lorvedor.tortaren.polybeautyapp.findModel.findmvp.FindLstView;
import lorvedor.tortaren.polybeautyapp.findModel.findmvp.presenter.FindTypeLstPresenter;
import lorvedor.tortaren.polybeautyapp.findModel.findmvp.presenter.presenterImpl.FindTypelstPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Two item-click callbacks are implemented: the three-argument one serves the category strip, and
 * the two-argument one serves the post list.
 */
public class FindChildFragment extends BaseFragment implements FindLstView,
        ItemAdapter.OnItemClickListener2,
                OnItemClickListener, OnLoadMoreListener, OnNetWorkErrorListener, OnRefreshListener {


    /**
     * 活动类型
     */
    @BindView(R.id.fragment_findchild_recycleview)
    RecyclerView recycleview;
    @BindView(R.id.fragment_findchild_headRelayout)
    LinearLayout headRelayout;

    /**
     * 加载进度
     */
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;

    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;

    /**
     * 空数据
     */
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;

    private LinearLayoutManager horlLinLayout;
    private LinearLayoutManager verLinlayout;
    /**
     * Adapter for the category strip. It calls the three-argument onItemClick when a category is
     * tapped.
     */
    private SquareSortAdapter squareSortAdapter;


    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SquareLstAdapter lstAdapter;
    private List<FindSortInfo> sortLst;
    /**
     * Holds every loaded page of posts for the current category. The adapter, the click handler
     * and the like and follow updates all index into it by position.
     */
    private List<FindlstList> findLst;

    private FindTypeLstPresenter findTypeLstPresenter;
    private int marginTop;
    /**
     * Id of the selected category. Every list request sends it. It is set from the first category,
     * then from each category tapped.
     */
    private String square_class = "";
    /**
     * Page to request next. Category changes and refreshes reset it to 1, and load-more increments
     * it.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_child;
    }
    @Override
    public void showLstProgress() {
        headlayout.setVisibility(View.VISIBLE);

    }

    private void showDialog() {
        mProgressView.startRotationAnimation();
        headlayout.setVisibility(View.VISIBLE);
    }

    private void hideDialog() {

        mProgressView.stopRotationAnimation();
        headlayout.setVisibility(View.GONE);
    }

    @Override
    public void initViews(View view) {

        // Must come first, because every @BindView field used below is null until the binding is
        // done.
        ButterKnife.bind(this, view);

        setUserVisibleHint(true);
        //presenter
        findTypeLstPresenter = new FindTypelstPresenterImpl(this);

        emptyTxt.setText("您目前还没有心得，赶紧发布吧！");
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        goappointtTxt.setText("立即发布");
        emptyTxt.setVisibility(View.GONE);
        goappointtTxt.setVisibility(View.GONE);

        sortLst = new ArrayList<>();
        findLst = new ArrayList<>();

        //活动类型
        squareSortAdapter = new SquareSortAdapter(mContext);
        horlLinLayout = new LinearLayoutManager(mContext);
        horlLinLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(horlLinLayout);
        recycleview.setAdapter(squareSortAdapter);

        // Marks the first category as selected before any data arrives, matching what
        // showHeadSortData does later.
        squareSortAdapter.setPrePosition(0);

        //活动列表
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        lstAdapter = new SquareLstAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(lstAdapter);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);


    }

    @Override
    public void initListener() {


        goappointtTxt.setOnClickListener(this);
        // Post clicks go through the wrapper adapter the LRecyclerView holds, not through
        // lstAdapter.
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        //活动类型
        squareSortAdapter.setOnItemClickListener(this);


        mRecycleview.setPullRefreshEnabled(true);

        // 开启加载更多
        mRecycleview.setLoadMoreEnabled(true);
        // 下拉刷新的监听
        mRecycleview.setOnRefreshListener(this);

        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);

        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setOnLoadMoreListener(this);

        mRecycleview.setOnNetWorkErrorListener(this);


        lstAdapter.setGoodClickInterface(new SquareLstAdapter.ItemGoodClickInterface() {
            @Override
            public void clickItemgood(String zeroTypeId, int position) {
                // The row position goes to the presenter, which passes it back to showGoodState
                // along with the new like count.
                findTypeLstPresenter.getGood(token,zeroTypeId,position);
            }
        });


        lstAdapter.setFollowClickInterface(new SquareLstAdapter.ItemFollowClickInterface() {
            @Override
            public void clickItemFollow(String id, int position) {
                //关注
                findTypeLstPresenter.getFollow(token,id,position);
            }
        });

    }

    @Override
    public void initData() {

        // The list is not requested here; showHeadSortData requests it once the categories arrive.
        showDialog();
        //头部类型
        findTypeLstPresenter.getHeadSort(token);


    }

    @Override
    public void processClick(View view) {

    }


    @Override
    public void hideLstProgress() {
        hideDialog();
        // Ends the spinner and any pull or load-more indicator together.
        mRecycleview.refreshComplete(10);
    }

    @Override
    public void showNoInetErrorMsg() {
        // Only shows a message: pageNum is not rolled back here, and hideLstProgress handles the
        // spinner.
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.putExtra("loginType", "main");
        intent.setClass(mContext, LoginActivity.class);
        // Request code 1001 brings the result back to onActivityResult, which reloads whatever the
        // code.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showSortEmpty() {
        //空
    }

    @Override
    public void showHeadSortData(List sortLst) {

        this.sortLst.clear();
        this.sortLst.addAll(sortLst);
        //第一个被选中
        squareSortAdapter.setPrePosition(0);
        // Selection is reset before the new data is set, so the first category is highlighted
        // after each reload.
        squareSortAdapter.setData(this.sortLst);
        squareSortAdapter.notifyDataSetChanged();

        if (this.sortLst != null && this.sortLst.size() > 0) {
            FindSortInfo findSortInfo = this.sortLst.get(0);
            if (findSortInfo != null) {
                square_class = findSortInfo.getId();
                pageNum = 1;
                // Page 1 of the first category is requested only when the list is non-empty and
                // its first entry is not null.
                findTypeLstPresenter.getDataLst(token, pageNum, square_class);
            }
        }

    }

    @Override
    public void showLstData(List lstData) {
        // Here the field pageNum, not a server value, decides whether to replace or append. Page 1
        // clears the rows, for example after a category change or a refresh.
        if (pageNum == 1) {
            findLst.clear();
        }
        findLst.addAll(lstData);
        lstAdapter.setmDates(findLst);

    }
    @Override
    public void showEmptyLst() {
        emptyshowLin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLst() {
        emptyshowLin.setVisibility(View.GONE);
    }

    @Override
    public void showNomoreData(int totalPage, int pageNum) {
        // The parameter hides the field of the same name. With totalPage 3, a pageNum of 2 keeps
        // load-more on and a pageNum of 3 marks the end.
        if (totalPage > pageNum) {
            mRecycleview.setNoMore(false);

        } else {
            mRecycleview.setNoMore(true);
        }
    }

    @Override
    public void showFollowState(int position, boolean followState) {
        // position comes from the follow click, so it must still point at the same row in findLst.
        FindlstList findlstList = this.findLst.get(position);
        if (followState) {
            SmallFeatureUtils.Toast("关注成功");
        } else {
            SmallFeatureUtils.Toast("取消关注");
        }
        // The whole list is handed back to the adapter so the row shows its new follow state.
        findlstList.setBattention(followState);
        this.findLst.set(position, findlstList);
        lstAdapter.setmDates(this.findLst);
    }

    @Override
    public void showGoodState(int position, boolean followState, String good_num) {
        FindlstList findlstList = null;
        if (this.findLst != null && this.findLst.size() > 0) {
            findlstList = this.findLst.get(position);
        }
        // The like count comes from the presenter as text. isLike is stored as the string "true"
        // or "false", not as a boolean.
        findlstList.setZan_num(good_num);
        if (followState) {
            SmallFeatureUtils.Toast("点赞成功");
            findlstList.setIsLike("true");
        } else {
            SmallFeatureUtils.Toast("取消点赞");
            findlstList.setIsLike("false");
        }
        this.findLst.set(position, findlstList);
        lstAdapter.setmDates(this.findLst);
    }




    @Override
    public void onDestroy() {
        if (findTypeLstPresenter != null) {
            // The presenter is released before the fragment's own teardown.
            findTypeLstPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, Object obj) {

        squareSortAdapter.setPrePosition(position);
        // The category adapter is expected to pass the category id as a String; any other type
        // fails this cast.
        square_class = (String) obj;
        pageNum = 1;
        // Only the header is shown here; the spinner animation is not restarted for a category
        // change.
        headlayout.setVisibility(View.VISIBLE);
        findTypeLstPresenter.getDataLst(token, pageNum, square_class);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Opens the post's details only when it has a non-empty id; otherwise a message is shown.
        FindlstList findlstList = findLst.get(position);
        Intent intent = new Intent();
        if (findlstList != null) {
            String findId = findlstList.getNotesDayId();
            if (TextUtils.isEmpty(findId)) {
                SmallFeatureUtils.Toast("心得不存在");
            } else {
                intent.putExtra("findID", findId);
                intent.putExtra("state", findlstList.getState());
                intent.setClass(mContext, ExperienceDetailsActivity.class);
                startActivity(intent);
            }
        }

    }


    @Override
    public void onRefresh() {
        pageNum = 1;
        // Reloads page 1 of the currently selected category.
        findTypeLstPresenter.getDataLst(token, pageNum, square_class);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        // Increments before the request. A failed load leaves the counter raised.
        findTypeLstPresenter.getDataLst(token, pageNum, square_class);
    }

    @Override
    public void reload() {
        // Called for the list's network-error footer, and only shows a message; nothing is
        // requested again.
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //接收登录回调
        Logger.d("执行了回带");

        token = preferenceUtil.getString("token");
        showDialog();
        // After login, the screen restarts from the category request, which resets the list to
        // page 1 of the first category.
        findTypeLstPresenter.getHeadSort(token);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {

            // Clears Fragment's private child manager field through reflection after detach. If
            // the lookup or the write fails, the error is rethrown unchecked.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this,null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
