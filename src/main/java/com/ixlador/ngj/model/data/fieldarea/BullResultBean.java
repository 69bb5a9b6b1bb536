/*
 * Bull statistics for one farm. It reuses the FarmBean type from CowDataResultBean and holds a
 * list of category-and-count pairs kept as strings.
 */
package com.ixlador.ngj.model.data.fieldarea;

import java.util.List;

/**
 * 场区公牛统计（按场）
 */
public class BullResultBean {
    private CowDataResultBean.FarmBean farm;
    private List<ListBean> list;

    public CowDataResultBean.FarmBean getFarm() {
        return farm;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each entry pairs a category label with its count. Both are strings, so they must be parsed
     * before any sum.
     */
    public static class ListBean {
        private String xname;
        private String num;

        public String getXname() {
            return xname;
        }

        public String getNum() {
            return num;
        }
    }
}
