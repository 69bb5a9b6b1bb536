/*
 * Row type for a three-column table of field area, variety and count, all stored as text through
 * the constructor or setters.
 */
package com.ixlador.ngj.model.data.fieldarea;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class VarietyBean {
    /**
     * autoMerge joins adjacent equal area cells, so rows should be ordered by area.
     */
    @SmartColumn(id = 1, name = "场区",autoMerge = true)
    private String fieldarea;
    @SmartColumn(id = 2, name = "品种")
    private String variety;
    @SmartColumn(id = 3, name = "数量")
    private String sum;

    public VarietyBean(String fieldarea, String variety, String sum) {
        this.fieldarea = fieldarea;
        this.variety = variety;
        this.sum = sum;
    }

    public VarietyBean() {
    }

    public void setFieldarea(String fieldarea) {
        this.fieldarea = fieldarea;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
