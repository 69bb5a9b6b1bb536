/*
 * Defines the two-step login exchange: the presenter logs in and loads menus, and the view
 * receives success, failure and menu-ready callbacks.
 */
package com.ixlador.ngj.module.login;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

/**
 * FileName: LoginContract <br>
 */

public class LoginContract {
    interface View extends BaseView<Presenter> {
        void setLoginSuccess();
        void setLoginFail(String str);
        void setMenuSuccess();
    }

    interface Presenter extends BasePresenter {
        void login(String mobile, String password);
        void getMenuByToken();
    }
}
