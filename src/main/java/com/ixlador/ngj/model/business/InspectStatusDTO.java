/*
 * Plain dictionary entry holding id, name, remark, type and value strings.
 */
package com.ixlador.ngj.model.business;

/**
 *
 * 基础字典关联类
 */
public class InspectStatusDTO {

    public String id;
    public String name;
    public String remark;
    public String type;
    public String value;
}
