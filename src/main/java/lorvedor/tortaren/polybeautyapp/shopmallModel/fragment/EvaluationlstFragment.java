/*
 * Shows a paged, pull-to-refresh list of evaluations for one goods id that it reads from its
 * arguments. initViews builds the list, its adapter and the presenter; initData, onRefresh,
 * onLoadMore and onActivityResult all ask the presenter for page pageNum. The presenter answers
 * through the EvaluationLstView callbacks: showData, showEmptyView, showNomoreData,
 * showNoInetErrorMsg and reLogin. The presenter, allEvaluationLst and the adapter are created in
 * initViews, so every later callback depends on it having run first.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.shopmallModel.EvaluationLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.adapter.EvaluationLstItemAdapter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.EvaluationLstPresenter;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl.EvaluationLstPresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表
 */

public class EvaluationlstFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, EvaluationLstView{

    @BindView(R.id.all_base_recycleview)
    LRecyclerView  mRecycleview;
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout  emptyshowLin ;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg ;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt ;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView   goappointtTxt ;

    /**
     * pageNum is the 1-based page last requested; refresh, load-more and the failure callback all
     * change it.
     */
    private LinearLayoutManager   verLinlayout ;
    private LRecyclerViewAdapter  mLRecyclerViewAdapter ;
    private int pageNum = 1 ;
    private EvaluationLstItemAdapter lstItemAdapter ;
    private String goodsId ;
    private EvaluationLstPresenter lstPresenter ;
    /**
     * Holds every evaluation loaded so far across pages, and is handed whole to the adapter each
     * time.
     */
    private List<Object> allEvaluationLst ;

    /**
     * Builds the fragment with the goods id stored under the "goodsId" argument key, which
     * onCreate reads back.
     */
    public static EvaluationlstFragment newInstance(String productId) {
        EvaluationlstFragment fragment = new EvaluationlstFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments goodsId stays null and is passed to the presenter as null.
        if (getArguments() != null) {
            goodsId = getArguments().getString("goodsId");
        }
    }

    @Override
    public int getLayoutId() {
       return  R.layout.fragment_evaluationlst  ;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        setUserVisibleHint(true);
        emptyTxt.setText("目前还没有评价！");
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
        goappointtTxt.setText("");
        // Only the empty image is left showing inside emptyshowLin; showEmptyView and
        // hintEmptyView toggle the whole layout.
        emptyTxt.setVisibility(View.GONE);
        goappointtTxt.setVisibility(View.GONE);
        lstItemAdapter = new EvaluationLstItemAdapter(mContext) ;
        // LRecyclerViewAdapter wraps the item adapter, so LRecyclerView can add its refresh header
        // and load-more footer.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(lstItemAdapter) ;
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);
        allEvaluationLst  = new ArrayList<>() ;
        lstPresenter = new EvaluationLstPresenterImpl(this);
    }

    @Override
    public void initListener() {
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setLoadMoreEnabled(true);
        mRecycleview.setOnRefreshListener(this);
        mRecycleview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setOnLoadMoreListener(this);

    }

    @Override
    public void initData() {
         // The first request uses the initial pageNum of 1 and the inherited token.
         lstPresenter.getEvaluationLstData(pageNum,goodsId,token);

    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNoInetErrorMsg() {
        SmallFeatureUtils.Toast("网络不给力，加载失败");
        // A failed page after the first was not loaded, so the counter steps back to retry it.
        if (pageNum > 1) {
            // For example, if load-more moves pageNum from 2 to 3 and then fails, it returns to 2,
            // so the next onLoadMore asks for 3 again. A failed page 1 stays at 1.
            pageNum-- ;
        }
        // Ends the refresh or load-more indicator even though nothing was added.
        mRecycleview.refreshComplete(10) ;
    }

    @Override
    public void showEmptyView() {
        emptyshowLin.setVisibility(View.VISIBLE);
        mRecycleview.refreshComplete(10) ;
    }

    @Override
    public void hintEmptyView() {
        emptyshowLin.setVisibility(View.GONE);
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showData(List<Object> lst,int requestAction){
        // A requestAction of 1 replaces the list; any other value appends lst to the pages already
        // held.
        if (requestAction==1){
            allEvaluationLst.clear();
        }
        // The indicator is ended before the null check, so it also stops when lst is null.
        mRecycleview.refreshComplete(10) ;
        if (lst != null) {
            allEvaluationLst.addAll(lst) ;
        }
        lstItemAdapter.setLstDates(allEvaluationLst);
    }

    @Override
    public void showNomoreData(int pageTatalNum, int currentPageNum) {
        // With 3 total pages and current page 2, load-more stays on. At current page 3,
        // setNoMore(true) stops further loading.
        if (pageTatalNum>currentPageNum){
            mRecycleview.setNoMore(false);
        }else{
            mRecycleview.setNoMore(true);
        }
    }

    @Override
    public void onDestroy() {
        if (lstPresenter != null) {
            lstPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is read again from preferences because the login screen may have stored a new
        // one, and the current page is then fetched again. This runs whatever requestCode or
        // resultCode arrives.
        token = preferenceUtil.getString("token");
        lstPresenter.getEvaluationLstData(pageNum,goodsId,token);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1; showData clears the list only when the presenter reports
        // requestAction 1.
        pageNum = 1 ;
        lstPresenter.getEvaluationLstData(pageNum,goodsId,token);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request; showNoInetErrorMsg undoes this if the
        // request fails.
        pageNum++ ;
        lstPresenter.getEvaluationLstData(pageNum,goodsId,token);
    }
}
