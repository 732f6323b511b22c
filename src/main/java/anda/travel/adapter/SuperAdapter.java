package anda.travel.adapter;

import anda.travel.adapter.internal.SuperViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.util.SparseArray;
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
    private static final int TYPE_HEADER = -2000;

    protected final Context context;
    protected final Context mContext;
    private final int layoutId;
    private final IMulItemViewType<T> mulItemViewType;
    protected List<T> items;
    protected List<T> data;
    protected final List<View> headerViews = new ArrayList<>();
    protected final List<View> footerViews = new ArrayList<>();
    private OnClickListener<T> onItemClickListener;
    private final SparseArray<OnClickListener<T>> childClickListeners = new SparseArray<>();

    public SuperAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.mContext = context;
        this.items = items == null ? new ArrayList<>() : items;
        this.data = this.items;
        this.layoutId = layoutId;
        this.mulItemViewType = null;
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this.context = context;
        this.mContext = context;
        this.items = items == null ? new ArrayList<>() : items;
        this.data = this.items;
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

    public void setData(List<T> list) {
        replaceAll(list);
    }

    /** Views shown above the rows (not part of the data). */
    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    /** Called with (viewType, row view, item) when a row is clicked. */
    public void setOnItemClickListener(OnClickListener<T> listener) {
        onItemClickListener = listener;
    }

    /** Called with (viewType, child view, item) when the row's child of the given id is clicked. */
    public void setOnItemChildClickListener(int viewId, OnClickListener<T> listener) {
        childClickListeners.put(viewId, listener);
    }

    public void setOnViewClickListener(int viewId, OnClickListener<T> listener) {
        setOnItemChildClickListener(viewId, listener);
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
        position -= headerViews.size();
        if (position >= 0 && position < items.size()) {
            int viewType = getItemViewType(position + headerViews.size());
            T item = items.get(position);
            onBind(holder, viewType, position, item);
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClickListener.onClick(viewType, v, item));
            }
            for (int i = 0; i < childClickListeners.size(); i++) {
                OnClickListener<T> listener = childClickListeners.valueAt(i);
                View child = holder.itemView.findViewById(childClickListeners.keyAt(i));
                if (child != null) {
                    child.setOnClickListener(v -> listener.onClick(viewType, v, item));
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
