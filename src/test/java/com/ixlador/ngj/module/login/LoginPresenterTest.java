package com.ixlador.ngj.module.login;

import android.content.Context;
import android.content.Intent;

import com.ixlador.ngj.AppTestCase;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.model.CompanyPower;
import com.ixlador.ngj.model.mine.Role;
import com.ixlador.ngj.model.mine.UserInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginPresenterTest extends AppTestCase {
    private boolean loggedIn;
    private boolean menuLoaded;
    private final LoginContract.View view = new LoginContract.View() {
        @Override
        public void setLoginSuccess() {
            loggedIn = true;
        }

        @Override
        public void setLoginFail(String str) {
        }

        @Override
        public void setMenuSuccess() {
            menuLoaded = true;
        }
    };
    private final Context context = RuntimeEnvironment.getApplication();
    private final LoginPresenter presenter = new LoginPresenter(context, view);

    @Test
    public void loginStoresUserRolesPowerAndTokenThenLoadsMenus() {
        presenter.login("13800000001", "123456");
        waitUntil(() -> loggedIn);
        assertEquals("张建国", SQLite.select().from(UserInfo.class).querySingle().getName());
        assertEquals("场长", SQLite.select().from(Role.class).querySingle().getName());
        assertNotNull(SQLite.select().from(CompanyPower.class).querySingle().getBasicsEndDate());
        String token = MainApplication.getInstance().getToken();
        assertEquals(token, PreferenceImpl.getPreference(context).getString("token"));

        presenter.getMenuByToken();
        waitUntil(() -> menuLoaded);
        assertTrue(MainApplication.getInstance().getMenuList().contains("024005"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        presenter.login("13800000001", "000000");
        waitUntil(() -> "用户名或密码错误".equals(latestToast()));
        assertFalse(loggedIn);
        assertNull(SQLite.select().from(UserInfo.class).querySingle());
    }

    @Test
    public void expiredTokenClearsTheSessionAndRelaunches() {
        presenter.login("13800000001", "123456");
        waitUntil(() -> loggedIn);
        server.reset();
        presenter.getMenuByToken();
        waitUntil(() -> PreferenceImpl.getPreference(context).getString("token") == null);
        assertNull(SQLite.select().from(UserInfo.class).querySingle());
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertFalse(menuLoaded);
    }
}
