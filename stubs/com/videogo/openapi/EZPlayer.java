package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * Stand-in for the EZVIZ player (no camera stream): startRealPlay draws a grey frame naming the
 * camera on the surface, logs that it plays that camera and posts MSG_REALPLAY_PLAY_SUCCESS to the
 * handler; capturePicture gives that frame as a Bitmap.
 */
public class EZPlayer {

    public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;

    private final String name;
    private SurfaceHolder holder;
    private Handler handler;

    EZPlayer(String deviceSerial, int cameraNo) {
        name = deviceSerial + " / " + cameraNo + "（模拟画面）";
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.holder = holder;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void startRealPlay() {
        Log.i("EZPlayer", "播放 " + name);
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas != null) {
            draw(canvas);
            holder.unlockCanvasAndPost(canvas);
        }
        if (handler != null) {
            handler.sendEmptyMessage(MSG_REALPLAY_PLAY_SUCCESS);
        }
    }

    public void stopRealPlay() {
    }

    public void release() {
        holder = null;
        handler = null;
    }

    public Bitmap capturePicture() {
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    private void draw(Canvas canvas) {
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(20);
        canvas.drawText(name, 16, 40, paint);
    }
}
