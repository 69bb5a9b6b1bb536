/*
 * Supplier as an id and name. It is Serializable because SouricInfoList holds one in a field that
 * is serialized with it.
 */
package com.ixlador.ngj.model.business.material.feed;

import java.io.Serializable;

/**
 * 供应商
 */
public class SupplierInfo implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
