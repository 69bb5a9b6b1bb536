/*
 * Request body that adds a list of FeedExportInfo entries and a public registrationId to what
 * BaseResquest provides.
 */
package com.ixlador.ngj.model.business.feeding;

import com.ixlador.ngj.model.business.BaseResquest;
import com.ixlador.ngj.model.business.material.feed.FeedExportInfo;

import java.util.List;

public class RequestData extends BaseResquest {
    private List<FeedExportInfo> forageList;

    /**
     * Returns null until a list has been set.
     */
    public List<FeedExportInfo> getForageList() {
        return forageList;
    }

    public void setForageList(List<FeedExportInfo> forageList) {
        this.forageList = forageList;
    }


    public String registrationId;
}
