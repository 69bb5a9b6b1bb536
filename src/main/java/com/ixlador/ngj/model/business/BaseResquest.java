/*
 * Serializable base for request objects, holding a token and paging values. Page number and size
 * are strings, so they are sent as text and any checks for numbers are left to callers.
 */
package com.ixlador.ngj.model.business;

import java.io.Serializable;

/**
 * 请求基类
 */
public class BaseResquest implements Serializable {
    private String token;
    private String pageNum;
    private String pageSize;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
