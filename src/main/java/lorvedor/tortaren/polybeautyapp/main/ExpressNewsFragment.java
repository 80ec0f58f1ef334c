/*
 * Shows a paged list of express news articles with pull-to-refresh and load-more, driven by a
 * presenter that reports back through this fragment's view methods. initViews binds the views and
 * builds the adapter chain, and initListener wires the list callbacks onto the wrapper adapter
 * that initViews creates. initData shows the loading header and requests page pageNum; results
 * arrive through showLstData, showNomoreData, showNoInetErrorMsg, the empty-view toggles or
 * reLogin. pageNum is the shared cursor: refresh resets it, load-more advances it and a failed
 * load steps it back. Tapping a row opens the article screen with that row's fields as extras.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.findModel.activity.ExpressNewsActivity;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.ExpressNewsLstView;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.adapter.ExpressNewsLstAdapter;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.bean.ArticleListData;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.presenter.ExpressNewslstPresenter;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.presenter.ExpressNewslstPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The same instance is the list library's click, refresh and load-more listener and the
 * presenter's view, so it both starts requests and receives their results.
 */
public class ExpressNewsFragment extends BaseFragment implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener, ExpressNewsLstView {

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


    private LinearLayoutManager verLinlayout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ExpressNewsLstAdapter lstAdapter;
    /**
     * Holds every page loaded so far, in order. The adapter is given this list and onItemClick
     * indexes into it, so it must match the rows on screen.
     */
    private List allnewsLst;

    private ExpressNewslstPresenter newslstPresenter;

    /**
     * Page to request next: 1 on first load and on refresh, raised by load-more and lowered again
     * when that load fails.
     */
    private int pageNum = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_news;
    }

    /**
     * Paired with hideDialog: the header holding the spinner is shown and hidden together with its
     * animation.
     */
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

        // Must run before any line below, because every @BindView field stays null until the
        // binding is done.
        ButterKnife.bind(this, view);

        setUserVisibleHint(true);

        emptyTxt.setText("您目前还没有快报！");

        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        emptyTxt.setVisibility(View.GONE);
        goappointtTxt.setVisibility(View.GONE);
        //presenter
        newslstPresenter = new ExpressNewslstPresenterImpl(this);

        allnewsLst = new ArrayList();

        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);

        lstAdapter = new ExpressNewsLstAdapter(mContext);
        // The LRecyclerView is given the library's wrapper, not lstAdapter, and item clicks are
        // registered on that wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(lstAdapter);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

    }

    @Override
    public void initListener() {
        // Needs mLRecyclerViewAdapter, which initViews creates, so initViews must already have
        // run.
        mLRecyclerViewAdapter.setOnItemClickListener(this);


        //开启刷新
        mRecycleview.setPullRefreshEnabled(true);

        // 开启加载更多
        mRecycleview.setLoadMoreEnabled(true);
        // 下拉刷新的监听
        mRecycleview.setOnRefreshListener(this);

        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);

        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setOnLoadMoreListener(this);

    }

    @Override
    public void initData() {
        showDialog();
        // token is inherited, not set in this class. The first call asks for page 1.
        newslstPresenter.getExpressNewsLst(token, pageNum);
    }




    @Override
    public void processClick(View view) {

    }

    @Override
    public void showNomoreData(int loaded, int total) {
        // loaded is the server's page count and total the page just loaded.
        if (loaded > total) {
            // With the arguments 3 and 2, more pages remain and load-more stays on. With 2 and 2,
            // the list is marked as ending.
            mRecycleview.setNoMore(false);
        } else {
            mRecycleview.setNoMore(true);
        }
    }

    @Override
    public void showNoInetErrorMsg() {

        hideDialog();
        SmallFeatureUtils.Toast("网络不给力，加载失败");
        // The requested page was not loaded, so the next load-more asks for it again.
        if (pageNum > 1) {
            pageNum--;
        }
        // Stops the refresh or load-more indicator on failure too. On success, showLstData does
        // this.
        mRecycleview.refreshComplete(10);
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.putExtra("loginType", "main");
        intent.setClass(mContext, LoginActivity.class);
        // The login screen returns to onActivityResult, which reloads without checking the request
        // code or the result code.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showLstData(List lst, int count) {

        hideDialog();
        mRecycleview.refreshComplete(10);

      // A count of 1 replaces the list. For example, a refresh returns count 1, so the old rows
      // are dropped before the new page is added. Any other count appends.
      if (count == 1) {
          allnewsLst.clear();
      }

        allnewsLst.addAll(lst);
        // The adapter gets the whole accumulated list each time, not only the new page.
        lstAdapter.setmDates(allnewsLst);

    }

    @Override
    public void showEmptyView() {

        emptyshowLin.setVisibility(View.VISIBLE);

    }

    @Override
    public void hintEmptyView() {
        emptyshowLin.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //接收登录回调
        Logger.d("执行了回带");

        // Rereads the token saved by login before repeating the request for the current pageNum.
        token = preferenceUtil.getString("token");
        showDialog();
        newslstPresenter.getExpressNewsLst(token, pageNum);
    }

    @Override
    public void onDetach() {
            super.onDetach();
            try {
                // Clears Fragment's private child manager field through reflection once detached.
                // If the field cannot be found or set, the error is rethrown unchecked and detach
                // fails.
                Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
                        childFragmentManager.setAccessible(true);
                    childFragmentManager.set(this, null);

                } catch (NoSuchFieldException e) {
                        throw new RuntimeException(e);
                } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
            }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so showLstData will clear the old rows.
        pageNum = 1;
        newslstPresenter.getExpressNewsLst(token, pageNum);
    }

    @Override
    public void onLoadMore() {
        // Increments before the request. showNoInetErrorMsg undoes the increment if the request
        // fails.
        pageNum++;
        newslstPresenter.getExpressNewsLst(token, pageNum);
    }


    @Override
    public void onItemClick(View view, int position) {

        Intent intent = new Intent();
        intent.setClass(mContext, ExpressNewsActivity.class);

        // If the index is out of range or the item is not an ArticleListData, the exception is
        // swallowed, the value stays null and the tap opens nothing.
        ArticleListData articleListData = null;
        try {
            articleListData = (ArticleListData) allnewsLst.get(position);
        } catch (Exception e) {
        }
        if (articleListData != null) {
            String articleId = articleListData.getId();
            String titleName = articleListData.getArticle_title();
            String addtime = articleListData.getAddtime();
            String thumbnail = articleListData.getThumbnail();
            //文章形式
            String state = articleListData.getState();

            // The detail screen reads these extras by these key names.
            intent.putExtra("addtime",addtime);
            intent.putExtra("articleTitle", titleName);
            intent.putExtra("articleId", articleId);
            intent.putExtra("thumbnail", thumbnail);
            intent.putExtra("state", state);

            startActivity(intent);

        }

    }
}
