/*
 * Lists breeding-stock intake rows, each with a date, a float count, the SourceInfoBean entry and
 * the receiving user. SourceOutDataBean reuses this UserBean for its outbound user.
 */
package com.ixlador.ngj.model.data.material;

import java.util.List;

/**
 * 种源入库记录
 */
public class SourceInDataBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * These names (inDate, importCount, inUser) differ from the date, count and user used by
         * the other stock records, so code reading these rows cannot share accessors with them.
         */
        private String inDate;
        private float importCount;
        private SourceInfoBean.ListBean zhongyuan;
        private UserBean inUser;

        public String getInDate() {
            return inDate;
        }

        public float getImportCount() {
            return importCount;
        }

        public SourceInfoBean.ListBean getZhongyuan() {
            return zhongyuan;
        }

        public UserBean getInUser() {
            return inUser;
        }
    }

    public static class UserBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
