package anda.travel.adapter;

import anda.travel.adapter.internal.SuperViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one layout (or one per type), with footer views
 * after the items. Subclasses fill a row in onBind (or convert).
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    private static final int TYPE_FOOTER = -1000;

    private final Context context;
    private final int layoutId;
    private final IMulItemViewType<T> mulItemViewType;
    protected List<T> items;
    protected final List<View> footerViews = new ArrayList<>();

    public SuperAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
        this.layoutId = layoutId;
        this.mulItemViewType = null;
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
        this.layoutId = 0;
        this.mulItemViewType = mulItemViewType;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getAll() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void replaceAll(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        onFooterViewAdded();
        notifyItemInserted(getItemCount() - 1);
    }

    protected void onFooterViewAdded() {
    }

    @Override
    public int getItemCount() {
        return items.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= items.size()) {
            return TYPE_FOOTER - (position - items.size());
        }
        return mulItemViewType == null ? 0 : mulItemViewType.getItemViewType(position, items.get(position));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_FOOTER) {
            return new SuperViewHolder(footerViews.get(TYPE_FOOTER - viewType));
        }
        int layout = mulItemViewType == null ? layoutId : mulItemViewType.getLayoutId(viewType);
        return new SuperViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        if (position < items.size()) {
            onBind(holder, getItemViewType(position), position, items.get(position));
            bindClicks(holder, position);
        }
    }

    private final android.util.SparseArray<OnClickListener<T>> viewClickListeners = new android.util.SparseArray<>();
    private OnClickListener<T> itemClickListener;

    /** A tap on the view with this id in a row. */
    public void setOnViewClickListener(int viewId, OnClickListener<T> listener) {
        viewClickListeners.put(viewId, listener);
    }

    public void setOnChildClickListener(int viewId, OnClickListener<T> listener) {
        setOnViewClickListener(viewId, listener);
    }

    /** A tap on a whole row (position is the row's view type). */
    public void setOnItemClickListener(OnClickListener<T> listener) {
        itemClickListener = listener;
    }

    private void bindClicks(SuperViewHolder holder, int position) {
        T item = items.get(position);
        for (int i = 0; i < viewClickListeners.size(); i++) {
            OnClickListener<T> l = viewClickListeners.valueAt(i);
            View v = holder.itemView.findViewById(viewClickListeners.keyAt(i));
            if (v != null) {
                v.setOnClickListener(view -> l.onClick(holder.getAdapterPosition(), view, item));
            }
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onClick(getItemViewType(position), view, item));
        }
    }

    /** Shows this view while the list has no items, and hides it otherwise. */
    public void setEmptyView(View emptyView) {
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        registerAdapterDataObserver(observer);
        observer.onChanged();
    }

    /** Fills a row; by default it hands over to convert. */
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item) {
        convert(holder, viewType, layoutPosition, item);
    }

    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, T item) {
    }
}
