/*
 * Checks the entry flow of the app. The splash routes to the guide, the login page or the home
 * depending on the is_first_open and token preferences, and the guide ends in a start button. A
 * login either stores the session or shows the matching validation toast. The last test shows that
 * once the server stops accepting the token, the app clears the session and restarts at the
 * splash. Started activities are read back one intent at a time through next().
 */
package com.ixlador.ngj.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.model.mine.UserInfo;
import com.ixlador.ngj.module.home.HomeActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * These are the preferences the app reads at start-up; tests write to them before building the
     * splash to choose its route.
     */
    private final PreferenceImpl prefs = PreferenceImpl.getPreference(context);

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next start,
     * and null once none are left.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Advances the main looper by four seconds so that a delayed route posted by the splash runs.
     * If nothing has started by then, next() returns null and the call below throws.
     */
    private String splashThenWait() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return next().getComponent().getClassName();
    }

    @Test
    public void splashRoutesByFirstOpenAndToken() {
        // A fresh run has no is_first_open flag, so the splash goes to the guide.
        assertEquals(GuideActivity.class.getName(), splashThenWait());
        prefs.put("is_first_open", true);
        assertEquals(LoginActivity.class.getName(), splashThenWait());
        // With a token stored, tapping the timer skips the wait and starts the home at once with
        // flag 1.
        prefs.put("token", "t1");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.iv_timer).performClick();
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("flag", 0));
    }

    @Test
    public void guidePagesEndInStartToLogin() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        assertEquals(3, pager.getAdapter().getCount());
        // Only the third and last page shows the start button and hides the skip button.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.guide_ib_start).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.iv_skip1).getVisibility());
        guide.findViewById(R.id.guide_ib_start).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Starting from the guide records is_first_open, which is what sends the next splash to
        // the login page.
        assertTrue(prefs.getBoolean("is_first_open"));
    }

    @Test
    public void loginSavesSessionAndOpensHome() {
        Activity home = login("13800000001", "123456");
        assertTrue(home instanceof HomeActivity);
        assertEquals("13800000001", prefs.getString("mobile"));
        // The password is stored AES-encrypted and must decrypt back to what was typed.
        assertEquals("123456", AESUtil.aesDecrypt(prefs.getString("password")));
        assertEquals(MainApplication.getInstance().getToken(), prefs.getString("token"));
        assertEquals("张建国", SQLite.select().from(UserInfo.class).querySingle().getName());
    }

    @Test
    public void loginErrorsAreToasted() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.et_phone), pwd = login.findViewById(R.id.et_pwd);
        View button = login.findViewById(R.id.btn_login);
        // The checks run in a fixed order: empty phone, empty password, phone format, and only
        // then the server. Each click shows only the first failing message; for example, the
        // 7-digit number is rejected before any request is made.
        button.performClick();
        assertEquals("请输入手机号", latestToast());
        mobile.setText("13800000001");
        button.performClick();
        assertEquals("请输入密码", latestToast());
        mobile.setText("1380000");
        pwd.setText("123456");
        button.performClick();
        assertEquals("请输入正确的手机号码", latestToast());
        mobile.setText("13800000001");
        pwd.setText("000000");
        button.performClick();
        // A wrong password reaches the server, so its answer is waited for. Afterwards no activity
        // has been started and no user row has been saved.
        waitUntil(() -> "用户名或密码错误".equals(latestToast()));
        assertNull(next());
        assertNull(SQLite.select().from(UserInfo.class).querySingle());
    }

    @Test
    public void expiredTokenClearsTheSessionAndRelaunches() {
        Activity home = login("13800000001", "123456");
        // Waits for sid f1 so the farm state has loaded before the server is reset.
        waitUntil(() -> "f1".equals(MainApplication.getInstance().getSid()));
        // After the reset, the server refuses the token the app still holds. Picking another farm
        // sends a request that gets this refusal, which must clear the token and the user row and
        // start the splash.
        server.reset();
        home.findViewById(R.id.linear_field).performClick();
        pickWheel("二号牧场");
        waitUntil(() -> prefs.getString("token") == null);
        assertEquals("用户信息过期，请重新登录", latestToast());
        assertNull(SQLite.select().from(UserInfo.class).querySingle());
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
    }
}
