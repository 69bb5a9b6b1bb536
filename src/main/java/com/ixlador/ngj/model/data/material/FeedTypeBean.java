/*
 * Pairs a name with a value, both kept as Strings and exposed only through getters.
 */
package com.ixlador.ngj.model.data.material;

/**
 * 饲料类型（字典）
 */
public class FeedTypeBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
