/*
 * Epidemic-prevention event record on BaseData, holding the prevention type, method and performer
 * plus a stop period and a date. Each nested getter replaces a null field with an empty instance
 * and keeps it, so repeated calls share one object, while the public fields can still be read as
 * null directly. Its date accessors share their names with those in Immunological.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

/**
 *
 * 防疫
 */
public class Quarantion  extends  BaseData{

    public QuarantineType quarantineType;//防疫信息
    /**
     * Withdrawal period kept as free text, with no unit or range check.
     */
    private  String medicineStopPeriod;//休药期
    private  String quarantineDate;//防疫日期
    public InspectStatusDTO quarantineMethod;//防疫方法
    /**
     * Public, so it may be null when read directly; getQuarantineUser never returns null.
     */
    public FeedingStaffDTO quarantineUser;//防疫人

    public QuarantineType getQuarantineType() {
        if (quarantineType == null) quarantineType = new QuarantineType();
        return quarantineType;
    }

    public InspectStatusDTO getQuarantineMethod() {
        if (quarantineMethod == null) quarantineMethod = new InspectStatusDTO();
        return quarantineMethod;
    }

    public FeedingStaffDTO getQuarantineUser() {
        if (quarantineUser == null) quarantineUser = new FeedingStaffDTO();
        return quarantineUser;
    }

    public String getMedicineStopPeriod() {
        return medicineStopPeriod;
    }

    public void setMedicineStopPeriod(String medicineStopPeriod) {
        this.medicineStopPeriod = medicineStopPeriod;
    }

    public String getQuarantineDate() {
        return quarantineDate;
    }

    public void setQuarantineDate(String quarantineDate) {
        this.quarantineDate = quarantineDate;
    }
}
