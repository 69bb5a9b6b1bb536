/*
 * Describes one row of a SmartTable grid with four text columns, cattle ear tag, cattle-house
 * number, exit type and exit date; values come in through the constructor or setters.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class ColumnBean {
    /**
     * The ids set the column order, so the house number (id 1) comes before the ear tag (id 2).
     */
    @SmartColumn(id = 2, name = "牛只耳标")
    private String cowNumber;
    @SmartColumn(id = 1, name = "牛舍编号")
    private String cowHouseNumber;
    @SmartColumn(id = 3, name = "出栏类型")
    private String type;
    @SmartColumn(id = 4, name = "出栏日期")
    private String date;

    public ColumnBean(String cowNumber, String cowHouseNumber, String type, String date) {
        this.cowNumber = cowNumber;
        this.cowHouseNumber = cowHouseNumber;
        this.type = type;
        this.date = date;
    }

    public ColumnBean() {
    }

    public void setCowNumber(String cowNumber) {
        this.cowNumber = cowNumber;
    }

    public void setCowHouseNumber(String cowHouseNumber) {
        this.cowHouseNumber = cowHouseNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
