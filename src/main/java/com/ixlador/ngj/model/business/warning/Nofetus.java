/*
 * Describes an empty (non-pregnant) cow, adding to the inherited BaseData fields the breeding and
 * handling dates as strings, the outgoing weight, the handling method, the vet, a focus flag and
 * focus days. Only the vet getter does more than return its field.
 */
package com.ixlador.ngj.model.business.warning;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

/**
 * 空牛类
 */
public class Nofetus extends BaseData {


    private String breedDate;


    private Double outWeight;


    private String handleMethod;


    private String handleDate;


    private FeedingStaffDTO vet;


    private String isFocus;


    private Integer focusDay;

    public String getBreedDate() {
        return breedDate;
    }

    public void setBreedDate(String breedDate) {
        this.breedDate = breedDate;
    }

    public Double getOutWeight() {
        return outWeight;
    }

    public void setOutWeight(Double outWeight) {
        this.outWeight = outWeight;
    }

    public String getHandleMethod() {
        return handleMethod;
    }

    public void setHandleMethod(String handleMethod) {
        this.handleMethod = handleMethod;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public FeedingStaffDTO getVet() {
        // Never returns null: a null vet is replaced by a stored, empty FeedingStaffDTO that
        // callers can write into at once, so setVet(null) followed by getVet() yields a fresh
        // object.
        if (vet == null) vet = new FeedingStaffDTO();
        return vet;
    }

    public void setVet(FeedingStaffDTO vet) {
        this.vet = vet;
    }

    /**
     * The accessor pair is named getFocus/setFocus but reads and writes the isFocus field.
     */
    public String getFocus() {
        return isFocus;
    }

    public void setFocus(String focus) {
        isFocus = focus;
    }

    public Integer getFocusDay() {
        return focusDay;
    }

    public void setFocusDay(Integer focusDay) {
        this.focusDay = focusDay;
    }
}
