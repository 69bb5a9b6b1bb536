/*
 * Menu response wrapping a list of sub-menus, each known only by its code. Every value may be
 * null.
 */
package com.ixlador.ngj.model.business;

import java.util.List;

/**
 * 菜单
 */
public class MenuInfo {
    private List<SubMenuInfo> menuList;

    public List<SubMenuInfo> getMenuList() {
        return menuList;
    }

    public static class SubMenuInfo {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
