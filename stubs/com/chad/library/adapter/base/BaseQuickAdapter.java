// Replacement of BaseRecyclerViewAdapterHelper 2.x (BaseQuickAdapter) for this project: a RecyclerView adapter over a List<T>, rows bound by convert().
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Always creates a plain BaseViewHolder cast to K. The library instead instantiates the
        // adapter's own K subclass.
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> dispatch(holder, v, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    // Clicks go to the OnItemClickListeners added to the RecyclerView with addOnItemTouchListener.
    void dispatch(BaseViewHolder holder, View view, boolean child) {
        if (!(holder.itemView.getParent() instanceof RecyclerView)) return;
        int position = holder.getLayoutPosition();
        try {
            // Reads RecyclerView's private listener list by reflection and calls each
            // OnItemClickListener directly from a view click. In the library that listener detects
            // taps through its own touch handling.
            Field f = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            f.setAccessible(true);
            for (Object l : new ArrayList<>((List<?>) f.get(holder.itemView.getParent()))) {
                if (!(l instanceof OnItemClickListener)) continue;
                if (child) ((OnItemClickListener) l).onItemChildClick(this, view, position);
                else ((OnItemClickListener) l).onSimpleItemClick(this, view, position);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
