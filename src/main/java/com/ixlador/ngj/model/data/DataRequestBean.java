/*
 * Holds the query parameters sent with data requests, adding filter fields for cattle houses,
 * animals, dates, vets, farms and cure results to whatever BaseResquest carries. Every field is a
 * public String, so callers may assign fields directly or use the matching setters; the two paths
 * are equivalent, and any field left unset stays null.
 */
package com.ixlador.ngj.model.data;

import com.ixlador.ngj.model.business.BaseResquest;

public class DataRequestBean extends BaseResquest{
    /**
     * These six names mirror the DeathBean column fields.
     */
    public String cattleHouseCode;
    public String cattleInfoEarNo;
    public String cattleInfoType;
    public String cattleInfoGroupStage;
    public String deathTime;
    public String vet;
    public String farmId;
    public String year;
    public String typeId;
    /**
     * Start and end of a time range, kept as unparsed strings; nothing here checks their format or
     * that start precedes end.
     */
    public String startTime;
    public String endTime;
    /**
     * House id, ear tag and weightDate share names with CowWeightChooseBean's fields, and
     * lastWeightDate sits beside weightDate.
     */
    public String cattleHouseId;
    public String cattleEarNo;
    public String lastWeightDate;
    public String weightDate;

    /**
     * These names, with cattleHouseId and the time range, match CureAnalysisInfoBean's filters but
     * are typed String here instead of Object.
     */
    public String cureResult;
    public String cattleId;

    public String cattleGroupStageId;
    public String sex;


    public void setCattleHouseCode(String cattleHouseCode) {
        this.cattleHouseCode = cattleHouseCode;
    }

    public void setCattleInfoEarNo(String cattleInfoEarNo) {
        this.cattleInfoEarNo = cattleInfoEarNo;
    }

    public void setCattleInfoType(String cattleInfoType) {
        this.cattleInfoType = cattleInfoType;
    }

    public void setCattleInfoGroupStage(String cattleInfoGroupStage) {
        this.cattleInfoGroupStage = cattleInfoGroupStage;
    }

    public void setDeathTime(String deathTime) {
        this.deathTime = deathTime;
    }

    public void setVet(String vet) {
        this.vet = vet;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCattleHouseId(String cattleHouseId) {
        this.cattleHouseId = cattleHouseId;
    }

    public void setCattleEarNo(String cattleEarNo) {
        this.cattleEarNo = cattleEarNo;
    }

    public void setLastWeightDate(String lastWeightDate) {
        this.lastWeightDate = lastWeightDate;
    }

    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }

    public void setCureResult(String cureResult) {
        this.cureResult = cureResult;
    }

    public void setCattleId(String cattleId) {
        this.cattleId = cattleId;
    }

    public void setCattleGroupStageId(String cattleGroupStageId) {
        this.cattleGroupStageId = cattleGroupStageId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
