/*
 * A carousel entry of four String fields, each with a getter and a setter, unlike the getter-only
 * response beans around it.
 */
package com.ixlador.ngj.model.information;

/**
 * 轮播图（列表以 JSON 缓存）
 */
public class BannerBean {
    private String id;
    private String title;
    /**
     * The url is stored exactly as given; nothing here checks its form or whether it is empty.
     */
    private String url;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
