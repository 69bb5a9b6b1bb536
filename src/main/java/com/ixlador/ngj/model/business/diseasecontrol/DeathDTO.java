/*
 * Dictionary entry of five public strings used as the death type.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

/**
 *
 * 死亡
 */
public class DeathDTO {

    public  String id;
    public  String name;
    public  String remark;
    public  String type;
    public  String value;
}
