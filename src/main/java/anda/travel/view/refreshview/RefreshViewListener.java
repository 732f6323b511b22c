/*
 * Callbacks for pull-to-refresh and for loading more items.
 */
package anda.travel.view.refreshview;

public interface RefreshViewListener {
    /**
     * 下拉刷新调用该方法
     */
    void onRefresh();

    /**
     * 加载更多调用该方法
     */
    void onLoadMore();
}
