/*
 * Table row describing one dead animal in six columns: house, ear tag, breed, growth stage, death
 * date and responsible vet.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class DeathBean {

    /**
     * This is the only constructor, so every value must be given up front. Argument order follows
     * column ids 1 to 6, and no setters or getters exist to change or read the fields afterwards.
     */
    public DeathBean(String cattleHouseCode, String cattleInfoEarNo, String cattleInfoType, String cattleInfoGroupStage, String deathTime, String vet) {
        this.cattleHouseCode = cattleHouseCode;
        this.cattleInfoEarNo = cattleInfoEarNo;
        this.cattleInfoType = cattleInfoType;
        this.cattleInfoGroupStage = cattleInfoGroupStage;
        this.deathTime = deathTime;
        this.vet = vet;
    }

    @SmartColumn(id = 1, name = "牛舍编号")
    private String cattleHouseCode;

    @SmartColumn(id = 2, name = "牛只耳标")
    private String cattleInfoEarNo;

    @SmartColumn(id = 3, name = "牛只品种")
    private String cattleInfoType;

    @SmartColumn(id = 4, name = "生长阶段")
    private String cattleInfoGroupStage;

    @SmartColumn(id = 5, name = "死亡日期")
    private String deathTime;

    @SmartColumn(id = 6, name = "责任兽医")
    private String vet;
}
