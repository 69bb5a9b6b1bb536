/*
 * Shows the splash image and, after a four-second countdown, picks the next screen. When the
 * countdown ends, a false "is_first_open" flag opens GuideActivity; otherwise gotoHomeActivity
 * opens LoginActivity when no token is stored and HomeActivity when one is. Tapping the timer
 * image runs gotoHomeActivity at once. The timer is cancelled in onDestroy so it cannot open a
 * screen after the splash has gone.
 */
package com.ixlador.ngj.module.login;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.base.XPermissionActivity;
import com.ixlador.ngj.library.util.fullScreenUtil;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.library.view.MyFitImageView;
import com.ixlador.ngj.module.home.HomeActivity;

/**
 * FileName: SplashActivity
 */

public class SplashActivity extends BaseActivity {

    private MyFitImageView iv_background;
    private ImageView iv_timer;
    /**
     * Created and started in initData.
     */
    private SplashCountDownTimer splashCountDownTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        fullScreenUtil.setLightStatusBar(this, true);
        fullScreenUtil.setWindowStatusBarColor(this, R.color.white);
        // 4000 ms in total with ticks every 1000 ms, so onFinish runs about four seconds after
        // start.
        splashCountDownTimer = new SplashCountDownTimer(4000,1000);
        splashCountDownTimer.start();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_background = $(R.id.iv_background);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_splash);
        iv_background.setImageBitmap(bitmap);

        // Passes the bitmap's own pixel width and height to the image view.
        iv_background.setSize(bitmap.getWidth(),bitmap.getHeight());

        iv_timer = $(R.id.iv_timer);

        // Tapping skips the countdown; the timer is cancelled when onDestroy runs.
        iv_timer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoHomeActivity();
            }
        });
    }

    private void gotoHomeActivity() {
        // Sets the flag before moving on, so tapping the timer on the first launch also skips the
        // guide.
        PreferenceImpl.getPreference(mContext).put("is_first_open", true);
        //is login
        String token = PreferenceImpl.getPreference(mContext).getString("token");
        // A missing token means no earlier login; any stored token goes to HomeActivity with flag
        // 1, as LoginActivity does after a login.
        if(token == null){
            openActivity(LoginActivity.class);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("flag",1);
            openActivity(HomeActivity.class,bundle);
        }
        // Finishing removes the splash, so Back from the next screen does not return to it.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(splashCountDownTimer!=null){
            // Stops a pending countdown from calling onFinish after the activity is destroyed.
            splashCountDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    class SplashCountDownTimer extends CountDownTimer{

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long l = millisUntilFinished / 1000;
        }

        @Override
        public void onFinish() {
            //是否已经打开过app，未打开过时去指引页，已打开过时去主页
            if(!PreferenceImpl.getPreference(mContext).getBoolean("is_first_open")){
                // The guide is shown while the flag is not true; GuideActivity sets it, so the
                // next launch takes the else branch.
                openActivity(GuideActivity.class);
                // Finishing here keeps Back in the guide from returning to the splash.
                finish();
            }else {
                gotoHomeActivity();
            }
        }
    }

    void initPermission(){
        requestPermission(true, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                },
                new XPermissionActivity.PermissionHandler() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {
                        gotoHomeActivity();
                    }

                    @Override
                    public String permissionsName() {
                        return "【存储】和【电话】";
                    }
                });

    }

}
