/*
 * Drives the statistics screens through the logged-in home screen. Each test seeds past records on
 * the fake server with add, opens a tile with open, and sets filters with pick or date. It then
 * polls with query, rows or ys until the table or chart shows the expected figures. The home field
 * keeps the first login, so later open calls in the same test skip the login and the cache wait.
 * Table rows are compared as comma-joined cell strings and chart sets as comma-joined integer Y
 * values, so each expectation reads as one line of text.
 */
package com.ixlador.ngj.module.data;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.wheelview.WheelView;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.module.data.reproduction.OestrusActivity;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.view.BottomNavBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DataStatisticsTest extends AppTestCase {
    /**
     * Null until the first open call of a test; that null is what triggers the login, and every
     * later call reuses this screen.
     */
    private Activity home;

    /** Logs in (once per test), waits for the farm's pickers, taps the tile with this title on its tab and opens its screen. */
    private Activity open(String title) {
        if (home == null) {
            home = login("13800000001", "123456");
            ACache cache = ACache.get(home);
            // Blocks until all four picker lists are in the cache, so later pick calls find wheels
            // that can hold their entries.
            waitUntil(() -> cache.getAsObject("cattleHouse") != null && cache.getAsObject("farmList") != null
                    && cache.getAsObject("doctors") != null && cache.getAsObject("prescription") != null);
        }
        // Only the treatment record tile is looked up on tab 0 in rcv_business; every other title
        // is looked up on tab 2 in rcv_data.
        boolean data = !title.equals("治疗记录");
        ((BottomNavBar) home.findViewById(R.id.bottomNavigationView)).selectTab(data ? 2 : 0);
        RecyclerView rows = home.findViewById(data ? R.id.rcv_data : R.id.rcv_business);
        int[] row = {0};
        View[] tile = {null};
        waitUntil(() -> {
            // Each poll scrolls one step through positions 0 to 5 in a cycle (0,1,...,5,0,...), so
            // a tile on a row not yet laid out gets bound and find can see it.
            rows.scrollToPosition(row[0]++ % 6);
            // The assignment inside the condition keeps the found view after the wait; the
            // one-element arrays exist because a lambda can only capture effectively final
            // variables.
            return (tile[0] = find(rows, title)) != null;
        });
        while (!(tile[0].getParent() instanceof RecyclerView)) tile[0] = (View) tile[0].getParent();
        // The loop above climbs from the matched view to the RecyclerView's direct child, so the
        // click goes to the row item itself.
        tile[0].performClick();
        return startNext();
    }

    /** Taps the field (again while its list is loading) and chooses the entry in its wheel. */
    private void pick(Activity a, int item, String name) {
        // On each poll: if the latest dialog is showing a wheel that already lists the name, the
        // wait ends. If it shows a wheel without the name, the dialog is dismissed and the field
        // tapped again. With no dialog showing, the field is just tapped.
        waitUntil(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // A dismissed dialog can still be the latest one, so isShowing is checked before
            // looking for its wheel.
            WheelView w = d == null || !d.isShowing() ? null : d.findViewById(R.id.cycleWheelView);
            if (w != null && w.getLabels().stream().anyMatch(m -> name.equals(m.get("name")))) return true;
            if (w != null) d.dismiss();
            a.findViewById(item).performClick();
            return false;
        });
        // Runs only once the wheel is known to contain the name.
        pickWheel(name);
    }

    /**
     * Opens the field's picker and sets the date through pickDate, with no retry, unlike pick.
     */
    private void date(Activity a, int item, String date) {
        a.findViewById(item).performClick();
        pickDate(date);
    }

    /** Presses the query button until the table shows this row. */
    private void query(Activity a, String row) {
        // performClick is true only when a click listener handled the tap. Every poll sends the
        // query again, so a table loaded before the seeded data was visible is refreshed until the
        // row appears.
        waitUntil(() -> a.findViewById(R.id.btn_select).performClick() && rows(a, R.id.smarttable).contains(row));
    }

    /** The rows the table shows, cells joined by ",". */
    private static List<String> rows(Activity a, int table) {
        List<String> out = new ArrayList<>();
        // Empty cells stay as empty strings between commas, which is why the month tables below
        // are matched by counting commas.
        for (String[] r : ((SmartTable<?>) a.findViewById(table)).getRows()) out.add(String.join(",", r));
        return out;
    }

    /** The values of one data set of a chart, "" while it has none. */
    private static String ys(Activity a, int chart, int set) {
        Chart<?> c = a.findViewById(chart);
        StringBuilder b = new StringBuilder();
        // Returns an empty string both when the chart has no data yet and when it has fewer sets
        // than asked, so a polling caller can compare strings without catching exceptions.
        if (c.getData() == null || c.getData().getDataSetCount() <= set) return "";
        // Y values are cast to int, which drops any fraction (2.0 and 2.7 both read as 2); only
        // the first value has no leading comma.
        for (Entry e : c.getData().getSet(set).getValues()) b.append(b.length() == 0 ? "" : ",").append((int) e.getY());
        return b.toString();
    }

    /** A past record of a cow, as the business forms store it. */
    private void add(String collection, String cow, String json) {
        // The record gets the cow's farm id and Gson deep copies of the whole cow and of its
        // house, so the record does not share JSON objects with the stored cow.
        JsonObject r = JsonParser.parseString(json).getAsJsonObject(), c = server.data.find("cattle", cow);
        r.addProperty("farmId", c.get("farmId").getAsString());
        r.add("cattleInfo", c.deepCopy());
        r.add("cattleHouse", c.get("cattleHouse").deepCopy());
        server.data.add(collection, r);
    }

    @Test
    public void herdOverviewByStageMonthAgeAndBreed() {
        Activity a = open("牛群概况");
        // Both the breed table and the first bar set are polled in the same condition, because the
        // overview loads asynchronously.
        waitUntil(() -> rows(a, R.id.smt_variety).contains("西门塔尔牛,9,40%") && ys(a, R.id.bct_cowprofile, 0).equals("2,2,1,0"));
        a.findViewById(R.id.linear_adultCow).performClick();
        // Asserted with no wait, so the switch to the adult figures must show right after the tap.
        assertEquals("0,0,2,1", ys(a, R.id.bct_cowprofile, 0));
        // The pattern needs exactly seven integers: six that are each followed by a comma, then
        // one more.
        waitUntil(() -> ys(a, R.id.lineChart_monthage, 0).matches("(\\d+,){6}\\d+"));
        int sum = 0;
        for (String n : ys(a, R.id.lineChart_monthage, 0).split(",")) sum += Integer.parseInt(n);
        // The seven month-age points must add up to 22, whatever their split.
        assertEquals(22, sum);
    }

    @Test
    public void farmOverviewOfTheChosenFarm() {
        Activity a = open("场区概况");
        waitUntil(() -> {
            // pick sits inside the wait, so the farm is chosen again on each poll until the first
            // set reads 1,1,0,0.
            pick(a, R.id.tv_cow_fieldarea, "二号牧场");
            return ys(a, R.id.bct_cow, 0).equals("1,1,0,0");
        });
        assertEquals("1,0,0,0", ys(a, R.id.bct_cow, 1));
        assertEquals("0,0,1,0", ys(a, R.id.bct_cow, 2));
        waitUntil(() -> { // the bull figures are a separate answer from the cow figures
            pick(a, R.id.tv_bull_fieldarea, "一号牧场");
            return ys(a, R.id.bct_bull, 0).equals("2,2,1,1");
        });
        assertEquals("2,2,1,1", ys(a, R.id.bct_bull, 0));
        // The bull picker keeps the farm chosen for it, separately from the cow picker.
        assertEquals("一号牧场", ((TextView) a.findViewById(R.id.tv_bull_fieldarea)).getText().toString());
    }

    @Test
    public void stockOfBullsAndCowsByBreed() {
        Activity a = open("实时存栏");
        // Both charts must reach their figures in the same poll.
        waitUntil(() -> ys(a, R.id.bct_bull, 0).equals("3,2,1,3,1") && ys(a, R.id.bct_cow, 0).equals("6,1,4,1"));
    }

    @Test
    public void weightGainBetweenTwoWeighings() {
        add("weights", "n110", "{weight:'420',weighDate:'2026-09-01'}");
        add("weights", "n110", "{weight:'510',weighDate:'2026-10-31'}");
        Activity a = open("增重分析");
        pick(a, R.id.item_cowhouse, "A3");
        pick(a, R.id.item_cownumber, "DQ1010");
        pick(a, R.id.item_startdate, "2026-09-01");
        pick(a, R.id.item_enddate, "2026-10-31");
        // The two seeded weighings, 420 and 510, appear in the row. The last cell, 45, equals the
        // gain of 90 divided by the 2 before it.
        query(a, "DQ1010,A3,420,510,2,45");
    }

    @Test
    public void fatteningCattleByBreed() {
        Activity a = open("育肥统计");
        waitUntil(() -> ys(a, R.id.bct_fattening, 0).equals("1,1"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bct_fattening).getVisibility());
    }

    @Test
    public void cattleOutOfOneBreedInAPeriod() {
        add("outs", "n111", "{outType:{value:'1'},outDate:'2026-11-20'}");
        add("outs", "n110", "{outType:{value:'2'},outDate:'2026-10-08'}");
        Activity a = open("出栏统计");
        pick(a, R.id.item_variety, "夏洛莱牛");
        date(a, R.id.item_startdate, "2026-11-01");
        date(a, R.id.item_enddate, "2026-11-30");
        query(a, "A3,DQ1011,单头出栏,2026-11-20");
        // Exactly one row is expected, so the second seeded record must fall outside the chosen
        // period or breed.
        assertEquals(1, rows(a, R.id.smarttable).size());
    }

    @Test
    public void breedingOfOneCowByType() {
        add("breeds", "n103", "{breedType:'1',breedDate:'2026-03-27'}");
        add("breeds", "n105", "{breedType:'2',breedDate:'2026-08-19'}");
        Activity a = open("配种统计");
        pick(a, R.id.item_cowhouse, "A1");
        pick(a, R.id.item_cownumber, "DQ1005");
        pick(a, R.id.item_enddate, "自然交配");
        query(a, "A1,DQ1005,自然交配");
        // Of the two seeded breedings, only one row survives the house, cow and type filters.
        assertEquals(1, rows(a, R.id.smarttable).size());
    }

    @Test
    public void pregnancyChecksByMethodAndResult() {
        add("pregnancies", "n104", "{pregnancyMethod:'1',pregnancyResult:'1',pregnancyDate:'2026-05-11'}");
        add("pregnancies", "n101", "{pregnancyMethod:'1',pregnancyResult:'2',pregnancyDate:'2026-07-15'}");
        Activity a = open("妊检统计");
        pick(a, R.id.item_cowhouse, "A1");
        pick(a, R.id.item_startdate, "B超检查");
        pick(a, R.id.item_enddate, "未孕");
        query(a, "A1,DQ1001,B超检查,未孕");
        // Of the two seeded checks, only one row survives the house, method and result filters.
        assertEquals(1, rows(a, R.id.smarttable).size());
    }

    @Test
    public void calvingsOfOneBreed() {
        add("calves", "n101", "{count:'1',calveDate:'2026-02-20'}");
        add("calves", "n201", "{count:'2',calveDate:'2026-10-18'}");
        Activity a = open("产犊统计");
        pick(a, R.id.tv_variety, "利木赞牛");
        // The query is pressed again on every poll; the expected single point 2 equals the count
        // of the second seeded record.
        waitUntil(() -> a.findViewById(R.id.btn_select).performClick() && ys(a, R.id.lineChart_calving, 0).equals("2"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lineChart_calving).getVisibility());
    }

    @Test
    public void quarantinesOfAYearByMonth() {
        add("quarantines", "n101", "{quarantineType:{id:'quarantine_type_1'},quarantineDate:'2026-03-10'}");
        add("quarantines", "n102", "{quarantineType:{id:'quarantine_type_1'},quarantineDate:'2026-03-12'}");
        add("quarantines", "n107", "{quarantineType:{id:'quarantine_type_2'},quarantineDate:'2026-09-05'}");
        Activity a = open("检疫统计");
        date(a, R.id.item_date, "2026-06-01");
        // A year row has 13 cells: the name and twelve months. The two type-1 records give 2 in
        // the third month cell, and the single type-2 record gives 1 in the ninth.
        query(a, "口蹄疫检疫,,,2,,,,,,,,,");
        assertTrue(rows(a, R.id.smarttable).contains("布病检疫,,,,,,,,,1,,,"));
    }

    @Test
    public void immunisationsOfAYearByMonth() {
        add("immunes", "n101", "{immuneName:{id:'immune_name_1'},immuneDate:'2026-04-12'}");
        add("immunes", "n108", "{immuneName:{id:'immune_name_1'},immuneDate:'2026-10-20'}");
        Activity a = open("免疫统计");
        date(a, R.id.item_date, "2026-06-01");
        // Counted the same way, each seeded record gives a 1, in the fourth and the tenth month
        // cells.
        query(a, "口蹄疫疫苗,,,,1,,,,,,1,,");
    }

    /**
     * Seeds three cure records that both cure tests use; two of them share a disease but have
     * different outcome ids.
     */
    private void cures() {
        add("cures", "n107", "{diseaseName:'腹泻',cureResult:{id:'treatment_outcome_1'},cureDate:'2026-08-03'}");
        add("cures", "n108", "{diseaseName:'腹泻',cureResult:{id:'treatment_outcome_2'},cureDate:'2026-08-05'}");
        add("cures", "n103", "{diseaseName:'乳房炎',cureResult:{id:'treatment_outcome_1'},cureDate:'2026-11-02'}");
    }

    @Test
    public void treatmentsOfAHouseAndStage() {
        cures();
        Activity a = open("治愈统计");
        pick(a, R.id.item_cowhouse, "A2");
        pick(a, R.id.item_stage, "犊牛");
        query(a, "腹泻,2,1");
        assertEquals(1, rows(a, R.id.smarttable).size());
        // The bar chart's first and second sets must carry the same 2 and 1 as the table row.
        assertEquals("2", ys(a, R.id.barchart_cure, 0));
        assertEquals("1", ys(a, R.id.barchart_cure, 1));
    }

    @Test
    public void recurrencesOfOneCow() {
        cures();
        Activity a = open("复发统计");
        pick(a, R.id.item_cowhouse, "A2");
        pick(a, R.id.item_cownumber, "DQ1008");
        query(a, "腹泻,1,1");
        assertEquals(1, rows(a, R.id.smarttable).size());
    }

    @Test
    public void deathsInAHouseByVet() {
        add("deaths", "n107", "{harmlessDate:'2026-11-05',vet:{id:'s102'}}");
        add("deaths", "n104", "{harmlessDate:'2026-09-12',vet:{id:'s102'}}");
        Activity a = open("死亡统计");
        pick(a, R.id.item_cowhouse, "A2");
        pick(a, R.id.item_cownumber, "DQ1007");
        pick(a, R.id.item_enddate, "刘海燕");
        query(a, "A2,DQ1007,西门塔尔牛,犊牛,2026-11-05,刘海燕");
        assertEquals(1, rows(a, R.id.smarttable).size());
    }

    @Test
    public void aSavedTreatmentChangesTheCureFigures() {
        Activity a = open("治愈统计");
        // Before anything is saved, the table must show a row of three empty cells.
        query(a, ",,");
        // Finishing this screen means the later open reads the figures from a newly started
        // screen.
        a.finish();
        Activity form = open("治疗记录");
        pick(form, R.id.item_whereCowshed, "A2");
        pick(form, R.id.item_choiceEarNum, "DQ1007");
        pick(form, R.id.item_diseaseName, "肺炎");
        pick(form, R.id.item_usePrescription, "肺炎治疗处方");
        pick(form, R.id.item_treatmentResults, "治愈");
        date(form, R.id.item_treatmentDate, "2026-12-15");
        pick(form, R.id.item_responsibleVeterinarian, "刘海燕");
        form.findViewById(R.id.btn_handle).performClick();
        waitUntil(form::isFinishing);
        // Saving must finish the form, and the next activity started must be the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // This test seeds no cures, so the first stored cure must be the one the form just saved.
        assertEquals("肺炎", server.data.list("cures").get(0).get("diseaseName").getAsString());
        Activity again = open("治愈统计");
        query(again, "肺炎,1,1");
    }

    @Test
    public void startAfterEndIsRefused() {
        Activity a = open("出栏统计");
        date(a, R.id.item_enddate, "2026-11-01");
        date(a, R.id.item_startdate, "2026-12-01");
        // A start date later than the end already chosen is refused with a toast, and the start
        // field is left empty.
        assertEquals("开始日期不能大于结束日期", latestToast());
        assertEquals("", ((ItemChonse) a.findViewById(R.id.item_startdate)).tv_choseContent.getText().toString());
        a.findViewById(R.id.btn_select).performClick();
        // Because the refused start was not kept, the query press reports the missing start.
        assertEquals("请选择开始日期", latestToast());
        Activity cure = open("治愈统计");
        date(cure, R.id.item_startdate, "2026-12-01");
        date(cure, R.id.item_enddate, "2026-11-01");
        // The cure screen is checked for the other order: an end date earlier than the start
        // already chosen is refused.
        assertEquals("结束日期不能小于开始日期", latestToast());
    }

    @Test
    public void oestrusStatisticsOpenAndList() {
        // Opening and closing the overview only performs the login and the cache wait; the oestrus
        // screen is then built directly with an empty intent.
        open("牛群概况").finish();
        Activity a = Robolectric.buildActivity(OestrusActivity.class, new Intent()).setup().get();
        pick(a, R.id.item_cowhouse, "A1");
        pick(a, R.id.item_cownumber, "DQ1001");
        query(a, "DQ1001,A1,,自然发情,");
    }
}
