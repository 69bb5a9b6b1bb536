/*
 * Fattening record built on BaseData. The weight and date are set as strings. The staff member is
 * reached through a getter that creates it on first use.
 */
package com.ixlador.ngj.model.business.feeding;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

/**
 * 牛只育肥
 */
public class CattleFattenData extends BaseData {
    private String weight;
    private String fatternDate;
    private FeedingStaffDTO fatternUser;

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setFatternDate(String fatternDate) {
        this.fatternDate = fatternDate;
    }

    /**
     * Creating the object lazily lets callers set staff fields straight away with no null check.
     * It also means the field is never null after this call.
     */
    public FeedingStaffDTO getFatternUser() {
        if (fatternUser == null) {
            fatternUser = new FeedingStaffDTO();
        }
        return fatternUser;
    }
}
