/*
 * Feed record with a settable id and name. Its type and supplier are created lazily, so nested
 * fields can be set through the getters without null checks.
 */
package com.ixlador.ngj.model.business.material.feed;

/**
 * 饲料
 */
public class FeedNameInfo {
    private String id;
    private String name;
    private FeedTypeInfo type;
    private SupplierInfo supplierId;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FeedTypeInfo getType() {
        if (type == null) {
            type = new FeedTypeInfo();
        }
        return type;
    }

    public SupplierInfo getSupplierId() {
        if (supplierId == null) {
            supplierId = new SupplierInfo();
        }
        return supplierId;
    }
}
