/*
 * Holds one three-column table row for the SmartTable library: variety, count and percentage. The
 * fields are public and set only by the constructors.
 */
package com.ixlador.ngj.model.data.herdprofile;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class VarietyBean {

    @SmartColumn(id = 1, name = "品种")
    public String xname;
    @SmartColumn(id = 2, name = "数量")
    public String num;
    @SmartColumn(id = 3, name = "百分比")
    public String percentage;

    /**
     * Leaves percentage null.
     */
    public VarietyBean(String xname, String num) {
        this.xname = xname;
        this.num = num;
    }

    public VarietyBean(String xname, String num, String percentage) {
        this.xname = xname;
        this.num = num;
        this.percentage = percentage;
    }

    /**
     * Leaves xname and percentage null; only num is filled.
     */
    public VarietyBean(String num) {
        this.num = num;
    }
}
