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
    private static final int TYPE_HEADER = -100000;

    private final Context context;
    private final int layoutId;
    private final IMulItemViewType<T> mulItemViewType;
    protected List<T> items;
    /** The same list as items. */
    protected List<T> mData;
    protected final List<View> footerViews = new ArrayList<>();
    protected final List<View> headerViews = new ArrayList<>();
    private final android.util.SparseArray<OnItemViewClickListener<T>> viewClickListeners = new android.util.SparseArray<>();

    /** A tap on a view (by id) inside a row: the row's item index, the view and the item. */
    public interface OnItemViewClickListener<T> {
        void onClick(int position, View view, T item);
    }

    public SuperAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
        this.mData = this.items;
        this.layoutId = layoutId;
        this.mulItemViewType = null;
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
        this.mData = this.items;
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

    public void setAll(List<T> list) {
        replaceAll(list);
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

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    /** Routes taps on the view with this id inside each row to the listener. */
    public void setOnClickListener(int viewId, OnItemViewClickListener<T> listener) {
        viewClickListeners.put(viewId, listener);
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
        return headerViews.size() + items.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER - position;
        }
        position -= headerViews.size();
        if (position >= items.size()) {
            return TYPE_FOOTER - (position - items.size());
        }
        return mulItemViewType == null ? 0 : mulItemViewType.getItemViewType(position, items.get(position));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER) {
            return new SuperViewHolder(headerViews.get(TYPE_HEADER - viewType));
        }
        if (viewType <= TYPE_FOOTER) {
            return new SuperViewHolder(footerViews.get(TYPE_FOOTER - viewType));
        }
        int layout = mulItemViewType == null ? layoutId : mulItemViewType.getLayoutId(viewType);
        return new SuperViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int index = position - headerViews.size();
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            onBind(holder, getItemViewType(position), index, item);
            for (int i = 0; i < viewClickListeners.size(); i++) {
                View view = holder.itemView.findViewById(viewClickListeners.keyAt(i));
                OnItemViewClickListener<T> listener = viewClickListeners.valueAt(i);
                if (view != null) view.setOnClickListener(v -> listener.onClick(index, v, item));
            }
        }
    }

    /** Fills a row; by default it hands over to convert. */
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item) {
        convert(holder, viewType, layoutPosition, item);
    }

    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, T item) {
    }
}
