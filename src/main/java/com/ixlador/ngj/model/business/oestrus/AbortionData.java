/*
 * Holds one abortion record on top of BaseData: reason, date and flow as plain strings, plus a
 * public staff field. The only object getter stores an empty FeedingStaffDTO in that field when it
 * is null.
 */
package com.ixlador.ngj.model.business.oestrus;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

public class AbortionData extends BaseData {
    private String abortionReason;
    /**
     * Read through getRecordUser, not a getter named after the field. It has no setter, so it is
     * replaced by direct assignment.
     */
    public FeedingStaffDTO checkUser;

    /**
     * Backs the checkUser field. It is set to a new FeedingStaffDTO only when null, so direct
     * assignments survive a read.
     */
    public FeedingStaffDTO getRecordUser() {
        if (checkUser == null) checkUser = new FeedingStaffDTO();
        return checkUser;
    }

    private String abortionDate;
    private String flow;

    public String getAbortionReason() {
        return abortionReason;
    }

    public void setAbortionReason(String abortionReason) {
        this.abortionReason = abortionReason;
    }

    public String getAbortionDate() {
        return abortionDate;
    }

    public void setAbortionDate(String abortionDate) {
        this.abortionDate = abortionDate;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }
}
