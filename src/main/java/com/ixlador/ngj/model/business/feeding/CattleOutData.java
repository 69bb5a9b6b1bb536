package com.ixlador.ngj.model.business.feeding;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

/**
 * 牛只出栏
 */
public class CattleOutData extends BaseData {


    /**
     * 耳号(选中的牛只)
     */
    private String cattleEarNos;

    /**
     * One String carries all the selected ear numbers together.
     */
    public String getCattleEarNos() {
        return cattleEarNos;
    }

    public void setCattleEarNos(String cattleEarNos) {
        this.cattleEarNos = cattleEarNos;
    }

    /**
     * 净重
     */
    private String outWeight;

    public String getOutWeight() {
        return outWeight;
    }

    public void setOutWeight(String outWeight) {
        this.outWeight = outWeight;
    }

    /**
     * outType can only be reached through getWeightTypeDict, which stores a new WeightTypeData
     * only when it is null.
     */
    private WeightTypeData outType;

    public WeightTypeData getWeightTypeDict() {
        if (outType == null) outType = new WeightTypeData();
        return outType;
    }


    /**
     * 出栏日期(期望出栏时间)
     */
    private String outDate;

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }


    /**
     * 称重人
     */
    private FeedingStaffDTO outUser;

    /**
     * outUser can only be reached through getWeighUser, which sets it to a new
     * FeedingStaffDTO only when it is null.
     */
    public FeedingStaffDTO getWeighUser() {
        if (outUser == null) outUser = new FeedingStaffDTO();
        return outUser;
    }


}
