/*
 * Plain data holder for one cattle weighing record: where the animal is housed, its identifiers,
 * the current and previous weighing dates and weights, and daily and monthly gain values. Nothing
 * is computed or validated here; every value is stored and returned exactly as set.
 */
package com.ixlador.ngj.model;

/**
 * @描述: 体重记录bean类
 */

public class CowWeightInfoBean {

    /**
     * cattleHouseId : 棚舍id
     * cattleHouseCode : 牛舍编码
     * cattleId : 奶牛Id
     * cattleEarNo : 耳号
     * weightDate : 称重时间 "2016-12-18 02:01:24"
     * lastWeight : 上次体重 12
     * nowWeight : 当前体重 13
     * dayAddWeight : 日增 312
     * monthAddWeight : 月日增 42
     * companyId :
     * farmId :
     */

    private String cattleHouseId;
    private String cattleHouseCode;
    private String cattleId;
    private String cattleEarNo;
    /**
     * Dates are kept as plain text in the "yyyy-MM-dd HH:mm:ss" shape shown; this class does no
     * parsing or checking of the format.
     */
    private String weightDate;  //"2016-12-18 02:01:24"
    private String lastWeightDate;  //"2016-12-01 02:01:24"
    /**
     * Weights are whole numbers and read as 0 until set, so an unset weight cannot be told apart
     * from a real 0.
     */
    private int lastWeight;
    private int nowWeight;
    /**
     * Gain values are stored as given and are not derived here from lastWeight and nowWeight; a
     * change to either weight does not update them.
     */
    private int dayAddWeight;
    private int monthAddWeight;
    private String companyId;
    private String farmId;

    public String getCattleHouseId() {
        return cattleHouseId;
    }

    public void setCattleHouseId(String cattleHouseId) {
        this.cattleHouseId = cattleHouseId;
    }

    public String getCattleHouseCode() {
        return cattleHouseCode;
    }

    public void setCattleHouseCode(String cattleHouseCode) {
        this.cattleHouseCode = cattleHouseCode;
    }

    public String getCattleId() {
        return cattleId;
    }

    public void setCattleId(String cattleId) {
        this.cattleId = cattleId;
    }

    public String getCattleEarNo() {
        return cattleEarNo;
    }

    public void setCattleEarNo(String cattleEarNo) {
        this.cattleEarNo = cattleEarNo;
    }

    public String getWeightDate() {
        return weightDate;
    }

    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }

    public String getLastWeightDate() {
        return lastWeightDate;
    }

    public void setLastWeightDate(String lastWeightDate) {
        this.lastWeightDate = lastWeightDate;
    }

    public int getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(int lastWeight) {
        this.lastWeight = lastWeight;
    }

    public int getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(int nowWeight) {
        this.nowWeight = nowWeight;
    }

    public int getDayAddWeight() {
        return dayAddWeight;
    }

    public void setDayAddWeight(int dayAddWeight) {
        this.dayAddWeight = dayAddWeight;
    }

    public int getMonthAddWeight() {
        return monthAddWeight;
    }

    public void setMonthAddWeight(int monthAddWeight) {
        this.monthAddWeight = monthAddWeight;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }
}
