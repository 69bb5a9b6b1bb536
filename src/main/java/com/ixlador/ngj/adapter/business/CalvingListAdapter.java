/*
 * Lists one row per calf, labelled with a calf prefix and the map's "count" value, and exposes
 * seven field views as child-click targets for the owning screen.
 */
package com.ixlador.ngj.adapter.business;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;

import java.util.ArrayList;
import java.util.Map;

public class CalvingListAdapter extends BaseQuickAdapter<Map<String, Integer>,BaseViewHolder> {


    public CalvingListAdapter(ArrayList<Map<String, Integer>> data) {
        super(R.layout.item_calvinglist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Integer> item) {
        // For a count of 2 the label is the prefix followed by 2; a missing count makes
        // String.valueOf print the text null.
        helper.setText(R.id.tv_name, "犊牛" + String.valueOf(item.get("count")));
        // These registrations route taps on each field to the adapter's item-child click listener,
        // which the owning screen must set to receive them.
        helper.addOnClickListener(R.id.item_hovel);
        helper.addOnClickListener(R.id.item_cowEarNumber);
        helper.addOnClickListener(R.id.item_cattle_sex);
        helper.addOnClickListener(R.id.item_cattle_varieties);
        helper.addOnClickListener(R.id.item_cattle_hair_color);
        helper.addOnClickListener(R.id.item_cowsWeight);
        helper.addOnClickListener(R.id.item_cattle_date);

       }
}
