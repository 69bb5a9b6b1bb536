/*
 * Breed as a settable id and name. It is Serializable because SouricInfoList keeps it in a
 * serialized field.
 */
package com.ixlador.ngj.model.business.oestrus;

import java.io.Serializable;

/**
 * 牛品种
 */
public class CattleType implements Serializable {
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

    public void setName(String name) {
        this.name = name;
    }
}
