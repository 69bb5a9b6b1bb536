/*
 * Fills inspection rows from maps, copying the "id", "area", "type" and "field" entries into four
 * TextViews.
 */
package com.ixlador.ngj.adapter.business;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 巡检列表
 */

public class PatrolListAdapter extends BaseQuickAdapter<Map<String,Object>,BaseViewHolder> {
    private Context mContext;

    public PatrolListAdapter(Context mContext, @Nullable ArrayList<Map<String, Object>> data) {
        super(R.layout.item_patorllist, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Each entry must be a String or null, since any other type throws ClassCastException when
        // cast.
        helper.setText(R.id.tv_id,(String)item.get("id"));
        helper.setText(R.id.tv_area,(String)item.get("area"));
        helper.setText(R.id.tv_type,(String)item.get("type"));
        helper.setText(R.id.tv_field,(String)item.get("field"));
    }
}
