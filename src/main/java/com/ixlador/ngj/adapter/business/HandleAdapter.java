/*
 * Binds cattle warning entries to rows showing the ear number, shed code, type name and a sex
 * icon.
 */
package com.ixlador.ngj.adapter.business;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.business.warning.CattleWarnListInfo;

/**
 * The constructor passes only the layout, so rows come from data set on the adapter after
 * construction.
 */
public class HandleAdapter extends BaseQuickAdapter<CattleWarnListInfo,BaseViewHolder> {
    public HandleAdapter() {
        super(R.layout.item_emergency);
    }

    @Override
    protected void convert(BaseViewHolder helper, CattleWarnListInfo item) {
        String id = item.getCattleEarNo().earNo;
        String ID = item.getCattleHouse().code;
        String field = "";
        // The type name falls back to an empty string when null. The type object itself must be
        // non-null.
        if (item.getCattleType().getName()!=null) {
            field = item.getCattleType().getName();
        }
        String ex = item.getSex();
        helper.setText(R.id.tv_ids,id);
        helper.setText(R.id.tv_id,ID);
        helper.setText(R.id.tv_field,field);
        ImageView iv = helper.getView(R.id.iv_sex);
        // sex must be non-null. "1" shows the male icon and any other value the female one.
        if (ex.equals("1")) {
            iv.setImageResource(R.mipmap.male);
        } else {
            iv.setImageResource(R.mipmap.female);
        }
    }
}
