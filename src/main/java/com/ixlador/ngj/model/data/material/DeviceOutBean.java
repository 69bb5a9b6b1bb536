/*
 * Holds one device stock-out row for the SmartTable library. The columns are date, name, count and
 * storekeeper, in id order.
 */
package com.ixlador.ngj.model.data.material;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class DeviceOutBean {

    /**
     * Unlike DeviceInBean, this date column has no autoMerge, so each row shows its own date even
     * when neighbours share it.
     */
    @SmartColumn(id = 1, name = "出库日期")
    private String date;
    @SmartColumn(id = 2, name = "设备名称")
    private String name;
    @SmartColumn(id = 3, name = "设备数量")
    private String count;
    /**
     * Not annotated, so it is kept on the object but not shown as a column.
     */
    private String company;
    @SmartColumn(id = 4, name = "库管人员")
    private String duty;

    public DeviceOutBean(String date, String name, String count, String company, String duty) {
        this.date = date;
        this.name = name;
        this.count = count;
        this.company = company;
        this.duty = duty;
    }

    public DeviceOutBean() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }
}
