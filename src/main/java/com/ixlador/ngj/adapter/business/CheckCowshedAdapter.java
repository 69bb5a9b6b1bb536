/*
 * Binds cattle-house records into checkable rows showing code, type, area per square metre and
 * owning farm name, with the checkbox mirroring each record's checked flag.
 */
package com.ixlador.ngj.adapter.business;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;

import java.util.List;

public class CheckCowshedAdapter extends BaseQuickAdapter<CattleHouseDTO,BaseViewHolder> {
    public CheckCowshedAdapter(Context context, @Nullable List<CattleHouseDTO> data) {
        super(R.layout.item_cowshedcheck, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CattleHouseDTO item) {
        helper.setText(R.id.tv_id, item.code);
        helper.setText(R.id.tv_type, item.typeName);
        helper.setText(R.id.tv_area, item.area + "/㎡");
        // item.farm must be non-null or binding throws.
        helper.setText(R.id.tv_field, item.farm.name);
        // The checkbox is set from the model on every bind so a recycled row never keeps another
        // record's tick; any change must be stored on the item to survive scrolling.
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox_ear);
        checkBox.setChecked(item.isChecked());
    }
}
