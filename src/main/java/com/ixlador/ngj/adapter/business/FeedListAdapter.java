/*
 * Lists feeds for consumption entry with one quantity box per row. What the user types is kept in
 * mCounts, keyed by the item's "id", so values survive scrolling and view recycling. Each bind
 * swaps the box's TextWatcher, and every edit updates mCounts and is passed to the
 * onTextChangeListener with the row position, text and id.
 */
package com.ixlador.ngj.adapter.business;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.business.material.feed.FeedWigName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消耗登记 饲料数据列表
 */
public class FeedListAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private int position;
    private EditText editText;
    private Context mContext;
    private FeedWigName info;
    private onTextChangeListener mTextListener;
    /**
     * Typed quantities by feed id. An id that was never typed returns null, which shows an empty
     * box.
     */
    private HashMap<String, String> mCounts = new HashMap<>();

    public FeedListAdapter(Context mContext, ArrayList<Map<String, Object>> data, onTextChangeListener listener) {
        super(R.layout.item_feedlist, data);
        this.mContext = mContext;
        info = new FeedWigName();
        this.mTextListener = listener;
    }

    public void setOnTextChangeListener(onTextChangeListener listener) {
        mTextListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        position = helper.getLayoutPosition();
        helper.setText(R.id.tv_name, (String) item.get("name"));
        EditText count = helper.getView(R.id.et_content);
        // The previous watcher is stored as a tag on the recycled EditText. Removing it stops the
        // setText below from being written under the id of the item the row showed before.
        Object old = count.getTag(R.id.et_content);
        if (old instanceof TextWatcher) {
            count.removeTextChangedListener((TextWatcher) old);
        }
        // Restored before the new watcher is attached, so filling the box does not fire a change
        // callback.
        count.setText(mCounts.get((String) item.get("id")));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCounts.put((String) item.get("id"), count.getText().toString());
                // The position is read when the text changes, not at bind time, so it follows the
                // row after inserts or moves.
                mTextListener.onTextChanged(helper.getLayoutPosition(), count.getText().toString(), (String) item.get("id"));
            }
        };
        count.addTextChangedListener(watcher);
        count.setTag(R.id.et_content, watcher);
    }

    /**
     * Receives the row's position, its current text and the item id after each edit.
     */
    public interface onTextChangeListener {
        void onTextChanged(int layoutPosition, String content, String id);
    }
}
