/*
 * Swipe-to-refresh layout that creates its own RecyclerView and drives a load-more footer. A pull
 * clears the no-more state and calls onRefresh. Scrolling down to the bottom calls onLoadMore
 * unless a load, a refresh or the no-more state blocks it. The caller ends work with
 * setRefreshing(false), setLoadingMore(false) or setNoMoreData, and each of these updates a
 * RefreshAdapter's footer when one is set.
 */
package anda.travel.view.refreshview;

import anda.travel.view.refreshview.internal.ILoadMoreView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A list with pull-to-refresh and load-more: pulling down calls onRefresh, scrolling to the last
 * row calls onLoadMore until setNoMoreData(true).
 */
public class ExRefreshView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private RefreshViewListener refreshListener;
    private RefreshAdapter<?> adapter;
    /**
     * loadingMore and noMoreData gate loadMore. hideLoadMoreText is remembered so it can be
     * applied again when an adapter is set later.
     */
    private boolean loadingMore;
    private boolean noMoreData;
    private boolean hideLoadMoreText;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // Vertical linear layout by default; setLayoutManager can replace it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            // A new refresh reopens paging, so load-more fires again after a list had ended. The
            // footer itself is not reset here.
            noMoreData = false;
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false once
                // the last row is reached. Upward scrolls and layout passes with dy 0 never start
                // a load.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // Blocks a second call while a load runs, after the end was reached, during a pull
        // refresh, or when no listener is set.
        if (loadingMore || noMoreData || isRefreshing() || refreshListener == null) {
            return;
        }
        // The flag is set before the callback, so further scroll events during the load return
        // early. A callback that finishes synchronously still ends in the state it sets.
        setLoadingMore(true);
        refreshListener.onLoadMore();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Any adapter; a RefreshAdapter's load-more footer follows the loading state. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // Only a RefreshAdapter gets footer updates. With any other adapter the list still shows,
        // but the load-more state lives only in the flags.
        this.adapter = adapter instanceof RefreshAdapter ? (RefreshAdapter<?>) adapter : null;
        recyclerView.setAdapter(adapter);
        // Applies a hide-text choice made before this adapter was set.
        if (this.adapter != null && this.adapter.getLoadMoreView() != null) {
            this.adapter.getLoadMoreView().setHideText(hideLoadMoreText);
        }
    }

    public void setRefreshListener(RefreshViewListener listener) {
        this.refreshListener = listener;
    }

    /** Ends a refresh (and a load-more under way). */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Ending a refresh also ends any load-more under way, so its footer is reset as well.
        if (!refreshing && loadingMore) {
            setLoadingMore(false);
        }
    }

    public void setHideLoadMoreText(boolean hide) {
        hideLoadMoreText = hide;
        if (adapter != null && adapter.getLoadMoreView() != null) {
            adapter.getLoadMoreView().setHideText(hide);
        }
    }

    public void setLoadingMore(boolean loading) {
        loadingMore = loading;
        ILoadMoreView view = adapter == null ? null : adapter.getLoadMoreView();
        if (view != null) {
            view.setHideText(hideLoadMoreText);
            if (loading) {
                view.loading();
            } else if (!noMoreData) {
                view.reset();
            }
        }
    }

    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        // Either value also clears loadingMore, so this call ends a load that is in progress.
        loadingMore = false;
        ILoadMoreView view = adapter == null ? null : adapter.getLoadMoreView();
        if (view != null) {
            view.setHideText(hideLoadMoreText);
            if (noMore) {
                view.noMoreData();
            } else {
                view.reset();
            }
        }
    }
}
