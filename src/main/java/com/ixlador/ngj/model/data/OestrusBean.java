/*
 * Table row for oestrus records with five string columns: house number, ear tag, days in heat,
 * oestrus type and oestrus count.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class OestrusBean {
    /**
     * Column 1 carries the house-number header and column 2 the ear-tag header. The constructor's
     * first two arguments fill them in that order, regardless of the field names.
     */
    @SmartColumn(id = 1, name = "牛舍编号")
    private String cowNumber;

    @SmartColumn(id = 2, name = "牛只耳标")
    private String cowHouseNumber;

    @SmartColumn(id = 3, name = "发情天数")
    private String oesDay;

    @SmartColumn(id = 4, name = "发情类型")
    private String oesType;

    @SmartColumn(id = 5, name = "发情数量")
    private String oesCount;

    /**
     * The no-arg constructor leaves every column null until its setter runs.
     */
    public OestrusBean() {
    }

    public OestrusBean(String cowNumber, String cowHouseNumber, String oesDay, String oesType, String oesCount) {
        this.cowNumber = cowNumber;
        this.cowHouseNumber = cowHouseNumber;
        this.oesDay = oesDay;
        this.oesType = oesType;
        this.oesCount = oesCount;
    }

    public void setCowNumber(String cowNumber) {
        this.cowNumber = cowNumber;
    }

    public void setCowHouseNumber(String cowHouseNumber) {
        this.cowHouseNumber = cowHouseNumber;
    }

    public void setOesDay(String oesDay) {
        this.oesDay = oesDay;
    }

    public void setOesType(String oesType) {
        this.oesType = oesType;
    }

    public void setOesCount(String oesCount) {
        this.oesCount = oesCount;
    }
}
