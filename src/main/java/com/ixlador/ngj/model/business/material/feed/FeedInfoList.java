/*
 * Read-only feed entry holding an id and a name.
 */
package com.ixlador.ngj.model.business.material.feed;

/**
 * 饲料信息
 */
public class FeedInfoList {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
