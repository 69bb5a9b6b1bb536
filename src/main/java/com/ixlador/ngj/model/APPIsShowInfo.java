/*
 * Read-only holder of four module flags kept as strings. Without setters, each field stays null
 * until it is filled reflectively.
 */
package com.ixlador.ngj.model;

/**
 * 首页模块显示开关（"true" 显示）
 */
public class APPIsShowInfo {
    private String warn;
    private String env;
    private String video;
    private String weight;

    public String getWarn() {
        return warn;
    }

    public String getEnv() {
        return env;
    }

    public String getVideo() {
        return video;
    }

    public String getWeight() {
        return weight;
    }
}
