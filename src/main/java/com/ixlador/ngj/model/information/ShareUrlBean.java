/*
 * Holds one share link String, read through getUrl.
 */
package com.ixlador.ngj.model.information;

/**
 * 分享链接
 */
public class ShareUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
