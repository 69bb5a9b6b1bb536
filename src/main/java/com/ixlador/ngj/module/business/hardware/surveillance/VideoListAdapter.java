/*
 * Binds each string in the list as the text of tv_video_senerno in an item_pop_video row.
 */
package com.ixlador.ngj.module.business.hardware.surveillance;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    private Context mContext;
    public VideoListAdapter(Context mContext, @Nullable List<String> data) {
        super(R.layout.item_pop_video, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String video) {
        helper.setText(R.id.tv_video_senerno, video);
    }
}
