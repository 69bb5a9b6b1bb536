/*
 * Row model for a per-field-area breeding-status table: a stage label plus counts awaiting
 * breeding, pregnancy check, the perinatal period and calving, all as strings filled by the
 * constructor or setters.
 */
package com.ixlador.ngj.model.data.fieldarea;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class CowBean {
    /**
     * With autoMerge, equal values in consecutive rows collapse into one cell, so grouping rows by
     * field before display keeps each area in a single block. The stage column has no merge flag
     * and stays one cell per row.
     */
    @SmartColumn(id = 1, name = "场区", autoMerge = true)
    private String field;
    @SmartColumn(id = 2, name = "阶段")
    private String stage;
    @SmartColumn(id = 3, name = "待配种")
    private String unpaired;
    @SmartColumn(id = 4, name = "待妊检")
    private String paired;
    @SmartColumn(id = 5, name = "待围产")
    private String nopregnant;
    @SmartColumn(id = 6, name = "待产犊")
    private String pregnancy;

    public CowBean(String field, String stage, String unpaired, String paired, String nopregnant, String pregnancy) {
        this.field = field;
        this.stage = stage;
        this.unpaired = unpaired;
        this.paired = paired;
        this.nopregnant = nopregnant;
        this.pregnancy = pregnancy;
    }

    public CowBean() {
    }

    public void setField(String field) {
        this.field = field;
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
