/*
 * Castration event record built on BaseData. The method, prescription and vet getters each create
 * an empty instance when the field is null and keep it, so a caller can fill nested values through
 * the getter chain. The date and the two focus fields are private strings with plain accessors
 * that return null until set.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

/**
 *
 * 去势
 */
public class Castration extends  BaseData {

    public InspectStatusDTO castrateMethod;
    public  Prescription prescription;
    public Doctors vet;
    /**
     * Dates are held as text, and no parsing or format check happens here.
     */
    private  String castrateDate; //去势日期
    private  String isFocus; //是否接种


    /**
     * Returned exactly as stored, and null until setFocusDay is called.
     */
    private String focusDay;
    public InspectStatusDTO getCastrateMethod() {
        if (castrateMethod == null) castrateMethod = new InspectStatusDTO();
        return castrateMethod;
    }

    public Prescription getPrescription() {
        if (prescription == null) prescription = new Prescription();
        return prescription;
    }

    public Doctors getVet() {
        if (vet == null) vet = new Doctors();
        return vet;
    }

    public String getCastrateDate() {
        return castrateDate;
    }

    public void setCastrateDate(String castrateDate) {
        this.castrateDate = castrateDate;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getFocusDay() {
        return focusDay;
    }

    public void setFocusDay(String focusDay) {
        this.focusDay = focusDay;
    }
}
