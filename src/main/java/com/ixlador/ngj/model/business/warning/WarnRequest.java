/*
 * Warning-count request adding a settable farm id to BaseResquest.
 */
package com.ixlador.ngj.model.business.warning;

import com.ixlador.ngj.model.business.BaseResquest;

/**
 * 预警数量请求
 */
public class WarnRequest extends BaseResquest {
    private String farmId;

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }
}
