package anda.travel.view.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list with pull-to-refresh and load-more: pulling down asks the listener to refresh, scrolling to
 * the end asks it to load more (not while loading, nor when there is no more data).
 */
public class ExRefreshView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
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
            if (listener != null) {
                noMoreData = false;
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && !loadingMore && !noMoreData
                        && !isRefreshing() && listener != null) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(RefreshViewListener listener) {
        this.listener = listener;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** Whether the load-more footer shows no text. */
    public void setHideLoadMoreText(boolean hide) {
        hideLoadMoreText = hide;
    }
}
