/*
 * Shows a stock or expiry warning as a status-bar notification: process casts the untyped payload
 * by warningType and builds a title and text, then showNotification posts it with the warning
 * level as its id so that a tap opens SplashActivity.
 */
package com.ixlador.ngj.network.websocket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixlador.ngj.R;
import com.ixlador.ngj.model.warning.ReminderMessageInfo;
import com.ixlador.ngj.module.login.SplashActivity;

public class OnlineNotificationProcess extends BaseMessageProcess<Object> {
    @Override
    public void process(Object object, int warningType, int level, int warningCount) {
        // 类型 1 为饲料库存预警，其余为药品过期预警
        if (warningType == 1) {
            ReminderMessageInfo.WarnForage data = (ReminderMessageInfo.WarnForage) object;
            ReminderMessageInfo.WarnForage.ForageInfo mForageInfo = data.getForageInfo();
            // Example: a forage named A with stock 12 gives the text A饲料库存剩余12kg，库存已不足，请及时处理！
            showNotification("饲料预警", mForageInfo.getName() + "饲料库存剩余" + mForageInfo.getStock() + "kg，库存已不足，请及时处理！", level);
        } else {
            ReminderMessageInfo.WarnMedicine data = (ReminderMessageInfo.WarnMedicine) object;
            ReminderMessageInfo.WarnMedicine.MedicineImport mMedicineImport = data.getMedicineImport();
            showNotification("药品预警", data.getMedicineInfo().getName() + "药品将于" + mMedicineImport.getValidityDate() + "过期，请及时处理！", level);
        }
    }

    private void showNotification(String title, String contentText, int level) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //适配 8.0 的通知弹出
        Notification.Builder builder = null;
        // From Android 8.0 a notification needs a channel, so channel id 1 is registered before
        // the builder that references it is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "牛管家", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(mContext, "1");
        } else {
            builder = new Notification.Builder(mContext);
        }
        Intent intent = new Intent(mContext, SplashActivity.class);
        // The request code is the notification id, so each shown notification keeps its own
        // PendingIntent and opens SplashActivity on tap.
        PendingIntent pIntent = PendingIntent.getActivity(mContext, level, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        builder.setContentIntent(pIntent);
        builder.setTicker("");
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        // Using level as the id means a later warning with the same level replaces the earlier
        // one, while warnings with different levels stay side by side.
        manager.notify(level, notification);

    }
}
