/*
 * Binds each sensor-house row to an item_acquisition layout and shows only the row's code.
 */
package com.ixlador.ngj.module.business.hardware.acquisition;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.business.hardware.AcquisitionHouseBean;

import java.util.List;

public class AcquisitionAdapter extends BaseQuickAdapter<AcquisitionHouseBean.ListBean, BaseViewHolder> {

    /**
     * Keeps the given context in the inherited mContext field.
     */
    AcquisitionAdapter(Context context, @Nullable List<AcquisitionHouseBean.ListBean> data) {
        super(R.layout.item_acquisition, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AcquisitionHouseBean.ListBean item) {
        // The code shown here is the same value AcquisitionActivity passes on as the "code" extra.
        helper.setText(R.id.tv_acq, item.getCode());
    }
}
