/*
 * Walks the app's opening path under Robolectric with native graphics: the launch intent, splash,
 * guide pages, the screen after the guide, login, then each home tab. Each step hands the started
 * Activity to show. show idles the main looper, draws the window into a PNG named by the shot
 * counter, and prints the class and title. startNext and login come from AppTestCase and take the
 * started intents in order.
 */
package com.ixlador.ngj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the farm API replacement, then the app from the manifest's MAIN/LAUNCHER activity. Prints each screen it
 * reaches and writes a screenshot of it to target/screens/. Run: see README.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {
    /**
     * Counts the screenshots taken; each shot increments it first, so file prefixes start at 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("farm API replacement at " + server.url());
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity splash = show(startNext());
        // Advances the looper clock five seconds so that any delayed start from the splash has run
        // before startNext reads the next intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity guide = show(startNext());
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.guide_vp);
        // Page 0 is already on screen; pages 1 and 2 are selected and captured in turn.
        for (int page = 1; page < 3; page++) {
            pager.setCurrentItem(page);
            show(guide);
        }
        guide.findViewById(R.id.guide_ib_start).performClick();
        show(startNext());
        // Login values come from the mobile and password system properties, falling back to the
        // defaults given here.
        String mobile = System.getProperty("mobile", "13800000001");
        Activity home = show(login(mobile, System.getProperty("password", "123456")));
        // Tab 0 is already shown after login, so tabs 1 to 3 are selected and captured, with a
        // one-second idle each for their loads.
        for (int tab = 1; tab < 4; tab++) {
            ((com.ixlador.ngj.view.BottomNavBar) home.findViewById(R.id.bottomNavigationView)).selectTab(tab);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(home);
        }
    }

    private Activity show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = activity.getWindow().getDecorView();
        // Null when the screen has no title bar; the printout then leaves out the title.
        TextView title = root.findViewById(R.id.tv_activity_title);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A two-digit prefix from the counter, such as 03-GuideActivity.png, keeps files sorted in
        // the order visited.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        // Width and height are clamped to at least 1 because createBitmap rejects zero sizes, as
        // happens with a window that is not laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName()
                + (title != null ? " 「" + title.getText() + "」" : "") + " -> " + file);
        return activity;
    }
}
