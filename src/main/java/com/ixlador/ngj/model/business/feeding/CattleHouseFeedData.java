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
     * Each call stores a new empty FeedingStaffDTO in feedUser and returns it, so fill in the
     * object returned by the latest call.
     */
    public FeedingStaffDTO getRecordUser() {
        feedUser = new FeedingStaffDTO();
        return feedUser;
    }

    /**
     * 配方
     */
    private  FormulaData formula;

    /**
     * Same pattern: every call replaces formula with a new FormulaData.
     */
    public FormulaData getFormulaData() {
        formula = new FormulaData();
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
