/*
 * Shows cowshed rows from maps whose "id", "type", "area" and "field" values fill four text views.
 */
package com.ixlador.ngj.adapter.business;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;

import java.util.ArrayList;
import java.util.Map;

public class CowshedListAdapter extends BaseQuickAdapter<Map<String, Object>,BaseViewHolder> {
    private Context mContext;
    public CowshedListAdapter(Context context, @Nullable ArrayList<Map<String, Object>> data) {
        super(R.layout.item_cowshed, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Each value is cast to String, so the maps must store strings; a number stored under, for
        // example, "area" would throw ClassCastException.
        helper.setText(R.id.tv_id, (String)item.get("id"));
        helper.setText(R.id.tv_type, (String)item.get("type"));
        helper.setText(R.id.tv_area, (String)item.get("area"));
        helper.setText(R.id.tv_field, (String)item.get("field"));
    }
}
