/*
 * Shows live video from a surveillance device chosen from a list of sensor numbers, with
 * play/pause, a sensor picker popup and a portrait/landscape toggle. Startup asks the presenter
 * for the video list using the id extra, and success picks the first sensor. startPlayVideo then
 * fetches that device's info on a background thread and posts MSG_ON_DEVICE_RESPONSE, so mHandler
 * runs startPlay on the main thread. startPlay builds an EZPlayer for the device's first camera
 * and attaches the surface holder that the SurfaceHolder callback keeps current. Picking another
 * sensor in the popup stops playback and repeats the fetch, while resetSize sizes the video
 * container for the current orientation.
 */
package com.ixlador.ngj.module.business.hardware.surveillance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.view.CustomPopWindow;
import com.ixlador.ngj.model.business.hardware.VideoSurveillanceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveillanceDetailsActivity extends BaseActivity implements View.OnClickListener,SurveillanceContract.VideoListView {

    /**
     * Sensor number currently selected; it is passed as the device serial to getDeviceInfo, and
     * the popup compares against it to skip reloading the same sensor.
     */
    String sensorNo = "";

    /**
     * Screen width divided by this gives the portrait video height, e.g. 1080 px wide gives 1080 /
     * 1.7777778 ≈ 607.5, truncated to 607.
     */
    public static final float SHOW_SCALE = 1.7777778f; // 初始化显示比例

    /**
     * True while live play is taken to be running; set after startPlay through the handler and
     * flipped by the play/pause button, which picks stop or start by it.
     */
    private boolean playStatus = false;
    EZPlayer ezPlayer;
    public static String accessToken;
    EZDeviceInfo ezDeviceInfos;
    private String mId;
    private String mName;
    private String mAccessToken;
    /**
     * Sensor numbers in list order, backing the popup adapter; a tapped row's position indexes
     * straight into it.
     */
    ArrayList<String> mSensorList;//监测点集合
    ArrayList<Map<String, Object>> sensorList;//监测点集合
    List<VideoSurveillanceInfo.ListBean> data;//监测点集合

    TextView tvTitle;
    SurfaceView surfaceView;
    ImageView ivPlayStatus;
    ImageView ivVideoPic;
    ImageView ivZoom;
    TextView tvVideo;
    private MediaPlayer mMediaPlayer;
    SurfaceHolder surfaceHolder;
    private int mScreenWidth;
    private int mScreenHeight;
    private DisplayMetrics displayMetrics;
    private boolean isLand;
    RelativeLayout relativeLayout;
    RelativeLayout rlNav;
    CustomPopWindow popWindow;
    LinearLayout llSurfaceView;
    private SurveillanceContract.Presenter mPresenter;

    /**
     * Created on the main thread, so handleMessage runs there; this lets the worker thread in
     * startPlayVideo hand off to startPlay, which touches views. The same handler is given to the
     * player, and any message whose what differs from MSG_ON_DEVICE_RESPONSE is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ON_DEVICE_RESPONSE) {
                startPlay();
                playStatus = true;
            }
        }
    };
    @Override
    protected void initData() {
        mPresenter=new SurveillancePresenter(mContext,this);

        // Screen size is captured here and refreshed only in onConfigurationChanged; resetSize
        // reads these values.
        displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_surveillancedetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        $(R.id.iv_nav_left).setOnClickListener(this);
        tvTitle = $(R.id.tv_activity_title);
        surfaceView = $(R.id.surfaceview);
        tvVideo = $(R.id.tv_videolist);
        tvVideo.setOnClickListener(this);
        ivPlayStatus = $(R.id.iv_video_status);
        ivPlayStatus.setOnClickListener(this);

        ivZoom = $(R.id.iv_video_zoom);
        ivZoom.setOnClickListener(this);
        relativeLayout = $(R.id.rl_video);
        llSurfaceView = $(R.id.ll_surfaceview);
        rlNav = $(R.id.rl_nav);
        ivVideoPic = $(R.id.iv_video_pic);
        resetSize(1);

        // The callback keeps surfaceHolder pointing at the live surface, so a player created later
        // in startPlay can attach to it, and an existing player is rebound or detached as the
        // surface changes or goes away.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // SDK接口调用
                if (ezPlayer != null) {
                    ezPlayer.setSurfaceHold(holder);
                }
                surfaceHolder = holder;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // SDK接口调用
                if (ezPlayer != null) {
                    ezPlayer.setSurfaceHold(holder);
                }
                surfaceHolder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (ezPlayer != null) {
                    ezPlayer.setSurfaceHold(null);
                }
                surfaceHolder = null;
            }
        });
        // The id extra drives the presenter request whose result arrives in success; without an
        // intent nothing loads and the title stays unset.
        Intent intent = getIntent();
        if (intent!=null){
            mId=intent.getStringExtra("id");
            mName=intent.getStringExtra("name");
            mAccessToken=intent.getStringExtra("accessToken");
            tvTitle.setText(mName);
            mPresenter.getHardwareVideoList(mId);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId==R.id.iv_nav_left){//返回
            // Player resources are freed before finishing, as the back key also does in onKeyDown.
            if (ezPlayer != null) {
                ezPlayer.release();
            }
            finish();
        }else  if (vId==R.id.tv_videolist){//弹框
            // The popup content is rebuilt on every tap so the list reflects the current
            // mSensorList; a new window is created each time in either branch.
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_popwindow_videolist, null);
            handleLogic(contentView);
            if (popWindow != null) {
                popWindow=new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .create();
                // The negative y offset lifts the popup above the label by its own height plus the
                // label's height plus 40 px, with a 40 px shift to the right.
                popWindow.showAsDropDown(tvVideo, 40, -(tvVideo.getHeight() + popWindow.getHeight()+40));
            } else {
                popWindow=new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .create();
                popWindow.showAsDropDown(tvVideo, 40, -(tvVideo.getHeight() + popWindow.getHeight()+40));
            }
        }else  if (vId==R.id.iv_video_zoom){//全屏|还原
            changeOrientation(v);

        }else  if (vId==R.id.iv_video_status){//播放|暂停
            // Pausing stops the stream, grabs the last frame and shows it on ivVideoPic in place
            // of the hidden surface, so the area is not blank while stopped.
            if (playStatus){
                ivPlayStatus.setImageResource(R.mipmap.ic_video_play);
                ezPlayer.stopRealPlay();
                Bitmap bitmap = ezPlayer.capturePicture();
                ivVideoPic.setBackground(new BitmapDrawable(bitmap));
                ivVideoPic.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.GONE);
                playStatus=false;
            }else {
                ivPlayStatus.setImageResource(R.mipmap.ic_video_stop);

                // Resuming restarts the same player and swaps the surface back in for the still
                // image.
                ezPlayer.startRealPlay();
                ivVideoPic.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
                playStatus=true;
            }
        }
    }

    /**
     * Builds the sensor picker inside the popup content view; tapping a row closes the popup and
     * shows the chosen sensor number, and when it differs from sensorNo, stops the current stream
     * and starts a fresh device lookup.
     */
    private void handleLogic(View view) {
        RecyclerView rcvVideoList=view.findViewById(R.id.rcv_videolist);
        VideoListAdapter videoListAdapter = new VideoListAdapter(this,mSensorList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvVideoList.setLayoutManager(layoutManager);
        rcvVideoList.setAdapter(videoListAdapter);
        rcvVideoList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                popWindow.dissmiss();
                String type = mSensorList.get(position);
                tvVideo.setText(type);

                // Reselecting the current sensor keeps the running stream rather than
                // reconnecting.
                if (sensorNo.equals(type)){
                    return;
                }
                sensorNo = type;
                if (ezPlayer != null) {
                    ezPlayer.stopRealPlay();
                }
                startPlayVideo();
            }
        });
    }

    /**
     * Runs on the main thread via mHandler after device info arrives; returns quietly when there
     * is no device info, no camera or no player.
     */
    private void startPlay(){
        if(ezDeviceInfos == null){
            return;
        }
        EZCameraInfo cameraInfo = SurveillanceDetailsActivity.getCameraInfoFromDevice(ezDeviceInfos);
        if(cameraInfo == null)
            return;
        // Any previous player is released before the new one replaces it, so switching sensors
        // leaves one active player.
        if(ezPlayer != null)
            ezPlayer.release();
        ezPlayer = EZOpenSDK.getInstance().createPlayer(cameraInfo.getDeviceSerial(), cameraInfo.getCameraNo());
        if(ezPlayer == null)
            return;
        ezPlayer.setHandler(mHandler);
        // surfaceHolder may be null here if the surface is gone; surfaceCreated attaches the
        // holder to this player once the surface exists again.
        ezPlayer.setSurfaceHold(surfaceHolder);
        ezPlayer.startRealPlay();
        // The play/pause control appears only once a player has been created.
        ivPlayStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the first camera of the device, or null when the device is null, reports zero
     * cameras, or has a missing or empty camera list; a device reporting two cameras yields list
     * index 0.
     */
    public static EZCameraInfo getCameraInfoFromDevice(EZDeviceInfo ezDeviceInfos) {
        if(ezDeviceInfos == null)
            return null;

        EZCameraInfo cameraInfo = null;
        if(ezDeviceInfos.getCameraNum() <=0 || ezDeviceInfos.getCameraInfoList() == null
                || ezDeviceInfos.getCameraInfoList().size() <=0)
            return null;

        cameraInfo = ezDeviceInfos.getCameraInfoList().get(0);
        return cameraInfo;
    }

    @Override
    public void success(List<VideoSurveillanceInfo.ListBean> data) {
        this.data=data;
        // An empty list leaves sensorNo, the label and the lists untouched and starts no playback.
        if (this.data.isEmpty()){
            return;
        }
        // The first entry becomes the default sensor shown on the label and played.
        sensorNo = this.data.get(0).getSensorNo();
        tvVideo.setText(sensorNo);
        sensorList=new ArrayList<>();
        mSensorList=new ArrayList<>();
        for (VideoSurveillanceInfo.ListBean listBean:data){
            // Each entry maps id, name and value to the same sensor number.
            Map<String, Object> map = new HashMap<>();
            map.put("id",listBean.getSensorNo());
            map.put("name",listBean.getSensorNo());
            map.put("value",listBean.getSensorNo());
            sensorList.add(map);
            mSensorList.add(listBean.getSensorNo());
        }
        startPlayVideo();

    }

    private void startPlayVideo() {

        // getDeviceInfo is a network call, so it runs off the main thread; a BaseException is only
        // printed, and since no message is then sent, ezDeviceInfos and playback stay as they
        // were.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    ezDeviceInfos = EZOpenSDK.getInstance().getDeviceInfo(sensorNo);
                    mHandler.sendEmptyMessage(MSG_ON_DEVICE_RESPONSE);
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Releases the player on back, then lets the default handling close the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK && ezPlayer != null){
            //释放资源
            ezPlayer.release();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重新设置大小
     * @param type 1为竖屏，0为横屏
     */
    private void resetSize(int type) {
        // Portrait height follows the width ratio; landscape height is the screen height minus the
        // heights of rl_video and the nav bar. Type 1 fills the width at that height, type 0 keeps
        // the surface view's current width and adds the nav bar height back, and any other type
        // changes nothing.
        int height;

        if (!isLand) {
            height = (int) (mScreenWidth / SHOW_SCALE);
        } else {
            height = mScreenHeight - relativeLayout.getHeight()-rlNav.getHeight();
        }
        LinearLayout.LayoutParams layoutParams;
        if (type==1){
            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            llSurfaceView.setLayoutParams(layoutParams);
        }else if (type==0){
            layoutParams = new LinearLayout.LayoutParams(
                    surfaceView.getWidth(),
                    height+rlNav.getHeight());
            llSurfaceView.setLayoutParams(layoutParams);
        }
    }

    /**
     * what code for the worker-thread handoff from startPlayVideo to startPlay.
     */
    private static final int MSG_ON_DEVICE_RESPONSE = 1;
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Refreshes the landscape flag and screen metrics, then resizes with type 0 in landscape
        // and 1 in portrait.
        super.onConfigurationChanged(configuration);

        // 屏幕旋转时更新横屏状态和屏幕尺寸
        this.isLand = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        resetSize(isLand ? 0 : 1);

    }

    /**
     * Toggles orientation from the current configuration and swaps the zoom icon; the resetSize
     * call here uses isLand and the screen size as last recorded, and onConfigurationChanged
     * resizes again with fresh values when it is delivered.
     */
    public void changeOrientation(View view){
        if (Configuration.ORIENTATION_LANDSCAPE==getResources().getConfiguration().orientation){

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ivZoom.setImageResource(R.mipmap.ic_video_zoom_large);
            resetSize(1);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ivZoom.setImageResource(R.mipmap.ic_video_zoom_small);
            resetSize(0);
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 获得焦点时隐藏状态栏和导航栏，进入沉浸模式
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the MediaPlayer created in initData; the EZPlayer is released in the back paths
        // instead.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        super.onDestroy();
    }





}
