// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: only the members this app calls.
// Rows are: header views, then data items, then footer views; when the data is empty and an empty
// view is set, the empty view is the only row. Listener positions are data indexes (headers excluded).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x10000111;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int EMPTY_VIEW = 0x10000555;
    protected static final String TAG = "BaseQuickAdapter";

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    /**
     * Each header and each footer view gets its own row here. The library stacks all headers
     * inside one LinearLayout row and all footers inside another. So with two or more headers, raw
     * adapter positions differ from the library's, though listener positions stay data indexes in
     * both.
     */
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View emptyView;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private int duration = 300;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Keeps the given list itself (null means a new empty list) and redraws everything. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        addData(Collections.singletonList(item));
    }

    public void addData(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) return;
        boolean wasEmptyView = showsEmptyView();
        int start = headers.size() + mData.size();
        mData.addAll(items);
        if (wasEmptyView) notifyDataSetChanged();
        else notifyItemRangeInserted(start, items.size());
    }

    // ---- header / footer / empty views ----

    public void addHeaderView(View header) {
        if (headers.contains(header)) return;
        headers.add(header);
        notifyDataSetChanged();
    }

    /** Replaces the first header view, or adds it when there is none. */
    public void setHeaderView(View header) {
        if (headers.isEmpty()) headers.add(header);
        else headers.set(0, header);
        notifyDataSetChanged();
    }

    /** Replaces the first footer view, or adds it when there is none. */
    public void setFooterView(View footer) {
        if (footers.isEmpty()) footers.add(footer);
        else footers.set(0, footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (footers.isEmpty()) return;
        footers.clear();
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return emptyView != null && mData.isEmpty();
    }

    /** Item load-animation length; kept only, since this app never turns a load animation on. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    // ---- listeners ----

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int pos = holder.getAdapterPosition();
        if (itemChildClickListener != null && pos != RecyclerView.NO_POSITION) {
            itemChildClickListener.onItemChildClick(this, view, pos - headers.size());
        }
    }

    // ---- RecyclerView.Adapter ----

    /** View type of the data item at dataPosition. */
    protected int getDefItemViewType(int dataPosition) {
        return 0;
    }

    /** Layout inflated for a data item view type. */
    protected int getItemLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) return 1;
        return headers.size() + mData.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) return EMPTY_VIEW;
        if (position < headers.size()) return HEADER_VIEW;
        int dataPos = position - headers.size();
        if (dataPos < mData.size()) return getDefItemViewType(dataPos);
        return FOOTER_VIEW;
    }

    /**
     * No span-size lookup is installed here, so under a GridLayoutManager the header, footer and
     * empty rows each take a single cell. The library makes those rows span the full width.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW) {
            view = new FrameLayout(mContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == EMPTY_VIEW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        }
        K holder = createBaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) {
            putInto(holder, emptyView, true);
        } else if (type == HEADER_VIEW) {
            putInto(holder, headers.get(position), false);
        } else if (type == FOOTER_VIEW) {
            putInto(holder, footers.get(position - headers.size() - mData.size()), false);
        } else {
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                            itemClickListener.onItemClick(BaseQuickAdapter.this, v, pos - headers.size());
                        }
                    }
                });
            }
            convert(holder, mData.get(position - headers.size()));
        }
    }

    /** Moves a header/footer/empty view into the holder's frame (it can only have one parent). */
    private static void putInto(BaseViewHolder holder, View v, boolean fill) {
        ViewGroup box = (ViewGroup) holder.itemView;
        if (v.getParent() == box) return;
        box.removeAllViews();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        box.addView(v);
    }

    /** Makes K when the subclass names a BaseViewHolder subclass with a (View) constructor. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> c = holderClass();
        if (c != null && c != BaseViewHolder.class) {
            try {
                // Only a (View) constructor is tried, so a non-static inner holder class cannot be
                // built, and any failure throws. The library also builds inner holder classes
                // through their enclosing adapter instance, and on failure it falls back to a
                // plain BaseViewHolder.
                Constructor<?> ctor = c.getDeclaredConstructor(View.class);
                ctor.setAccessible(true);
                return (K) ctor.newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + c.getName() + "(View)", e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (a instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) a)) return (Class<?>) a;
            }
        }
        return null;
    }
}
