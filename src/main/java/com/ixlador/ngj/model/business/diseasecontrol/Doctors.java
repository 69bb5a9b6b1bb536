/*
 * Vet as an id and name. Only the id has a setter, so the name is null unless filled reflectively.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

/**
 * 兽医
 */
public class Doctors {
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
