package anda.travel.view.refreshview.internal;

import android.view.View;

/**
 * The footer of a refresh list: loading more, nothing more, or idle.
 */
public interface ILoadMoreView {
    View getView();

    void reset();

    void loading();

    void noMore(boolean hideText);
}
