/*
 * Holds one outbound record on top of BaseData: a SourceInfo, the export count and out date as
 * strings, and a staff object. Both object fields are public and have lazy getters that store an
 * empty instance only when the field is null. A value assigned straight to the field is therefore
 * what the getter returns.
 */
package com.ixlador.ngj.model.business.material.souric;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.oestrus.SourceInfo;

public class SouricExportInfo extends BaseData {

    /**
     * Public with no setter, so direct assignment is the only way to replace it.
     */
    public SourceInfo zhongyuan;
    private String exportCount;
    private String outDate;

    public SourceInfo getZhongyuan() {
        if (zhongyuan == null) {
            zhongyuan = new SourceInfo();
        }
        return zhongyuan;
    }

    public String getExportCount() {
        return exportCount;
    }

    public void setExportCount(String exportCount) {
        this.exportCount = exportCount;
    }

    public FeedingStaffDTO receiptorUser;

    /**
     * Created once when null, then the same instance is returned. There is no setter.
     */
    public FeedingStaffDTO getReceiptorUser() {
        if (receiptorUser == null) {
            receiptorUser = new FeedingStaffDTO();
        }
        return receiptorUser;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }
}
