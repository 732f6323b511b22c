package anda.travel.view.refreshview.internal;

/**
 * An adapter that shows a load-more footer.
 */
public interface IRefreshAdapter {
    void setLoadMoreView(ILoadMoreView loadMoreView);

    ILoadMoreView getLoadMoreView();
}
