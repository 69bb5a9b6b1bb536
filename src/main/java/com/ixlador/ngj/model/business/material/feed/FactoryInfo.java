/*
 * Manufacturer as an id and name. Only the id has a setter, and the name stays null unless filled
 * reflectively.
 */
package com.ixlador.ngj.model.business.material.feed;

/**
 * 生产厂家
 */
public class FactoryInfo {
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
