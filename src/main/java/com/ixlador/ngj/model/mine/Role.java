/*
 * A role record held in public fields. menuCode and menuCodes are separate Strings, and only name
 * has a getter.
 */
package com.ixlador.ngj.model.mine;

/**
 * 角色（DBFlow 表，见 Role_Table）
 */
public class Role {
    public long _id;
    public String companyId;
    public String name;
    public Integer isUse;
    public String roleId;
    public String menuCode;
    public String menuCodes;

    public String getName() {
        return name;
    }
}
