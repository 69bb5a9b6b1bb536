/*
 * Drives the mine tab and the pages it opens: profile card, avatar upload, password change,
 * messages, favourites, help centre, about, settings, update and sign-out. Each is checked through
 * the views shown and the server data it changes. mineTab waits for the home to finish its
 * start-up requests before a test begins, since several tests end the session. The small helpers
 * read text from plain TextViews or ItemCattle views, count adapter items and find rows that are
 * laid out. Tests seed server.data first where needed, then click and poll with waitUntil.
 */
package com.ixlador.ngj.module.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.google.gson.JsonObject;
import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.model.mine.UserInfo;
import com.ixlador.ngj.network.http.HttpManager;
import com.ixlador.ngj.module.login.LoginActivity;
import com.ixlador.ngj.view.BottomNavBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tencent.smtt.sdk.WebView;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestCase {

    /**
     * Logs in and opens the mine tab once the home has its unread count, the farm's pickers and the warning badge (answers it
     * asks for one after another) and has no request left: a later one would meet a session a test ends (HTTP 403, splash).
     */
    private Activity mineTab() {
        Activity home = login("13800000001", "123456");
        ((BottomNavBar) home.findViewById(R.id.bottomNavigationView)).selectTab(3);
        // The farm's pickers count as loaded once these four ACache entries exist.
        ACache cache = ACache.get(home);
        // The dispatcher of the app's shared OkHttp client reports how many requests are still
        // running or queued.
        Dispatcher calls = HttpManager.getInstance().getmOkHttpClient().dispatcher();
        // All conditions are polled together, and the last one, zero running plus zero queued
        // calls, is what guarantees no request is still open when a test starts. homeBadge is
        // private to BottomNavBar, so it is read by reflection.
        waitUntil(() -> home.findViewById(R.id.item_msg_count).getVisibility() == View.VISIBLE && cache.getAsObject("cattleHouse") != null
                && cache.getAsObject("recordStaff") != null && cache.getAsObject("doctors") != null && cache.getAsObject("prescription") != null
                && !((ShapeBadgeItem) field(home.findViewById(R.id.bottomNavigationView), "homeBadge")).isHidden()
                && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        return home;
    }

    /**
     * getDeclaredField looks only at fields declared by the exact runtime class, not by its
     * superclasses. setAccessible lets a private field be read, and an unknown name throws
     * NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return startNext();
    }

    /**
     * ItemCattle rows keep their value in textView1; any other view is cast to TextView, so
     * passing some other kind of view throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return (v instanceof ItemCattle ? ((ItemCattle) v).textView1 : (TextView) v).getText().toString();
    }

    /**
     * Returns 0 before an adapter is set, so a wait can start before the first answer arrives.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Returns null for a row the layout manager has not laid out.
     */
    private static View row(RecyclerView list, int row) {
        return list.getLayoutManager().findViewByPosition(row);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Fills all three fields and presses save; the caller checks the toast that results.
     */
    private void setPassword(Activity upd, String old, String pwd, String confirm) {
        ((EditText) upd.findViewById(R.id.item_oldpassword)).setText(old);
        ((EditText) upd.findViewById(R.id.item_newpassword)).setText(pwd);
        ((EditText) upd.findViewById(R.id.item_confirmpassword)).setText(confirm);
        upd.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void profileCardShowsUserAndUnreadCount() {
        Activity home = mineTab();
        assertEquals("张建国", text(home, R.id.tv_name));
        assertEquals("示范牧业有限公司", text(home, R.id.tv_company));
        assertEquals("2", text(home, R.id.item_msg_count));
    }

    @Test
    public void avatarFromCameraIsUploadedAndShownOnTheCard() {
        // Camera and storage permissions are granted before the tab opens, so permission checks on
        // the camera path pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = mineTab();
        Activity center = open(home, R.id.profile_image);
        assertEquals("张建国", text(center, R.id.item_username));
        assertEquals("场长", text(center, R.id.item_office));
        center.findViewById(R.id.civ_avatar).performClick();
        // The picker dialog's content view holds a single sheet, and the first child of that sheet
        // is the option this test takes.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(0).performClick();
        // The server must store a new headUrl for u1 and the uploaded image data, which has to be
        // longer than 100 characters.
        waitUntil(() -> "/upload/head/u1.jpg".equals(server.data.find("users", "u1").get("headUrl").getAsString()));
        assertTrue(server.data.find("users", "u1").get("headImage").getAsString().length() > 100);
        ImageView card = home.findViewById(R.id.profile_image);
        // Waits until the icon path is saved and the card shows the very same Bitmap object as the
        // avatar on the profile page, compared by identity. The saved path must then end in .jpg.
        waitUntil(() -> PreferenceImpl.getPreference(home).getString("iconPath") != null // the upload answer is back
                && card.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) card.getDrawable()).getBitmap() == ((BitmapDrawable) ((ImageView) center.findViewById(R.id.civ_avatar)).getDrawable()).getBitmap());
        assertTrue(PreferenceImpl.getPreference(home).getString("iconPath").endsWith(".jpg"));
    }

    @Test
    public void newPasswordReplacesTheOldOneAndLogsOut() {
        Activity upd = open(open(mineTab(), R.id.profile_image), R.id.item_updatepassword);
        // A valid change logs the user out: the app starts the login page and clears the token.
        setPassword(upd, "123456", "abc1234", "abc1234");
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), startNext().getClass().getName());
        assertNull(PreferenceImpl.getPreference(upd).getString("token"));
        // A login with the old password must now fail with the server's message, while the new
        // password reaches HomeActivity.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "用户名或密码错误".equals(latestToast()));
        assertEquals("com.ixlador.ngj.module.home.HomeActivity", login("13800000001", "abc1234").getClass().getName());
    }

    @Test
    public void passwordFormAnswersWrongInput() {
        Activity upd = open(open(mineTab(), R.id.profile_image), R.id.item_updatepassword);
        // Each call trips one check, in this order: missing old password, missing new password,
        // mismatch, length under 6, and new equal to old. The last call passes all of them and
        // reaches the server, which refuses the wrong old password.
        setPassword(upd, "", "abc1234", "abc1234");
        assertEquals(upd.getString(R.string.editOldPassWord), latestToast());
        setPassword(upd, "123456", "", "");
        assertEquals(upd.getString(R.string.editNewPassWord), latestToast());
        setPassword(upd, "123456", "abc1234", "abc1235");
        assertEquals(upd.getString(R.string.diffPassWord), latestToast());
        setPassword(upd, "123456", "abc12", "abc12");
        assertEquals("密码长度不能小于6位", latestToast());
        setPassword(upd, "123456", "123456", "123456");
        assertEquals(upd.getString(R.string.samePassWord), latestToast());
        setPassword(upd, "111111", "abc1234", "abc1234");
        waitUntil(() -> "原密码错误".equals(latestToast()));
        // The refused change leaves u1's stored password as it was.
        assertEquals("123456", server.data.find("users", "u1").get("password").getAsString());
    }

    @Test
    public void readingAnAnnouncementLowersTheUnreadCount() {
        Activity home = mineTab();
        home.findViewById(R.id.rl_messageNotify).performClick();
        // The request is peeked before startNext consumes it, because its intent is needed later
        // to deliver the result.
        ShadowActivity.IntentForResult request = shadowOf(home).peekNextStartedActivityForResult();
        MessageNotificationActivity messages = (MessageNotificationActivity) startNext();
        // Fragment 0 holds the announcements and fragment 1 the notifications, matching the counts
        // of 2 and 1 waited for below.
        MessageFragment announcements = (MessageFragment) messages.getSupportFragmentManager().getFragments().get(0);
        NotificationFragment notices = (NotificationFragment) messages.getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> count(announcements.recyclerView) == 2 && count(notices.recyclerView) == 1);
        assertEquals("春节放假安排", ((TextView) row(announcements.recyclerView, 0).findViewById(R.id.tv_message_title)).getText().toString());
        row(announcements.recyclerView, 0).performClick();
        // Opening row 0 must set its ifRead flag to 0 in the fragment data and add u1 to nt1's
        // readUserIds on the server.
        waitUntil(() -> announcements.data.get(0).getifRead() == 0);
        assertTrue(server.data.find("notices", "nt1").get("readUserIds").toString().contains("u1"));
        messages.findViewById(R.id.rl_activity_left).performClick();
        // Result code 11 is delivered to home by hand for the captured request intent. The card
        // then has to fetch the count again and show 1 instead of 2.
        shadowOf(home).receiveResult(request.intent, 11, null);
        waitUntil(() -> "1".equals(text(home, R.id.item_msg_count)));
    }

    /** Adds a favourite of this news for the seed user u1 on the replacement. */
    private void favorite(String news) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", "u1");
        f.addProperty("newsId", news);
        server.data.add("favorites", f);
    }

    @Test
    public void myCollectionOpensSharesAndRemovesArticles() {
        // Two favourites are seeded before the page opens. The list shows n7 first, so row 0 is n7
        // and row 1 is n1.
        favorite("n1");
        favorite("n7");
        Activity collection = open(mineTab(), R.id.item_mycollection);
        RecyclerView list = collection.findViewById(R.id.rcv_info);
        waitUntil(() -> count(list) == 2);
        assertEquals("犊牛断奶期饲养管理", ((TextView) row(list, 0).findViewById(R.id.tv_child_title)).getText().toString());
        row(list, 0).performClick();
        Activity detail = startNext();
        assertEquals("http://h5.farm.example:80/appNewsDetails/index.html?type=2&id=n7", ((WebView) detail.findViewById(R.id.webview_info_desc)).getUrl());
        // Sharing from the detail page raises n7's share count and shows a share dialog. That
        // dialog is kept so the next one can be told apart from it.
        detail.findViewById(R.id.rl_activity_right).performClick();
        waitUntil(() -> server.data.find("news", "n7").get("shareCount").getAsInt() == 1 && ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog detailBoard = ShadowAlertDialog.getLatestAlertDialog();
        row(list, 1).findViewById(R.id.ll_child_share).performClick();
        // Sharing row 1 must raise n1's count and show a dialog other than the detail page's.
        waitUntil(() -> server.data.find("news", "n1").get("shareCount").getAsInt() == 1 && ShadowAlertDialog.getLatestAlertDialog() != detailBoard);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Uncollecting row 0 removes n7, leaving n1 as the only favourite on the server.
        row(list, 0).findViewById(R.id.ll_child_collection).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals("取消收藏成功", latestToast());
        assertEquals("n1", server.data.list("favorites").get(0).get("newsId").getAsString());
    }

    @Test
    public void pullingMyCollectionReloadsIt() {
        favorite("n1");
        Activity collection = open(mineTab(), R.id.item_mycollection);
        RecyclerView list = collection.findViewById(R.id.rcv_info);
        waitUntil(() -> count(list) == 1);
        // n6 is favourited on the server only after the first load, so it appears only if the pull
        // fetches the list again; it then comes first.
        favorite("n6");
        pull(collection.findViewById(R.id.refreshLayout), 400);
        waitUntil(() -> count(list) == 2);
        assertEquals("智慧牧场建设现场会召开", ((TextView) row(list, 0).findViewById(R.id.tv_child_title)).getText().toString());
    }

    @Test
    public void helpCenterCopiesContactsAndDials() {
        Activity help = open(mineTab(), R.id.item_helpcenter);
        // The contacts come from a separate answer cached as serviceinfo, so the wait covers both
        // the 4 list rows and that cache entry.
        waitUntil(() -> count(help.findViewById(R.id.recyclerview)) == 4 && ACache.get(help).getAsString("serviceinfo") != null); // contacts: own answer
        help.findViewById(R.id.tv_qq).performClick();
        // The copy button of the dialog opened from tv_qq puts the number on the clipboard.
        click(ShadowDialog.getLatestDialog(), R.id.tv_copy);
        assertEquals("800123456", ((ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // The phone entry starts ACTION_DIAL with a tel: URI, which opens the dialler rather than
        // placing the call.
        help.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void helpListOpensTheAnswer() {
        Activity problems = open(open(mineTab(), R.id.item_helpcenter), R.id.ll_problem);
        RecyclerView list = problems.findViewById(R.id.recyclerview);
        waitUntil(() -> count(list) == 5);
        // Row 4 is the fifth and last help entry. Its answer text is loaded into a platform
        // WebView with loadDataWithBaseURL and read back through the shadow.
        row(list, 4).performClick();
        Activity detail = startNext();
        assertEquals("如何反馈问题？", text(detail, R.id.tv_title));
        android.webkit.WebView web = detail.findViewById(R.id.webview_detail);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("在帮助中心点击意见反馈。", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void feedbackIsStoredAndEmptyTextIsRefused() {
        Activity help = open(mineTab(), R.id.item_helpcenter);
        help.findViewById(R.id.ll_feedback).performClick();
        // Confirming with empty text must be refused with a toast and store nothing. The second
        // dialog then submits exactly one entry.
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        waitUntil(() -> "请填写反馈内容".equals(latestToast()));
        help.findViewById(R.id.ll_feedback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("希望增加报表导出");
        click(dialog, R.id.tv_confirm);
        waitUntil(() -> server.data.list("feedbacks").size() == 1);
        assertEquals("希望增加报表导出", server.data.list("feedbacks").get(0).get("content").getAsString());
    }

    @Test
    public void aboutShowsVersionAndServiceContacts() {
        Activity about = open(mineTab(), R.id.item_aboutus);
        // The phone value arrives with an answer, so the page is waited on before the email and
        // version are read.
        waitUntil(() -> "4001234567".equals(text(about, R.id.item_phone)));
        assertEquals("service@farm.example", text(about, R.id.item_email));
        assertEquals("1.0", text(about, R.id.tv_version));
    }

    @Test
    public void clearingTheCacheEmptiesACache() {
        Activity setting = open(mineTab(), R.id.item_setting);
        // The probe entry is written right before clearing, so its absence afterwards shows ACache
        // was emptied; the size label then reads 0K.
        ACache.get(setting).put("probe", "x");
        setting.findViewById(R.id.item_clearcache).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        assertNull(ACache.get(setting).getAsString("probe"));
        assertEquals("0K", text(setting, R.id.item_clearcache));
        assertEquals(setting.getString(R.string.clearCacheSuccess), latestToast());
    }

    @Test
    public void updateByHandStartsTheDownload() {
        // Seeds a newer version 1.1 with a download path. The storage permission and the install
        // permission are granted before the page opens.
        JsonObject version = new JsonObject();
        version.addProperty("versionName", "1.1");
        version.addProperty("content", "新增资讯|修复问题");
        version.addProperty("isMandatoryUpdate", "2");
        version.addProperty("url", "/apk/ngj-1.1.apk");
        server.data.add("appVersions", version);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Activity setting = open(mineTab(), R.id.item_setting);
        setting.findViewById(R.id.item_checkupdate).performClick();
        // Waits for a dialog that contains linear1, so an earlier dialog is not mistaken for the
        // update dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.linear1) != null);
        assertEquals("升级到1.1版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // Confirming starts a service whose apkUrl extra ends with the seeded path.
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(download.getStringExtra("apkUrl").endsWith("/apk/ngj-1.1.apk"));
    }

    @Test
    public void signOutClearsLocalDataAndOpensLogin() {
        Activity setting = open(mineTab(), R.id.item_setting);
        // The token is read before signing out, so the test can check afterwards that the server
        // dropped that session.
        String token = PreferenceImpl.getPreference(setting).getString("token");
        ACache.get(setting).put("probe", "x");
        setting.findViewById(R.id.btn_signout).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        // Sign-out completes asynchronously, so the test waits for a pending start before checking
        // that the preferences, the user row and the cache were cleared.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), startNext().getClass().getName());
        assertNull(PreferenceImpl.getPreference(setting).getString("token"));
        assertNull(SQLite.select().from(UserInfo.class).querySingle());
        assertNull(ACache.get(setting).getAsString("probe"));
        assertNull(server.session(token));
    }
}
