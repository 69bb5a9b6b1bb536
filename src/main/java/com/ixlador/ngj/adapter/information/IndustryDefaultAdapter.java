/*
 * Inflates item_child_industryinformation for each ChildInformationBean and binds no data into it.
 */
package com.ixlador.ngj.adapter.information;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.information.ChildInformationBean;

import java.util.ArrayList;

public class IndustryDefaultAdapter extends BaseQuickAdapter<ChildInformationBean, BaseViewHolder> {
    private Context mContext;

    public IndustryDefaultAdapter(Context mContext, @Nullable ArrayList<ChildInformationBean> list) {
        super(R.layout.item_child_industryinformation, list);
        this.mContext = mContext;
    }

    /**
     * With an empty convert, each row shows only what the layout itself defines, whatever the item
     * holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChildInformationBean item) {

    }

}
