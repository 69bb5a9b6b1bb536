/*
 * Carries one attention ("focus") record: the farm, the cattle, a type string, two day counts, an
 * operation time and an id. Each value is reached through an unchecked getter/setter pair. The
 * object has no behaviour of its own: callers fill it and read it back, and any field may be null.
 */
package com.ixlador.ngj.model.business.warning;

import com.ixlador.ngj.model.business.CattleDTO;
import com.ixlador.ngj.model.business.FarmDTO;

/**
 * 关注信息类
 */
public class FocusInfo {

    private FarmDTO farm;
    private CattleDTO cattleInfo;
    private String type;
    /**
     * Both day counts are boxed Integers, so an unset count is null and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer focusDay;
    private Integer passDay;
    private String operTime;
    private String id;

    public FarmDTO getFarm() {
        return farm;
    }

    public void setFarm(FarmDTO farm) {
        this.farm = farm;
    }

    public CattleDTO getCattleInfo() {
        return cattleInfo;
    }

    public void setCattleInfo(CattleDTO cattleInfo) {
        this.cattleInfo = cattleInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public Integer getFocusDay() {
        return focusDay;
    }

    public void setFocusDay(Integer focusDay) {
        this.focusDay = focusDay;
    }

    public Integer getPassDay() {
        return passDay;
    }

    public void setPassDay(Integer passDay) {
        this.passDay = passDay;
    }

    public String getOperTime() {
        return operTime;
    }

    public void setOperTime(String operTime) {
        this.operTime = operTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
