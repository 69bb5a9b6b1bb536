package com.ixlador.ngj.model.business.feeding;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

/**
 * 饲喂饲料
 */

public class CattleHouseFeedData extends BaseData {


    /**
     * 饲喂人
     */
    public FeedingStaffDTO feedUser;

    /**
     * Stores a new empty FeedingStaffDTO in feedUser only when it is null and returns it, so an
     * assigned feedUser is kept.
     */
    public FeedingStaffDTO getRecordUser() {
        if (feedUser == null) feedUser = new FeedingStaffDTO();
        return feedUser;
    }

    /**
     * 配方
     */
    private  FormulaData formula;

    /**
     * Same pattern: formula is set to a new FormulaData only when it is null.
     */
    public FormulaData getFormulaData() {
        if (formula == null) formula = new FormulaData();
        return formula;
    }

    /**
     * 投放量
     */
    private String  dosage ;

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getFeedDate() {
        return feedDate;
    }

    public void setFeedDate(String feedDate) {
        this.feedDate = feedDate;
    }

    /**
     * 饲喂时间
     */
    private  String feedDate;


}
