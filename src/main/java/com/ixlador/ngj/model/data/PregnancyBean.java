/*
 * Table row for pregnancy checks with four columns: house number, ear tag, detection method and
 * result.
 */
package com.ixlador.ngj.model.data;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class PregnancyBean {
    @SmartColumn(id = 1, name = "牛舍编号")
    private String cowHouseNumber;

    @SmartColumn(id = 2, name = "牛只耳标")
    private String cowNumber;

    @SmartColumn(id = 3, name = "妊娠方法")
    private String method;

    @SmartColumn(id = 4, name = "妊娠结果")
    private String result;

    /**
     * Arguments follow column order, house number first and ear tag second, which differs from the
     * setter order below; all values are stored as given.
     */
    public PregnancyBean(String cowHouseNumber, String cowNumber, String method, String result) {
        this.cowHouseNumber = cowHouseNumber;
        this.cowNumber = cowNumber;
        this.method = method;
        this.result = result;
    }

    /**
     * The no-arg form starts with all four fields null.
     */
    public PregnancyBean() {
    }

    public void setCowNumber(String cowNumber) {
        this.cowNumber = cowNumber;
    }

    public void setCowHouseNumber(String cowHouseNumber) {
        this.cowHouseNumber = cowHouseNumber;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
