/*
 * Wraps a single news type, carried as an InspectStatusDTO, through a getter and setter; the field
 * starts null until set.
 */
package com.ixlador.ngj.model.information;

import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

public class InformationListBean {
    private InspectStatusDTO newsType;

    public InspectStatusDTO getNewsType() {
        return newsType;
    }

    public void setNewsType(InspectStatusDTO newsType) {
        this.newsType = newsType;
    }
}
