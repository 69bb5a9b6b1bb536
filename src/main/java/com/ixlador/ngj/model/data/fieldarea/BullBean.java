/*
 * Row model for a per-field-area table that counts cattle by growth stage (calves, growing, young
 * and adult animals), with each count held as a string.
 */
package com.ixlador.ngj.model.data.fieldarea;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class BullBean {
    /**
     * autoMerge joins vertically adjacent cells holding equal values, so rows for the same area
     * should sit next to each other. For example, two rows for area A followed by one row for B
     * render as one merged A cell and one B cell.
     */
    @SmartColumn(id = 1, name = "场区", autoMerge = true)
    private String fieldArea;
    @SmartColumn(id = 2, name = "犊牛")
    private String yak;
    @SmartColumn(id = 3, name = "育成牛")
    private String breedingCattle;
    @SmartColumn(id = 4, name = "青年牛")
    private String youngCow;
    @SmartColumn(id = 5, name = "成年牛")
    private String adultCow;

    public BullBean(String fieldArea, String yak, String breedingCattle, String youngCow, String adultCow) {
        this.fieldArea = fieldArea;
        this.yak = yak;
        this.breedingCattle = breedingCattle;
        this.youngCow = youngCow;
        this.adultCow = adultCow;
    }

    public BullBean() {
    }

    public void setFieldArea(String fieldArea) {
        this.fieldArea = fieldArea;
    }

    public void setYak(String yak) {
        this.yak = yak;
    }

    public void setBreedingCattle(String breedingCattle) {
        this.breedingCattle = breedingCattle;
    }

    public void setYoungCow(String youngCow) {
        this.youngCow = youngCow;
    }

    public void setAdultCow(String adultCow) {
        this.adultCow = adultCow;
    }
}
