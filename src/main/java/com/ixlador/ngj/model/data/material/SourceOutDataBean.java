/*
 * Lists breeding-stock dispatch rows and mirrors SourceInDataBean with outDate, exportCount and
 * outUser. It reuses that class's UserBean and SourceInfoBean's entry type instead of declaring
 * its own.
 */
package com.ixlador.ngj.model.data.material;

import java.util.List;

/**
 * 种源出库记录
 */
public class SourceOutDataBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String outDate;
        /**
         * A float, matching importCount on the intake side, so dispatched and received counts can
         * be compared directly.
         */
        private float exportCount;
        private SourceInfoBean.ListBean zhongyuan;
        private SourceInDataBean.UserBean outUser;

        public String getOutDate() {
            return outDate;
        }

        public float getExportCount() {
            return exportCount;
        }

        public SourceInfoBean.ListBean getZhongyuan() {
            return zhongyuan;
        }

        public SourceInDataBean.UserBean getOutUser() {
            return outUser;
        }
    }
}
