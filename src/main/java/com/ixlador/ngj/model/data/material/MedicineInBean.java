/*
 * Holds one medicine stock-in row for the SmartTable library, with a getter and setter for every
 * field. Columns follow the ids, not the field order: date, unit, name, count, storekeeper.
 */
package com.ixlador.ngj.model.data.material;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class MedicineInBean {

    /**
     * Adjacent rows with the same date merge into one cell.
     */
    @SmartColumn(autoMerge = true, id = 1, name = "入库日期")
    private String date;
    @SmartColumn(id = 2, name = "药品规格")
    private String unit;
    /**
     * Id 4 places count after name (id 3), even though count is declared first.
     */
    @SmartColumn(id = 4, name = "药品数量")
    private String count;
    @SmartColumn(id = 3, name = "药品名称")
    private String name;
    @SmartColumn(id = 5, name = "库管人员")
    private String duty;

    /**
     * Takes count before name, unlike the column order. A call with ("d", "u", "10", "X", "k")
     * shows X under name and 10 under count.
     */
    public MedicineInBean(String date, String unit, String count, String name, String duty) {
        this.date = date;
        this.unit = unit;
        this.count = count;
        this.name = name;
        this.duty = duty;
    }

    public MedicineInBean() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }
}
