package com.ixlador.ngj.model.business.feeding;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

/**
 * Both house getters store a new empty CattleHouseDTO in their field only when it is null, so an
 * assigned house is kept.
 */
public class CattleMoveData extends BaseData {


    /**
     * 转出栋舍
     */
    private CattleHouseDTO outCattleHouse;

    public CattleHouseDTO getOutCattleHouse() {
        if (outCattleHouse == null) outCattleHouse = new CattleHouseDTO();
        return outCattleHouse;
    }

    /**
     * 转入栋舍
     */
    private CattleHouseDTO inCattleHouse;

    public CattleHouseDTO getInCattleHouse() {
        if (inCattleHouse == null) inCattleHouse = new CattleHouseDTO();
        return inCattleHouse;
    }

    private FeedingStaffDTO moveUser;

    /**
     * moveUser is likewise set to a new FeedingStaffDTO only when it is null.
     */
    public FeedingStaffDTO getMoveUser() {
        if (moveUser == null) moveUser = new FeedingStaffDTO();
        return moveUser;
    }

    /**
     * 转栏日期
     */
    private String moveDate;

    /**
     * Despite the name, this pair reads and writes moveDate.
     */
    public String getWeaningDate() {
        return moveDate;
    }

    public void setWeaningDate(String moveDate) {
        this.moveDate = moveDate;
    }




}
