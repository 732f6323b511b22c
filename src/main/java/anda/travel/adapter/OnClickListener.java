package anda.travel.adapter;

import android.view.View;

/**
 * Told of a click on a view of a list row: the row's position, the clicked view and the row's item.
 */
public interface OnClickListener<T> {
    void onClick(int position, View view, T item);
}
