/*
 * Inflates item_child_information_default for each ChildInformationBean and fills in no data, so
 * every row looks like the default layout.
 */
package com.ixlador.ngj.adapter.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.information.ChildInformationBean;

import java.util.ArrayList;

public class InformationDefaultAdapter extends BaseQuickAdapter<ChildInformationBean, BaseViewHolder> {
    private Context mContext;

    public InformationDefaultAdapter(Context mContext, @Nullable ArrayList<ChildInformationBean> list) {
        super(R.layout.item_child_information_default, list);
        this.mContext = mContext;
    }

    /**
     * convert is left empty, so each row keeps the default layout content unchanged.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, ChildInformationBean item) {

    }

}
