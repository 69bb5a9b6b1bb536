/*
 * Holds one medicine stock-out row for the SmartTable library. The columns run date, unit, name,
 * count, storekeeper, matching the field order.
 */
package com.ixlador.ngj.model.data.material;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class MedicineOutBean {

    /**
     * Adjacent rows with equal dates merge into a single cell.
     */
    @SmartColumn(autoMerge = true, id = 1, name = "出库日期")
    private String date;
    @SmartColumn(id = 2, name = "药品规格")
    private String unit;
    @SmartColumn(id = 3, name = "药品名称")
    private String name;
    @SmartColumn(id = 4, name = "药品数量")
    private String count;
    @SmartColumn(id = 5, name = "库管人员")
    private String duty;

    /**
     * Takes name before count, the reverse of MedicineInBean's constructor, so switching a call
     * from one class to the other means swapping those two arguments.
     */
    public MedicineOutBean(String date, String unit, String name, String count, String duty) {
        this.date = date;
        this.unit = unit;
        this.name = name;
        this.count = count;
        this.duty = duty;
    }

    public MedicineOutBean() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }
}
