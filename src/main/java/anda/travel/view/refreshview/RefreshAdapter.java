/*
 * Adds a load-more footer to SuperAdapter and keeps it as the last entry of footerViews. Ordinary
 * footers are inserted before it, setLoadMoreView swaps or appends it, and attaching to a
 * RecyclerView installs a SimpleLoadMoreView when none was set.
 */
package anda.travel.view.refreshview;

import anda.travel.adapter.IMulItemViewType;
import anda.travel.adapter.SuperAdapter;
import anda.travel.view.refreshview.internal.ILoadMoreView;
import anda.travel.view.refreshview.internal.IRefreshAdapter;
import anda.travel.view.refreshview.internal.SimpleLoadMoreView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class RefreshAdapter<DATA> extends SuperAdapter<DATA> implements IRefreshAdapter {


    public ILoadMoreView loadMoreView;


    public RefreshAdapter(Context context, List<DATA> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }


    public RefreshAdapter(Context context, List<DATA> dataList, IMulItemViewType<DATA> mulItemViewType) {
        super(context, dataList, mulItemViewType);
    }

    @Override
    public void addFooterView(View view) {
        // Inserts before the trailing load-more view when there is one; for example, with footers
        // [A, loadMore] the index is 1, which gives [A, view, loadMore].
        int pos = loadMoreView != null ? footerViews.size() - 1 : footerViews.size();
        footerViews.add(pos, view);
        onFooterViewAdded();
        // Notifies position getItemCount() - 2 when a load-more view follows the new footer,
        // otherwise the last position.
        notifyItemInserted(loadMoreView != null ? getItemCount() - 2 : getItemCount() - 1);
    }

    @Override
    public void setLoadMoreView(ILoadMoreView loadMoreView) {

        // An existing load-more view is the last footer, so it is replaced in place and reported
        // as a change rather than an insert.
        if (this.loadMoreView != null) {
            footerViews.remove(footerViews.size() - 1);
            footerViews.add(loadMoreView.getView());
            this.loadMoreView = loadMoreView;
            notifyItemChanged(getItemCount() - 1);
        } else {
            this.loadMoreView = loadMoreView;
            footerViews.add(this.loadMoreView.getView());
            notifyItemInserted(getItemCount() - 1);
        }
        this.loadMoreView.reset();
    }

    @Override
    public ILoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Appends through super.addFooterView because loadMoreView is already set, and this
        // class's override would otherwise insert the view before itself.
        if (loadMoreView == null) {
            loadMoreView = new SimpleLoadMoreView(getContext());
            super.addFooterView(loadMoreView.getView());
            loadMoreView.reset();
        }
    }
}
