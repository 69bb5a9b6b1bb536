/*
 * Ear tag record with private fields and plain get and set pairs that store and return values
 * without checks. Unlike CattleEarNo, it also holds a second tag and two status flags.
 */
package com.ixlador.ngj.model.business.cattle;

public class CattleEarNo1 {

    private String earNo;//耳号
    private String secondEarNo;//二次耳号
    /**
     * Both flags are strings rather than booleans, so callers compare text, and every getter
     * returns null until its setter is called.
     */
    private String isEnable;//是否启用
    private String isUse;//是否被引用
    private String id;



    public void setEarNo(String earNo) {
        this.earNo = earNo;
    }

    public String getEarNo() {
        return earNo;
    }

    public void setSecondEarNo(String secondEarNo) {
        this.secondEarNo = secondEarNo;
    }

    public String getSecondEarNo() {
        return secondEarNo;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
