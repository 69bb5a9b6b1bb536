/*
 * Table row for a breeding list, shown through the SmartTable library; the SmartColumn annotations
 * give each column's header and position. Rows are built by the four-argument constructor or by
 * the empty one plus setters, and there are no getters.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class BreedingBean {

    @SmartColumn(id=1, name="牛舍编号")
    private String cowHouseNumber;
    @SmartColumn(id=2, name="牛只耳标")
    private String cowNumber;
    /**
     * day has no SmartColumn annotation, so it is stored but gets no column, leaving column id 3
     * unused.
     */
    private String day;
    @SmartColumn(id=4, name="配种类型")
    private String type;

    /**
     * Arguments come ear tag first, then house, the reverse of the column order.
     */
    public BreedingBean(String cowNumber, String cowHouseNumber, String day, String type) {
        this.cowNumber = cowNumber;
        this.cowHouseNumber = cowHouseNumber;
        this.day = day;
        this.type = type;
    }

    public BreedingBean(){}

    public void setCowNumber(String cowNumber) {
        this.cowNumber = cowNumber;
    }

    public void setCowHouseNumber(String cowHouseNumber) {
        this.cowHouseNumber = cowHouseNumber;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setType(String type) {
        this.type = type;
    }
}
