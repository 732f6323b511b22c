package anda.travel.view.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list with pull-to-refresh and load-more at its end: a SwipeRefreshLayout around a
 * RecyclerView; the RefreshViewListener hears both.
 */
public class ExRefreshView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private RefreshAdapter<?> adapter;
    private RefreshViewListener listener;
    private boolean loadingMore;
    private boolean noMoreData;
    private boolean hideLoadMoreText;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            noMoreData = false;
            if (listener != null) {
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && !loadingMore && !noMoreData && !isRefreshing()
                        && listener != null) {
                    setLoadingMore(true);
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RefreshAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRefreshListener(RefreshViewListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh (and a load-more under way). */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing && loadingMore) {
            setLoadingMore(false);
        }
    }

    public void setHideLoadMoreText(boolean hide) {
        hideLoadMoreText = hide;
    }

    public void setLoadingMore(boolean loading) {
        loadingMore = loading;
        if (adapter != null && adapter.getLoadMoreView() != null) {
            if (loading) {
                adapter.getLoadMoreView().loading();
            } else {
                adapter.getLoadMoreView().reset();
            }
        }
    }

    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        loadingMore = false;
        if (adapter != null && adapter.getLoadMoreView() != null) {
            if (noMore) {
                adapter.getLoadMoreView().noMore(hideLoadMoreText);
            } else {
                adapter.getLoadMoreView().reset();
            }
        }
    }
}
