/*
 * Device entry with a settable id and name and a unit.
 */
package com.ixlador.ngj.model.business.material.device;

import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

/**
 * 设备信息
 */
public class DeviceinfoList {
    private String id;
    private String name;
    /**
     * The unit uses the shared id/name-style DTO type.
     */
    private InspectStatusDTO unitId;//单位

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This getter is not lazy, so it can return null.
     */
    public InspectStatusDTO getUnitId() {
        return unitId;
    }
}
