/*
 * Drives the information tab from start to finish against server.data: it logs in, switches the
 * bottom bar to tab 1 and waits until every section has loaded. The tests then check titles,
 * refresh, paging, detail URLs, favourites and sharing. The static helpers read adapters and rows
 * that are already laid out, so each assertion works on what the lists hold or show. Tests change
 * server.data before pulling or clicking, then poll with waitUntil instead of assuming an answer
 * is already back.
 */
package com.ixlador.ngj.module.information;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.model.information.InformationBean;
import com.ixlador.ngj.share.wxapi.WXEntryActivity;
import com.ixlador.ngj.view.BottomNavBar;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InformationTest extends AppTestCase {

    /** Logs in, opens the information tab and waits for its sections and banner (each a separate answer). */
    private Activity infoTab() {
        Activity home = login("13800000001", "123456");
        ((BottomNavBar) home.findViewById(R.id.bottomNavigationView)).selectTab(1);
        // All five conditions are polled together, so the tab counts as ready only once every
        // section and the banner are filled. Checking just one could pass while another answer is
        // still pending. Child 1 of the banner is the TextView that holds the caption.
        waitUntil(() -> count(home, R.id.rcv_headline) == 3 && count(home, R.id.rcv_knowledge) == 2 && count(home, R.id.rcv_info) == 2
                && ((TextView) home.findViewById(R.id.tv_company_desc)).length() > 0
                && ((TextView) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(1)).length() > 0);
        return home;
    }

    /**
     * Returns 0 while the list has no adapter yet, so a waitUntil condition can be polled before
     * the first answer arrives instead of throwing.
     */
    static int count(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Reads the title text of a row that is already laid out; see row for when that view is
     * missing.
     */
    static String title(Activity a, int list, int row) {
        return ((TextView) row(a, list, row).findViewById(R.id.tv_child_title)).getText().toString();
    }

    /**
     * findViewByPosition returns only views the layout manager has attached, so a row far down the
     * list gives null until it is scrolled into view and laid out.
     */
    static View row(Activity a, int list, int row) {
        return ((RecyclerView) a.findViewById(list)).getLayoutManager().findViewByPosition(row);
    }

    @Test
    public void informationHomeShowsBannerSectionsAndRefreshes() {
        Activity home = infoTab();
        assertEquals("牧场春季防疫要点", title(home, R.id.rcv_headline, 0));
        assertEquals(2, count(home, R.id.rcv_info));
        assertEquals("犊牛断奶期饲养管理", title(home, R.id.rcv_knowledge, 0));
        assertEquals("示范牧业有限公司简介", ((TextView) home.findViewById(R.id.tv_company_desc)).getText().toString());
        // The caption joins the banner title with the page index and the page count, here page 1
        // of 2.
        assertEquals("粮改饲培训会  1/2", ((TextView) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(1)).getText().toString());
        // n3's operTime is changed on the server, and then a positive pull refreshes the tab. The
        // wait passes only once a different title heads the headline list, so a list that is kept
        // rather than fetched again would time out.
        server.data.find("news", "n3").addProperty("operTime", 1766000000000L);
        pull(home.findViewById(R.id.refreshLayout), 400);
        waitUntil(() -> "饲草料价格小幅回落".equals(title(home, R.id.rcv_headline, 0)));
    }

    /**
     * Reads the favourite flag from the adapter's data bean rather than from the row view, so it
     * reflects the state the app stored after the collect answer. The tests below expect 1 after
     * collecting and 0 after uncollecting.
     */
    static int collected(Activity a, int list, int row) {
        return ((InformationBean.ListBean) ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) a.findViewById(list)).getAdapter()).getData().get(row)).getIfCollection();
    }

    @Test
    public void sectionListPagesAndHandsBackItsResult() {
        // Seeds 21 copies of n4, with ids n10 to n30, so the headline section has more than one
        // page. The first page then shows 20 rows, and loading more brings the total to 25.
        for (int i = 10; i < 31; i++) {
            JsonObject n = server.data.find("news", "n4").deepCopy();
            n.addProperty("id", "n" + i);
            server.data.add("news", n);
        }
        Activity home = infoTab();
        home.findViewById(R.id.ll_headline).performClick();
        Activity list = startNext();
        assertEquals("头条", ((TextView) list.findViewById(R.id.tv_activity_title)).getText().toString());
        waitUntil(() -> count(list, R.id.rcv_info) == 20);
        ((RecyclerView) list.findViewById(R.id.rcv_info)).scrollToPosition(19);
        // Scrolls to the last loaded row and lets the main looper run, so that row is laid out
        // before the upward pull. Here the negative distance is what loads the next page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pull(list.findViewById(R.id.refreshLayout), -400);
        waitUntil(() -> count(list, R.id.rcv_info) == 25);
        // The left title-bar button must both set result code 212 and finish the list activity.
        list.findViewById(R.id.rl_activity_left).performClick();
        assertEquals(212, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }

    @Test
    public void pullingTheSectionListReloadsItsFirstPage() {
        Activity home = infoTab();
        home.findViewById(R.id.ll_info).performClick();
        Activity list = startNext();
        waitUntil(() -> count(list, R.id.rcv_info) == 2);
        // A copy of n5 with a new id, title and operTime is added after the first page has loaded.
        // After the refresh the count is 3, not 5, and the new item comes first, so a refresh
        // replaces the page instead of appending to it.
        JsonObject n = server.data.find("news", "n5").deepCopy();
        n.addProperty("id", "n10");
        n.addProperty("title", "秸秆饲料化利用推进会");
        n.addProperty("operTime", 1766000000000L);
        server.data.add("news", n);
        pull(list.findViewById(R.id.refreshLayout), 400);
        waitUntil(() -> count(list, R.id.rcv_info) == 3);
        assertEquals("秸秆饲料化利用推进会", title(list, R.id.rcv_info, 0));
    }

    @Test
    public void articleBannerAndProfileOpenTheirPages() {
        Activity home = infoTab();
        // Row 1 of the headlines opens a detail page whose WebView URL carries type=2 and the
        // article id n2. The banner opens with type=1 and its own id, and the company description
        // opens article n9.
        row(home, R.id.rcv_headline, 1).findViewById(R.id.ll_child).performClick();
        Activity detail = startNext();
        assertEquals("全省肉牛存栏稳步增长", ((TextView) detail.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("http://h5.example:80/appNewsDetails/index.html?type=2&id=n2", ((WebView) detail.findViewById(R.id.webview_info_desc)).getUrl());
        home.findViewById(R.id.banner).performClick();
        assertEquals("http://h5.example:80/appNewsDetails/index.html?type=1&id=b1", ((WebView) startNext().findViewById(R.id.webview_info_desc)).getUrl());
        home.findViewById(R.id.tv_company_desc).performClick();
        assertEquals("http://h5.example:80/appNewsDetails/index.html?type=2&id=n9", ((WebView) startNext().findViewById(R.id.webview_info_desc)).getUrl());
    }

    @Test
    public void collectAndUncollectShowOnListAndInMyCollection() {
        Activity home = infoTab();
        // Collecting row 1 of the knowledge list must create exactly one favourite on the server,
        // for n8.
        row(home, R.id.rcv_knowledge, 1).findViewById(R.id.ll_child_collection).performClick();
        waitUntil(() -> collected(home, R.id.rcv_knowledge, 1) == 1);
        assertEquals("n8", server.data.list("favorites").get(0).get("newsId").getAsString());
        ((BottomNavBar) home.findViewById(R.id.bottomNavigationView)).selectTab(3);
        // The collection page opens from the mine tab while the home activity stays alive, so its
        // knowledge list can be clicked again afterwards.
        home.findViewById(R.id.item_mycollection).performClick();
        Activity mine = startNext();
        waitUntil(() -> count(mine, R.id.rcv_info) == 1);
        assertEquals("母牛发情鉴定方法", title(mine, R.id.rcv_info, 0));
        // A second click on the same control toggles the favourite off and removes the server
        // entry.
        row(home, R.id.rcv_knowledge, 1).findViewById(R.id.ll_child_collection).performClick();
        waitUntil(() -> collected(home, R.id.rcv_knowledge, 1) == 0);
        assertTrue(server.data.list("favorites").isEmpty());
    }

    @Test
    public void shareCountsUpAndSendsThePageToWeChat() {
        // Registers a package named com.tencent.mm with the shadow package manager before the tab
        // opens, so any installed-package lookup made while sharing finds it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Activity home = infoTab();
        // The share control opens a list dialog, and item 0 is picked. The share count of n1 on
        // the server must then rise to 1.
        row(home, R.id.rcv_headline, 0).findViewById(R.id.ll_child_share).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(1, server.data.find("news", "n1").get("shareCount").getAsInt());
        // ShareAction.getShared() records each share. The last entry must name the platform, then
        // the detail URL for n1, the title and the description, in that order.
        String shared = ShareAction.getShared().get(ShareAction.getShared().size() - 1);
        assertTrue(shared, shared.startsWith("WEIXIN: UMWeb{http://h5.example:80/appNewsDetails/index.html?type=2&id=n1, 牧场春季防疫要点, 春季防疫安排"));
        // The intent must resolve to WXEntryActivity, and that activity finishes itself straight
        // after setup.
        Intent wx = new Intent(home, WXEntryActivity.class);
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(wx, 0) != null);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get().isFinishing());
    }
}
