/*
 * Holds one inbound record on top of BaseData: a SourceInfo, the import count and in date as
 * strings, and a staff member. The two public object fields have no setters. Their getters store
 * an empty instance when the field is null, so reads never return null.
 */
package com.ixlador.ngj.model.business.material.souric;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.oestrus.SourceInfo;

public class SouricInfo extends BaseData {
    public SourceInfo zhongyuan;
    /**
     * Stored as a string, so nothing checks that it is numeric.
     */
    private String importCount;
    private String inDate;
    public FeedingStaffDTO inUser;

    public SourceInfo getZhongyuan() {
        if (zhongyuan == null) {
            zhongyuan = new SourceInfo();
        }
        return zhongyuan;
    }


    public String getImportCount() {
        return importCount;
    }

    public void setImportCount(String importCount) {
        this.importCount = importCount;
    }

    /**
     * Lazily created and then reused, so a direct assignment to the
     * public field persists.
     */
    public FeedingStaffDTO getInUser() {
        if (inUser == null) {
            inUser = new FeedingStaffDTO();
        }
        return inUser;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

}
