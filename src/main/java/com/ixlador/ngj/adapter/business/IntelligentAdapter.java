/*
 * Shows decision-menu tiles from maps holding "title", "count" and an "iconBue" BitmapDrawable,
 * with a count badge when the count is non-zero.
 */
package com.ixlador.ngj.adapter.business;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 智能决策
 */

public class IntelligentAdapter extends BaseQuickAdapter<Map<String,Object>,BaseViewHolder> {
    public IntelligentAdapter( ArrayList<Map<String,Object>> data) {
        super(R.layout.item_intelligent,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,Object> item) {
        String title = (String) item.get("title");
        String count = (String) item.get("count");
        // Values are cast directly, so a map entry of another type throws ClassCastException at
        // bind.
        helper.setImageDrawable(R.id.iv_intelligent,(BitmapDrawable)item.get("iconBue"));
        helper.setText(R.id.tv_intelligent,title);
        // The badge shows only for non-null counts other than "0": "5" shows 5, while null or "0"
        // hide it. Both branches set visibility because rows are recycled.
        if (count!=null) {
            if (count.equals("0")) {
                View v = helper.getView(R.id.tv_count);
                v.setVisibility(View.GONE);
            }else {
                View view = helper.getView(R.id.tv_count);
                view.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_count,count);
            }
        } else {
            View view = helper.getView(R.id.tv_count);
            view.setVisibility(View.GONE);
        }

    }
}
