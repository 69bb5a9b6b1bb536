package com.ixlador.ngj.model.business;

/**
 * Cattle record built on the business package CattleEarNo and CattleHouseDTO. All fields, weights
 * and dates included, are plain text.
 */
public class CattleDTO extends BaseResquest {

    public String age;//年龄
    public String birthWeight;//出生体重
    public String birthday;//出生日期
    public CattleEarNo cattleEarNo;//引牛牛耳号
    public  CattleHouseDTO cattleHouse;//栏舍
    public String color;//毛色
    public String entranceDay;//入栏天数
    public String entranceStage;//入栏生产阶段
    public String entranceTime;//入栏日期
    public String entranceWeight;//入栏体重
    public String farmId;//场
    public String from;//来源
    public String sex;//性别
    public String status;//牛状态
    public String type;//牛类型

}
