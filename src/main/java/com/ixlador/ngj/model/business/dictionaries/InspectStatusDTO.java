/*
 * Serializable dictionary entry used for the methods and results in the disease-control records.
 * Because it extends BaseData, it also carries the lazily created pen, cattle and farm references
 * alongside its own farmId string.
 */
package com.ixlador.ngj.model.business.dictionaries;

import com.ixlador.ngj.model.business.cattle.BaseData;

import java.io.Serializable;

/**
 *
 * 基础字典关联类
 */
public class InspectStatusDTO extends BaseData implements Serializable {

    private static final long serialVersionUID = 7108598338312317020L;
    public  String farmId;
    public  String id;
    public  String name;
    public  String remark;
    public  String type;
    public  String value;
}
