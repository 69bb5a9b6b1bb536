/*
 * Holds one pregnancy test record on top of BaseData: method, result and date strings, focus
 * settings, and a staff member. The staff field is public and also has a setter. Its getter stores
 * an empty FeedingStaffDTO when the field is null, so after setPregnancyUser(null) a read returns
 * a fresh empty object rather than null.
 */
package com.ixlador.ngj.model.business.oestrus;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

public class PregnancyTestData extends BaseData {

    private String pregnancyMethod;
    private String pregnancyResult;
    private String pregnancyDate;
    /**
     * Public field; a getPregnancyUser call creates it when it is null.
     */
    public FeedingStaffDTO pregnancyUser;
    /**
     * isFocus and focusDay are independent strings. Nothing here requires focusDay to be set when
     * isFocus is.
     */
    private String isFocus;
    private String focusDay;

    public String getPregnancyMethod() {
        return pregnancyMethod;
    }

    public void setPregnancyMethod(String pregnancyMethod) {
        this.pregnancyMethod = pregnancyMethod;
    }

    public String getPregnancyResult() {
        return pregnancyResult;
    }

    public void setPregnancyResult(String pregnancyResult) {
        this.pregnancyResult = pregnancyResult;
    }

    public String getPregnancyDate() {
        return pregnancyDate;
    }

    public void setPregnancyDate(String pregnancyDate) {
        this.pregnancyDate = pregnancyDate;
    }

    /**
     * Returns the stored user, storing and returning a new FeedingStaffDTO when none is set.
     */
    public FeedingStaffDTO getPregnancyUser() {
        if (pregnancyUser == null) {
            pregnancyUser = new FeedingStaffDTO();
        }
        return pregnancyUser;
    }

    public void setPregnancyUser(FeedingStaffDTO pregnancyUser) {
        this.pregnancyUser = pregnancyUser;
    }


    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getFocusDay() {
        return focusDay;
    }

    public void setFocusDay(String focusDay) {
        this.focusDay = focusDay;

    }
}
