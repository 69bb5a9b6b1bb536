/*
 * Holds one breeding-source stock-in row for the SmartTable library. The columns are date, source
 * number, source type, count in portions and storekeeper, in id order.
 */
package com.ixlador.ngj.model.data.material;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class SourceInBean {

    /**
     * autoMerge groups adjacent rows with the same date into one cell.
     */
    @SmartColumn(autoMerge = true, id = 1, name = "入库日期")
    private String date;
    /**
     * Stored as text, so leading zeros in a number are kept.
     */
    @SmartColumn(id = 2, name = "种源编号")
    private String number;
    @SmartColumn(id = 3, name = "种源类型")
    private String type;
    @SmartColumn(id = 4, name = "种源数（份）")
    private String count;
    @SmartColumn(id = 5, name = "库管人员")
    private String duty;

    /**
     * Arguments follow column order 1 to 5.
     */
    public SourceInBean(String date, String number, String type, String count, String duty) {
        this.date = date;
        this.number = number;
        this.type = type;
        this.count = count;
        this.duty = duty;
    }

    public SourceInBean() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }
}
