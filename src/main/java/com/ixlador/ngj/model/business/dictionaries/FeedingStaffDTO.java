package com.ixlador.ngj.model.business.dictionaries;

/**
 *
 * 喂料人类型
 */
public class FeedingStaffDTO {

    /**
     * Staff record used as the disinfection, immunisation and quarantine user.
     */
    public  String id;//ID
    public  String name;//名字
    public  String loginName;//登录名
    public  String sex;//性别
    public  String type;//类型
    public  String workNo;//工作证号
}
