/*
 * Walks the warning flow from its home tile, starting with the nine warnings and their counts.
 * From there it covers the paged cattle list of one warning and each per-cow handling screen,
 * filled through wheel and date dialogs and then saved. The helpers chain as warnings, handle and
 * operate. Each one clicks a row until an activity start is queued, then builds that activity.
 * save presses btn_handle and builds the warning screen that it starts, then waits for an expected
 * count. Results are checked in the test server's records through the dotted-path reader s, and
 * followed reads the newest focus record. row and counts are static and are also used by other
 * tests.
 */
package com.ixlador.ngj.module.business.intelligent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.adapter.business.HandleAdapter;
import com.ixlador.ngj.library.view.ItemAttention;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.CattleProducedOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.ColumnOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.FatteningOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.NoTireOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.acowoperation.ToBEACowOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.castration.CastrationOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.perinatal.PerinatalReminderOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.preeclampsia.PreeclampsiaOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.weaningoperation.WeaningOperationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

public class IntelligentActivityTest extends AppTestCase {
    /**
     * Taken once when the class loads; every date dialog picks it, and stored dates are compared
     * with it.
     */
    private static final String TODAY = LocalDate.now().toString();

    /** The warnings IntelligentActivity shows, "title=count" (the count when shown). */
    static List<String> counts(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rcv_intelligent);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView count = row.findViewById(R.id.tv_count);
            // A count is appended only while visible, so a warning whose count is hidden appears
            // as its bare title; save(...).contains("妊检提醒") relies on this.
            out.add(((TextView) row.findViewById(R.id.tv_intelligent)).getText() + (count.getVisibility() == View.VISIBLE ? "=" + count.getText() : ""));
        }
        return out;
    }

    /** The list row (of any list on screen) that shows this text, null when none shows it yet. */
    public static View row(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        // The instanceof test in the loop condition ends the search at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** Clicks the row with this text (a tile of the home row 智能预警 when given its index) until its screen is started. */
    Activity open(Activity from, Object text) {
        waitUntil(() -> {
            // A String finds the row with that text. An Integer finds the 智能预警 row and then the
            // tile at that index in its item_business list, so open(home, 0) clicks the first
            // tile.
            View r = row(from.getWindow().getDecorView(), text instanceof String ? (String) text : "智能预警");
            if (r != null && text instanceof Integer) r = ((RecyclerView) r.findViewById(R.id.item_business)).getChildAt((Integer) text);
            // Retried until a start is queued, since rows and tiles appear only after their data
            // loads.
            return r != null && r.performClick() && shadowOf(getApplication()).peekNextStartedActivity() != null;
        });
        return startNext();
    }

    /** Logs in and waits for the farm list answer, which sets the farm the warning screens ask for when built. */
    Activity home() {
        Activity home = login("13800000001", "123456");
        waitUntil(() -> "f1".equals(MainApplication.getInstance().getSid()));
        return home;
    }

    /** The warning screen (IntelligentActivity), reached from its home tile. */
    Activity warnings() {
        return open(home(), 0);
    }

    /** HandleActivity of one warning. */
    Activity handle(String warning) {
        return open(warnings(), warning);
    }

    /** The warning screen of one cow, opened from its row in HandleActivity. */
    Activity operate(String warning, String earNo) {
        return open(handle(warning), earNo);
    }

    /** Taps the field (again while its list is still loading) and chooses the entry in its wheel. */
    void pick(Activity a, int item, String name) {
        // The || short-circuits: nothing is clicked while a wheel is already up; otherwise the
        // field is tapped again, because an early tap can come before its list has loaded and show
        // no wheel.
        waitUntil(() -> wheelShown() || a.findViewById(item).performClick() && wheelShown());
        pickWheel(name);
    }

    private static boolean wheelShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Requires a showing dialog that holds a cycleWheelView, so a closed wheel or a date
        // dialog does not count.
        return d != null && d.isShowing() && d.findViewById(R.id.cycleWheelView) != null;
    }

    void date(Activity a, int item) {
        a.findViewById(item).performClick();
        pickDate(TODAY);
    }

    static void type(Activity a, int item, String text) {
        ((ItemEdit) a.findViewById(item)).editText.setText(text);
    }

    /** Saves and returns the warning counts IntelligentActivity shows when it opens again. */
    List<String> save(Activity a, String count) {
        // Saving starts IntelligentActivity again; its counts arrive asynchronously, so the caller
        // passes a count that only the new answer shows, such as 断奶提醒=1 after handling one of two
        // weaning cows.
        a.findViewById(R.id.btn_handle).performClick();
        waitUntil(() -> shadowOf(getApplication()).peekNextStartedActivity() != null);
        Activity w = startNext();
        waitUntil(() -> counts(w).contains(count));
        return counts(w);
    }

    /** The values at these dotted paths of a record, joined by spaces. */
    static String s(JsonObject o, String... paths) {
        StringBuilder b = new StringBuilder();
        for (String p : paths) {
            JsonElement e = o;
            // The path is split on a literal dot. Each step descends only through objects, and a
            // missing key or a non-object yields null. For example, "cattleHouse.code" reads the
            // code inside the cow's cattleHouse.
            for (String k : p.split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(k) : null;
            // Missing or JSON-null values give "", and a space is added only after text already
            // exists, so s(o, "a", "b") with an empty a and b = "x" gives "x".
            b.append(b.length() > 0 ? " " : "").append(e == null || e.isJsonNull() ? "" : e.getAsString());
        }
        return b.toString();
    }

    private JsonObject cow(String id) {
        return server.data.find("cattle", id);
    }

    /** The days of the last follow saved, with its cow. */
    private String followed() {
        List<JsonObject> focus = server.data.list("focus");
        // The record at the end of the focus list is read as the newest follow.
        JsonObject f = focus.get(focus.size() - 1);
        return s(f, "cattleInfo.id", "focusDay");
    }

    private static void drag(View v, float fromY, float toY) {
        // Sends down, two moves and up, 10 ms apart at x = 100; from 400 to 50 is an upward swipe
        // that loads more, and from 50 to 400 a downward one that refreshes.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void showsTheNineWarningsWithTheirCounts() {
        Activity a = warnings();
        // The 育肥提醒 count serves as the sign that the counts answer has been applied.
        waitUntil(() -> counts(a).contains("育肥提醒=1"));
        assertEquals("[断奶提醒=2, 去势提醒=2, 待配母牛=2, 妊检提醒=1, 围产提醒=1, 待产母牛=1, 育肥提醒=1, 出栏提醒=1, 未孕淘汰=1]",
                counts(a).toString());
        RecyclerView rv = a.findViewById(R.id.rcv_intelligent);
        assertEquals(320, rv.getWidth());
        for (int i = 0; i < rv.getChildCount(); i++) { // a Chinese character is about the text size wide: two lines hold the title
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_intelligent);
            // A title fits in two lines when twice its width covers one text size per character;
            // for example, four characters at size 30 need a width of at least 60.
            assertTrue(2 * title.getWidth() >= title.getTextSize() * title.length());
        }
    }

    @Test
    public void listsTheCattleOfOneWarningByPagesWithRefreshAndLoadMore() {
        // Adds 23 copies of cow n107, with ids w10 to w32 and ear numbers DQ2010 to DQ2032. The
        // weaning list then grows to 25 rows, served 10 at a time.
        for (int i = 10; i < 33; i++) {
            JsonObject calf = server.data.find("cattle", "n107").deepCopy();
            calf.addProperty("id", "w" + i);
            calf.getAsJsonObject("cattleEarNo").addProperty("earNo", "DQ20" + i);
            server.data.add("cattle", calf);
        }
        Activity a = handle("断奶提醒");
        RecyclerView rv = a.findViewById(R.id.rcv_emergency);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        assertEquals("DQ1007", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_ids)).getText().toString());
        // Each triple holds the expected item count, an index, and the ear number at that index:
        // 10 rows grow to 20, then to 25, and the fourth load, which is empty, leaves 25.
        for (String[] page : new String[][]{{"20", "10", "DQ2018"}, {"25", "20", "DQ2028"}, {"25", "20", "DQ2028"}}) { // the fourth page is empty
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            // Idling lets the scroll settle before the drag starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drag(a.findViewById(R.id.refreshLayout), 400, 50);
            finishRequests();
            waitUntil(() -> rv.getAdapter().getItemCount() == Integer.parseInt(page[0]));
            assertEquals(page[2], ((HandleAdapter) rv.getAdapter()).getData().get(Integer.parseInt(page[1])).getCattleEarNo().earNo);
            // The refresh layout stays shown after the last, empty page.
            assertEquals(View.VISIBLE, a.findViewById(R.id.refreshLayout).getVisibility());
        }
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A downward drag from the top refreshes and drops the list back to its first page of 10.
        drag(a.findViewById(R.id.refreshLayout), 50, 400);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("DQ1007", ((HandleAdapter) rv.getAdapter()).getData().get(0).getCattleEarNo().earNo);
    }

    @Test
    public void handlesAWeaningWarning() {
        // Opens the weaning warnings, then HandleActivity, then the handling screen for cow
        // DQ1007.
        Activity a = operate("断奶提醒", "DQ1007");
        pick(a, R.id.item_cowshed, "A1");
        date(a, R.id.item_weaningDate);
        pick(a, R.id.item_breeders, "王志强");
        pick(a, R.id.item_screen, "留作后备母牛");
        type(a, R.id.item_term, "30");
        save(a, "断奶提醒=1");
        // Handling stores the wean date, moves the cow to house A1 and sets its stage.
        assertEquals(TODAY + " A1 育成牛", s(cow("n107"), "weanDate", "cattleHouse.code", "groupStage.name"));
        // The term typed above becomes the new follow's day count for the cow.
        assertEquals("n107 30", followed());
    }

    @Test
    public void handlesACastrationWarning() {
        Activity a = operate("去势提醒", "DQ1008");
        pick(a, R.id.item_castrationMethod, "手术去势");
        pick(a, R.id.item_usePrescription, "去势术后消炎处方");
        date(a, R.id.item_castrationDate);
        pick(a, R.id.item_responsibleVeterinarian, "刘海燕");
        type(a, R.id.item_term, "15");
        save(a, "去势提醒=1");
        assertEquals("3", s(cow("n108"), "sex"));
        assertEquals("p1", s(server.data.list("castrations").get(0), "prescription.id"));
        assertEquals("n108 15", followed());
    }

    @Test
    public void handlesAToBeBredWarningWithFrozenSemen() {
        Activity a = operate("待配母牛", "DQ1006");
        pick(a, R.id.item_typeMating, "人工授精");
        pick(a, R.id.item_frozenSemenCode, "DJ-AG-002");
        // Choosing the semen code fills its breed field without any pick.
        assertEquals("安格斯牛", ((ItemChonse) a.findViewById(R.id.item_frozenSemenVarieties)).tv_choseContent.getText().toString());
        type(a, R.id.item_frozenSemenNum, "2");
        date(a, R.id.item_matingDate);
        pick(a, R.id.item_matingPersonnel, "赵永刚");
        type(a, R.id.item_term, "21");
        save(a, "待配母牛=1");
        assertEquals("1 " + TODAY, s(cow("n106"), "breedStatus", "breedDate"));
        assertEquals("z2 2", s(server.data.list("breeds").get(0), "zhongYuanInfo.id", "zhongYuanCount"));
        assertEquals("n106 21", followed());
    }

    @Test
    public void handlesAToBeBredWarningWithABull() {
        Activity a = operate("待配母牛", "DQ1006");
        pick(a, R.id.item_typeMating, "自然交配");
        pick(a, R.id.item_ear_number, "DQ1012");
        date(a, R.id.item_matingDate);
        pick(a, R.id.item_matingPersonnel, "赵永刚");
        ((ItemAttention) a.findViewById(R.id.item_attention)).switchAttention.setChecked(false);
        save(a, "待配母牛=1");
        assertEquals("n112", s(server.data.list("breeds").get(0), "maleCattle.id"));
        assertEquals(4, server.data.list("focus").size());
    }

    @Test
    public void handlesAPregnancyCheckWarning() {
        Activity a = operate("妊检提醒", "DQ1002");
        pick(a, R.id.item_pregnancyType, "B超检查");
        pick(a, R.id.item_pregnancyResult, "已孕");
        pick(a, R.id.item_pregnancyPersonnel, "刘海燕");
        date(a, R.id.item_pregnancyDate);
        type(a, R.id.item_term, "10");
        // The bare title 妊检提醒 shows that its count is now hidden.
        assertTrue(save(a, "围产提醒=1").contains("妊检提醒"));
        assertEquals("2 " + TODAY, s(cow("n102"), "breedStatus", "pregnancyDate"));
        assertEquals("n102 10", followed());
    }

    @Test
    public void handlesAPerinatalWarning() {
        Activity a = operate("围产提醒", "DQ1003");
        pick(a, R.id.item_useFormula, "围产期日粮配方");
        date(a, R.id.item_perinatalDate);
        pick(a, R.id.item_responsibleVeterinarian, "刘海燕");
        type(a, R.id.item_term, "20");
        assertTrue(save(a, "待产母牛=2").contains("围产提醒"));
        assertEquals("3 fm2", s(cow("n103"), "breedStatus") + " " + s(server.data.list("perinatals").get(0), "formula.id"));
        assertEquals("n103 20", followed());
    }

    @Test
    public void handlesACalvingWarningWithTwoCalves() {
        Activity a = operate("待产母牛", "DQ1004");
        type(a, R.id.item_calvingNumber, "2");
        date(a, R.id.item_calvingDate);
        pick(a, R.id.item_breeders, "王志强");
        String[][] calves = {{"DQ1013", "母", "黄色"}, {"DQ1014", "公", "黑色"}};
        // Two rows of field ids, one per calf, in the same order as the pick and type calls in the
        // loop below.
        int[][] ids = {{R.id.item_hovel1, R.id.item_cowEarNumber1, R.id.item_cattle_sex1, R.id.item_cattle_varieties1,
                R.id.item_cattle_hair_color1, R.id.item_cowsWeight1, R.id.item_cattle_date1}, {R.id.item_hovel2, R.id.item_cowEarNumber2,
                R.id.item_cattle_sex2, R.id.item_cattle_varieties2, R.id.item_cattle_hair_color2, R.id.item_cowsWeight2, R.id.item_cattle_date2}};
        for (int i = 0; i < 2; i++) {
            pick(a, ids[i][0], "A2");
            pick(a, ids[i][1], calves[i][0]);
            pick(a, ids[i][2], calves[i][1]);
            pick(a, ids[i][3], "西门塔尔牛");
            pick(a, ids[i][4], calves[i][2]);
            type(a, ids[i][5], "36");
            date(a, ids[i][6]);
        }
        type(a, R.id.item_term, "7");
        assertTrue(save(a, "断奶提醒=2").contains("待产母牛"));
        assertEquals("0", s(cow("n104"), "breedStatus"));
        List<String> born = new ArrayList<>();
        for (JsonObject c : server.data.list("cattle")) {
            // Calves are found by their motherId; their picked sex and colour are compared as the
            // values stored.
            if (s(c, "motherId").equals("n104")) born.add(s(c, "earNo", "sex", "color", "cattleHouse.code", "birthWeight"));
        }
        assertEquals("[DQ1013 2 1 A2 36, DQ1014 1 2 A2 36]", born.toString());
        assertEquals("n104 7", followed());
    }

    @Test
    public void handlesAFatteningWarning() {
        Activity a = operate("育肥提醒", "DQ1020");
        date(a, R.id.item_fttenDate);
        pick(a, R.id.item_breeders, "王志强");
        type(a, R.id.item_cowsWeight, "320");
        assertTrue(save(a, "出栏提醒=1").contains("育肥提醒"));
        assertEquals(TODAY + " 育肥牛", s(cow("n113"), "fattenDate", "groupStage.name"));
    }

    @Test
    public void handlesACattleOutWarning() {
        Activity a = operate("出栏提醒", "DQ1010");
        date(a, R.id.item_columnDate);
        pick(a, R.id.item_recordPersonnel, "王志强");
        type(a, R.id.item_columnWeight, "650");
        assertTrue(save(a, "育肥提醒=1").contains("出栏提醒"));
        assertEquals("2 650", s(cow("n110"), "status") + " " + s(server.data.list("outs").get(0), "outWeight"));
    }

    @Test
    public void handlesANonPregnantCullingWarning() {
        Activity a = operate("未孕淘汰", "DQ1001");
        pick(a, R.id.item_recordPersonnel, "刘海燕");
        date(a, R.id.item_notireDate);
        type(a, R.id.item_term, "5");
        assertTrue(save(a, "待配母牛=1").contains("未孕淘汰"));
        assertEquals("4", s(cow("n101"), "status"));
        assertEquals("n101 5", followed());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void emptyRequiredFieldsAreAnsweredWithTheirToasts() {
        home();
        Object[][] screens = {{WeaningOperationActivity.class, "请选择移入牛舍"}, {CastrationOperationActivity.class, "请选择去势方法"},
                {ToBEACowOperationActivity.class, "请选择配种类型"}, {PreeclampsiaOperationActivity.class, "请选择妊检方式"},
                {PerinatalReminderOperationActivity.class, "请选择配方"}, {CattleProducedOperationActivity.class, "请输入产犊数量"},
                {FatteningOperationActivity.class, "请选择育肥日期"}, {ColumnOperationActivity.class, "请选择出栏日期"},
                {NoTireOperationActivity.class, "请选择记录人员"}};
        Activity a = null;
        for (Object[] screen : screens) {
            // Every screen gets the same extras for cow n104; saving with nothing filled must
            // toast the first required field.
            Intent intent = new Intent(getApplication(), (Class<Activity>) screen[0]).putExtra("title", "操作").putExtra("earNo", "DQ1004")
                    .putExtra("cattleId", "n104").putExtra("cattleHouseId", "h101").putExtra("sex", "2");
            a = Robolectric.buildActivity((Class<Activity>) screen[0], intent).setup().get();
            a.findViewById(R.id.btn_handle).performClick();
            assertEquals(screen[1], latestToast());
        }
        // The loop leaves a on the last screen, NoTireOperationActivity; filling its two required
        // fields brings up the term toast next.
        pick(a, R.id.item_recordPersonnel, "刘海燕");
        date(a, R.id.item_notireDate);
        a.findViewById(R.id.btn_handle).performClick();
        assertEquals("请输入关注期限", latestToast());
    }
}
