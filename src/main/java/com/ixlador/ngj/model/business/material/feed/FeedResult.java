/*
 * Wrapper around a list of FeedInfoList entries.
 */
package com.ixlador.ngj.model.business.material.feed;

import java.util.List;

/**
 * 饲料列表
 */
public class FeedResult {
    private List<FeedInfoList> list;

    public List<FeedInfoList> getList() {
        return list;
    }
}
