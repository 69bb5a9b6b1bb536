// Replacement of BaseRecyclerViewAdapterHelper 2.x (BaseViewHolder) for this project: row view holder with view lookups and setters.
package com.chad.library.adapter.base;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View convertView;
    BaseQuickAdapter adapter;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
        convertView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) getView(viewId)).setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    // The child's click reaches OnItemClickListener.onItemChildClick.
    public BaseViewHolder addOnClickListener(int viewId) {
        // The click is passed straight to the adapter's dispatch. In the library, the listener
        // finds child clicks itself by checking the registered child view ids during touch
        // handling.
        getView(viewId).setOnClickListener(v -> adapter.dispatch(this, v, true));
        return this;
    }
}
