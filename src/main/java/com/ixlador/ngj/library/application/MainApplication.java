/*
 * Keeps the session values (token, farm id as sid, farm name, menu codes) in memory for the whole
 * process, loading them from preferences once at startup. The setters change only the in-memory
 * copy.
 */
package com.ixlador.ngj.library.application;

import android.content.Context;

import com.ixlador.ngj.library.constants.BaseApplication;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

/**
 * 应用：保存登录令牌、当前牧场和菜单权限
 */
public class MainApplication extends BaseApplication {

    private String token;
    private String sid;
    private String farmName;
    private List<String> menuList;

    @Override
    public void onCreate() {
        // super.onCreate runs first, so getInstance returns this object from this point on.
        super.onCreate();
        PreferenceImpl preference = PreferenceImpl.getPreference(this);
        token = preference.getString("token");
        sid = preference.getString("farm_id");
        farmName = preference.getString("farm_name");
        menuList = preference.getAll("menuCode");
        FlowManager.init(this);
    }

    public static MainApplication getInstance() {
        // The cast holds only when the running Application is a MainApplication; before onCreate
        // the instance is null.
        return (MainApplication) BaseApplication.getInstance();
    }

    public Context getContext() {
        return this;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public List<String> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<String> menuList) {
        this.menuList = menuList;
    }
}
