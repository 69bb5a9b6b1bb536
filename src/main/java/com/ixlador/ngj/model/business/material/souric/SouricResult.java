/*
 * Wrapper around a list of SouricInfoList entries.
 */
package com.ixlador.ngj.model.business.material.souric;

import java.util.List;

/**
 * 种源列表
 */
public class SouricResult {
    private List<SouricInfoList> list;

    public List<SouricInfoList> getList() {
        return list;
    }
}
