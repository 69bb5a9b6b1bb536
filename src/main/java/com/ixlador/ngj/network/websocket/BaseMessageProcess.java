/*
 * Base for processors that turn an incoming warning payload into a user-facing notification:
 * subclasses implement process, and notifyNewMsg posts a shared status-bar notification built from
 * a WarnMessage.
 */
package com.ixlador.ngj.network.websocket;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.model.warning.WarnMessage;

public abstract class BaseMessageProcess<T> {

    /**
     * Read from the application singleton when each processor is constructed; subclasses use
     * mContext for system services and strings.
     */
    protected MainApplication mApplication = MainApplication.getInstance();
    protected Context mContext = mApplication.getContext();

    public abstract void process(T data, int warningType, int level, int warningCount);

    /**
     * 在通知栏提示新消息
     **/
    protected void notifyNewMsg(WarnMessage info) {
        String title = "消息";
        String content = "";
        String ticker = mContext.getString(R.string.notify_new_msg);
        // 只有类型为 0 的消息才显示内容
        if (info.msgType.byteValue() == WarnMessage.MSG_TYPE_FEED) {
            content = info.content;
        }
        NotificationManager mNotificationManager=(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis();
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(mContext);
        mNotifyBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker(ticker).setContentTitle(title).setWhen(when).setDefaults(NotificationCompat.DEFAULT_LIGHTS).setAutoCancel(true);
        mNotifyBuilder.setContentText(content);
        // The pattern waits 50 ms, then vibrates for 70 ms.
        mNotifyBuilder.setVibrate(new long[]{50, 70});
        Notification mNotification = mNotifyBuilder.build();
        // A fixed id of 100 means each new message replaces the previous one in the status bar.
        mNotificationManager.notify(100, mNotification);
    }
}
