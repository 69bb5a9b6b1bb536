package com.ixlador.ngj.model.business.feeding;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

public class CattleWeightData extends BaseData {

    /**
     * Weight is a String; no unit or number format is enforced here.
     */
    private String weight;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * 称重时间
     */
    private String weighDate;

    public String getWeighDate() {
        return weighDate;
    }

    public void setWeighDate(String weighDate) {
        this.weighDate = weighDate;
    }

    /**
     * 称重人
     */
    private FeedingStaffDTO weighUser;

    /**
     * Both object getters store a fresh instance only when the field is null: weighUser gets a
     * FeedingStaffDTO, weightTypeDict gets a WeightTypeData.
     */
    public FeedingStaffDTO getWeighUser() {
        if (weighUser == null) weighUser = new FeedingStaffDTO();
        return weighUser;
    }

    private WeightTypeData weightTypeDict;

    public WeightTypeData getWeightTypeDict() {
        if (weightTypeDict == null) weightTypeDict = new WeightTypeData();
        return weightTypeDict;
    }


}
