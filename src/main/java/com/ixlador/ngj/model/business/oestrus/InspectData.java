/*
 * Pen-inspection record on BaseData. The cattle codes and remark are set as strings. The status
 * object is created on first access, so its fields can be set directly.
 */
package com.ixlador.ngj.model.business.oestrus;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

/**
 * 栏舍巡查
 */
public class InspectData extends BaseData {
    private String cattleCodes;
    private InspectStatusDTO status;
    private String remark;

    public void setCattleCodes(String cattleCodes) {
        this.cattleCodes = cattleCodes;
    }

    public InspectStatusDTO getStatus() {
        if (status == null) {
            status = new InspectStatusDTO();
        }
        return status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
