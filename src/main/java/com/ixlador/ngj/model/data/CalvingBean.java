/*
 * Table row for a calving list, shown through the SmartTable library, with all four string fields
 * as columns ordered by id: house, ear tag, calf count and date. It has two constructors and
 * setters but no getters.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable()
public class CalvingBean {

    @SmartColumn(id=1, name="牛舍编号")
    private String cowHouseNumber;
    @SmartColumn(id=2, name="牛只耳标")
    private String cowNumber;
    @SmartColumn(id=3, name="产犊数量")
    private String sum;
    @SmartColumn(id=4, name="产犊日期")
    private String date;

    /**
     * Arguments follow column order, house before ear tag, unlike the BreedingBean constructor.
     */
    public CalvingBean(String cowHouseNumber, String cowNumber, String sum, String date) {
        this.cowHouseNumber = cowHouseNumber;
        this.cowNumber = cowNumber;
        this.sum = sum;
        this.date = date;
    }

    public CalvingBean(){}

    public void setCowNumber(String cowNumber) {
        this.cowNumber = cowNumber;
    }

    public void setCowHouseNumber(String cowHouseNumber) {
        this.cowHouseNumber = cowHouseNumber;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
