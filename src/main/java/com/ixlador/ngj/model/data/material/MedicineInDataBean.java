/*
 * Wraps a list of medicine stock-in rows whose ListBean takes MedicineOutDataBean's fields
 * unchanged.
 */
package com.ixlador.ngj.model.data.material;

import java.util.List;

/**
 * 兽药入库记录
 */
public class MedicineInDataBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends MedicineOutDataBean {
    }
}
