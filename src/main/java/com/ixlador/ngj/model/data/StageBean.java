/*
 * Production stage as a read-only id and name.
 */
package com.ixlador.ngj.model.data;

/**
 * 生产阶段
 */
public class StageBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
