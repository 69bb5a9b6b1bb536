/*
 * Wrapper around a list of DeviceinfoList entries.
 */
package com.ixlador.ngj.model.business.material.device;

import java.util.List;

/**
 * 设备列表
 */
public class DeviceResult {
    private List<DeviceinfoList> list;

    public List<DeviceinfoList> getList() {
        return list;
    }
}
