/*
 * Holds one row of a cattle warning list: ear number, cattle house, sex, an id and a cattle type.
 * Each value sits in a private field behind a plain getter/setter pair. Nothing is validated or
 * defaulted, so every getter returns null until its setter has run.
 */
package com.ixlador.ngj.model.business.warning;

import com.ixlador.ngj.model.business.CattleEarNo;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.oestrus.CattleType;

/**
 * 牛只告警
 */
public class CattleWarnListInfo {

    private CattleEarNo cattleEarNo;
    private CattleHouseDTO cattleHouse;
    /**
     * Sex is free text; no format or allowed values are enforced here.
     */
    private String sex;
    private String id;
    private CattleType cattleType;

    public CattleEarNo getCattleEarNo() {
        return cattleEarNo;
    }

    public void setCattleEarNo(CattleEarNo cattleEarNo) {
        this.cattleEarNo = cattleEarNo;
    }

    public CattleHouseDTO getCattleHouse() {
        return cattleHouse;
    }

    public void setCattleHouse(CattleHouseDTO cattleHouse) {
        this.cattleHouse = cattleHouse;
    }

    public CattleType getCattleType() {
        return cattleType;
    }

    public void setCattleType(CattleType cattleType) {
        this.cattleType = cattleType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
