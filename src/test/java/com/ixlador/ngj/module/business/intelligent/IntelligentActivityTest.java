package com.ixlador.ngj.module.business.intelligent;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

public class IntelligentActivityTest extends AppTestCase {

    /** The text of each row's first (and, if shown, second) TextView of this id pair, "title=count". */
    static List<String> rows(Activity a, int list, int first, int second) {
        RecyclerView rv = a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView b = row.findViewById(second);
            out.add(((TextView) row.findViewById(first)).getText() + (b.getVisibility() == View.VISIBLE ? "=" + b.getText() : ""));
        }
        return out;
    }

    /** The list row (of any list on screen) that shows this text, null when none shows it yet. */
    public static View row(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** Clicks the row with this text (a tile of the home row 智能预警 when given its index) until its screen is started. */
    Activity open(Activity from, Object text) {
        waitUntil(() -> {
            View r = row(from.getWindow().getDecorView(), text instanceof String ? (String) text : "智能预警");
            if (r != null && text instanceof Integer) r = ((RecyclerView) r.findViewById(R.id.item_business)).getChildAt((Integer) text);
            return r != null && r.performClick() && shadowOf(getApplication()).peekNextStartedActivity() != null;
        });
        return startNext();
    }

    /** The warning screen (IntelligentActivity), reached from its home tile. */
    Activity warnings() {
        return open(login("13800000001", "123456"), 0);
    }

    /** HandleActivity of one warning. */
    Activity handle(String warning) {
        return open(warnings(), warning);
    }

    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void showsTheNineWarningsWithTheirCounts() {
        Activity a = warnings();
        waitUntil(() -> rows(a, R.id.rcv_intelligent, R.id.tv_intelligent, R.id.tv_count).contains("育肥提醒=1"));
        assertEquals("[断奶提醒=2, 去势提醒=2, 待配母牛=2, 临产提醒=1, 围产提醒=1, 待产母牛=1, 育肥提醒=1, 出栏提醒=1, 未孕淘汰=1]",
                rows(a, R.id.rcv_intelligent, R.id.tv_intelligent, R.id.tv_count).toString());
    }

    @Test
    public void listsTheCattleOfOneWarningByPagesWithRefreshAndLoadMore() {
        for (int i = 10; i < 21; i++) {
            JsonObject calf = server.data.find("cattle", "n107").deepCopy();
            calf.addProperty("id", "w" + i);
            calf.getAsJsonObject("cattleEarNo").addProperty("earNo", "DQ20" + i);
            server.data.add("cattle", calf);
        }
        Activity a = handle("断奶提醒");
        RecyclerView rv = a.findViewById(R.id.rcv_emergency);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        assertEquals("DQ1007", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_ids)).getText().toString());
        rv.scrollToPosition(9);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("DBG " + rv.canScrollVertically(1) + " " + rv.getChildCount() + " " + rv.getHeight());
        drag(a.findViewById(R.id.refreshLayout), 400, 50);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        drag(a.findViewById(R.id.refreshLayout), 50, 400);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
    }
}
