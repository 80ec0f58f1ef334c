// Stand-in for LRecyclerView 1.4.x (com.github.jdsjlzx.recyclerview.LRecyclerView): a RecyclerView
// with pull-to-refresh (a header row at the top that grows while the list is pulled down at its
// start; released far enough, it calls OnRefreshListener.onRefresh()) and load-more (when the list
// comes to rest at its end, OnLoadMoreListener.onLoadMore() is called and a footer row says so,
// until refreshComplete(pageSize) or setNoMore(...)). The header and footer rows are put around the
// app's adapter by LRecyclerViewAdapter.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Three flags, refreshing, loadingMore and noMore, gate both gestures. A pull grows the header
 * only while no refresh runs, and load-more fires only when scrolling stops with none of the flags
 * set. refreshing ends only with refreshComplete(pageSize); loadingMore ends with that,
 * setNoMore(...), a new refresh or disabling load-more. So after each onRefresh or onLoadMore the
 * app must call one of these, or neither fires again. The header and footer views are made once
 * here and handed to LRecyclerViewAdapter through package fields. The adapter calls updateFooter()
 * when the inner item count changes, so the footer text follows the list length.
 */
public class LRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2f;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int pageSize;
    private float lastY = -1;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;

    final RefreshHeader refreshHeader;
    final LoadingFooter loadingFooter;
    private LRecyclerViewAdapter wrapAdapter;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        loadingFooter = new LoadingFooter(context);
        loadingFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (netWorkErrorListener != null && !noMore) {
                    netWorkErrorListener.reload();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.attach(this);
        } else {
            wrapAdapter = null;
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            wrapAdapter.fitLayoutManager(layout);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        this.netWorkErrorListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (this.loadMoreEnabled == enabled) {
            return;
        }
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setArrowImageView(int resId) {
        refreshHeader.arrowView.setImageResource(resId);
    }

    /** Colours (resource ids) of the footer's indicator, its text and its background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        loadingFooter.setColors(ContextCompat.getColor(getContext(), indicatorColor),
                ContextCompat.getColor(getContext(), hintColor),
                ContextCompat.getColor(getContext(), backgroundColor));
    }

    /** Shows the refresh header and asks the refresh listener for fresh data. */
    public void refresh() {
        if (refreshListener == null) {
            return;
        }
        if (pullRefreshEnabled) {
            scrollToPosition(0);
            refreshHeader.setState(RefreshHeader.STATE_REFRESHING);
        }
        startRefresh();
    }

    /** Ends a refresh or a load-more; pageSize is the number of items one page holds. */
    public void refreshComplete(int pageSize) {
        this.pageSize = pageSize;
        if (refreshing) {
            refreshing = false;
            refreshHeader.reset();
        }
        loadingMore = false;
        updateFooter();
    }

    /** true: everything is loaded, load-more no longer fires; false: more pages may follow. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    private void startRefresh() {
        refreshing = true;
        loadingMore = false;
        noMore = false;
        updateFooter();
        refreshListener.onRefresh();
    }

    void updateFooter() {
        if (loadingMore) {
            loadingFooter.setState(LoadingFooter.STATE_LOADING);
        } else if (noMore && wrapAdapter != null && wrapAdapter.getInnerItemCount() > 0
                && wrapAdapter.getInnerItemCount() >= pageSize) {
            // A list shorter than one page plainly holds everything: the footer stays blank then.
            loadingFooter.setState(LoadingFooter.STATE_NO_MORE);
        } else {
            loadingFooter.setState(LoadingFooter.STATE_NORMAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (canPullRefresh() && isOnTop()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (canPullRefresh() && isOnTop() && refreshHeader.releaseAction()) {
                    startRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean canPullRefresh() {
        return pullRefreshEnabled && refreshListener != null && !refreshing && wrapAdapter != null;
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled
                || refreshing || loadingMore || noMore || wrapAdapter == null
                || wrapAdapter.getInnerItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        // The last row is the footer, blank (no height) until it says something: the end is
        // reached when the app's last item is in view.
        if (findLastVisibleItemPosition(layoutManager) >= layoutManager.getItemCount() - 2) {
            loadingMore = true;
            updateFooter();
            loadMoreListener.onLoadMore();
        }
    }

    private int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return getChildAdapterPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** The pull-to-refresh row: its height follows the pull, from 0 (hidden) upwards. */
    static class RefreshHeader extends LinearLayout {

        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;

        final ImageView arrowView;
        private final TextView statusView;
        private final int refreshHeight;
        private int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            refreshHeight = dp(context, 60);
            arrowView = new ImageView(context);
            addView(arrowView, new LayoutParams(dp(context, 24), dp(context, 24)));
            statusView = new TextView(context);
            statusView.setPadding(dp(context, 10), 0, 0, 0);
            LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.bottomMargin = dp(context, 18);
            ((LayoutParams) arrowView.getLayoutParams()).bottomMargin = dp(context, 18);
            addView(statusView, textParams);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        void onMove(float delta) {
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                if (state != STATE_REFRESHING) {
                    setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /** On release: starts refreshing when pulled far enough (returns true), else hides. */
        boolean releaseAction() {
            if (getVisibleHeight() > refreshHeight && state != STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                return true;
            }
            if (state != STATE_REFRESHING) {
                setVisibleHeight(0);
            }
            return false;
        }

        /** Back to the hidden, idle header. */
        void reset() {
            setState(STATE_NORMAL);
            setVisibleHeight(0);
        }

        void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    arrowView.setVisibility(VISIBLE);
                    arrowView.setRotation(180);
                    statusView.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    arrowView.setVisibility(GONE);
                    statusView.setText("正在刷新...");
                    setVisibleHeight(refreshHeight);
                    break;
                default:
                    arrowView.setVisibility(VISIBLE);
                    arrowView.setRotation(0);
                    statusView.setText("下拉刷新");
                    break;
            }
        }
    }

    /** The load-more row at the end of the list: blank, "loading" or "everything loaded". */
    static class LoadingFooter extends LinearLayout {

        static final int STATE_NORMAL = 0;
        static final int STATE_LOADING = 1;
        static final int STATE_NO_MORE = 2;

        private final View indicatorView;
        private final TextView hintView;

        LoadingFooter(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            indicatorView = new View(context);
            indicatorView.setBackgroundColor(0xFFB5B5B5);
            LayoutParams indicatorParams = new LayoutParams(dp(context, 8), dp(context, 8));
            indicatorParams.rightMargin = dp(context, 8);
            addView(indicatorView, indicatorParams);
            hintView = new TextView(context);
            hintView.setPadding(0, dp(context, 15), 0, dp(context, 15));
            addView(hintView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setState(STATE_NORMAL);
        }

        void setColors(int indicatorColor, int hintColor, int backgroundColor) {
            indicatorView.setBackgroundColor(indicatorColor);
            hintView.setTextColor(hintColor);
            setBackgroundColor(backgroundColor);
        }

        void setState(int state) {
            switch (state) {
                case STATE_LOADING:
                    indicatorView.setVisibility(VISIBLE);
                    hintView.setVisibility(VISIBLE);
                    hintView.setText("正在加载...");
                    break;
                case STATE_NO_MORE:
                    indicatorView.setVisibility(GONE);
                    hintView.setVisibility(VISIBLE);
                    hintView.setText("已经全部为你加载完毕");
                    break;
                default:
                    indicatorView.setVisibility(GONE);
                    hintView.setVisibility(GONE);
                    break;
            }
        }
    }
}
