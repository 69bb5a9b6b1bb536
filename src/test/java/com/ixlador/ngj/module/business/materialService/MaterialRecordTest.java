/*
 * Robolectric tests that drive the feed, drug, genetic-source and equipment record screens and
 * check what reaches the test server's data. Each test opens a screen by its tile title and shows
 * one pager page. It fills the form rows with choose, type or pick, presses the submit button and
 * waits for the activity to finish. It then reads the newest record of a collection through last
 * and s, and the stock through stock. Rows fed by cached lists (ACache keys, or fields such as
 * nameList) are only chosen after waitUntil sees them loaded. The refusal tests use refused, which
 * compares the latest toast after each click.
 */
package com.ixlador.ngj.module.business.materialService;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;

import org.junit.Test;

import java.util.List;

import farmapi.MaterialApi;

import static org.junit.Assert.assertEquals;

public class MaterialRecordTest extends MaterialTestCase {

    /**
     * Reads one item's stock of one kind from the server data under the fixed key f1. A stock
     * assertion after a movement therefore shows the net effect of every record of that item.
     */
    private double stock(String kind, String item) {
        return MaterialApi.stock(server.data, "f1", kind).get(item);
    }

    @Test
    public void feedGoesIntoStore() {
        FragmentActivity a = open("饲料记录");
        Fragment f = page(a, 0);
        // The in page needs all three cached lists before its wheels can offer entries, so the
        // rows are not tapped before the lists are loaded.
        waitUntil(() -> ACache.get(a).getAsObject("supplierInfo") != null && ACache.get(a).getAsObject("factoryInfo") != null
                && ACache.get(a).getAsObject("feedType") != null);
        choose(f, R.id.item_supplier, "青海绿源饲料有限公司");
        choose(f, R.id.item_manufacturer, "金穗饲料厂");
        choose(f, R.id.item_feedType, "精饲料");
        // The feed-name list loads only after a feed type is chosen, so choosing a name before
        // nameList is set would find no wheel entry.
        waitUntil(() -> get(f, "nameList") != null);
        choose(f, R.id.item_feedName, "豆粕");
        type(f, R.id.item_feedWeight, "800");
        type(f, R.id.item_batchNumber, "DP01");
        choose(f, R.id.item_warehousingPersonnel, "王志强");
        press(f);
        // A successful save closes the screen, so isFinishing is the signal that the submit went
        // through.
        waitUntil(a::isFinishing);
        // s joins the fields in the order given, so this checks feed fg2, supplier sp1,
        // manufacturer mf2, count 800 and user s101 in one string.
        assertEquals("fg2 sp1 mf2 800 s101", s(last("forageIns"), "forage.id", "supplierId.id", "manufacturer", "count", "user.id"));
        // A stock of 1400 after 800 came in holds only if fg2 started at 600, the same value the
        // other feed-out test leaves it at.
        assertEquals(1400, stock("forage", "fg2"), 0);
    }

    /** The feed-out page of the feed screen, its supplier chosen. */
    private Fragment feedOut(FragmentActivity a) {
        // The out page has no manufacturer row, so it waits only for the supplier and feed-type
        // lists, unlike the in page.
        waitUntil(() -> ACache.get(a).getAsObject("supplierInfo") != null && ACache.get(a).getAsObject("feedType") != null);
        // The supplier is chosen here because the out page refuses a feed type until a supplier is
        // set.
        Fragment f = page(a, 1);
        choose(f, R.id.item_supplier, "青海绿源饲料有限公司");
        return f;
    }

    /** Waits for the row of this feed on the feed-out page and types its count. */
    private void feedCount(Fragment f, String feed, String count) {
        // The feed rows of the out page are list items, each with its own count field, rather than
        // a single name wheel.
        RecyclerView feeds = f.getView().findViewById(R.id.rec_feedName);
        // Rows appear only after the chosen type's feeds have loaded, so the row is looked up
        // again once it exists.
        waitUntil(() -> row(feeds, feed) != null);
        ((EditText) row(feeds, feed).findViewById(R.id.et_content)).setText(count);
    }

    /** Chooses the feed-out date and staff, submits and waits until the screen closes. */
    private void sendFeedOut(FragmentActivity a, Fragment f) {
        // A yyyy-MM-dd value makes choose set the date picker rather than a wheel.
        choose(f, R.id.item_treasurydate, "2026-12-16");
        choose(f, R.id.item_treasuryPersonnel, "王志强");
        choose(f, R.id.item_receivePersonnel, "陈立新");
        press(f);
        waitUntil(a::isFinishing);
    }

    /**
     * Two counts typed on one submit each become a separate out record.
     */
    @Test
    public void twoFeedsGoOutOfStore() {
        FragmentActivity a = open("饲料记录");
        Fragment f = feedOut(a);
        choose(f, R.id.item_feedType, "精饲料");
        feedCount(f, "玉米", "100");
        feedCount(f, "豆粕", "50");
        sendFeedOut(a, f);
        // Index 0 of forageOuts is a record that already existed, so the two new records sit at
        // indexes 1 and 2 in the order the feeds were typed.
        List<JsonObject> outs = server.data.list("forageOuts");
        assertEquals("fg1 100 2026-12-16 s101 s104", s(outs.get(1), "forage.id", "count", "date", "user.id", "receiptorUser.id"));
        assertEquals("fg2 50", s(outs.get(2), "forage.id", "count"));
        // fg1 goes from 5600 to 5500 after 100 leave; fg2 goes from 600 to 550 after 50 leave.
        assertEquals(5500, stock("forage", "fg1"), 0);
        assertEquals(550, stock("forage", "fg2"), 0);
    }

    /**
     * A list row whose view is rebound to another position must attach its typed count to the feed
     * it now shows, not to the one it was first built for.
     */
    @Test
    public void aRecycledFeedRowSendsItsCountForTheFeedItShows() {
        FragmentActivity a = open("饲料记录");
        Fragment f = feedOut(a);
        choose(f, R.id.item_feedType, "精饲料");
        RecyclerView feeds = f.getView().findViewById(R.id.rec_feedName);
        // Both rows must exist before one row's holder can be moved to the other's position.
        waitUntil(() -> row(feeds, "玉米") != null && row(feeds, "豆粕") != null);
        View corn = row(feeds, "玉米");
        // Rebinds the corn row's view holder to the soybean-meal position, so that view now stands
        // for fg2 before the count is typed into it.
        feeds.getAdapter().bindViewHolder(feeds.getChildViewHolder(corn), feeds.getChildAdapterPosition(row(feeds, "豆粕")));
        ((EditText) corn.findViewById(R.id.et_content)).setText("100");
        sendFeedOut(a, f);
        List<JsonObject> outs = server.data.list("forageOuts");
        // One existing record plus one new one: the corn feed gets no record, although its
        // original row view received the text.
        assertEquals(2, outs.size());
        assertEquals("fg2 100", s(outs.get(1), "forage.id", "count"));
    }

    /**
     * Counts typed under one feed type must be dropped when the type is switched before
     * submitting.
     */
    @Test
    public void countsTypedForAnotherFeedTypeAreNotSent() {
        FragmentActivity a = open("饲料记录");
        Fragment f = feedOut(a);
        choose(f, R.id.item_feedType, "精饲料");
        feedCount(f, "豆粕", "30");
        // Switching the type replaces the listed feeds, and the 30 typed for fg2 must not be
        // carried over.
        choose(f, R.id.item_feedType, "青贮饲料");
        feedCount(f, "全株玉米青贮", "200");
        sendFeedOut(a, f);
        List<JsonObject> outs = server.data.list("forageOuts");
        // Only the silage count is sent, as fg5 at index 1, after the existing record.
        assertEquals(2, outs.size());
        assertEquals("fg5 200", s(outs.get(1), "forage.id", "count"));
        // fg2 stays at 600, which shows its earlier typed count of 30 was never issued.
        assertEquals(600, stock("forage", "fg2"), 0);
    }

    @Test
    public void drugIsPickedByNameSearch() {
        Fragment f = page(open("药品记录"), 0);
        // The search narrows the picker list to one entry before it is tapped (pick waits for an
        // item count of 1).
        pick(f, R.id.item_drugName, "青霉素", "注射用青霉素钠");
        // Picking a drug also fills its manufacturer and unit rows from the chosen entry.
        assertEquals("注射用青霉素钠 康源生物制品厂 支", text(f, R.id.item_drugName) + " " + text(f, R.id.item_manufacturer) + " " + text(f, R.id.item_drugCompany));
    }

    @Test
    public void drugGoesIntoStore() {
        FragmentActivity a = open("药品记录");
        Fragment f = page(a, 0);
        pick(f, R.id.item_drugName, null, "复合碘消毒液");
        type(f, R.id.item_drug_num, "6");
        choose(f, R.id.item_drugDateManufacture, "2026-11-01");
        choose(f, R.id.item_drugDateEffective, "2028-10-31");
        choose(f, R.id.item_drugDateStorage, "2026-12-16");
        choose(f, R.id.item_drugPersonnel, "刘海燕");
        press(f);
        waitUntil(a::isFinishing);
        // The three dates are stored separately as manufacture, validity and storage dates, with
        // the staff member as user s102.
        assertEquals("m1 6 2026-11-01 2028-10-31 2026-12-16 s102", s(last("medicineIns"), "medicine.id", "count", "manufacture_date", "validity_date", "date", "user.id"));
        // m1 must have held 30 before, since 30 + 6 = 36.
        assertEquals(36, stock("medicine", "m1"), 0);
    }

    @Test
    public void drugGoesOutOfStore() {
        FragmentActivity a = open("药品记录");
        Fragment f = page(a, 1);
        pick(f, R.id.item_drugName, null, "注射用青霉素钠");
        type(f, R.id.item_drug_num, "3");
        choose(f, R.id.item_drugTreasuryDate, "2026-12-16");
        choose(f, R.id.item_drugTreasuryPersonnel, "刘海燕");
        choose(f, R.id.item_receivePersonnel, "王志强");
        press(f);
        waitUntil(a::isFinishing);
        assertEquals("m3 3 s102 s101", s(last("medicineOuts"), "medicine.id", "count", "user.id", "receiptorUser.id"));
        // m3 drops from 4 to 1 after 3 leave; the same 4 appears in the stock toast of
        // issuingMoreThanTheStockIsRefused.
        assertEquals(1, stock("medicine", "m3"), 0);
    }

    @Test
    public void geneticSourceIsPickedByBreedSearch() {
        Fragment f = page(open("种源记录"), 0);
        // A breed search narrows the list to a single entry, and the pick copies its type, breed
        // and supplier into the form.
        pick(f, R.id.item_provenanceId, "安格斯", "DJ-AG-002");
        assertEquals("DJ-AG-002 冻精 安格斯牛 华牧种业有限公司", text(f, R.id.item_provenanceId) + " " + text(f, R.id.item_provenanceType)
                + " " + text(f, R.id.item_provenanceVarieties) + " " + text(f, R.id.item_supplier));
    }

    @Test
    public void geneticSourceGoesIntoStore() {
        FragmentActivity a = open("种源记录");
        Fragment f = page(a, 0);
        pick(f, R.id.item_provenanceId, null, "DJ-XM-001");
        type(f, R.id.item_provenanceNum, "10");
        choose(f, R.id.item_provenanceDate, "2026-12-16");
        choose(f, R.id.item_provenancePersonnel, "赵永刚");
        press(f);
        waitUntil(a::isFinishing);
        assertEquals("z1 10 2026-12-16 s103", s(last("zhongyuanIns"), "zhongyuan.id", "importCount", "inDate", "inUser.id"));
        // z1 goes from 75 to 85 with the 10 brought in.
        assertEquals(85, stock("zhongyuan", "z1"), 0);
    }

    @Test
    public void geneticSourceGoesOutOfStore() {
        FragmentActivity a = open("种源记录");
        Fragment f = page(a, 1);
        pick(f, R.id.item_provenanceId, null, "DJ-XM-001");
        type(f, R.id.item_provenanceNum, "15");
        choose(f, R.id.item_provenanceTreasuryDate, "2026-12-16");
        choose(f, R.id.item_receivePersonnel, "赵永刚");
        press(f);
        waitUntil(a::isFinishing);
        assertEquals("z1 15 2026-12-16 s103", s(last("zhongyuanOuts"), "zhongyuan.id", "exportCount", "outDate", "receiptorUser.id"));
        // z1 goes from 75 to 60 with the 15 issued, so the out record counts as exportCount.
        assertEquals(60, stock("zhongyuan", "z1"), 0);
    }

    /** Page i of the equipment screen, loaded on its first show, with the device picked. */
    private Fragment equipment(FragmentActivity a, int i, String device) {
        // Each equipment page sets its type field to its index plus one only once it is shown, and
        // only then loads the device list.
        Fragment f = page(a, i);
        assertEquals(i + 1, get(f, "type"));
        // The device wheel has no entries until the page's list field is loaded.
        waitUntil(() -> get(f, "list") != null);
        choose(f, R.id.item_echoiceName, device);
        return f;
    }

    @Test
    public void equipmentGoesIntoStore() {
        FragmentActivity a = open("设备记录");
        // Page 1 is built next to page 0 before it is shown, and until then its type is still 0,
        // so it has not loaded anything.
        assertEquals(0, get(fragment(a, 1), "type"));
        Fragment f = equipment(a, 0, "计步器");
        assertEquals("个", text(f, R.id.item_equipmentCompany));
        type(f, R.id.item_equipmentNum, "30");
        choose(f, R.id.item_equipmentWareDate, "2026-12-16");
        choose(f, R.id.item_equipmentPersonnel, "王志强");
        press(f);
        waitUntil(a::isFinishing);
        assertEquals("dv3 30 2026-12-16 s101", s(last("deviceIns"), "device.id", "count", "date", "user.id"));
        // dv3 holds 30 before and 60 after the 30 come in.
        assertEquals(60, stock("device", "dv3"), 0);
    }

    @Test
    public void equipmentGoesOutOfStore() {
        FragmentActivity a = open("设备记录");
        Fragment f = equipment(a, 1, "电子地磅");
        type(f, R.id.item_equipmentNum, "1");
        choose(f, R.id.item_equipmentTreasuryDate, "2026-12-16");
        choose(f, R.id.item_receivePersonnel, "陈立新");
        press(f);
        waitUntil(a::isFinishing);
        assertEquals("dv1 1 2026-12-16 s104", s(last("deviceOuts"), "device.id", "count", "date", "user.id"));
        // dv1 falls from 2 to 1.
        assertEquals(1, stock("device", "dv1"), 0);
    }

    @Test
    public void equipmentRepairIsRecorded() {
        FragmentActivity a = open("设备记录");
        Fragment f = equipment(a, 2, "喷雾消毒机");
        // The repair page hides the count row, so a repair record carries no count.
        assertEquals(View.GONE, f.getView().findViewById(R.id.item_equipmentNum).getVisibility());
        ((com.ixlador.ngj.library.view.ItemRemarks) f.getView().findViewById(R.id.item_causeMaintenance)).editText.setText("喷头堵塞");
        type(f, R.id.item_replacementparts, "喷头");
        choose(f, R.id.item_repairDate, "2026-12-16");
        choose(f, R.id.item_replacementPersonnel, "陈立新");
        choose(f, R.id.item_receivePersonnel, "王志强");
        press(f);
        waitUntil(a::isFinishing);
        // The repair record keeps the typed cause, the replaced part and both the repairer (s104)
        // and the receiver (s101).
        assertEquals("dv2 喷头堵塞 喷头 2026-12-16 s104 s101", s(last("deviceMaintains"), "device.id", "reason", "replacePart", "maintainDate",
                "maintainUser.id", "receiptorUser.id"));
    }

    @Test
    public void equipmentDisinfectionIsRecorded() {
        FragmentActivity a = open("设备记录");
        page(a, 2);
        Fragment f = equipment(a, 3, "驱虫喷枪");
        waitUntil(() -> get(f, "methodList") != null);
        // The prescription entry is read from the first item of the cached list, so the test
        // depends on the cache order rather than on a fixed name.
        String prescription = (String) ((List<java.util.Map<String, Object>>) ACache.get(a).getAsObject("prescription")).get(0).get("name");
        choose(f, R.id.item_usePrescription, prescription);
        choose(f, R.id.item_disinfectionMethod, "喷雾消毒");
        choose(f, R.id.item_disinfectionDate, "2026-12-16");
        choose(f, R.id.item_disinfectionPersonnel, "刘海燕");
        press(f);
        waitUntil(a::isFinishing);
        // The chosen disinfection method is stored by its value, here 1, rather than by its name.
        assertEquals("dv4 1 2026-12-16 s102", s(last("deviceDisinfections"), "device.id", "disinfectionMethodId.value", "disinfectionDate",
                "disinfectionUser.id"));
    }

    /** Presses the form's button (or taps a row) and expects this toast. */
    private void refused(Fragment f, int id, String toast) {
        // Pending requests are finished before the click, so the toast compared afterwards comes
        // from this click and not from an earlier load.
        finishRequests();
        f.getView().findViewById(id).performClick();
        idle();
        // latestToast gives the newest toast, so an empty click that raises no toast would fail
        // this check with the previous message.
        assertEquals(toast, latestToast());
    }

    /**
     * Each submit is refused in field order, so every step fills exactly the field the last toast
     * asked for.
     */
    @Test
    public void feedFormsRefuseMissingChoices() {
        FragmentActivity a = open("饲料记录");
        waitUntil(() -> ACache.get(a).getAsObject("supplierInfo") != null && ACache.get(a).getAsObject("feedType") != null);
        Fragment in = page(a, 0);
        // Tapping the feed-type row itself, not only the submit button, is refused until a
        // supplier is chosen.
        refused(in, R.id.item_feedType, "请先选择供应商");
        refused(in, R.id.btn_handle, "请选择供应商");
        choose(in, R.id.item_supplier, "青海绿源饲料有限公司");
        refused(in, R.id.item_feedName, "请先选择类型");
        refused(in, R.id.btn_handle, "请选择饲料类型");
        choose(in, R.id.item_feedType, "粗饲料");
        refused(in, R.id.btn_handle, "请选择饲料名称");
        waitUntil(() -> get(in, "nameList") != null);
        choose(in, R.id.item_feedName, "燕麦草");
        refused(in, R.id.btn_handle, "请输入饲料数量");
        type(in, R.id.item_feedWeight, "10");
        refused(in, R.id.btn_handle, "请选择入库人员");
        Fragment out = page(a, 1);
        refused(out, R.id.btn_handle, "请选择供应商");
        choose(out, R.id.item_supplier, "青海绿源饲料有限公司");
        refused(out, R.id.btn_handle, "请选择饲料类型");
        choose(out, R.id.item_feedType, "粗饲料");
        refused(out, R.id.btn_handle, "请选择出库日期");
        choose(out, R.id.item_treasurydate, "2026-12-16");
        refused(out, R.id.btn_handle, "请选择出库人员");
        choose(out, R.id.item_treasuryPersonnel, "王志强");
        refused(out, R.id.btn_handle, "请选择领取人员");
        // Three existing in records and one existing out record: none of the refused submits
        // stored anything.
        assertEquals(3 + 1, server.data.list("forageIns").size() + server.data.list("forageOuts").size());
    }

    /**
     * Each missing field is refused in order, and the date check runs only once every field is
     * filled.
     */
    @Test
    public void drugFormsRefuseMissingFieldsAndExpiryBeforeProduction() {
        FragmentActivity a = open("药品记录");
        Fragment in = page(a, 0);
        refused(in, R.id.btn_handle, "请选择药品名称");
        pick(in, R.id.item_drugName, null, "头孢噻呋钠");
        refused(in, R.id.btn_handle, "请输入药品数量");
        type(in, R.id.item_drug_num, "2");
        refused(in, R.id.btn_handle, "请选择药品生产日期");
        choose(in, R.id.item_drugDateManufacture, "2026-11-01");
        refused(in, R.id.btn_handle, "请选择药品有效日期");
        choose(in, R.id.item_drugDateEffective, "2026-10-01");
        refused(in, R.id.btn_handle, "请选择药品入库日期");
        choose(in, R.id.item_drugDateStorage, "2026-12-16");
        refused(in, R.id.btn_handle, "请选择药品入库人员");
        choose(in, R.id.item_drugPersonnel, "刘海燕");
        // The expiry date 2026-10-01 is before the production date 2026-11-01, so the fully filled
        // form is still refused.
        refused(in, R.id.btn_handle, "药品有效日期不能小于生产日期");
        Fragment out = page(a, 1);
        refused(out, R.id.btn_handle, "请选择药品名称");
        pick(out, R.id.item_drugName, null, "头孢噻呋钠");
        refused(out, R.id.btn_handle, "请输入药品数量");
        type(out, R.id.item_drug_num, "1");
        refused(out, R.id.btn_handle, "请选择药品出库日期");
        choose(out, R.id.item_drugTreasuryDate, "2026-12-16");
        refused(out, R.id.btn_handle, "请选择药品出库人员");
        choose(out, R.id.item_drugTreasuryPersonnel, "刘海燕");
        refused(out, R.id.btn_handle, "请选择领取人员");
        // The in collection stays at its two existing records.
        assertEquals(2, server.data.list("medicineIns").size());
    }

    @Test
    public void issuingMoreThanTheStockIsRefused() {
        FragmentActivity a = open("药品记录");
        Fragment f = page(a, 1);
        pick(f, R.id.item_drugName, null, "注射用青霉素钠");
        type(f, R.id.item_drug_num, "5");
        choose(f, R.id.item_drugTreasuryDate, "2026-12-16");
        choose(f, R.id.item_drugTreasuryPersonnel, "刘海燕");
        choose(f, R.id.item_receivePersonnel, "王志强");
        press(f);
        // 5 is more than the 4 units m3 holds, and the toast reports the current stock of 4.
        waitUntil(() -> "库存不足，现有4".equals(latestToast()));
        // Only the one existing out record remains.
        assertEquals(1, server.data.list("medicineOuts").size());
    }

    @Test
    public void pickersAndGeneticSourceFormsRefuseMissingFields() {
        FragmentActivity a = open("种源记录");
        Fragment in = page(a, 0);
        refused(in, R.id.btn_handle, "请选择种源编号");
        in.getView().findViewById(R.id.item_provenanceId).performClick();
        // The picker is opened directly here to test its own check, not through pick.
        android.app.Activity picker = startNext();
        picker.findViewById(R.id.btn_complete).performClick();
        // Submitting an empty search is refused by the picker itself.
        assertEquals("请输入内容", latestToast());
        pick(in, R.id.item_provenanceId, null, "PT-XM-004");
        refused(in, R.id.btn_handle, "请输入种源数量");
        type(in, R.id.item_provenanceNum, "1");
        refused(in, R.id.btn_handle, "请选择种源入库日期");
        choose(in, R.id.item_provenanceDate, "2026-12-16");
        refused(in, R.id.btn_handle, "请选择种源入库人员");
        Fragment out = page(a, 1);
        refused(out, R.id.btn_handle, "请选择种源编号");
        pick(out, R.id.item_provenanceId, null, "PT-XM-004");
        refused(out, R.id.btn_handle, "请输入种源数量");
        type(out, R.id.item_provenanceNum, "1");
        refused(out, R.id.btn_handle, "请选择种源出库日期");
        choose(out, R.id.item_provenanceTreasuryDate, "2026-12-16");
        refused(out, R.id.btn_handle, "请选择领取人员");
    }

    /**
     * Each equipment page checks its own fields in order; the out page skips the count refusal
     * because the count is typed first.
     */
    @Test
    public void equipmentFormsRefuseMissingFields() {
        FragmentActivity a = open("设备记录");
        Fragment f = page(a, 0);
        refused(f, R.id.btn_handle, "请选择设备名称");
        f = equipment(a, 0, "计步器");
        refused(f, R.id.btn_handle, "请输入设备数量");
        type(f, R.id.item_equipmentNum, "1");
        refused(f, R.id.btn_handle, "请选择设备入库日期");
        choose(f, R.id.item_equipmentWareDate, "2026-12-16");
        refused(f, R.id.btn_handle, "请选择设备入库人员");
        f = equipment(a, 1, "计步器");
        type(f, R.id.item_equipmentNum, "1");
        refused(f, R.id.btn_handle, "请选择设备出库日期");
        choose(f, R.id.item_equipmentTreasuryDate, "2026-12-16");
        refused(f, R.id.btn_handle, "请选择领取人员");
        // The repair page asks for the replaced part first, since its cause field and count row
        // are not checked.
        f = equipment(a, 2, "计步器");
        refused(f, R.id.btn_handle, "请输入设备更换部件");
        type(f, R.id.item_replacementparts, "表带");
        refused(f, R.id.btn_handle, "请选择维修日期");
        choose(f, R.id.item_repairDate, "2026-12-16");
        refused(f, R.id.btn_handle, "请选择维修人员");
        choose(f, R.id.item_replacementPersonnel, "陈立新");
        refused(f, R.id.btn_handle, "请选择领取人员");
        // Before any device is chosen the disinfection page refuses the name, so the page is shown
        // without equipment's device choice.
        f = page(a, 3);
        refused(f, R.id.btn_handle, "请选择设备名称");
        f = equipment(a, 3, "计步器");
        refused(f, R.id.btn_handle, "请选择处方");
        // The method wheel fills only after methodList loads, which happens after the page is
        // shown.
        waitUntil(() -> get(fragment(a, 3), "methodList") != null);
        choose(f, R.id.item_usePrescription, (String) ((List<java.util.Map<String, Object>>) ACache.get(a).getAsObject("prescription")).get(0).get("name"));
        refused(f, R.id.btn_handle, "请选择消毒方式");
        choose(f, R.id.item_disinfectionMethod, "熏蒸消毒");
        refused(f, R.id.btn_handle, "请选择消毒日期");
        choose(f, R.id.item_disinfectionDate, "2026-12-16");
        refused(f, R.id.btn_handle, "请选择消毒人员");
        // No disinfection record was stored by any refused submit.
        assertEquals(0, server.data.list("deviceDisinfections").size());
    }
}
