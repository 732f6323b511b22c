package anda.travel.adapter;

import anda.travel.adapter.internal.SuperViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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

    protected final Context context;
    protected final Context mContext;
    private final int layoutId;
    private final IMulItemViewType<T> mulItemViewType;
    protected List<T> items;
    /** The same list as items. */
    protected List<T> mData;
    /** The same list as items. */
    protected List<T> data;
    protected final List<View> footerViews = new ArrayList<>();
    protected final List<View> headerViews = new ArrayList<>();
    private final SparseArray<OnClickListener<T>> viewClickListeners = new SparseArray<>();
    private View emptyView;
    private OnClickListener<T> onItemClickListener;

    /** A tap on a view (by id) inside a row: the row's item index, the view and the item. */
    public interface OnItemViewClickListener<T> extends OnClickListener<T> {
    }

    public SuperAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.mContext = context;
        this.items = items == null ? new ArrayList<>() : items;
        this.layoutId = layoutId;
        this.mulItemViewType = null;
        this.mData = this.items;
        this.data = this.items;
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this.context = context;
        this.mContext = context;
        this.items = items == null ? new ArrayList<>() : items;
        this.layoutId = 0;
        this.mulItemViewType = mulItemViewType;
        this.mData = this.items;
        this.data = this.items;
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
        updateEmptyView();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        updateEmptyView();
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        updateEmptyView();
        notifyDataSetChanged();
    }

    /** Replaces the whole list; null empties it. */
    public void setAll(List<T> list) {
        replaceAll(list);
    }

    /** A view shown while the list has no items, hidden otherwise. */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    /** Listens to clicks on the view with this id in every row. */
    public void setOnViewClickListener(int viewId, OnClickListener<T> listener) {
        viewClickListeners.put(viewId, listener);
    }

    public void setData(List<T> list) {
        replaceAll(list);
    }

    /** Called with (viewType, row view, item) when a row is clicked. */
    public void setOnItemClickListener(OnClickListener<T> listener) {
        onItemClickListener = listener;
    }

    /** Called when the row's child of the given id is clicked (as setOnViewClickListener). */
    public void setOnItemChildClickListener(int viewId, OnClickListener<T> listener) {
        setOnViewClickListener(viewId, listener);
    }

    public void setOnChildClickListener(int viewId, OnClickListener<T> listener) {
        setOnViewClickListener(viewId, listener);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    /** Routes taps on the view with this id inside each row to the listener. */
    public void setOnClickListener(int viewId, OnClickListener<T> listener) {
        viewClickListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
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
            int viewType = getItemViewType(position);
            T item = items.get(index);
            onBind(holder, viewType, index, item);
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClickListener.onClick(viewType, v, item));
            }
            for (int i = 0; i < viewClickListeners.size(); i++) {
                View view = holder.getView(viewClickListeners.keyAt(i));
                if (view != null) {
                    OnClickListener<T> listener = viewClickListeners.valueAt(i);
                    view.setOnClickListener(v -> {
                        int pos = holder.getAdapterPosition() - headerViews.size();
                        if (pos >= 0 && pos < items.size()) {
                            listener.onClick(pos, v, items.get(pos));
                        }
                    });
                }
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
