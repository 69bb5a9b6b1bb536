/*
 * Wrapper around a list of CattleWarnListInfo entries.
 */
package com.ixlador.ngj.model.business.warning;

import java.util.List;

/**
 * 预警牛只列表
 */
public class WarningResult {
    private List<CattleWarnListInfo> list;

    public List<CattleWarnListInfo> getList() {
        return list;
    }
}
