/*
 * Holds one row of a five-column table drawn by the SmartTable library. Each annotated field
 * becomes a column, ordered by its id, with the Chinese text as the header (stage/type first, then
 * four waiting counts). Values are plain strings set through the constructor or the setters. There
 * are no getters, so the annotated fields are the only route for values into the table.
 */
package com.ixlador.ngj.model.data.herdprofile;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class CowProfileBean {

    @SmartColumn(id = 1, name = "阶段/类型")
    private String stage;
    @SmartColumn(id = 2, name = "待配种")
    private String unpaired;
    @SmartColumn(id = 3, name = "待妊检")
    private String paired;
    @SmartColumn(id = 4, name = "待围产")
    private String nopregnant;
    @SmartColumn(id = 5, name = "待产犊")
    private String pregnancy;

    /**
     * Arguments map to columns 1 to 5 in the order they are declared.
     */
    public CowProfileBean(String stage, String unpaired, String paired, String nopregnant, String pregnancy) {
        this.stage = stage;
        this.unpaired = unpaired;
        this.paired = paired;
        this.nopregnant = nopregnant;
        this.pregnancy = pregnancy;
    }

    public CowProfileBean() {

    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setUnpaired(String unpaired) {
        this.unpaired = unpaired;
    }

    public void setPaired(String paired) {
        this.paired = paired;
    }

    public void setNopregnant(String nopregnant) {
        this.nopregnant = nopregnant;
    }

    public void setPregnancy(String pregnancy) {
        this.pregnancy = pregnancy;
    }
}
