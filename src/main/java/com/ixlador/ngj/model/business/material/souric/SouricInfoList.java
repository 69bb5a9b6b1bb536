/*
 * Breeding-source record. It extends BaseResquest, so the token and paging fields are serialized
 * along with its own fields. Every object it holds must be serializable for Java serialization to
 * succeed.
 */
package com.ixlador.ngj.model.business.material.souric;

import com.ixlador.ngj.model.business.BaseResquest;
import com.ixlador.ngj.model.business.FarmDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.material.feed.SupplierInfo;
import com.ixlador.ngj.model.business.oestrus.CattleType;

import java.io.Serializable;

/**
 * 种源信息（整表缓存于 ACache，须可序列化）
 */
public class SouricInfoList extends BaseResquest implements Serializable {
    private String id;
    private String code;//编号
    private CattleType cattleType;//品种
    private InspectStatusDTO type;//1 冻精 其他 胚胎
    private SupplierInfo supplier;
    private FarmDTO farm;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    /**
     * A missing breed is replaced with an empty CattleType, so this getter never returns null.
     */
    public CattleType getCattleType() {
        if (cattleType == null) {
            cattleType = new CattleType();
        }
        return cattleType;
    }

    /**
     * The type and supplier getters are not lazy and can return null.
     */
    public InspectStatusDTO getType() {
        return type;
    }

    public SupplierInfo getSupplier() {
        return supplier;
    }

    /**
     * Like the breed, the farm is created on first access.
     */
    public FarmDTO getFarm() {
        if (farm == null) {
            farm = new FarmDTO();
        }
        return farm;
    }
}
