/*
 * Row model for a cattle weighing table with six string columns ordered by their SmartColumn ids:
 * ear tag, barn number, previous weight, current weight, daily gain and monthly gain. The gain
 * values are stored exactly as passed in. No arithmetic on the weights happens here, so callers
 * must supply them already computed and formatted.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class WeightBean {
    @SmartColumn(id = 1, name = "牛只耳标")
    private String cowNumber;
    @SmartColumn(id = 2, name = "牛舍编号")
    private String cowHouseNumber;
    @SmartColumn(id = 3, name = "上次称重（kg）")
    private String lastWeight;
    @SmartColumn(id = 4, name = "本次称重（kg）")
    private String currentWeight;
    /**
     * The header names kilograms, but the field is a string, so any unit conversion or rounding
     * has to happen before it is set.
     */
    @SmartColumn(id = 5, name = "日增重分析（kg）")
    private String dayWeight;
    @SmartColumn(id = 6, name = "月增重分析（kg）")
    private String monthWeight;

    public WeightBean(String cowNumber, String cowHouseNumber, String lastWeight, String currentWeight, String dayWeight, String monthWeight) {
        this.cowNumber = cowNumber;
        this.cowHouseNumber = cowHouseNumber;
        this.lastWeight = lastWeight;
        this.currentWeight = currentWeight;
        this.dayWeight = dayWeight;
        this.monthWeight = monthWeight;
    }

    public WeightBean() {
    }

    public void setCowNumber(String cowNumber) {
        this.cowNumber = cowNumber;
    }

    public void setCowHouseNumber(String cowHouseNumber) {
        this.cowHouseNumber = cowHouseNumber;
    }

    public void setLastWeight(String lastWeight) {
        this.lastWeight = lastWeight;
    }

    public void setCurrentWeight(String currentWeight) {
        this.currentWeight = currentWeight;
    }

    public void setDayWeight(String dayWeight) {
        this.dayWeight = dayWeight;
    }

    public void setMonthWeight(String monthWeight) {
        this.monthWeight = monthWeight;
    }
}
