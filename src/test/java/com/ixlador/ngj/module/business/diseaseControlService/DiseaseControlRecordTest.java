/*
 * Drives the six disease-control record screens through the real login and home screen under
 * Robolectric, filling each form with the same wheel, date and house pickers a user taps. Each
 * saving test presses submit, requires a return to the home screen with the success toast, and
 * reads back the single record the test server stored in that form's collection, comparing fields
 * by dotted path. The other tests press submit on unfinished forms and check which prompt the
 * toast shows. Every test calls open first, since it logs in and waits for the cached lists.
 */
package com.ixlador.ngj.module.business.diseaseControlService;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.wheelview.WheelView;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.ItemRemarks;
import com.ixlador.ngj.module.business.diseaseControlService.death.DeathRecordActivity;
import com.ixlador.ngj.module.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DiseaseControlRecordTest extends AppTestCase {
    /**
     * Home screen of the current test, set by the first open; later open calls in the same test,
     * such as the six in the prompt test, reuse it instead of logging in again.
     */
    private Activity home;

    /** Logs in, waits for the farm's pickers, taps the business tile with this title and opens its screen. */
    private Activity open(String title) {
        if (home == null) {
            home = login("13800000001", "123456");
            ACache cache = ACache.get(home);
            // Only the first open waits for these four cache entries, so later opens in the same
            // test rely on them already being present.
            waitUntil(() -> cache.getAsObject("recordStaff") != null && cache.getAsObject("doctors") != null
                    && cache.getAsObject("prescription") != null && cache.getAsObject("cattleHouse") != null);
        }
        RecyclerView rows = home.findViewById(R.id.rcv_business);
        // One-element arrays, because the lambda below can only capture effectively final locals
        // yet must advance the row and keep the match.
        int[] row = {0};
        View[] found = {null};
        waitUntil(() -> {
            // Each poll scrolls one position further and wraps after six: the polls go to 0, 1,
            // and so on up to 5, then back to 0, until find sees a view showing the title.
            rows.scrollToPosition(row[0]++ % 6);
            return (found[0] = find(rows, title)) != null;
        });
        View tile = found[0];
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        tile.performClick();
        return startNext();
    }

    /** Waits until the screen's lists with these field names have come back. */
    private void loaded(Activity a, String... fields) {
        waitUntil(() -> {
            for (String f : fields) {
                // getDeclaredField only sees fields declared on the screen's own class, so each
                // name must match that class's field exactly as spelled, including mdthodList.
                Field field = a.getClass().getDeclaredField(f);
                field.setAccessible(true);
                // A null field means that list has not come back yet; the wait goes on until every
                // named field is non-null.
                if (field.get(a) == null) return false;
            }
            return true;
        });
    }

    /** Picks the house, then (when its cattle are back) the ear number. */
    private void cow(Activity a, String house, String earNo) {
        pick(a, R.id.item_whereCowshed, house);
        // The ear number is only picked once mapList is non-null after the house choice.
        loaded(a, "mapList");
        pick(a, R.id.item_choiceEarNum, earNo);
    }

    private void pick(Activity a, int item, String name) {
        // A single tap with no retry, so callers first wait for the field's list through open or
        // loaded.
        a.findViewById(item).performClick();
        pickWheel(name);
    }

    private void date(Activity a, int item, String date) {
        a.findViewById(item).performClick();
        pickDate(date);
    }

    private static String text(Activity a, int item) {
        return ((ItemChonse) a.findViewById(item)).tv_choseContent.getText().toString();
    }

    private JsonObject saved(Activity a, String collection) {
        // Outstanding requests are settled before the tap; then the screen must finish, start
        // HomeActivity and show the success text.
        finishRequests();
        a.findViewById(R.id.btn_handle).performClick();
        waitUntil(() -> a.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("操作成功", latestToast());
        List<JsonObject> list = server.data.list(collection);
        // Exactly one record must be stored; no record or a duplicate save fails here.
        assertEquals(1, list.size());
        return list.get(0);
    }

    private static String s(JsonObject o, String path) {
        // Splits on a literal dot: "farm.id" gives ["farm", "id"], the loop steps into the farm
        // object, and the last part is read as a string, so a stored number 3 compares as "3".
        String[] p = path.split("\\.");
        for (int i = 0; i < p.length - 1; i++) o = o.getAsJsonObject(p[i]);
        return o.get(p[p.length - 1]).getAsString();
    }

    @Test
    public void disinfectionOfTwoHousesIsStored() {
        Activity a = open("消毒记录");
        ACache cache = ACache.get(a);
        // The form's own cache keys, drugList and disinfection_method, must be present before its
        // fields are picked.
        waitUntil(() -> cache.getAsObject("drugList") != null && cache.getAsObject("disinfection_method") != null);
        a.findViewById(R.id.item_whereCowshed).performClick();
        // Houses are chosen in a separate screen started for a result; it is built by hand from
        // the captured intent, and its result is fed back below.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        Activity houses = Robolectric.buildActivity(CheckCowListActivity.class, request.intent).setup().get();
        RecyclerView list = houses.findViewById(R.id.rcv_cowshed);
        // Four houses must be shown before the first tap; after it the list is waited on again for
        // four children before the third row is tapped.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 4);
        list.getChildAt(0).performClick();
        waitUntil(() -> list.getChildCount() == 4);
        list.getChildAt(2).performClick();
        houses.findViewById(R.id.btn_choice).performClick();
        shadowOf(a).receiveResult(request.intent, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        // Rows 0 and 2 are houses A1 and A3, shown joined with a comma and a space.
        assertEquals("A1, A3", text(a, R.id.item_whereCowshed));
        pick(a, R.id.item_disinfectant, "复合碘消毒液");
        ((ItemEdit) a.findViewById(R.id.item_amountUse)).editText.setText("3");
        pick(a, R.id.item_disinfectant_type, "喷雾消毒");
        date(a, R.id.item_disinfectantDate, "2026-12-16");
        pick(a, R.id.item_disinfectantPersonnel, "王志强");
        JsonObject r = saved(a, "disinfections");
        assertEquals("f1", s(r, "farm.id"));
        assertEquals("A1, A3", s(r, "cattleHouse.code"));
        assertEquals("m1", s(r, "disinfectant.id"));
        assertEquals("3", s(r, "count"));
        assertEquals("喷雾消毒", s(r, "disinfectionMethod.name"));
        assertEquals("2026-12-16", s(r, "disinfectionDate"));
        assertEquals("s101", s(r, "disinfectionUser.id"));
    }

    @Test
    public void quarantineIsStored() {
        Activity a = open("检疫记录");
        // Field names as spelled in the quarantine screen.
        loaded(a, "typeList", "mdthodList");
        cow(a, "A1", "DQ1001");
        pick(a, R.id.item_quarantineType, "口蹄疫检疫");
        pick(a, R.id.item_quarantineMode, "血清学检测");
        ((ItemEdit) a.findViewById(R.id.item_medicine)).editText.setText("7");
        date(a, R.id.item_quarantineDate, "2026-12-15");
        pick(a, R.id.item_recordPersonnel, "刘海燕");
        JsonObject r = saved(a, "quarantines");
        assertEquals("h101", s(r, "cattleHouse.id"));
        assertEquals("n101", s(r, "cattleInfo.id"));
        assertEquals("口蹄疫检疫", s(r, "quarantineType.name"));
        assertEquals("血清学检测", s(r, "quarantineMethod.name"));
        assertEquals("7", s(r, "medicineStopPeriod"));
        assertEquals("2026-12-15", s(r, "quarantineDate"));
        assertEquals("s102", s(r, "quarantineUser.id"));
    }

    @Test
    public void immunisationIsStored() {
        Activity a = open("免疫记录");
        loaded(a, "nameList");
        cow(a, "A2", "DQ1007");
        pick(a, R.id.item_immuneName, "口蹄疫疫苗");
        pick(a, R.id.item_usePrescription, "口蹄疫免疫处方");
        ((ItemEdit) a.findViewById(R.id.item_medicine)).editText.setText("21");
        date(a, R.id.item_immuneDate, "2026-12-14");
        pick(a, R.id.item_immune_personnel, "王志强");
        JsonObject r = saved(a, "immunes");
        assertEquals("n107", s(r, "cattleInfo.id"));
        assertEquals("口蹄疫疫苗", s(r, "immuneName.name"));
        assertEquals("p6", s(r, "prescription.id"));
        assertEquals("21", s(r, "medicineStopPeriod"));
        assertEquals("2026-12-14", s(r, "immuneDate"));
        assertEquals("s101", s(r, "immuneUser.id"));
    }

    @Test
    public void deathIsStoredAndTheCowLeavesTheHerd() {
        Activity a = open("死亡记录");
        loaded(a, "deathTypeList", "harmlessTypeList");
        cow(a, "A3", "DQ1010");
        pick(a, R.id.item_deathType, "病死");
        pick(a, R.id.item_innocuousTreatment, "焚烧");
        date(a, R.id.item_immuneDate, "2026-12-13");
        pick(a, R.id.item_responsibleVeterinarian, "刘海燕");
        ((ItemRemarks) a.findViewById(R.id.item_remarks)).editText.setText("肺炎");
        JsonObject r = saved(a, "deaths");
        assertEquals("n110", s(r, "cattleInfo.id"));
        assertEquals("病死", s(r, "deathType.name"));
        assertEquals("焚烧", s(r, "harmlessType.name"));
        assertEquals("肺炎", s(r, "deathReason"));
        assertEquals("2026-12-13", s(r, "harmlessDate"));
        assertEquals("s102", s(r, "vet.id"));
        // Status "3" is stored on the dead cow n110; a fresh death screen for A3 must then offer
        // only DQ1011 in its ear wheel.
        assertEquals("3", server.data.find("cattle", "n110").get("status").getAsString());
        Activity next = Robolectric.buildActivity(DeathRecordActivity.class).setup().get();
        pick(next, R.id.item_whereCowshed, "A3");
        loaded(next, "mapList");
        next.findViewById(R.id.item_choiceEarNum).performClick();
        // Labels are read straight from the wheel in the latest dialog that the ear tap opened.
        List<Map<String, Object>> ears = ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.cycleWheelView)).getLabels();
        assertEquals(1, ears.size());
        assertEquals("DQ1011", ears.get(0).get("name"));
    }

    @Test
    public void treatmentIsStored() {
        Activity a = open("治疗记录");
        loaded(a, "nameList", "outcomeList");
        cow(a, "A1", "DQ1003");
        pick(a, R.id.item_diseaseName, "乳房炎");
        pick(a, R.id.item_usePrescription, "肺炎治疗处方");
        pick(a, R.id.item_treatmentResults, "复发");
        date(a, R.id.item_treatmentDate, "2026-12-12");
        pick(a, R.id.item_responsibleVeterinarian, "刘海燕");
        ((ItemRemarks) a.findViewById(R.id.item_remarks)).editText.setText("乳房红肿");
        ((ItemEdit) a.findViewById(R.id.item_medicine)).editText.setText("5");
        JsonObject r = saved(a, "cures");
        assertEquals("n103", s(r, "cattleInfo.id"));
        assertEquals("乳房炎", s(r, "diseaseName"));
        assertEquals("乳房红肿", s(r, "symptom"));
        assertEquals("p2", s(r, "prescription.id"));
        assertEquals("复发", s(r, "cureResult.name"));
        assertEquals("5", s(r, "medicineStopPeriod"));
        assertEquals("2026-12-12", s(r, "cureDate"));
        assertEquals("s102", s(r, "vet.id"));
    }

    @Test
    public void castrationIsStored() {
        Activity a = open("去势记录");
        loaded(a, "castrateMethodList");
        cow(a, "A2", "DQ1009");
        pick(a, R.id.item_castrationMethod, "手术去势");
        pick(a, R.id.item_usePrescription, "去势术后消炎处方");
        date(a, R.id.item_castrationDate, "2026-12-11");
        pick(a, R.id.item_responsibleVeterinarian, "刘海燕");
        JsonObject r = saved(a, "castrations");
        assertEquals("n109", s(r, "cattleInfo.id"));
        assertEquals("p1", s(r, "prescription.id"));
        assertEquals("2026-12-11", s(r, "castrateDate"));
        assertEquals("s102", s(r, "vet.id"));
    }

    @Test
    public void aCowPickedUnderAnotherHouseIsAskedForAgain() {
        Activity a = open("去势记录");
        // Picking another house after an ear must clear the ear text, and submit then asks for the
        // ear again.
        cow(a, "A2", "DQ1009");
        pick(a, R.id.item_whereCowshed, "A1");
        assertEquals("", text(a, R.id.item_choiceEarNum));
        finishRequests();
        a.findViewById(R.id.btn_handle).performClick();
        assertEquals("请选择耳号", latestToast());
    }

    /** Presses submit on the empty form, then after filling each item in turn: each time the next item's prompt shows. */
    private void asks(String title, Object... steps) {
        Activity a = open(title);
        // steps alternates a view id with the toast expected while that field is the first empty
        // one, so it is walked two at a time.
        for (int i = 0; i < steps.length; i += 2) {
            finishRequests();
            a.findViewById(R.id.btn_handle).performClick();
            assertEquals(steps[i + 1], latestToast());
            View item = a.findViewById((Integer) steps[i]);
            // Fields are filled by setting text directly, not through pickers: an ItemEdit gets
            // "1" and any other view must be an ItemChonse, which gets "x". Only the emptiness
            // checks run; the last field stays empty, and the form is never saved.
            if (item instanceof ItemEdit) ((ItemEdit) item).editText.setText("1");
            else ((ItemChonse) item).tv_choseContent.setText("x");
        }
    }

    @Test
    public void eachFormAsksForItsEmptyFieldsInOrder() {
        // Disinfection: the first submit names the house, and after the house is filled it names
        // the disinfectant, and so on down the form.
        asks("消毒记录", R.id.item_whereCowshed, "请选择牛舍", R.id.item_disinfectant, "请选择消毒剂", R.id.item_amountUse, "请输入使用量",
                R.id.item_disinfectant_type, "请选择消毒方式", R.id.item_disinfectantDate, "请选择消毒日期", R.id.item_disinfectantPersonnel, "请选择消毒人员");
        asks("检疫记录", R.id.item_whereCowshed, "请选择牛舍", R.id.item_choiceEarNum, "请选择耳号", R.id.item_quarantineType, "请选择检疫类型",
                R.id.item_quarantineMode, "请选择检疫方式", R.id.item_quarantineDate, "请选择检疫日期", R.id.item_recordPersonnel, "请选择记录人员");
        asks("免疫记录", R.id.item_whereCowshed, "请选择牛舍", R.id.item_choiceEarNum, "请选择耳号", R.id.item_immuneName, "请选择免疫名称",
                R.id.item_usePrescription, "请选择处方", R.id.item_immuneDate, "请选择免疫日期", R.id.item_immune_personnel, "请选择免疫人员");
        // The death form's date field uses the immune-date id but shows its own handling-date
        // prompt.
        asks("死亡记录", R.id.item_whereCowshed, "请选择牛舍", R.id.item_choiceEarNum, "请选择耳号", R.id.item_deathType, "请选择死亡类型",
                R.id.item_innocuousTreatment, "请选择无害化处理", R.id.item_immuneDate, "请选择处理日期", R.id.item_responsibleVeterinarian, "请选择责任兽医");
        asks("治疗记录", R.id.item_whereCowshed, "请选择牛舍", R.id.item_choiceEarNum, "请选择耳号", R.id.item_diseaseName, "请选择疾病名称",
                R.id.item_usePrescription, "请选择处方", R.id.item_treatmentResults, "请选择治疗结果", R.id.item_treatmentDate, "请选择治疗日期",
                R.id.item_responsibleVeterinarian, "请选择责任兽医");
        asks("去势记录", R.id.item_whereCowshed, "请选择牛舍", R.id.item_choiceEarNum, "请选择耳号", R.id.item_castrationMethod, "请选择去势方法",
                R.id.item_usePrescription, "请选择处方", R.id.item_castrationDate, "请选择去势日期", R.id.item_responsibleVeterinarian, "请选择责任兽医");
        // Built without a request intent; pressing choose with nothing ticked gives the house
        // prompt.
        Activity houses = Robolectric.buildActivity(CheckCowListActivity.class).setup().get();
        houses.findViewById(R.id.btn_choice).performClick();
        assertEquals("请选择牛舍", latestToast());
    }
}
