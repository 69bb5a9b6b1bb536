/*
 * Static helpers for HTTP calls: build the RESTful service base URL as a new StringBuilder that
 * callers can append paths to, and fetch the token held by MainApplication.
 */
package com.ixlador.ngj.manager;

import com.ixlador.ngj.library.application.MainApplication;

/**
 * @describe Http基本变量
 */
public class HttpBaseManager {
    //RESTful服务Url
    protected static StringBuilder getRESTfulServeUrl() {
        return new StringBuilder()
                .append("http://")
                .append("service.example")
                .append(":")
                .append(80)
                .append("/huidrRESTful/");
    }

    //获取令牌
    public static String getToken() {
        String token = MainApplication.getInstance().getToken();
        return token;
    }
}
