package anda.travel.adapter;

import android.view.View;

/**
 * Click on a row (or a view in a row) of a SuperAdapter: the row's view type, the clicked view and the row's item.
 */
public interface OnClickListener<T> {
    void onClick(int viewType, View view, T data);
}
