/*
 * Checks that stock records saved through HttpBusinessManager appear in the material statistics
 * tables. Each test opens a statistics screen, saves one record, picks filters on the first page
 * and queries, then queries the second page with no choices. Expected rows are built from today
 * and daysAgo, so they keep matching on whichever day the suite runs.
 */
package com.ixlador.ngj.module.data.material;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bin.david.form.core.SmartTable;
import com.ixlador.ngj.R;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.module.business.materialService.MaterialTestCase;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

public class MaterialDataTest extends MaterialTestCase {
    /**
     * The date given to each saved record and used in its expected row.
     */
    private final String today = LocalDate.now().toString();

    /** A seed date: the seed was written on 2026-12-17 and its dates move with today. */
    private static String daysAgo(int days) {
        // Gives an ISO yyyy-MM-dd string, the same form the table's date cell shows; daysAgo(3) is
        // the date three days before today.
        return LocalDate.now().minusDays(days).toString();
    }

    /** Saves as the form does. */
    private void save(Observable<?> call) {
        // toBlocking().first() waits for the call's first item, so the record is stored before any
        // query runs; an error from the call is rethrown here and fails the test.
        call.toBlocking().first();
    }

    /** Presses 查询 and returns the table's rows, cells joined by spaces. */
    private List<String> query(Fragment f) {
        SmartTable<?> table = f.getView().findViewById(R.id.smarttable);
        f.getView().findViewById(R.id.btn_select).performClick();
        // The wait needs at least one row, so a query that shows none keeps it waiting.
        waitUntil(() -> !table.getRows().isEmpty());
        List<String> rows = new ArrayList<>();
        // Cells are joined with single spaces, e.g. a feed row becomes date, amount 70, type, name
        // and staff separated by spaces.
        for (String[] row : table.getRows()) rows.add(String.join(" ", row));
        return rows;
    }

    private List<?> list(Fragment f, String field) {
        // Reads a fragment field by name through get and casts it to a list; the waits below use
        // its size.
        return (List<?>) get(f, field);
    }

    @Test
    public void savedFeedShowsInTheFeedTables() {
        FragmentActivity a = open("饲料统计");
        save(HttpBusinessManager.addFeeding("f1", "sp1", "mf2", "1", "fg2", "70", "DP02", "s102"));
        Fragment in = page(a, 0);
        // The picker lists must hold more than one entry before choose runs, or the wanted entry
        // may not be there yet.
        waitUntil(() -> get(in, "feedResult") != null && list(in, "typeList").size() > 1 && list(in, "supplierList").size() > 1);
        choose(in, R.id.item_type, "精饲料");
        choose(in, R.id.item_name, "豆粕");
        choose(in, R.id.item_provider, "青海绿源饲料有限公司");
        choose(in, R.id.item_date, today);
        assertEquals("[" + today + " 70 精饲料 豆粕 刘海燕]", query(in).toString());
        Fragment out = page(a, 1);
        // The second page is queried with no choices and expects one older seeded record.
        assertEquals("[" + daysAgo(3) + " 400 精饲料 玉米 王志强]", query(out).toString());
    }

    @Test
    public void savedMedicineShowsInTheMedicineTables() {
        FragmentActivity a = open("药品统计");
        save(HttpBusinessManager.addMedicine("f1", "m1", "6", "2026-11-01", "2028-10-31", today, "s102"));
        Fragment in = page(a, 0);
        waitUntil(() -> list(in, "nameList").size() > 1 && list(in, "supplierList").size() > 1);
        choose(in, R.id.item_name, "复合碘消毒液");
        choose(in, R.id.item_provider, "安泰动物保健品厂");
        // Two rows, in order: the record saved now, then the older seeded one.
        assertEquals("[" + today + " 瓶 复合碘消毒液 6 刘海燕, " + daysAgo(12) + " 瓶 复合碘消毒液 10 刘海燕]", query(in).toString());
        Fragment out = page(a, 1);
        assertEquals("[" + daysAgo(6) + " 支 注射用青霉素钠 4 刘海燕]", query(out).toString());
    }

    @Test
    public void savedGeneticSourceShowsInTheSourceTables() {
        FragmentActivity a = open("种源统计");
        save(HttpBusinessManager.addSourc("f1", "z2", "8", today, "s103"));
        Fragment in = page(a, 0);
        waitUntil(() -> list(in, "numberList").size() > 1);
        choose(in, R.id.item_sourcetype, "冻精");
        choose(in, R.id.item_name, "DJ-AG-002");
        choose(in, R.id.item_provider, "华牧种业有限公司");
        assertEquals("[" + today + " DJ-AG-002 冻精 8 赵永刚]", query(in).toString());
        Fragment out = page(a, 1);
        assertEquals("[" + daysAgo(8) + " DJ-XM-001 冻精 5 赵永刚]", query(out).toString());
    }

    @Test
    public void savedDeviceShowsInTheDeviceTables() {
        FragmentActivity a = open("设备统计");
        save(HttpBusinessManager.addDevice("f1", "dv4", "2", today, "s101"));
        Fragment in = page(a, 0);
        waitUntil(() -> list(in, "list").size() > 1);
        choose(in, R.id.item_name, "驱虫喷枪");
        assertEquals("[" + today + " 驱虫喷枪 2 王志强]", query(in).toString());
        Fragment out = page(a, 1);
        assertEquals("[" + daysAgo(10) + " 计步器 20 陈立新]", query(out).toString());
    }
}
