package com.ixlador.ngj;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlador.ngj.library.util.wheelview.WheelView;
import com.ixlador.ngj.module.login.LoginActivity;
import com.ixlador.ngj.network.http.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import farmapi.FarmApiServer;
import okhttp3.Dispatcher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the farm API replacement once per JVM, fresh state per test; waits for answers on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected FarmApiServer server;

    @Before
    public void startServer() {
        server = FarmApiServer.start();
        server.reset();
    }

    /**
     * Lets the requests in flight end and their answers show: after each test, so none meets the next test's reset (403),
     * and before a tap whose toast a test reads, so a load's answer can't come after it.
     */
    @After
    public void finishRequests() {
        Dispatcher dispatcher = HttpManager.getInstance().getmOkHttpClient().dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come back from Rx's io threads). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Builds and shows the activity the app started last (null when none). */
    protected Activity startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in on LoginActivity as a user does and returns the HomeActivity it opens. */
    protected Activity login(String mobile, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext();
    }

    /** Chooses the entry with this name in the wheel dialog on screen and confirms it. */
    protected void pickWheel(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.cycleWheelView);
        List<Map<String, Object>> labels = wheel.getLabels();
        int index = 0;
        while (!name.equals(labels.get(index).get("name"))) index++;
        wheel.setSelection(index);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_wheel_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date picker on screen to yyyy-MM-dd and confirms it. */
    protected void pickDate(String date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = date.split("-");
        dialog.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under v showing this text, or null. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Drags the content of a refresh layout by dy pixels (down: refresh, up: load more). */
    protected static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
