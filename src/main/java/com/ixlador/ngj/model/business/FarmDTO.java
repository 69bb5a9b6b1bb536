package com.ixlador.ngj.model.business;

/**
 * Farm type imported by the cattle package classes as well. All fields are text.
 */
public class FarmDTO extends BaseResquest {

    public  String address;//地址
    public  String area; //面积
    public  String code;//片区
    public  String id;
    public  String name;//名称
    public  String remark;//备注
}
