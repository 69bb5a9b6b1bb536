/*
 * Holds four after-sales contact channels as Strings, each with a getter and a setter. Any channel
 * missing from the data stays null. Nothing here checks the phone or email format.
 */
package com.ixlador.ngj.model.mine;

/**
 * 售后服务联系方式（以 JSON 缓存）
 */
public class AfterServiceInfo {
    private String phone;
    private String qq;
    private String wechat;
    private String email;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
