/*
 * Fills the legend rows for a pie chart. Each row shows a HerdActivity.PieChartBean's name next to
 * a swatch view painted in that bean's color.
 */
package com.ixlador.ngj.adapter.data;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.module.data.fullgroup.HerdActivity;

import java.util.ArrayList;

public class PieLableAdapter extends BaseQuickAdapter<HerdActivity.PieChartBean, BaseViewHolder> {
    private Context mContext;

    public PieLableAdapter(Context context, @Nullable ArrayList<HerdActivity.PieChartBean> dataBeans) {
        super(R.layout.item_pie_lable, dataBeans);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HerdActivity.PieChartBean item) {
        helper.setText(R.id.tv_pie_lable, item.getName());
        // setBackgroundColor takes a color int and applies it to the view directly, so getColor
        // must return a resolved ARGB value, not a color resource id.
        helper.setBackgroundColor(R.id.iv_pie_lable, item.getColor());
    }
}
