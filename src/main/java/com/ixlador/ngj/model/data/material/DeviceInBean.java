/*
 * Holds one device stock-in row for the SmartTable library. The columns are date, name, count and
 * storekeeper, in id order.
 */
package com.ixlador.ngj.model.data.material;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class DeviceInBean {

    /**
     * autoMerge makes the library merge adjacent rows that share a date into one cell. Only
     * consecutive equal dates are grouped, so rows need to arrive sorted by date.
     */
    @SmartColumn(autoMerge = true, id = 1, name = "入库日期")
    private String date;
    @SmartColumn(id = 2, name = "设备名称")
    private String name;
    @SmartColumn(id = 3, name = "设备数量")
    private String count;
    /**
     * Has no column annotation, so it is stored on the object but never shown in the table.
     */
    private String company;
    @SmartColumn(id = 4, name = "库管人员")
    private String duty;

    public DeviceInBean(String date, String name, String count, String company, String duty) {
        this.date = date;
        this.name = name;
        this.count = count;
        this.company = company;
        this.duty = duty;
    }

    public DeviceInBean() {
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
