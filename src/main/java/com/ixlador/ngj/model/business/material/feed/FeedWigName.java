/*
 * Feed id paired with an outgoing count, both kept as strings and both settable.
 */
package com.ixlador.ngj.model.business.material.feed;

/**
 * 出库饲料及数量
 */
public class FeedWigName {
    private String id;
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
