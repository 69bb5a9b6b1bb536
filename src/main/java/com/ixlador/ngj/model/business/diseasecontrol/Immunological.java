/*
 * Immunisation event record on BaseData. The immune-name, prescription and performer getters each
 * create and keep an empty instance when the field is null, so callers can fill nested values in
 * place. The stop period and the date are private strings.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

/**
 *
 * 免疫接种
 */
public class Immunological extends BaseData {

    public QuarantineType immuneName;
    public Prescription prescription;
    public FeedingStaffDTO immuneUser;
    private String medicineStopPeriod;
    /**
     * This field is read and written only through getQuarantineDate and setQuarantineDate, so
     * callers use the quarantine names for the immunisation date.
     */
    private String immuneDate;

    public QuarantineType getImmuneName() {
        if (immuneName == null) immuneName = new QuarantineType();
        return immuneName;
    }

    public Prescription getPrescription() {
        if (prescription == null) prescription = new Prescription();
        return prescription;
    }

    public FeedingStaffDTO getImmuneUser() {
        if (immuneUser == null) immuneUser = new FeedingStaffDTO();
        return immuneUser;
    }

    public String getMedicineStopPeriod() {
        return medicineStopPeriod;
    }

    public void setMedicineStopPeriod(String medicineStopPeriod) {
        this.medicineStopPeriod = medicineStopPeriod;
    }

    /**
     * Returns immuneDate, which is null until it is set.
     */
    public String getQuarantineDate() {
        return immuneDate;
    }

    public void setQuarantineDate(String immuneDate) {
        this.immuneDate = immuneDate;
    }
}
