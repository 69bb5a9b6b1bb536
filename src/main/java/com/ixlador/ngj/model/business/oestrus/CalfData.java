/*
 * Holds one calf's details on top of BaseData: colour, birth weight, sex, birthday and two flag
 * strings, plus an ear number and a herd type object. Some accessor names differ from their
 * fields: getWeight and setWeight use birthWeight, and getData and setData use birthday. Both
 * object getters store an empty instance when their field is null.
 */
package com.ixlador.ngj.model.business.oestrus;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.cattle.CattleEarNo;

public class CalfData extends BaseData {

    private String color;
    private String birthWeight;
    private String sex;
    private String birthday;
    /**
     * Kept as strings, and the code puts no limit on which values they hold.
     */
    private String isEnable;
    private String isUse;

    public CattleEarNo getCattleEarNo() {
        if (cattleEarNo == null) {
            cattleEarNo = new CattleEarNo();
        }
        return cattleEarNo;
    }

    /**
     * Private and without a setter, so it can only be changed by mutating what getCattleType
     * returns.
     */
    private CattleType cattleType;


    public CattleEarNo cattleEarNo;


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * 毛色
     */

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * 体重
     */

    public String getWeight() {
        return birthWeight;
    }

    public void setWeight(String birthWeight) {
        this.birthWeight = birthWeight;
    }


    /**
     * 日期
     */

    public String getData() {
        return birthday;
    }

    public void setData(String birthday) {
        this.birthday = birthday;
    }

    /**
     * 牛群类型
     */
    public CattleType getCattleType() {
        if (cattleType == null) {
            cattleType = new CattleType();
        }

        return cattleType;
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
}
