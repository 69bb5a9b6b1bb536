/*
 * Dictionary entry of five public strings: id, name, remark, type and value.
 */
package com.ixlador.ngj.model.business.dictionaries;

/**
 * 字典
 */
public class CattleColor {

    public  String id;
    public  String name;
    public  String remark;
    public  String type;
    public  String value;
}
