/*
 * Describes one medicine stock movement: its date, float quantity, MedicineInfo entry and
 * recording user. MedicineInDataBean.ListBean extends this class, so inbound and outbound rows
 * expose the same getters.
 */
package com.ixlador.ngj.model.data.material;

import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;

/**
 * 兽药出入库记录
 */
public class MedicineOutDataBean {
    private String date;
    private float count;
    private MedicineInfo medicine;
    private UserBean user;

    public String getDate() {
        return date;
    }

    public float getCount() {
        return count;
    }

    public MedicineInfo getMedicine() {
        return medicine;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
