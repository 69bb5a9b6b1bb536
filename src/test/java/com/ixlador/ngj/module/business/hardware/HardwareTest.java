/*
 * Drives the hardware screens from a logged-in home board under Robolectric, checking the views
 * they fill from the test server's data. Each test logs in and waits for the farm id to be set. It
 * then clicks the row or tile showing a given text, retrying until an activity start is queued,
 * and builds that activity. Camera tests find which camera was played by reading new log entries
 * under the tag EZPlayer, comparing the log size before and after a tap. The switch test edits the
 * company's switch record before logging in, so the board's answer already carries the switches.
 */
package com.ixlador.ngj.module.business.hardware;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.module.business.hardware.surveillance.SurveillanceActivity;
import com.ixlador.ngj.module.business.hardware.surveillance.SurveillanceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class HardwareTest extends AppTestCase {

    /** Clicks the row or tile (of any list under v) that shows this text; false when none shows it yet. */
    private static boolean click(View v, String text) {
        // Climbs from the matching text to the direct child of a RecyclerView, so the click goes
        // to the whole row item rather than to the inner TextView.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            // Depth-first search that stops at the first click returning true; a match whose row
            // has no click handler returns false, so the search goes on to later siblings.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lays the home board out whole, so that its last row (智能硬件) is there too. */
    private static View board(Activity home) {
        View screen = home.getWindow().getDecorView();
        // An exact 20000 px height lets every RecyclerView on the board lay out all its rows, not
        // only those that fit on one screen; a normal-height layout would leave the last rows
        // unbuilt and unclickable.
        screen.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        screen.layout(0, 0, 1080, 20000);
        return screen;
    }

    /** Logs in and waits for the farm list answer, which sets the farm the hardware screens ask for when built. */
    private Activity home() {
        Activity home = login("13800000001", "123456");
        // The farm id only becomes "f1" once the farm list answer arrives, and the hardware
        // screens read it when they are built.
        waitUntil(() -> "f1".equals(MainApplication.getInstance().getSid()));
        return home;
    }

    /** Clicks the row with this text until the screen it opens is started, then builds that screen. */
    private Activity open(Activity from, String text) {
        // The click is retried because the row may appear only after data loads; peek does not
        // consume the queued intent, so startNext can still build it.
        waitUntil(() -> click(board(from), text) && shadowOf(getApplication()).peekNextStartedActivity() != null);
        return startNext();
    }

    private static List<String> texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        // Reads only laid-out children, not adapter items, so callers first wait for the expected
        // child count.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheHousesWithEnvironmentSensors() {
        Activity a = open(home(), "环境采集");
        // The device count is filled asynchronously; an empty text means the answer has not
        // arrived yet.
        waitUntil(() -> text(a, R.id.tv_acpNum).length() > 0);
        assertEquals("设备数量：2", text(a, R.id.tv_acpNum));
        assertEquals("[A1, A3]", texts(a.findViewById(R.id.rc_acquisition), R.id.tv_acq).toString());
    }

    @Test
    public void showsTheGasChartsOfOneSensorOverTime() {
        Activity a = open(open(home(), "环境采集"), "A3");
        // The CO2 title is used as the sign that the screen has applied its answer before the
        // charts are read.
        waitUntil(() -> text(a, R.id.tv_co2).equals("CO2(ppm)"));
        assertEquals("A3", text(a, R.id.tv_activity_title));
        assertEquals("[SO2(ppm), NH3(ppm), CH4(ppm)]", "[" + text(a, R.id.tv_so2) + ", " + text(a, R.id.tv_nh3) + ", " + text(a, R.id.tv_ch4) + "]");
        List<String> points = new ArrayList<>();
        LineChart co2 = a.findViewById(R.id.lineChart_co2);
        // Each point's x is formatted with the chart's own axis formatter, so it reads as a time
        // such as 08:00:00; y is truncated to int.
        for (Entry e : co2.getData().getSet(0).getValues()) points.add(co2.getXAxis().getValueFormatter().getFormattedValue(e.getX(), null) + "=" + (int) e.getY());
        assertEquals("[08:00:00=1200, 12:00:00=1350, 16:00:00=1100]", points.toString());
        LineChart nh3 = a.findViewById(R.id.lineChart_nh3);
        assertEquals(25f, nh3.getData().getSet(0).getEntryForIndex(1).getY(), 0);
    }

    @Test
    public void playsTheChosenCameraOfAHouse() {
        Activity a = open(home(), "视频监控");
        ViewGroup list = a.findViewById(R.id.rcv_surveillance);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("[A1, A3]", texts(list, R.id.tv_cattle_house).toString());
        assertEquals("[D10000101, D10000103]", texts(list, R.id.tv_videolist).toString());
        // The play icon of the second row (A3) opens a player dialog for that house's camera.
        list.getChildAt(1).findViewById(R.id.iv_video_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("D10000103", ((TextView) dialog.findViewById(R.id.tv_videolist)).getText().toString());
        // Playback starts asynchronously, so the first log entry is awaited before it is read.
        waitUntil(() -> !ShadowLog.getLogsForTag("EZPlayer").isEmpty());
        assertEquals("播放 D10000103 / 1（模拟画面）", ShadowLog.getLogsForTag("EZPlayer").get(0).msg);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_sur).getVisibility());
        dialog.findViewById(R.id.iv_video_status).performClick();
        assertEquals(0, SurveillanceListActivity.fullPlayStatus);
    }

    /** Runs the tap, then waits until the EZVIZ stand-in plays the next camera and checks that it is this one. */
    private void plays(String sensorNo, Runnable tap) {
        // Noting the size first makes get(played) the first entry caused by this tap, even after
        // earlier plays have logged.
        int played = ShadowLog.getLogsForTag("EZPlayer").size();
        tap.run();
        waitUntil(() -> ShadowLog.getLogsForTag("EZPlayer").size() > played);
        assertEquals("播放 " + sensorNo + " / 1（模拟画面）", ShadowLog.getLogsForTag("EZPlayer").get(played).msg);
    }

    /** Chooses this camera in the camera list shown last. */
    private void chooseCamera(String sensorNo) {
        // The camera list appears in a popup, and its rows may not be there yet, so the click is
        // retried against the latest popup's content.
        plays(sensorNo, () -> waitUntil(() -> click(shadowOf(getApplication()).getLatestPopupWindow().getContentView(), sensorNo)));
    }

    @Test
    public void anotherCameraOfAHouseIsChosenInTheDialogOrOnItsRow() {
        Activity a = open(home(), "视频监控");
        ViewGroup list = a.findViewById(R.id.rcv_surveillance);
        waitUntil(() -> list.getChildCount() == 2);
        plays("D10000101", () -> list.getChildAt(0).findViewById(R.id.iv_video_status).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_videolist).performClick();
        chooseCamera("D10000102");
        assertEquals("D10000102", ((TextView) dialog.findViewById(R.id.tv_videolist)).getText().toString());
        // After the zoom icon, A1's list row is expected to show the camera chosen in the dialog,
        // D10000102.
        dialog.findViewById(R.id.iv_video_zoom).performClick();
        waitUntil(() -> list.getChildCount() == 2 && texts(list, R.id.tv_videolist).toString().equals("[D10000102, D10000103]"));
        // Tapping the camera number on a row plays that camera and opens the camera list, from
        // which D10000101 is chosen again.
        plays("D10000102", () -> list.getChildAt(0).findViewById(R.id.tv_videolist).performClick());
        chooseCamera("D10000101");
    }

    @Test
    public void hardwareTilesAskForTheirSwitchesWhenTheCompanyHasThemOff() {
        // Both switches are turned off on company c1 before login, so the tiles answer with a
        // toast instead of opening a screen.
        server.data.findBy("appSwitches", "companyId", "c1").addProperty("env", "false");
        server.data.findBy("appSwitches", "companyId", "c1").addProperty("video", "false");
        Activity home = login("13800000001", "123456");
        waitUntil(() -> click(board(home), "智能硬件")); // its row title shows once the switches are answered
        // No retry is needed here, because the board was already laid out by the wait above.
        click(home.getWindow().getDecorView(), "环境采集");
        assertEquals("请在企业管理端设置环境采集！", latestToast());
        click(home.getWindow().getDecorView(), "视频监控");
        assertEquals("请在企业管理端设置视频监控！", latestToast());
        // A null peek shows that neither tap queued any activity.
        assertNull(shadowOf(getApplication()).peekNextStartedActivity());
    }

    @Test
    public void surveillanceScreensOpenAHouseAndPlayItsFirstCamera() {
        home();
        // Built directly from an empty Intent after home() has set the farm id that the screen
        // reads.
        Activity houses = Robolectric.buildActivity(SurveillanceActivity.class, new Intent()).setup().get();
        waitUntil(() -> text(houses, R.id.tv_acpNum).length() > 0);
        assertEquals("设备数量：2", text(houses, R.id.tv_acpNum));
        Activity a = open(houses, "A1");
        assertEquals("A1", text(a, R.id.tv_activity_title));
        waitUntil(() -> !ShadowLog.getLogsForTag("EZPlayer").isEmpty());
        assertEquals("D10000101", text(a, R.id.tv_videolist));
        assertEquals("播放 D10000101 / 1（模拟画面）", ShadowLog.getLogsForTag("EZPlayer").get(0).msg);
    }
}
