/*
 * Binds camera rows per cattle shed, showing the shed code, the sensor number of one chosen video,
 * a snapshot or placeholder, and controls that switch with each item's playStatus and zoomStatus.
 * Every tap on the sensor label, play button, video surface or zoom button goes to one
 * MyItemClickListener with the clicked view id, the row's root view and its position, so playback
 * is driven by the listener. The listener is also called once on every bind, so it sees each row's
 * root view as it is bound.
 */
package com.ixlador.ngj.adapter.business;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.business.hardware.SurveillanceVideoBean;

import java.util.List;

/**
 * 视频adapter
 */
public class SurveillanceListAdapter extends BaseQuickAdapter<SurveillanceVideoBean, BaseViewHolder> {
    private Context mContext;
    private MyItemClickListener myItemClickListener;
    /**
     * Index of the video whose sensor number every row shows, fixed at construction.
     */
    private int videoPosition;

    public SurveillanceListAdapter(Context mContext, MyItemClickListener myItemClickListener, List<SurveillanceVideoBean> data, int position) {
        super(R.layout.item_surveillance_list, data);
        this.mContext = mContext;
        this.myItemClickListener = myItemClickListener;
        this.videoPosition = position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SurveillanceVideoBean item) {
        helper.setText(R.id.tv_cattle_house, item.getCattleHouse().code);
        // A row with no videos leaves the label untouched.
        if (!item.getHardwareVideo().isEmpty()) {
            try {
                // Falls back to the first video when the row has fewer videos than videoPosition.
                // For example, videoPosition 2 with two videos shows index 0.
                helper.setText(R.id.tv_videolist, item.getHardwareVideo().get(videoPosition).sensorNo);
            } catch (IndexOutOfBoundsException e) {
                helper.setText(R.id.tv_videolist, item.getHardwareVideo().get(0).sensorNo);
            }
        }
        // When a snapshot is present, the placeholder image is hidden and the snapshot is drawn
        // into iv_video_screen. Without one, the placeholder shows.
        if (null != item.image) {
            helper.getView(R.id.iv_video_cattle).setVisibility(View.GONE);
            ImageView imageView = helper.getView(R.id.iv_video_screen);
            BitmapDrawable bmpDraw = new BitmapDrawable(item.image);
            imageView.setImageDrawable(bmpDraw);
        } else {
            helper.getView(R.id.iv_video_cattle).setVisibility(View.VISIBLE);
        }
        final ImageView imgView = helper.getView(R.id.iv_video_status);
        final ImageView zoomView = helper.getView(R.id.iv_video_zoom);
        // Any playStatus other than 0 shows ll_sur and picks the zoom icon: zoomStatus 0 gives the
        // enlarge icon and any other value the shrink icon.
        if (item.playStatus == 0) {            //默认播放状态
            helper.getView(R.id.rl_video_default).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_video_bg).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_sur).setVisibility(View.GONE);
            imgView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_video_play));
        } else {                               //视频播放状态
            helper.getView(R.id.rl_video_default).setVisibility(View.GONE);
            helper.getView(R.id.iv_video_bg).setVisibility(View.GONE);
            helper.getView(R.id.ll_sur).setVisibility(View.VISIBLE);
            if (item.zoomStatus == 0) {
                zoomView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_video_zoom_large));
            } else {
                zoomView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_video_zoom_small));
            }
        }
        // This is not a click. It runs during every bind with iv_video_cattle as the id.
        myItemClickListener.onVideoItemClick(R.id.iv_video_cattle, helper.convertView, helper.getPosition());
        // Positions are read when the event fires, not at bind time.
        helper.getView(R.id.tv_videolist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myItemClickListener.onVideoItemClick(R.id.tv_videolist, helper.convertView, helper.getPosition());
            }
        });
        helper.getView(R.id.iv_video_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onVideoItemClick(R.id.iv_video_status, helper.convertView, helper.getPosition());
            }
        });
        // Returning true consumes every touch, so the surface receives the whole gesture. Only
        // ACTION_UP, the end of a tap or drag, triggers the callback.
        helper.getView(R.id.surfaceview).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    myItemClickListener.onVideoItemClick(R.id.surfaceview, helper.convertView, helper.getPosition());
                }
                return true;
            }
        });
        helper.getView(R.id.iv_video_zoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myItemClickListener.onVideoItemClick(R.id.iv_video_zoom, helper.convertView, helper.getPosition());
            }
        });
    }

    //视频RecyclerView Item点击
    public interface MyItemClickListener extends View.OnClickListener {
        /**
         * Implementers must also supply onClick, because the interface extends
         * View.OnClickListener. The id tells which control fired.
         */
        void onVideoItemClick(int id, View convertView, int position);
    }
}
