/*
 * Checks the two warning notifications that appear after a login, read through Robolectric's
 * shadow of the NotificationManager. One warns about a feed stock and one about a medicine; the
 * test checks their titles and texts, and that tapping either one opens SplashActivity.
 */
package com.ixlador.ngj.network.websocket;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.module.login.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class OnlineNotificationProcessTest extends AppTestCase {

    /** After login the business board asks app/warn/getWarnInfo; each stock below its warning level is notified. */
    @Test
    public void stocksBelowTheirWarningLevelAreNotifiedAndOpenSplash() {
        NotificationManager manager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        login("13800000001", "123456");
        // Waits until exactly two notifications are posted. getNotification(1) and
        // getNotification(2) below then read them by notification id, so the feed warning is
        // expected under id 1 and the drug warning under id 2.
        waitUntil(() -> shadowOf(manager).size() == 2);
        Notification feed = shadowOf(manager).getNotification(1), drug = shadowOf(manager).getNotification(2);
        assertEquals("饲料预警", feed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("豆粕饲料库存剩余600kg，库存已不足，请及时处理！", feed.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("药品预警", drug.extras.getString(Notification.EXTRA_TITLE));
        String m3 = server.data.find("medicines", "m3").get("name").getAsString();
        // The expected date comes from the last medicineIns record whose JSON text contains "m3".
        // If m3 has several imports, the validity_date of the last one listed must be the one in
        // the text, and get() throws when there is none.
        String lastImport = server.data.list("medicineIns").stream().filter(i -> i.toString().contains("\"m3\""))
                .reduce((a, b) -> b).get().get("validity_date").getAsString();
        assertEquals(m3 + "药品将于" + lastImport + "过期，请及时处理！", drug.extras.getString(Notification.EXTRA_TEXT));
        for (Notification n : new Notification[]{feed, drug}) {
            // Each content intent must still be live, not cancelled, and its saved intent must
            // name SplashActivity, so a tap starts again from the splash screen.
            assertFalse(shadowOf(n.contentIntent).isCanceled());
            assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }
}
