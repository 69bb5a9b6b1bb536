/*
 * Row type for a three-column table built from annotated fields: field area, month age and count,
 * all held as text and set by constructor or setters.
 */
package com.ixlador.ngj.model.data.fieldarea;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class MonthAgeBean {
    /**
     * autoMerge joins adjacent cells with equal text, so repeated area names show as one cell.
     */
    @SmartColumn(id = 1, name = "场区",autoMerge = true)
    private String fieldarea;
    @SmartColumn(id = 2, name = "月龄")
    private String monthage;
    @SmartColumn(id = 3, name = "数量")
    private String sum;

    public MonthAgeBean(String fieldarea, String monthage, String sum) {
        this.fieldarea = fieldarea;
        this.monthage = monthage;
        this.sum = sum;
    }

    public MonthAgeBean() {
    }

    public void setFieldarea(String fieldarea) {
        this.fieldarea = fieldarea;
    }

    public void setMonthage(String monthage) {
        this.monthage = monthage;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

}
