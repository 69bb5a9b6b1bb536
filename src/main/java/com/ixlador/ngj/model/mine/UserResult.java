/*
 * Holds the login response: the session token, the UserInfo profile and the company's
 * CompanyPower, all read-only here. The token here is a separate value from UserInfo's own token
 * field.
 */
package com.ixlador.ngj.model.mine;

import com.ixlador.ngj.model.CompanyPower;

/**
 * 登录结果
 */
public class UserResult {
    private String token;
    private UserInfo user;
    private CompanyPower companyPower;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }

    public CompanyPower getCompanyPower() {
        return companyPower;
    }
}
