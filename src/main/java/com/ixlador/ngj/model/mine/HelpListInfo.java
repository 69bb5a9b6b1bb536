/*
 * Wraps the list of help entries; the list stays null until something fills it.
 */
package com.ixlador.ngj.model.mine;

import java.util.List;

/**
 * 帮助列表
 */
public class HelpListInfo {
    private List<HelpInfo> list;

    public List<HelpInfo> getList() {
        return list;
    }
}
