/*
 * Device stock-movement record on BaseData. The count and date are strings. The device and user
 * are created on first access, so callers can fill their fields directly.
 */
package com.ixlador.ngj.model.business.material.device;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

/**
 * 设备出入库
 */
public class DrviceAddInfo extends BaseData {
    private DeviceinfoList device;
    private String count;
    private String date;
    private FeedingStaffDTO user;

    /**
     * Lazy creation means that setting device fields through this getter always writes into the
     * object held here.
     */
    public DeviceinfoList getDevice() {
        if (device == null) {
            device = new DeviceinfoList();
        }
        return device;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public FeedingStaffDTO getUser() {
        if (user == null) {
            user = new FeedingStaffDTO();
        }
        return user;
    }
}
