package anda.travel.view.refreshview.internal;

import android.view.View;

/**
 * The row under a list that tells whether more is loading or nothing more is left.
 */
public interface ILoadMoreView {
    View getView();

    void reset();

    void loading();

    void noMoreData();

    void setHideText(boolean hide);
}
