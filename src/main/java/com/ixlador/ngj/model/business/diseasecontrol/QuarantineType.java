/*
 * Epidemic-prevention type as an id and name. Only the id is settable, so the name stays null
 * unless filled reflectively.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

/**
 * 防疫类型
 */
public class QuarantineType {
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
