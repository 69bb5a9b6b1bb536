/*
 * Read-only update descriptor. The mandatory flag and content stay raw strings, so callers compare
 * and split them themselves.
 */
package com.ixlador.ngj.model;

/**
 * 版本更新信息
 */
public class UploadInfo {
    private String versionName;
    private String content;//更新内容，以 | 分行
    private String isMandatoryUpdate;//2 强制更新
    private String url;

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getIsMandatoryUpdate() {
        return isMandatoryUpdate;
    }

    public String getUrl() {
        return url;
    }
}
