/*
 * Carries a list of device stock-in records. Each record pairs a date, a float quantity, the
 * device entry and the user who recorded it. DeviceOutDataBean extends this class, so outbound
 * records share the same nested types.
 */
package com.ixlador.ngj.model.data.material;

import com.ixlador.ngj.model.business.material.device.DeviceinfoList;

import java.util.List;

/**
 * 器械入库记录
 */
public class DeviceInDataBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String date;
        /**
         * A float rather than an int, so fractional amounts can be held.
         */
        private float count;
        private DeviceinfoList device;
        private UserBean user;

        public String getDate() {
            return date;
        }

        public float getCount() {
            return count;
        }

        public DeviceinfoList getDevice() {
            return device;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
