/*
 * Veterinary drug record with an id, a name, a specification, a manufacturer and a packaging unit.
 * Only the manufacturer is created lazily.
 */
package com.ixlador.ngj.model.business.material.medicine;

import com.ixlador.ngj.model.business.material.feed.FactoryInfo;

/**
 * 兽药信息
 */
public class MedicineInfo {
    private String id;
    private String name;
    private String specification;//规格
    private FactoryInfo manufacturer;
    private UnitBean unit;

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

    public String getSpecification() {
        return specification;
    }

    /**
     * The manufacturer is created on first access, so callers can set its id directly.
     */
    public FactoryInfo getManufacturer() {
        if (manufacturer == null) {
            manufacturer = new FactoryInfo();
        }
        return manufacturer;
    }

    /**
     * Unlike the manufacturer, the unit is not created lazily and can be null.
     */
    public UnitBean getUnit() {
        return unit;
    }

    /**
     * 包装单位
     */
    public static class UnitBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
