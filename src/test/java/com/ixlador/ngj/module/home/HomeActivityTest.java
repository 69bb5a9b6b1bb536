/*
 * Exercises the home screen after login: which rows the business and data boards list and where
 * their tiles lead, the badges on the bottom bar, the farm switch and its cached pickers, push
 * registration, the update download and install, the service expiry banner and the camera token.
 * Tests read app state from the fake server's data, the ACache entries, the preferences, and
 * private fields through the reflective field helper. Tile clicks need the whole board laid out
 * first, so clickTile measures and lays it out before searching the view tree.
 */
package com.ixlador.ngj.module.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.library.view.dialog.VersionUploadDialog;
import com.ixlador.ngj.module.business.BusinesslFragment;
import com.ixlador.ngj.module.business.hardware.acquisition.AcquisitionActivity;
import com.ixlador.ngj.module.data.DataStatisticsFragment;
import com.ixlador.ngj.module.data.fullgroup.HerdActivity;
import com.ixlador.ngj.service.AppDownloadService;
import com.ixlador.ngj.view.BottomNavBar;
import com.videogo.openapi.EZOpenSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import farmapi.FarmData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestCase {
    /**
     * The Robolectric application, whose shadow records the activities and services started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The last logged-in home screen; tab, board and badge all read from it.
     */
    private Activity home;

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only in the object's own class, not its superclasses, and any
            // reflection failure becomes an AssertionError that fails the test.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Fragment tab(Class<?> type) {
        // Returns the first attached fragment of that type, or null while none is attached; the
        // data tab test polls for that.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    private RecyclerView board(Class<?> type, int id) {
        // Expects the tab to be attached and to have a view.
        return tab(type).getView().findViewById(id);
    }

    private List<String> rows(RecyclerView board) {
        List<String> titles = new ArrayList<>();
        // Each adapter item is read as a map and its title collected, so the titles come out in
        // adapter order.
        for (Object row : ((BaseQuickAdapter<?, ?>) board.getAdapter()).getData()) titles.add(((Map<?, ?>) row).get("title").toString());
        return titles;
    }

    private boolean badge(String name) {
        BottomNavBar bar = home.findViewById(R.id.bottomNavigationView);
        // The badge counts as shown when the private ShapeBadgeItem field with this name is not
        // hidden.
        return !((com.ashokvarma.bottomnavigation.ShapeBadgeItem) field(bar, name)).isHidden();
    }

    private TextView findTile(View v, String title) {
        // Depth-first search from v for a tv_data text view whose text equals the title; the first
        // match in child order wins.
        if (v instanceof TextView && v.getId() == R.id.tv_data && title.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findTile(((ViewGroup) v).getChildAt(i), title);
            if (t != null) return t;
        }
        return null;
    }

    /** Lays the whole board out and clicks the tile with this title. */
    private void clickTile(RecyclerView board, String title) {
        // An exact 1080 by 9000 size gives the RecyclerView room to lay out and bind rows far
        // down, so tiles are found without scrolling.
        board.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 1080, 9000);
        View v = findTile(board, title);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The loop above climbs to the RecyclerView's direct child, so the click goes to the row
        // item.
        v.performClick();
    }

    private String nextActivity() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private void setSwitch(String company, String name, String value) {
        // Tests call this before login, so the app loads the changed switch.
        server.data.findBy("appSwitches", "companyId", company).addProperty(name, value);
    }

    @SuppressWarnings("unchecked")
    private List<Object> cached(String key) {
        List<Object> names = new ArrayList<>();
        Object list = ACache.get(app).getAsObject(key);
        // A missing key gives an empty list, so waits can check sizes without null checks; each
        // cached entry is read as a map for its name.
        if (list != null) for (Map<String, Object> m : (List<Map<String, Object>>) list) names.add(m.get("name"));
        return names;
    }

    private VersionUploadDialog versionDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof VersionUploadDialog) return (VersionUploadDialog) d;
        }
        return null;
    }

    @Test
    public void menuCodesChooseTheBusinessRows() {
        home = login("13800000001", "123456");
        assertEquals("业务", ((TextView) home.findViewById(R.id.title_name)).getText().toString());
        assertEquals(Arrays.asList("智能预警", "饲养服务", "繁殖服务", "防疫服务", "物资服务", "智能硬件"), rows(board(BusinesslFragment.class, R.id.rcv_business)));
        assertEquals(View.GONE, home.findViewById(R.id.linear_cancel).getVisibility());
        home = login("13800000002", "654321");
        // The second login replaces home, and the second account gets only two rows.
        assertEquals(Arrays.asList("饲养服务", "繁殖服务"), rows(board(BusinesslFragment.class, R.id.rcv_business)));
    }

    @Test
    public void switchingTheFarmSavesItAndReloadsThePickers() {
        home = login("13800000001", "123456");
        TextView title = home.findViewById(R.id.title_field);
        // Waits for the first farm and its houses before switching, so the later check for B1
        // comes from the reload and not from a late first load.
        waitUntil(() -> "一号牧场".equals(title.getText().toString()) && cached("cattleHouse").contains("A1"));
        home.findViewById(R.id.linear_field).performClick();
        pickWheel("二号牧场");
        waitUntil(() -> cached("cattleHouse").contains("B1") && cached("recordStaff").contains("孙建华") && "二号牧场".equals(title.getText().toString()));
        // The session id and the saved farm name both follow the chosen farm.
        assertEquals("f2", MainApplication.getInstance().getSid());
        assertEquals("二号牧场", PreferenceImpl.getPreference(app).getString("farm_name"));
        assertEquals("二号牧场", title.getText().toString());
    }

    @Test
    public void farmPickersAreCached() {
        home = login("13800000001", "123456");
        waitUntil(() -> cached("cattleHouse").size() == 4 && !cached("recordStaff").isEmpty()
                && !cached("doctors").isEmpty() && !cached("prescription").isEmpty());
        // The first farm has four houses; the staff list must not hold a name from the second
        // farm, and one prescription is excluded.
        assertEquals(Arrays.asList("A1", "A2", "A3", "A4"), cached("cattleHouse"));
        assertTrue(cached("doctors").contains("刘海燕"));
        assertFalse(cached("recordStaff").contains("孙建华"));
        assertTrue(cached("prescription").contains("肺炎治疗处方"));
        assertFalse(cached("prescription").contains("蹄病处方"));
        // With no newer version seeded, no update dialog is shown.
        assertNull(versionDialog());
    }

    @Test
    public void warnSwitchAndCountShowTheBusinessBadge() {
        home = login("13800000001", "123456");
        waitUntil(() -> badge("homeBadge"));
        home = login("13800000002", "654321");
        // The adapter's appIsShowInfo field is polled until it is set, so the switches have
        // arrived before the badge is checked.
        waitUntil(() -> field(board(BusinesslFragment.class, R.id.rcv_business).getAdapter(), "appIsShowInfo") != null);
        assertFalse(badge("homeBadge"));
    }

    @Test
    public void unreadNoticeShowsTheMineBadge() {
        JsonObject notice = new JsonObject();
        notice.addProperty("companyId", "c1");
        notice.addProperty("title", "防疫通知");
        server.data.add("notices", notice);
        home = login("13800000001", "123456");
        waitUntil(() -> badge("mineBadge"));
    }

    @Test
    public void reminderRegistrationKeepsThePushId() {
        home = login("13800000001", "123456");
        String id = JPushInterface.getRegistrationID(app);
        // The registration is stored asynchronously, so the farm id is polled before the user id
        // is checked.
        waitUntil(() -> "f1".equals(FarmData.str(server.data.findBy("pushRegistrations", "registrationId", id), "farmId")));
        assertEquals("u1", FarmData.str(server.data.findBy("pushRegistrations", "registrationId", id), "userId"));
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("versionName", "1.1");
        version.addProperty("content", "新增称重|修复问题");
        version.addProperty("isMandatoryUpdate", "1");
        version.addProperty("url", "/apk/ngj-1.1.apk");
        server.data.add("appVersions", version);
        // Both permissions are granted before login, so the ok tap is expected to start the
        // download service at once.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        home = login("13800000001", "123456");
        waitUntil(() -> versionDialog() != null);
        VersionUploadDialog dialog = versionDialog();
        assertEquals("升级到1.1版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertTrue(start.getStringExtra("apkUrl").endsWith("/apk/ngj-1.1.apk"));
        // Robolectric only records the started service intent, so the service is built and started
        // here by hand.
        Robolectric.buildService(AppDownloadService.class, start).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file must hold exactly the body the fake server serves for that url, read as
        // UTF-8.
        assertEquals("NGJ-APK /apk/ngj-1.1.apk", new String(Files.readAllBytes(new File(start.getStringExtra("savePath")).toPath()), "UTF-8"));
    }

    @Test
    public void expiringServiceShowsTheMarqueeUntilDismissed() {
        home = login("13800000002", "654321");
        View banner = home.findViewById(R.id.linear_cancel);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(((TextView) home.findViewById(R.id.tv_message_title)).getText().toString().startsWith("您的增值服务将于"));
        home.findViewById(R.id.iv_cancel).performClick();
        // The close icon hides the banner right away.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void cameraCloudTokenReachesTheVideoSdk() {
        // With the token cleared, a device lookup can only succeed after the app fetches and sets
        // a new one; any SDK exception counts as not yet.
        EZOpenSDK.getInstance().setAccessToken(null);
        home = login("13800000001", "123456");
        waitUntil(() -> {
            try {
                return EZOpenSDK.getInstance().getDeviceInfo("C1") != null;
            } catch (Exception e) {
                return false;
            }
        });
        // Exactly one token record is stored.
        assertEquals(1, server.data.list("ys7Tokens").size());
    }

    @Test
    public void businessTilesFollowTheSwitches() {
        // With video off, its tile answers with a toast while the acquisition tile still opens its
        // screen.
        setSwitch("c1", "video", "false");
        home = login("13800000001", "123456");
        RecyclerView board = board(BusinesslFragment.class, R.id.rcv_business);
        waitUntil(() -> field(board.getAdapter(), "appIsShowInfo") != null);
        // The board is fetched again before each click.
        clickTile(board(BusinesslFragment.class, R.id.rcv_business), "环境采集");
        assertEquals(AcquisitionActivity.class.getName(), nextActivity());
        clickTile(board(BusinesslFragment.class, R.id.rcv_business), "视频监控");
        assertEquals("请在企业管理端设置视频监控！", latestToast());
    }

    @Test
    public void dataTilesFollowTheSwitches() {
        setSwitch("c1", "weight", "false");
        home = login("13800000001", "123456");
        ((BottomNavBar) home.findViewById(R.id.bottomNavigationView)).selectTab(2);
        waitUntil(() -> tab(DataStatisticsFragment.class) != null
                && field(board(DataStatisticsFragment.class, R.id.rcv_data).getAdapter(), "appIsShowInfo") != null);
        RecyclerView board = board(DataStatisticsFragment.class, R.id.rcv_data);
        // These are the group titles; the tiles sit inside each row and are found by clickTile.
        assertEquals(Arrays.asList("全群概况", "养殖统计", "繁殖统计", "防疫统计", "物资统计"), rows(board));
        // The weight switch was turned off before login, so this tile shows a toast and starts
        // nothing.
        clickTile(board, "增重分析");
        assertEquals("请在企业管理端设置增重分析！", latestToast());
        // Rebinds the rows before the next layout and search.
        board.getAdapter().notifyDataSetChanged();
        clickTile(board, "牛群概况");
        assertEquals(HerdActivity.class.getName(), nextActivity());
        // Only the herd screen was started; the disabled weight tile added nothing to the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
