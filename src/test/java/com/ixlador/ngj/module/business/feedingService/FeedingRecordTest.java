/*
 * Runs the feeding-service record screens (patrol, feeding, weaning, transfer, weighing, cattle
 * out and fattening) end to end. The RecordForms helpers open a tile, pick wheel entries and
 * dates, and hand multi-select picker results back to the form. Saving tests read the stored
 * records from the test server, and several also read the changed cow documents through cow. The
 * remaining tests press save again after each field is filled, checking that the prompts name the
 * missing fields in the form's order.
 */
package com.ixlador.ngj.module.business.feedingService;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.view.ItemRemarks;
import com.ixlador.ngj.module.business.feedingService.patrol.PatrolListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedingRecordTest extends RecordForms {

    /**
     * Tabs follow the order of the fragment manager's list: index 0 is the not-yet-patrolled tab
     * and 1 is the patrolled one, each with its own rcv_patrol.
     */
    private static RecyclerView patrolList(Activity list, int tab) {
        Fragment f = ((AppCompatActivity) list).getSupportFragmentManager().getFragments().get(tab);
        return f.getView().findViewById(R.id.rcv_patrol);
    }

    @Test
    public void patrolledHousesMoveToTheSeenList() {
        Activity a = open("巡查记录");
        Activity houses = picker(a, R.id.item_patrolCowshed);
        RecyclerView notSeen = patrolList(houses, 0);
        // Rows 0 and 1 of the four unpatrolled houses are ticked, with a wait for four rows before
        // each tap; they come back as A1, A2.
        tap(notSeen, 4, 0, 1);
        houses.findViewById(R.id.btn_choice).performClick();
        back(a, houses);
        assertEquals("A1, A2", text(a, R.id.item_patrolCowshed));
        a.findViewById(R.id.item_patrolState).performClick();
        // The state field is tapped once and the wheel is waited on, rather than retried through
        // pick.
        waitUntil(RecordForms::wheelShown);
        pickWheel("异常");
        ((ItemRemarks) a.findViewById(R.id.item_remarks)).editText.setText("饮水槽漏水");
        JsonObject r = save(a, "inspections").get(0);
        assertEquals("A1, A2", s(r, "cattleCodes"));
        // The abnormal state is stored with value "2".
        assertEquals("2", s(r, "status.value"));
        assertEquals("饮水槽漏水", s(r, "remark"));
        // The form fills in the inspection date itself, so it must equal today's date.
        assertEquals(LocalDate.now().toString(), s(r, "inspectDate"));
        Activity again = picker(a, R.id.item_patrolCowshed);
        // After the save the two patrolled houses leave tab 0: two rows remain there and two
        // appear in tab 1.
        rows(patrolList(again, 0), 2);
        rows(patrolList(again, 1), 2);
    }

    @Test
    public void patrolTabsKeepTheirListsWhenThePickerIsRecreated() {
        Activity a = open("巡查记录");
        a.findViewById(R.id.item_patrolCowshed).performClick();
        // peek leaves the intent queued; recreate() rebuilds the picker as after a configuration
        // change, and the not-patrolled tab must still show all four houses.
        Intent request = shadowOf(a).peekNextStartedActivityForResult().intent;
        Activity houses = Robolectric.buildActivity(PatrolListActivity.class, request).setup().recreate().get();
        rows(patrolList(houses, 0), 4);
    }

    @Test
    public void feedingOfTwoHousesFoundBySearch() {
        Activity a = open("饲喂记录");
        Activity houses = picker(a, R.id.item_chose_cowshed);
        RecyclerView list = houses.findViewById(R.id.rcv_cowshed);
        rows(list, 4);
        for (String code : new String[]{"A2", "A4"}) {
            ((EditText) houses.findViewById(R.id.et_complete)).setText(code);
            houses.findViewById(R.id.btn_complete).performClick();
            rows(list, 1);
            tap(list, code);
        }
        houses.findViewById(R.id.btn_choice).performClick();
        back(a, houses);
        assertEquals("A2, A4", text(a, R.id.item_chose_cowshed));
        pick(a, R.id.item_useFormula, "犊牛开食料配方");
        type(a, R.id.item_feeding_consumption, "120");
        pick(a, R.id.item_feeding_Personnel, "陈立新");
        date(a, R.id.item_feeding_date, "2026-12-16");
        List<JsonObject> feeds = save(a, "feeds");
        // One feed record is stored per chosen house, in the order the houses were chosen.
        assertEquals(2, feeds.size());
        assertEquals("A2", s(feeds.get(0), "cattleHouse.code"));
        assertEquals("A4", s(feeds.get(1), "cattleHouse.code"));
        // fm3 is the id behind the picked formula.
        assertEquals("fm3", s(feeds.get(1), "formula.id"));
        assertEquals("120", s(feeds.get(1), "dosage"));
        assertEquals("s104", s(feeds.get(1), "feedUser.id"));
        assertEquals("2026-12-16", s(feeds.get(1), "feedDate"));
    }

    @Test
    public void weaningMovesTheCalfToFattening() {
        Activity a = open("断奶记录");
        pick(a, R.id.item_turnOutCowshed, "A2");
        pick(a, R.id.item_weaningCattle, "DQ1008");
        pick(a, R.id.item_into_cowshed, "A3");
        date(a, R.id.item_weaning_date, "2026-12-15");
        pick(a, R.id.item_recordPersonnel, "王志强");
        pick(a, R.id.item_cattle_screen, "转入育肥");
        JsonObject r = save(a, "weanings").get(0);
        // Type "2" and out-house h102 follow from choosing fattening and house A2.
        assertEquals("2", s(r, "type"));
        assertEquals("h102", s(r, "outCattleHouse.id"));
        // The weaned calf's own document records the date, the new house A3 and the fattening
        // stage.
        JsonObject calf = cow("n108");
        assertEquals("2026-12-15", s(calf, "weanDate"));
        assertEquals("A3", s(calf, "cattleHouse.code"));
        assertEquals("育肥牛", s(calf, "groupStage.name"));
    }

    @Test
    public void transferChangesTheHouse() {
        Activity a = open("转群记录");
        pick(a, R.id.item_turnOutCowshed, "A1");
        pick(a, R.id.item_choice_earNum, "DQ1006");
        pick(a, R.id.item_into_cowshed, "A2");
        date(a, R.id.item_transferFDate, "2026-12-14");
        pick(a, R.id.item_transferPersonnel, "赵永刚");
        JsonObject r = save(a, "moves").get(0);
        assertEquals("s103", s(r, "moveUser.id"));
        // The transfer rewrites cow n106's house to h102, the id of A2.
        assertEquals("h102", s(cow("n106"), "cattleHouse.id"));
    }

    /** Opens the ear picker of a batch weighing in house A1 and waits for its 6 cows. */
    private Activity batchWeighingEars(Activity a) {
        pick(a, R.id.item_chose_cowshed, "A1");
        // The weighing type must be set before the ear picker opens; without it the ear field only
        // shows a type prompt.
        pick(a, R.id.item_weigh_type, "批量称重");
        Activity ears = picker(a, R.id.item_choice_earNum);
        // House A1 holds six cows in the picker.
        rows(ears.findViewById(R.id.rcv_choiceEarNum), 6);
        return ears;
    }

    /** Searches the ear picker for this ear and ticks the one row found. */
    private void searchAndTick(Activity ears, String ear) {
        RecyclerView list = ears.findViewById(R.id.rcv_choiceEarNum);
        ((EditText) ears.findViewById(R.id.et_complete)).setText(ear);
        ears.findViewById(R.id.btn_complete).performClick();
        // The search must narrow the list to one row before the ear is tapped by its text.
        rows(list, 1);
        tap(list, ear);
    }

    @Test
    public void weighingOfTwoCattleFoundByEarNumber() {
        Activity a = open("称重记录");
        Activity ears = batchWeighingEars(a);
        for (String ear : new String[]{"DQ1002", "DQ1005"}) searchAndTick(ears, ear);
        ears.findViewById(R.id.btn_choice).performClick();
        back(a, ears);
        assertEquals("DQ1002, DQ1005", text(a, R.id.item_choice_earNum));
        type(a, R.id.item_cattle_weight, "520");
        date(a, R.id.item_weigh_date, "2026-12-13");
        pick(a, R.id.item_recordPersonnel, "王志强");
        List<JsonObject> weights = save(a, "weights");
        assertEquals(2, weights.size());
        assertEquals("n102", s(weights.get(0), "cattleInfo.id"));
        assertEquals("n105", s(weights.get(1), "cattleInfo.id"));
        assertEquals("520", s(weights.get(1), "weight"));
        // "2" is the stored value of batch weighing.
        assertEquals("2", s(weights.get(1), "weightTypeDict.value"));
        assertEquals("2026-12-13", s(weights.get(1), "weighDate"));
    }

    @Test
    public void anEarChosenBeforeASearchStaysChosen() {
        Activity a = open("称重记录");
        Activity ears = batchWeighingEars(a);
        RecyclerView list = ears.findViewById(R.id.rcv_choiceEarNum);
        searchAndTick(ears, "DQ1002");
        // Searching again must keep the earlier tick: the single row found is still checked, and
        // it is what returns to the form.
        ears.findViewById(R.id.btn_complete).performClick();
        finishRequests();
        rows(list, 1);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox_ear)).isChecked());
        ears.findViewById(R.id.btn_choice).performClick();
        back(a, ears);
        assertEquals("DQ1002", text(a, R.id.item_choice_earNum));
    }

    @Test
    public void anEarPickedUnderAnotherHouseIsAskedForAgain() {
        Activity a = open("转群记录");
        pick(a, R.id.item_turnOutCowshed, "A1");
        pick(a, R.id.item_choice_earNum, "DQ1006");
        // Changing the out-house after an ear is chosen clears the ear, so save asks for it again.
        pick(a, R.id.item_turnOutCowshed, "A2");
        missing(a, "请选择耳号");
    }

    @Test
    public void twoCattleGoOut() {
        Activity a = open("出栏记录");
        pick(a, R.id.item_where_cowshed, "A3");
        pick(a, R.id.item_column_type, "批量出栏");
        Activity ears = picker(a, R.id.item_choice_earNum);
        RecyclerView list = ears.findViewById(R.id.rcv_choiceEarNum);
        // Both rows of house A3 are ticked.
        tap(list, 2, 0, 1);
        ears.findViewById(R.id.btn_choice).performClick();
        back(a, ears);
        type(a, R.id.item_column_weight, "650");
        date(a, R.id.item_column_date, "2026-12-12");
        pick(a, R.id.item_recordPersonnel, "陈立新");
        List<JsonObject> outs = save(a, "outs");
        assertEquals(2, outs.size());
        // The first out record lists both ear numbers joined; each cow is updated, n110 to status
        // "2" and n111 with the out date.
        assertEquals("DQ1010, DQ1011", s(outs.get(0), "cattleEarNos"));
        assertEquals("2", s(cow("n110"), "status"));
        assertEquals("2026-12-12", s(cow("n111"), "outDate"));
    }

    @Test
    public void fatteningIsRecorded() {
        Activity a = open("育肥记录");
        pick(a, R.id.item_where_cowshed, "A3");
        pick(a, R.id.item_choice_earNum, "DQ1011");
        type(a, R.id.item_column_weight, "480");
        date(a, R.id.item_cattleDate, "2026-12-11");
        pick(a, R.id.item_recordPersonnel, "陈立新");
        JsonObject r = save(a, "fattens").get(0);
        assertEquals("480", s(r, "weight"));
        // The fattening date is also written on cow n111.
        assertEquals("2026-12-11", s(cow("n111"), "fattenDate"));
    }

    @Test
    public void patrolNeedsHousesAndState() {
        Activity a = open("巡查记录");
        missing(a, "请选择巡视牛舍");
        Activity houses = picker(a, R.id.item_patrolCowshed);
        rows(patrolList(houses, 0), 4);
        houses.findViewById(R.id.btn_choice).performClick();
        // Choose with nothing ticked stays in the picker and shows the house prompt; ticking row 2
        // then lets it return.
        assertEquals("请选择牛舍", latestToast());
        tap(patrolList(houses, 0), 4, 2);
        houses.findViewById(R.id.btn_choice).performClick();
        back(a, houses);
        missing(a, "请选择巡视状态");
    }

    @Test
    public void feedingNeedsEveryField() {
        Activity a = open("饲喂记录");
        missing(a, "请选择牛舍");
        Activity houses = picker(a, R.id.item_chose_cowshed);
        RecyclerView list = houses.findViewById(R.id.rcv_cowshed);
        rows(list, 4);
        houses.findViewById(R.id.btn_choice).performClick();
        assertEquals("请选择牛舍", latestToast());
        tap(list, 4, 0);
        houses.findViewById(R.id.btn_choice).performClick();
        back(a, houses);
        // Once the house is back, each missing field is named in turn: formula, amount, staff,
        // then date, so each must be filled to reach the next prompt.
        missing(a, "请选择配方");
        pick(a, R.id.item_useFormula, "犊牛开食料配方");
        missing(a, "请输入饲喂用量");
        type(a, R.id.item_feeding_consumption, "120");
        missing(a, "请选择饲喂人员");
        pick(a, R.id.item_feeding_Personnel, "陈立新");
        missing(a, "请选择饲喂日期");
    }

    @Test
    public void weaningAndTransferNeedEveryField() {
        Activity a = open("断奶记录");
        missing(a, "请选择转出牛舍");
        pick(a, R.id.item_turnOutCowshed, "A2");
        missing(a, "请选择断乳牛只耳号");
        pick(a, R.id.item_weaningCattle, "DQ1007");
        missing(a, "请选择转入牛舍");
        pick(a, R.id.item_into_cowshed, "A1");
        missing(a, "请选择牛只流向");
        pick(a, R.id.item_cattle_screen, "留作后备母牛");
        missing(a, "请选择断乳日期");
        date(a, R.id.item_weaning_date, "2026-12-14");
        missing(a, "请选择记录人员");
        Activity t = open("转群记录");
        missing(t, "请选择转出牛舍");
        pick(t, R.id.item_turnOutCowshed, "A1");
        missing(t, "请选择耳号");
        pick(t, R.id.item_choice_earNum, "DQ1006");
        missing(t, "请选择转入牛舍");
        pick(t, R.id.item_into_cowshed, "A2");
        missing(t, "请选择转舍日期");
        date(t, R.id.item_transferFDate, "2026-12-14");
        missing(t, "请选择转舍人员");
    }

    @Test
    public void weighingNeedsEveryField() {
        Activity a = open("称重记录");
        missing(a, "请选择牛舍");
        pick(a, R.id.item_chose_cowshed, "A1");
        missing(a, "请选择称重类型");
        a.findViewById(R.id.item_choice_earNum).performClick();
        // Tapping the ear field before a weighing type is chosen only shows a type prompt.
        assertEquals("请选择类型", latestToast());
        pick(a, R.id.item_weigh_type, "单头称重");
        missing(a, "请选择耳号");
        Activity ears = picker(a, R.id.item_choice_earNum);
        // Single weighing: one of the six rows is ticked and returned.
        tap(ears.findViewById(R.id.rcv_choiceEarNum), 6, 0);
        back(a, ears);
        missing(a, "请输入牛只体重");
        type(a, R.id.item_cattle_weight, "520");
        missing(a, "请选择称重日期");
        date(a, R.id.item_weigh_date, "2026-12-13");
        missing(a, "请选择记录人员");
    }

    @Test
    public void cattleOutAndFatteningNeedEveryField() {
        Activity a = open("出栏记录");
        missing(a, "请选择牛舍");
        pick(a, R.id.item_where_cowshed, "A3");
        missing(a, "请选择出栏类型");
        a.findViewById(R.id.item_choice_earNum).performClick();
        assertEquals("请选择类型", latestToast());
        pick(a, R.id.item_column_type, "批量出栏");
        missing(a, "请选择耳号");
        Activity ears = picker(a, R.id.item_choice_earNum);
        RecyclerView list = ears.findViewById(R.id.rcv_choiceEarNum);
        rows(list, 2);
        ears.findViewById(R.id.btn_choice).performClick();
        // An empty ear choice is refused with its own prompt before row 1 is ticked.
        assertEquals("请选择牛只", latestToast());
        tap(list, 2, 1);
        ears.findViewById(R.id.btn_choice).performClick();
        back(a, ears);
        missing(a, "请选择出栏日期");
        date(a, R.id.item_column_date, "2026-12-12");
        missing(a, "请选择记录人员");
        // The fattening form, opened in the same test, reuses the login done for the cattle-out
        // form.
        Activity f = open("育肥记录");
        missing(f, "请选择牛舍");
        pick(f, R.id.item_where_cowshed, "A3");
        missing(f, "请选择耳号");
        pick(f, R.id.item_choice_earNum, "DQ1010");
        missing(f, "请选择育肥日期");
        date(f, R.id.item_cattleDate, "2026-12-11");
        missing(f, "请选择饲养人员");
    }
}
