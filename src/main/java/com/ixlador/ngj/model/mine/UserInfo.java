/*
 * The signed-in user's profile as a DBFlow model. Public fields map to columns, while token and
 * roles are private. Setters cover password, plainPassword, headUrl, imageBase, suffixName and
 * token; getters cover the display fields and roles.
 */
package com.ixlador.ngj.model.mine;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * 用户信息（DBFlow 表，见 UserInfo_Table；token、roles 不入库）
 */
public class UserInfo extends BaseModel {
    public long _id;
    public String companyId;
    public String companyName;
    public String name;
    public String loginName;
    public String password;
    public String workNo;
    public String phone;
    public char sex;
    public String headUrl;
    public String isUse;
    public String type;
    public String farmId;
    public String farmIds;
    public String userId;
    public String roleId;
    public String roleIds;
    /**
     * password and plainPassword are separate fields with separate setters, so setting one leaves
     * the other unchanged.
     */
    public String plainPassword;
    public String imageBase;
    public String suffixName;
    /**
     * Has only a setter here, so the token can be attached to this object but not read back
     * through it.
     */
    private String token;
    /**
     * Has no setter; getRoles returns whatever list was mapped in, or null.
     */
    private List<Role> roles;

    public String getCompanyName() {
        return companyName;
    }

    public String getName() {
        return name;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getPhone() {
        return phone;
    }

    public char getSex() {
        return sex;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setPlainPassword(String plainPassword) {
        this.plainPassword = plainPassword;
    }

    public void setImageBase(String imageBase) {
        this.imageBase = imageBase;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<Role> getRoles() {
        return roles;
    }
}
