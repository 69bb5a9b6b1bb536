/*
 * A full-screen dialog shows live camera video for one house entry in `list`, or a still picture
 * when that entry is stopped. The constructor reads the screen size and calls `init`, which builds
 * the window, wires the controls and calls `onPlayVideo` to pick between playback and the picture.
 * Playback runs in three steps: `startPlayVideo` looks up the device for `sensorNo` on a worker
 * thread, `mHandler` gets the result on the main thread, and `startPlay` builds an `EZPlayer`
 * bound to `surfaceHolder`. Those fields, plus `ezPlayer`, are shared by the steps, the surface
 * callbacks and the camera picker. Closing through the zoom button or a key releases the player
 * and reports type 1 to the listener before dismissing.
 */
package com.ixlador.ngj.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.view.CustomPopWindow;
import com.ixlador.ngj.model.business.hardware.SurveillanceVideoBean;
import com.ixlador.ngj.module.business.hardware.surveillance.SurveillanceListActivity;
import com.ixlador.ngj.module.business.hardware.surveillance.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频对话框
 *
 */
public class VideoFullDialog extends Dialog {

    /**
     * Message code sent from the worker thread in `startPlayVideo` to `mHandler`, telling it that
     * device info is ready and `startPlay` can run.
     */
    private static final int MSG_ON_DEVICE_RESPONSE = 0x1;
    private Context mContext;
    private ImageView ivVideoBg;
    private ImageView ivVideoCattle;
    private ImageView ivVideoImage;
    private SurfaceView surfaceView;
    private TextView tvVideoNumber;
    private ImageView ivZoom;
    private ImageView ivPlayStatus;
    /**
     * Serial of the camera now chosen. The SDK lookup uses it, and the picker compares against it
     * so it can skip reselecting the same camera.
     */
    private String sensorNo = "";
    /**
     * Index into `list` for the house whose cameras are shown.
     */
    private int housePosition;
    /**
     * Index into that house's hardware video list. `onPlayVideo` falls back to 0 when it is out of
     * range.
     */
    private int videoPosition;
    //最后播放状态
    private int playStatus = 0;
    private RecyclerView rcvVideos;
    private VideoListAdapter adapter;
    private SurfaceHolder surfaceHolder;
    private VideoFullDialogListener listener;
    /**
     * Written by the worker thread in `startPlayVideo` and read on the main thread in `startPlay`,
     * after the message is handled.
     */
    private EZDeviceInfo ezDeviceInfos;
    /**
     * The current player. `startPlay` replaces it, and the close paths release it.
     */
    private EZPlayer ezPlayer;
    private View convertView;
    private MediaPlayer mediaPlayer;
    private List<SurveillanceVideoBean> list;
    private LinearLayout llSurfaceView;
    private LinearLayout llSur;
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * `list` and `housePosition` must be valid on entry, because `init` reads
     * `list.get(housePosition)` straight away.
     */
    public VideoFullDialog(Context context, VideoFullDialogListener listener,
                           List<SurveillanceVideoBean> list, int
                                   housePosition, int videoPosition, int playStatus, String camera) {
        super(context);
        mContext = context;
        this.list = list;
        this.listener = listener;
        mediaPlayer = new MediaPlayer();
        this.housePosition = housePosition;
        this.videoPosition = videoPosition;
        this.playStatus = playStatus;
        // The context is cast to `Activity`, so any other kind of `Context` throws
        // `ClassCastException` here.
        mScreenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        mScreenHeight = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
        // Runs from the constructor, so views are bound and playback may begin before `show` is
        // called.
        init();
    }

    private CustomPopWindow popWindow;

    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        // A window feature must be requested before `setContentView`, or Android throws, so this
        // line has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_full, null);
        setContentView(convertView);
        Window window = getWindow();
        // The window is stretched to the whole screen with no decor padding and a transparent
        // decor background, so only the layout's content shows.
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        llSurfaceView = findViewById(R.id.ll_surfaceview);
        llSur = findViewById(R.id.ll_sur);
        surfaceView = findViewById(R.id.surfaceview);
        ivVideoBg = findViewById(R.id.iv_video_bg);
        ivVideoCattle = findViewById(R.id.iv_video_cattle);
        ivVideoImage = findViewById(R.id.iv_video_screen);
        ivPlayStatus = findViewById(R.id.iv_video_status);
        tvVideoNumber = findViewById(R.id.tv_videolist);
        ivZoom = findViewById(R.id.iv_video_zoom);
        // One params object makes the surface container, background and snapshot views each fill
        // the frame, so they stack over one another.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        llSur.setLayoutParams(layoutParams);
        ivVideoBg.setLayoutParams(layoutParams);
        ivVideoImage.setLayoutParams(layoutParams);


        // Copies the entry's play status into a static shared with the list activity. The delayed
        // hide in the touch handler reads it.
        SurveillanceListActivity.fullPlayStatus = list.get(housePosition).playStatus;
        onPlayVideo();


        ivPlayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 hands the play/pause tap to the listener, with the current player and
                // positions. The dialog stays open.
                listener.onVideoFullClick(0, convertView, VideoFullDialog.this.ezPlayer,
                        VideoFullDialog.this.sensorNo, VideoFullDialog.this.housePosition, VideoFullDialog.this.videoPosition);
            }
        });
        tvVideoNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoNumber();
            }
        });

        ivZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player is released first. The listener then gets type 1 with the same
                // reference, and the dialog closes.
                if (ezPlayer != null) {
                    ezPlayer.release();
                }
                listener.onVideoFullClick(1, convertView, ezPlayer, sensorNo, housePosition, videoPosition);
                dismiss();
            }
        });

        // A touch on the video shows the overlay and pause icon. After 3000 ms the overlay hides
        // again, unless `fullPlayStatus` is 0, in which case it stays. Returning `true` consumes
        // the touch.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ivVideoBg.setVisibility(View.VISIBLE);
                ivVideoCattle.setVisibility(View.GONE);
                ivVideoImage.setVisibility(View.GONE);
                ivPlayStatus.setVisibility(View.VISIBLE);
                ivPlayStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap
                        .ic_video_pause));
                // Touch callbacks run on the UI thread, so this `Handler` posts the delayed hide
                // back to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SurveillanceListActivity.fullPlayStatus == 0) {
                            return;
                        }
                        ivVideoBg.setVisibility(View.GONE);
                        ivVideoCattle.setVisibility(View.GONE);
                        ivPlayStatus.setVisibility(View.GONE);
                    }
                }, 3000);

                return true;
            }
        });
    }

    /**
     * 显示摄像头的列表
     */
    public void showVideoNumber() {

        // Builds the picker's rows from the sensor numbers of the current house's cameras, in list
        // order. Row position then equals the index in the hardware video list.
        List<SurveillanceVideoBean.HardwareVideoBean> hardwareVideo =
                list.get(housePosition).getHardwareVideo();

        final List<String> numbers = new ArrayList<>();
        for (SurveillanceVideoBean.HardwareVideoBean hardwareVideoBean : hardwareVideo) {
            numbers.add(hardwareVideoBean.sensorNo);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_popwindow_videolist,
                null);
        RecyclerView rcvVideolist = (RecyclerView) view.findViewById(R.id.rcv_videolist);
        LinearLayoutManager videoListRcvManager = new LinearLayoutManager(mContext);
        videoListRcvManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvVideolist.setLayoutManager(videoListRcvManager);
        // With more than three cameras the list is capped at 300 px and scrolls. For example, 5
        // cameras give a 300 px list, while 3 keep the layout's own height.
        if (!numbers.isEmpty() && numbers.size() > 3) {
            ViewGroup.LayoutParams layoutParams = rcvVideolist.getLayoutParams();
            layoutParams.height = 300;
            rcvVideolist.setLayoutParams(layoutParams);
        }
        adapter = new VideoListAdapter(mContext, numbers);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvVideolist.setLayoutManager(manager);
        rcvVideolist.setAdapter(adapter);

        popWindow = new CustomPopWindow.PopupWindowBuilder
                (mContext).setView(view).create();
        // The negative y offset is the anchor's height plus the popup's height. It lifts the popup
        // to sit over the label, 40 px to the right.
        popWindow.showAsDropDown(tvVideoNumber, 40, -(tvVideoNumber.getHeight() +
                popWindow.getHeight()));

        rcvVideolist.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick closes the popup and updates the label. Choosing the camera already
                // playing returns here without restarting the stream.
                popWindow.dissmiss();

                String videoNumber = numbers.get(position);
                tvVideoNumber.setText(videoNumber);

                if (sensorNo.equals(videoNumber)) {
                    return;
                }

                // Stops the old stream before the lookup. `startPlay` later releases that player
                // and creates one for the new serial.
                if (ezPlayer != null) {
                    ezPlayer.stopRealPlay();
                }

                // The chosen camera is looked up and played in place of the stopped one.
                sensorNo = videoNumber;
                // Row position is stored as `videoPosition`, so close callbacks report the picked
                // camera's index.
                videoPosition = position;
                startPlayVideo();
            }
        });
    }

    /**
     * Play status 1 attaches surface callbacks, chooses a camera and starts the lookup. Any other
     * status shows the snapshot, or a placeholder when there is no snapshot.
     */
    private void onPlayVideo() {

        //判断播放状态，0表示停止播放，显示图片
        if (list.get(housePosition).playStatus == 1) {

            //1表示正在播放，播放摄像头
            //先获取holder，等待回调
            surfaceHolder = surfaceView.getHolder();
            // These callbacks keep `surfaceHolder` current and rebind a player that already
            // exists. A player created before the surface is ready still gets attached when
            // `surfaceCreated` fires.
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (ezPlayer != null) {
                        ezPlayer.setSurfaceHold(holder);//设置显示
                    }
                    surfaceHolder = holder;
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int
                        height) {
                    if (ezPlayer != null) {
                        ezPlayer.setSurfaceHold(holder);//设置显示
                    }
                    surfaceHolder = holder;
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    //surface销毁时解除播放器的显示
                    if (ezPlayer != null) {
                        // On destroy the player is detached and the holder cleared. A `startPlay`
                        // that runs before the surface returns then binds null until
                        // `surfaceCreated` sets it again.
                        ezPlayer.setSurfaceHold(null);
                    }
                    surfaceHolder = null;
                }
            });


            List<SurveillanceVideoBean.HardwareVideoBean> hardwareVideo =
                    list.get(housePosition).getHardwareVideo();
            // With no cameras, a toast asks the user to add one, and no lookup starts.
            if (!hardwareVideo.isEmpty()) {
                // If `videoPosition` is past the end, the first camera is used. For example,
                // position 2 with two cameras (indexes 0–1) falls back to index 0.
                try {
                    tvVideoNumber.setText(list.get(housePosition).getHardwareVideo().get(videoPosition).sensorNo);
                    sensorNo = hardwareVideo.get(videoPosition).sensorNo;
                } catch (IndexOutOfBoundsException e) {
                    tvVideoNumber.setText(list.get(housePosition).getHardwareVideo().get(0).sensorNo);
                    sensorNo = hardwareVideo.get(0).sensorNo;
                }
                // When a player exists its stream is stopped. Otherwise the overlays hide and the
                // surface container shows, ready for the first stream.
                if (ezPlayer != null) {
                    ezPlayer.stopRealPlay();
                } else {
                    ivVideoImage.setVisibility(View.GONE);
                    ivVideoBg.setVisibility(View.GONE);
                    ivPlayStatus.setVisibility(View.GONE);
                    ivVideoCattle.setVisibility(View.GONE);
                    llSur.setVisibility(View.VISIBLE);
                }
                startPlayVideo();
            } else {
                Toast.getInstance(mContext).showShort("请前往企业管理端添加摄像头");
            }

        } else {

            // This branch needs at least one camera in the entry, because the label shows the
            // first one's sensor number.
            if (ezPlayer != null) {
                ezPlayer.stopRealPlay();
            }

            //0表示停止播放，显示图片
            tvVideoNumber.setText(list.get(housePosition).getHardwareVideo().get(0).sensorNo);
            //如果截图不为空则显示截图
            if (list.get(housePosition).image != null) {
                ivVideoImage.setVisibility(View.VISIBLE);
                ivVideoImage.setImageDrawable(new BitmapDrawable(list.get(housePosition).image));
                ivVideoCattle.setVisibility(View.GONE);
                ivPlayStatus.setVisibility(View.VISIBLE);
            } else {
                ivVideoBg.setVisibility(View.VISIBLE);
                ivVideoCattle.setVisibility(View.VISIBLE);
                ivPlayStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The SDK device lookup runs off the main thread. On success it posts
     * `MSG_ON_DEVICE_RESPONSE`. On `BaseException` it only prints the trace, so playback never
     * starts.
     */
    private void startPlayVideo() {
        new Thread() {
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
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ON_DEVICE_RESPONSE:
                    startPlay();
                    break;
            }
        }
    };

    /**
     * Returns silently if the lookup or camera info is null. Otherwise it releases any old player,
     * creates one for the device serial and camera number, binds the current surface and starts
     * real play.
     */
    private void startPlay() {
        if (ezDeviceInfos == null) {
            return;
        }

        EZCameraInfo cameraInfoFromDevice = SurveillanceListActivity.getCameraInfoFromDevice(ezDeviceInfos);
        if (cameraInfoFromDevice == null) {
            return;
        }
        if (ezPlayer != null) {
            ezPlayer.release();
        }
        ezPlayer = EZOpenSDK.getInstance().createPlayer(cameraInfoFromDevice
                .getDeviceSerial(), cameraInfoFromDevice.getCameraNo());

        if (ezPlayer == null) {
            return;
        }
        ezPlayer.setHandler(mHandler);
        ezPlayer.setSurfaceHold(surfaceHolder);
        ezPlayer.startRealPlay();
    }

    /**
     * The dialog sends 0 from the play button, and 1 from the zoom button and from key presses.
     */
    public interface VideoFullDialogListener extends View.OnClickListener {

        //操作类型  0：不做特殊处理   1： 关闭视频
        void onVideoFullClick(int videoFull, View convertView, EZPlayer ezPlayer, String
                sensorNo, int housePosition, int videoPosition);
    }

    /**
     * Hides the status and navigation bars with sticky immersive mode on API 19 and up. On older
     * versions only the `FLAG_FULLSCREEN` set in `init` applies.
     */
    private void fullScreenImmersive(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            view.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void show() {
        // The window is shown non-focusable while the immersive flags are applied. Focus is then
        // restored so the dialog receives key events, which `onKeyDown` needs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        fullScreenImmersive(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Any key press closes the dialog: it releases the player, reports type 1, dismisses, and
        // then passes the key on to `Dialog`.
        if (ezPlayer != null) {
            ezPlayer.release();
        }
        listener.onVideoFullClick(1, convertView, ezPlayer, sensorNo, housePosition, videoPosition);
        dismiss();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the `MediaPlayer` created in the constructor and nulls it, so a later `onStop`
        // skips the release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
