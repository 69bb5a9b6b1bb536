/*
 * Formula reference that carries only a settable id.
 */
package com.ixlador.ngj.model.business.feeding;

/**
 * 配方
 */
public class FormulaData {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
