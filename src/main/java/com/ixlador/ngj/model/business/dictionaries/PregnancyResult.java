/*
 * Dictionary entry of five public strings, matching the other dictionary types.
 */
package com.ixlador.ngj.model.business.dictionaries;

/**
 *
 * 妊娠结果
 */
public class PregnancyResult {

    public  String id;
    public  String name;
    public  String remark;
    public  String type;
    public  String value;
}
