/*
 * Binds each video-house row to an item_surveillance layout and shows only the row's code.
 */
package com.ixlador.ngj.module.business.hardware.surveillance;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.business.hardware.VideoHouseBean;

import java.util.List;

public class SurveillanceAdapter extends BaseQuickAdapter<VideoHouseBean.ListBean, BaseViewHolder> {

    /**
     * Holds the context passed to the constructor; convert does not read it.
     */
    private Context mContext;

    public SurveillanceAdapter(Context mContext, @Nullable List<VideoHouseBean.ListBean> data) {
        super(R.layout.item_surveillance, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoHouseBean.ListBean item) {
        // The code written here is the value SurveillanceActivity passes on as the "name" extra.
        helper.setText(R.id.tv_acq, item.getCode());

    }
}
