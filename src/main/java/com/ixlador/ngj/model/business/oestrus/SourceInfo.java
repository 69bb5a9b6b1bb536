/*
 * Breeding-source form data with a settable id and code. The breed, type and supplier are each
 * created lazily, so the nested id fields can be set through the getters without null checks. No
 * getter here ever returns null.
 */
package com.ixlador.ngj.model.business.oestrus;

import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.material.feed.SupplierInfo;

/**
 * 种源
 */
public class SourceInfo {
    private String id;
    private String code;
    private CattleType cattleType;
    private InspectStatusDTO type;
    private SupplierInfo supplier;

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CattleType getCattleType() {
        if (cattleType == null) {
            cattleType = new CattleType();
        }
        return cattleType;
    }

    public InspectStatusDTO getType() {
        if (type == null) {
            type = new InspectStatusDTO();
        }
        return type;
    }

    public SupplierInfo getSupplier() {
        if (supplier == null) {
            supplier = new SupplierInfo();
        }
        return supplier;
    }
}
