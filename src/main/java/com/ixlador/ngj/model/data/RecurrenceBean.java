/*
 * Row model for a three-column disease table of disease name, case count and recurrence count, all
 * kept as strings and filled through the full constructor or the no-argument constructor plus
 * setters.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class RecurrenceBean {
    @SmartColumn(id = 1, name = "疾病名称")
    private String name;
    @SmartColumn(id = 2, name = "发病数量")
    private String sum;
    @SmartColumn(id = 3, name = "复发数量")
    private String sum2;

    public RecurrenceBean(String name, String sum, String sum2) {
        this.name = name;
        this.sum = sum;
        this.sum2 = sum2;
    }

    public RecurrenceBean() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setSum2(String sum2) {
        this.sum2 = sum2;
    }
}
