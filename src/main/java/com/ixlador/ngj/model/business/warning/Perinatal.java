/*
 * Describes a cow in the perinatal period, adding the perinatal date, feed formula, vet and focus
 * settings to the inherited BaseData fields. The formula and vet getters create and store an empty
 * object when the field is null, so neither ever returns null. The other accessors only pass
 * values through.
 */
package com.ixlador.ngj.model.business.warning;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

/**
 * 围产期类
 */
public class Perinatal extends BaseData {


    private String perinatalDate;      //围产日期
    private InspectStatusDTO formula;           //围产期配方
    private FeedingStaffDTO vet;          //防疫人员
    private String isFocus;               //是否关注
    private Integer focusDay;             //关注天数

    public InspectStatusDTO getFormula() {
        if (formula == null) formula = new InspectStatusDTO();
        return formula;
    }

    public void setFormula(InspectStatusDTO formula) {
        this.formula = formula;
    }

    public String getPerinatalDate() {
        return perinatalDate;
    }

    public void setPerinatalDate(String perinatalDate) {
        this.perinatalDate = perinatalDate;
    }

    public FeedingStaffDTO getVet() {
        if (vet == null) vet = new FeedingStaffDTO();
        return vet;
    }

    public void setVet(FeedingStaffDTO vet) {
        this.vet = vet;
    }

    /**
     * Named getFocus/setFocus but backed by the isFocus field, and the flag is a string rather
     * than a boolean.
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
