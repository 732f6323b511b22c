/*
 * Caches a row's child views by id, so the tree is searched once per id for each holder. The
 * setters look up a view, change it, and return the holder so calls chain.
 */
package anda.travel.adapter.internal;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A list row: finds its views once and keeps them; the setters return the holder for chaining.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id not found in the row is stored as null, which reads back as absent, so the next
        // call searches again.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked here, so a wrong view type fails with a ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public <T extends View> T findViewById(int id) {
        return getView(id);
    }

    public SuperViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public SuperViewHolder setTextRes(int id, int resId) {
        TextView view = getView(id);
        view.setText(resId);
        return this;
    }

    public SuperViewHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    public SuperViewHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }

    public SuperViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public SuperViewHolder setViewVisibility(int id, int visibility) {
        // It does the same as setVisibility.
        return setVisibility(id, visibility);
    }
}
