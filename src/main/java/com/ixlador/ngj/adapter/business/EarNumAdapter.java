/*
 * Binds each cattle record to a row of the cattle picker, showing its ear number, shed code, type
 * name, a sex icon and a checkbox. The flag given at construction applies to every row and decides
 * whether the checkbox shows. The checked state is read from each item, so the selection lives in
 * the data list rather than in the views.
 */
package com.ixlador.ngj.adapter.business;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.business.cattle.CattleDTO;

import java.util.List;

/**
 * 选择牛只
 */
public class EarNumAdapter extends BaseQuickAdapter<CattleDTO, BaseViewHolder> {
    private int flag;

    public EarNumAdapter(Context mContext, @Nullable List<CattleDTO> data, int flag) {
        super(R.layout.item_earnum, data);
        // Sets the context field inherited from BaseQuickAdapter.
        this.mContext = mContext;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CattleDTO item) {
        // sex must be a numeric string, since Integer.valueOf throws NumberFormatException on
        // anything else, including null. 1 picks the female icon and every other number the male
        // one.
        int sex = Integer.valueOf(item.sex);
        helper.setText(R.id.tv_earNum, item.getCattleEarNo().earNo);
        helper.setText(R.id.tv_cowshedNum, item.getCattleHouse().code);
        helper.setText(R.id.tv_type, item.getCattleType().name);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        if (sex == 1) {
            ivSex.setBackgroundResource(R.mipmap.female);
        } else {
            ivSex.setBackgroundResource(R.mipmap.male);
        }
        //flag 为 1 时屏蔽掉复选框
        CheckBox checkBox = helper.getView(R.id.checkbox_ear);
        if (flag == 1) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // Set on every bind so a recycled row never keeps the tick of the item it showed before.
        checkBox.setChecked(item.isChecked());
    }
}
