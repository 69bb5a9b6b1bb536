/*
 * Login payload with setters only. Its three fields are read back solely through reflection, for
 * example by JSON serialization.
 */
package com.ixlador.ngj.model;

/**
 * 登录请求
 */
public class LoginInfo {
    private String loginName;
    private String password;
    private String type;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
