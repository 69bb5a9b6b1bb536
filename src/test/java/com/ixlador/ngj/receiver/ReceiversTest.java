/*
 * Sends broadcasts straight to the app's receivers under Robolectric and checks what they do.
 * JPush-style intents reach a receiver that logs each push under the tag JIGUANG-Example. Only the
 * tapped-notification broadcast starts SplashActivity, and it carries the push extras over. The
 * camera cloud's OAuth broadcast resolves to HaiKangBroadcastReceiver and starts nothing. Each
 * test idles the main looper after sending, so the receivers have run before the checks.
 */
package com.ixlador.ngj.receiver;

import android.app.Application;
import android.content.Intent;

import com.ixlador.ngj.module.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** The receivers of the manifest, sent the broadcasts their hosts (the JPush service, the camera cloud) send. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * Builds a JPush action string with the app's package as its category. An intent carrying a
     * category only matches filters that list that category too. setPackage keeps delivery inside
     * this app.
     */
    private static Intent push(String action) {
        return new Intent("cn.jpush.android.intent." + action).addCategory("com.ixlador.ngj").setPackage("com.ixlador.ngj");
    }

    @Test
    public void myReceiverLogsThePushesAndOpensSplashWithTheBundleOfATappedNotification() {
        Application app = getApplication();
        app.sendBroadcast(push("REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "reg1"));
        app.sendBroadcast(push("MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "饲料到货"));
        app.sendBroadcast(push("NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        app.sendBroadcast(push("CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        shadowOf(getMainLooper()).idle();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JIGUANG-Example")) logs.add(item.msg);
        assertTrue(logs.containsAll(Arrays.asList("[MyReceiver] 接收Registration Id : reg1", "[MyReceiver] 接收到推送下来的自定义消息: 饲料到货",
                "[MyReceiver] 接收到推送下来的通知的ID: 7", "[MyReceiver]cn.jpush.android.intent.CONNECTION connected state change to true")));
        // None of the four pushes above may open an activity; only NOTIFICATION_OPENED below does.
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(push("NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"warn\"}"));
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The notification id and the EXTRA JSON must reach SplashActivity unchanged, as an int
        // extra and a string extra.
        assertEquals(7, started.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
        assertEquals("{\"type\":\"warn\"}", started.getStringExtra("cn.jpush.android.EXTRA"));
    }

    @Test
    public void haiKangReceiverTakesTheCameraCloudBroadcastAndDoesNothing() {
        Intent oauth = new Intent("com.videogo.action.OAUTH_SUCCESS_ACTION").setPackage("com.ixlador.ngj");
        // Resolves the receivers for the OAuth action through the package manager before sending.
        // The first match must be HaiKangBroadcastReceiver, and the call throws if nothing is
        // registered for that action.
        assertEquals(HaiKangBroadcastReceiver.class.getName(),
                getApplication().getPackageManager().queryBroadcastReceivers(oauth, 0).get(0).activityInfo.name);
        getApplication().sendBroadcast(oauth);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
    }
}
