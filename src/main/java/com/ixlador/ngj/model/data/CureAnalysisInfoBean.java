/*
 * Carries one row of disease cure analysis. It holds the filter values that scoped the query
 * (company, house, animal, group stage, sex, time span, cure result) next to a disease name and
 * its morbidity and cure counts, all read and written through plain getters and setters.
 */
package com.ixlador.ngj.model.data;

public class CureAnalysisInfoBean {

    /**
     * The filter fields are typed Object, so they can hold whatever value was supplied, null
     * included, and a reader must check the type before casting.
     */
    private Object companyId;
    private Object cattleHouseId;
    private Object cattleId;
    private Object cattleGroupStageId;
    private Object sex;
    private Object startTime;
    private Object endTime;
    private String diseaseName;
    /**
     * Both counts are strings, not numbers, so summing or comparing them needs parsing, and an
     * empty or non-numeric value fails there rather than here.
     */
    private String morbidityNum;
    private String cureNum;
    private Object cureResult;

    public Object getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public Object getCattleHouseId() {
        return cattleHouseId;
    }

    public void setCattleHouseId(Object cattleHouseId) {
        this.cattleHouseId = cattleHouseId;
    }

    public Object getCattleId() {
        return cattleId;
    }

    public void setCattleId(Object cattleId) {
        this.cattleId = cattleId;
    }

    public Object getCattleGroupStageId() {
        return cattleGroupStageId;
    }

    public void setCattleGroupStageId(Object cattleGroupStageId) {
        this.cattleGroupStageId = cattleGroupStageId;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getMorbidityNum() {
        return morbidityNum;
    }

    public void setMorbidityNum(String morbidityNum) {
        this.morbidityNum = morbidityNum;
    }

    public String getCureNum() {
        return cureNum;
    }

    public void setCureNum(String cureNum) {
        this.cureNum = cureNum;
    }

    public Object getCureResult() {
        return cureResult;
    }

    public void setCureResult(Object cureResult) {
        this.cureResult = cureResult;
    }
}
