/*
 * Table row pairing a disease name with its incidence and cure counts, shown as three columns in
 * id order.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class CureBean {

    @SmartColumn(id = 1, name = "疾病名称")
    private String name;

    @SmartColumn(id = 2, name = "发病数量")
    private String sum;

    @SmartColumn(id = 3, name = "治愈数量")
    private String sum2;

    /**
     * Argument order matches the column ids: name, incidence count, cure count. The no-arg form
     * leaves all three null until the setters run.
     */
    public CureBean(String name, String sum, String sum2) {
        this.name = name;

        this.sum = sum;
        this.sum2 = sum2;
    }
    public CureBean() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setSum2(String sum2) {
        this.sum2 = sum2;
    }
}
