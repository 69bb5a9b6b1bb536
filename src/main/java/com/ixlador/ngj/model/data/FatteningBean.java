/*
 * Pair of a type name and its count, both strings, exposed only through getters.
 */
package com.ixlador.ngj.model.data;

public class FatteningBean {
    private String typeName;
    private String count;

    public String getTypeName() {
        return typeName;
    }

    public String getCount() {
        return count;
    }
}
