/*
 * Lists feed stock movements. Each row links a date, a quantity, the feed entry from FeedNameBean
 * and the recording user's name.
 */
package com.ixlador.ngj.model.data.material;

import java.util.List;

/**
 * 饲料出入库记录
 */
public class FeedBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String date;
        /**
         * Unlike the device and medicine records, this quantity is a double rather than a float.
         */
        private double count;
        private FeedNameBean.ListBean forage;
        private UserBean user;

        public String getDate() {
            return date;
        }

        public double getCount() {
            return count;
        }

        public FeedNameBean.ListBean getForage() {
            return forage;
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
