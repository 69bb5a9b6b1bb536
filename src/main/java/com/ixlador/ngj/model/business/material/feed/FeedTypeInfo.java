/*
 * Describes a feed type on top of BaseData: name and id strings, a public value string, and nested
 * status, supplier and factory objects. Each of the three object fields pairs a setter with a lazy
 * getter. The getter stores an empty instance only when the field is null, so a value that was set
 * comes back unchanged and a read never yields null.
 */
package com.ixlador.ngj.model.business.material.feed;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

/**
 * 饲料类型
 */
public class FeedTypeInfo extends BaseData {

    private String name;
    private String id;
    private InspectStatusDTO type;
    /**
     * Public and without accessors, so it is read and written directly on the field.
     */
    public String value;
    private SupplierInfo supplierId;
    private FactoryInfo manufacturer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Lazy: only allocates when null, so a value passed to setType is
     * returned here.
     */
    public InspectStatusDTO getType() {

        if (type == null) {
            type = new InspectStatusDTO();
        }
        return type;
    }

    public void setType(InspectStatusDTO type) {
        this.type = type;
    }

    /**
     * Follows the same lazy rule as getType. Calling setSupplierId(null) and then reading returns
     * a fresh empty SupplierInfo, not null.
     */
    public SupplierInfo getSupplierId() {
        if (supplierId == null) {
            supplierId = new SupplierInfo();
        }
        return supplierId;
    }

    public void setSupplierId(SupplierInfo supplierId) {

        this.supplierId = supplierId;
    }

    /**
     * Lazy: only allocates when null, so anything set through
     * setManufacturer is kept.
     */
    public FactoryInfo getManufacturer() {
        if (manufacturer == null) {
            manufacturer = new FactoryInfo();
        }
        return manufacturer;
    }

    public void setManufacturer(FactoryInfo manufacturer) {
        this.manufacturer = manufacturer;
    }
}
