/*
 * Lists camera groups per cattle house, fetched through the presenter, and opens a full-screen
 * VideoFullDialog for live viewing. initView calls the presenter, so initData must have run first.
 * success then builds the adapter from the returned beans. The dialog reports back through
 * onVideoFullClick, which either rebuilds the list after a close or toggles live play. The static
 * fullPlayStatus is the shared record of whether the full-screen player is running.
 */
package com.ixlador.ngj.module.business.hardware.surveillance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.SurveillanceListAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.business.hardware.SurveillanceVideoBean;
import com.ixlador.ngj.view.VideoFullDialog;

import java.util.List;

/**
 * 视频监控：按牛舍列出摄像头，点击播放后全屏观看
 */
public class SurveillanceListActivity extends BaseActivity implements SurveillanceContract.VideoHouseView,
        SurveillanceListAdapter.MyItemClickListener, VideoFullDialog.VideoFullDialogListener {

    //全屏播放状态 0：停止 1：播放
    public static int fullPlayStatus;
    private SurveillanceContract.Presenter mPresenter;
    private RecyclerView rcvSurveillance;
    private SurveillanceListAdapter adapter;
    private List<SurveillanceVideoBean> data;
    //列表显示与播放的摄像头序号
    private int videoPosition;

    @Override
    protected int getLayout() {
        return R.layout.activity_surveillancelist;
    }

    @Override
    protected void initData() {
        mPresenter = new SurveillancePresenter(mContext, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.text_surveillance);
        addBackButton().setOnClickListener(this);
        rcvSurveillance = $(R.id.rcv_surveillance);
        rcvSurveillance.setLayoutManager(new LinearLayoutManager(mContext));
        // Requests the list with the application's sid. The answer arrives through success, so
        // data stays null until then and item clicks need it to have arrived.
        mPresenter.getHouseVideoList(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_activity_left) {
            finish();
        }
    }

    @Override
    public void success(List<SurveillanceVideoBean> videoBeans) {
        data = videoBeans;
        // Starts with camera index 0 for the list; later rebuilds pass the index the dialog last
        // used.
        adapter = new SurveillanceListAdapter(mContext, this, data, 0);
        rcvSurveillance.setAdapter(adapter);
    }

    @Override
    public void onVideoItemClick(int id, View convertView, int position) {
        if (id == R.id.iv_video_status || id == R.id.tv_videolist) {
            // Marks the house as playing before the dialog opens; closing the dialog resets it to
            // 0 in onVideoFullClick.
            data.get(position).playStatus = 1;
            // The dialog starts on the first camera's sensorNo. videoPosition is the last camera
            // index chosen in any house, not only this one.
            VideoFullDialog dialog = new VideoFullDialog(mContext, this, data, position, videoPosition, 1,
                    data.get(position).getHardwareVideo().get(0).sensorNo);
            dialog.show();
            if (id == R.id.tv_videolist) {//选择摄像头
                // Tapping the camera label also opens the camera picker on top of the newly shown
                // dialog.
                dialog.showVideoNumber();
            }
        }
    }

    @Override
    public void onVideoFullClick(int videoFull, View convertView, EZPlayer ezPlayer, String sensorNo, int housePosition, int videoPosition) {
        // videoFull 1 means the dialog closed. The chosen camera index is kept and the adapter is
        // rebuilt, so the list shows that camera for each house.
        if (videoFull == 1) {//关闭视频
            data.get(housePosition).playStatus = 0;
            this.videoPosition = videoPosition;
            adapter = new SurveillanceListAdapter(mContext, this, data, videoPosition);
            rcvSurveillance.setAdapter(adapter);
        } else if (ezPlayer != null) {//播放|暂停
            // Toggles on the shared static flag rather than querying the player. If the flag is 1
            // the stream stops and the flag becomes 0; otherwise the stream starts and the flag
            // becomes 1. The button icon is then set from the new value.
            if (fullPlayStatus == 1) {
                ezPlayer.stopRealPlay();
                fullPlayStatus = 0;
            } else {
                ezPlayer.startRealPlay();
                fullPlayStatus = 1;
            }
            ((ImageView) convertView.findViewById(R.id.iv_video_status)).setImageResource(
                    fullPlayStatus == 1 ? R.mipmap.ic_video_pause : R.mipmap.ic_video_play);
        }
    }

    /**
     * Returns the first camera of the device, or null when there is none.
     */
    public static EZCameraInfo getCameraInfoFromDevice(EZDeviceInfo ezDeviceInfos) {
        // Checks the camera count and the list separately, so a device that reports one camera but
        // has a null or empty list still returns null.
        if (ezDeviceInfos == null || ezDeviceInfos.getCameraNum() <= 0 || ezDeviceInfos.getCameraInfoList() == null
                || ezDeviceInfos.getCameraInfoList().size() <= 0)
            return null;
        return ezDeviceInfos.getCameraInfoList().get(0);
    }
}
