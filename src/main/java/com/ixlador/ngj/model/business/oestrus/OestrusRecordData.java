package com.ixlador.ngj.model.business.oestrus;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

public class OestrusRecordData extends BaseData {

    /**
     * 发情状态
     */
    private String estrusType;
    /**
     * 发情日期
     */
    private String estrusDate;
    /**
     * 备注
     */
    private String remark;
    /**
     * Public; getRecordUser creates it when it is not set.
     */
    public FeedingStaffDTO recordUser;

    public String getEstrusType() {
        return estrusType;
    }

    public void setEstrusType(String estrusType) {
        this.estrusType = estrusType;
    }

    public String getEstrusDate() {
        return estrusDate;
    }

    public void setEstrusDate(String estrusDate) {
        this.estrusDate = estrusDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Sets recordUser to a new empty FeedingStaffDTO when it is null.
     */
    public FeedingStaffDTO getRecordUser() {
        if (recordUser == null) {
            recordUser = new FeedingStaffDTO();
        }
        return recordUser;
    }
}
