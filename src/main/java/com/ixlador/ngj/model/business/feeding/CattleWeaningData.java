package com.ixlador.ngj.model.business.feeding;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

/**
 * 牛只断奶
 */
public class CattleWeaningData extends BaseData {
    /**
     * Plain String; no values are checked here.
     */
    private String type;
    private CattleHouseDTO outCattleHouse;

    /**
     * Each house getter stores a new empty CattleHouseDTO only when its field is null, so an
     * assigned house is kept.
     */
    public CattleHouseDTO getOutCattleHouse() {
        if (outCattleHouse == null) outCattleHouse = new CattleHouseDTO();
        return outCattleHouse;
    }

    private CattleHouseDTO inCattleHouse;

    public CattleHouseDTO getInCattleHouse() {
        if (inCattleHouse == null) inCattleHouse = new CattleHouseDTO();
        return inCattleHouse;
    }

    private FeedingStaffDTO weaningUser;

    /**
     * weaningUser is set to a new FeedingStaffDTO only when it is null.
     */
    public FeedingStaffDTO getWeaningUser() {
        if (weaningUser == null) weaningUser = new FeedingStaffDTO();
        return weaningUser;
    }

    /**
     * 断奶日期
     */
    private String weaningDate;

    public String getWeaningDate() {
        return weaningDate;
    }

    public void setWeaningDate(String weaningDate) {
        this.weaningDate = weaningDate;
    }


    /**
     * 是否重点
     */
    private String isFocus;

    /**
     * The flag is kept as a String, not a boolean, so any text passes through unchanged.
     */
    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * 关注天数
     */
    private String focusDay;

    /**
     * The day count is a String; nothing here parses it or checks its range.
     */
    public String getFocusDay() {
        return focusDay;
    }

    public void setFocusDay(String focusDay) {
        this.focusDay = focusDay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }



}
