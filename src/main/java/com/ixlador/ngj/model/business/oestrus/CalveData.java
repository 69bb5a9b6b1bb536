/*
 * Holds one calving event on top of BaseData: count and date strings, focus settings, the calves
 * as a list of CalfData, and a CattleDTO field named calveUser. Only calveUser is filled lazily.
 * The list getter returns whatever was set, so it is null until setList is called.
 */
package com.ixlador.ngj.model.business.oestrus;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.cattle.CattleDTO;

import java.util.List;

public class CalveData extends BaseData {
    /**
     * Stored separately from the list, and nothing ties it to list.size(). A count of "2" can sit
     * beside a list holding one calf.
     */
    private String count;
    private String calveDate;

    private CattleDTO calveUser;
    private List<CalfData> list;

    private String isFocus;
    private String focusDay;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCalveDate() {
        return calveDate;
    }

    public void setCalveDate(String calveDate) {
        this.calveDate = calveDate;
    }

    /**
     * Stores and returns a new empty CattleDTO only when none is set. There is no setter.
     */
    public CattleDTO getCalveUser() {
        if (calveUser == null) calveUser = new CattleDTO();
        return calveUser;
    }

    public List<CalfData> getList() {
        return list;
    }

    public void setList(List<CalfData> list) {
        this.list = list;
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
