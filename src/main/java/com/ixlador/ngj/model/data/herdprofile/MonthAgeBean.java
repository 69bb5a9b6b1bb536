/*
 * Holds one two-column table row for the SmartTable library, month age then count, both as plain
 * strings in id order.
 */
package com.ixlador.ngj.model.data.herdprofile;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class MonthAgeBean {

    @SmartColumn(id = 1, name = "月龄")
    private String monthage;
    @SmartColumn(id = 2, name = "数量")
    private String sum;

    /**
     * Argument order matches the column order.
     */
    public MonthAgeBean(String monthage, String sum) {
        this.monthage = monthage;
        this.sum = sum;
    }

    public MonthAgeBean() {}

    public void setMonthage(String monthage) {
        this.monthage = monthage;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
