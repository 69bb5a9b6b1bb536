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
     * Public, but getRecordUser overwrites it on every call.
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
     * Each call replaces recordUser with a new empty FeedingStaffDTO.
     */
    public FeedingStaffDTO getRecordUser() {
        recordUser = new FeedingStaffDTO();
        return recordUser;
    }
}
