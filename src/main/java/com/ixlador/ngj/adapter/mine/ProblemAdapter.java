/*
 * Lists help questions: each HelpInfo becomes an item_problem row that shows only its title.
 */
package com.ixlador.ngj.adapter.mine;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.mine.HelpInfo;

import java.util.List;

public class ProblemAdapter extends BaseQuickAdapter<HelpInfo,BaseViewHolder> {

    private Context mContext;

    public ProblemAdapter(Context mContext, @Nullable List<HelpInfo> data) {
        super(R.layout.item_problem, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpInfo item) {
        // A null title is passed straight to setText, and the TextView shows it as empty text.
        helper.setText(R.id.item_title,item.getTitle());
    }

}
