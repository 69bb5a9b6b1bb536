/*
 * Runs the two network steps behind the login screen using RxJava: each request subscribes on the
 * io scheduler, delivers on the Android main thread, and is wrapped in a ProgressSubscriber. login
 * saves the returned user, roles and company power through DBFlow, keeps the token in
 * MainApplication and preferences, then calls the view's setLoginSuccess. That callback calls
 * getMenuByToken, which collects the distinct submenu codes, sorts them, stores them and finally
 * calls setMenuSuccess. Errors from either request become setLoginFail with the server-error
 * string.
 */
package com.ixlador.ngj.module.login;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.manager.HttpUserManager;
import com.ixlador.ngj.model.CompanyPower;
import com.ixlador.ngj.model.business.MenuInfo;
import com.ixlador.ngj.model.mine.Role;
import com.ixlador.ngj.model.mine.UserInfo;
import com.ixlador.ngj.model.mine.UserResult;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * FileName: LoginPresenter <br>
 */

public class LoginPresenter implements LoginContract.Presenter {

    private String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Used for the progress subscriber, string resources, preferences and toasts.
     */
    private Context mContext;
    private LoginContract.View mView;

    public LoginPresenter(Context mContext , LoginContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void login(String username , String password) {
        // The second subscriber argument is a loading text taken from resources.
        HttpUserManager.login(username , password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<UserResult>>(mContext, mContext.getResources().getString(R.string.loading_login_ing)) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Errors are printed, and the view is told that the login failed.
                        e.printStackTrace();
                        mView.setLoginFail(mContext.getString(R.string.error_server));
                    }

                    @Override
                    public void onNext0(HttpResult<UserResult> httpResult) {
                        // Only the string "true" counts as success; any other value shows the
                        // server's message as a toast and does not notify the view, so the login
                        // screen stays open.
                        if (httpResult.success.equals("true")) {
                            UserResult userResult = httpResult.getData();//把用户信息放入数据库（登录成功）
                            // The user, each of its roles and the company power are written to the
                            // local database before the token is set.
                            FlowManager.getModelAdapter(UserInfo.class).insert(userResult.getUser());
                            FlowManager.getModelAdapter(Role.class).insertAll(userResult.getUser().getRoles());
                            FlowManager.getModelAdapter(CompanyPower.class).insert(userResult.getCompanyPower());
                            MainApplication.getInstance().setToken(userResult.getToken());
                            // The token is kept both in memory and in preferences; SplashActivity
                            // reads the "token" key to decide whether to skip the login screen.
                            PreferenceImpl.getPreference(mContext).put("token",userResult.getToken());
                            // The view answers by calling getMenuByToken, so both steps run in
                            // sequence.
                            mView.setLoginSuccess();

                        } else {
                            Toast.getInstance(mContext).showLong(httpResult.message);
                        }
                    }
                });
    }
    @Override
    public void getMenuByToken() {
        HttpUserManager.getMenuByToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<MenuInfo>>>(mContext,false) {

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                        mView.setLoginFail(mContext.getString(R.string.error_server));
                    }

                    @Override
                    public void onNext0(HttpResult<List<MenuInfo>> httpResult) {
                        // A response that is not successful ends here with no callback and no
                        // message.
                        if ("true".equals(httpResult.success)) {
                            // Gathers the code of every submenu across all menus into one flat
                            // list.
                            List<String> list = new ArrayList<>();
                            for(MenuInfo menuInfo : httpResult.getData()){
                                List<MenuInfo.SubMenuInfo> info = menuInfo.getMenuList();
                                for(MenuInfo.SubMenuInfo subMenuInfo : info){
                                    list.add(subMenuInfo.getCode());
                                }
                            }
                            // The HashSet removes duplicates, and because its order is undefined
                            // the list is sorted afterwards; for example, codes b, a, b become a,
                            // b.
                            Set set = new HashSet(list);
                            list.clear();
                            list.addAll(set);
                            Collections.sort(list);
                            // The same sorted list goes to MainApplication and to preferences
                            // under "menuCode" before the view is told to continue.
                            MainApplication.getInstance().setMenuList(list);
                            PreferenceImpl.getPreference(mContext).putAll("menuCode",list);
                            mView.setMenuSuccess();
                        }
                    }
                });
    }

}
