package anda.travel.view.refreshview.internal;

/**
 * An adapter that shows a load-more view as its last row.
 */
public interface IRefreshAdapter {
    void setLoadMoreView(ILoadMoreView loadMoreView);

    ILoadMoreView getLoadMoreView();
}
