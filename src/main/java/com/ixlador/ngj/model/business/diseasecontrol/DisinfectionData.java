/*
 * Disinfection event record on BaseData that combines the agent, the method and the performer with
 * a date and a count. The three nested getters create empty objects on their first call and keep
 * them, so callers fill them in place.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

public class DisinfectionData extends BaseData {

    public DrugData disinfectant;//消毒用品名称

    public InspectStatusDTO disinfectionMethod;//消毒方式

    /**
     * Private with no setter, so the performer can only be set by writing into the object that
     * getDisinfectionUser returns.
     */
    private FeedingStaffDTO disinfectionUser;//消毒人

    private String disinfectionDate;//消毒日期
    /**
     * The quantity is stored as text, so any arithmetic needs parsing by the caller.
     */
    private String count;//消毒数量

    public DrugData getDisinfectant() {
        if (disinfectant == null) {
            disinfectant = new DrugData();
        }
        return disinfectant;
    }

    public InspectStatusDTO getDisinfectionMethod() {
        if (disinfectionMethod == null) {
            disinfectionMethod = new InspectStatusDTO();
        }
        return disinfectionMethod;
    }

    public FeedingStaffDTO getDisinfectionUser() {
        if (disinfectionUser == null) {
            disinfectionUser = new FeedingStaffDTO();
        }
        return disinfectionUser;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDisinfectionDate() {
        return disinfectionDate;
    }

    public void setDisinfectionDate(String disinfectionDate) {
        this.disinfectionDate = disinfectionDate;
    }
}
