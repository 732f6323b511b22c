package anda.travel.adapter;

/**
 * Several row layouts in one list: the type of a row and the layout of a type.
 */
public interface IMulItemViewType<T> {
    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
