package anda.travel.adapter;

import android.view.View;

/**
 * A tap on a row of a SuperAdapter (or on one view in it): the row's position (or view type), the
 * tapped view and the row's item.
 */
public interface OnClickListener<T> {
    void onClick(int position, View view, T item);
}
