/*
 * Wrapper for a list of monitoring points, each known only by its sensor number.
 */
package com.ixlador.ngj.model.business.hardware;

import java.util.List;

/**
 * 栋舍监控点
 */
public class VideoSurveillanceInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sensorNo;

        public String getSensorNo() {
            return sensorNo;
        }
    }
}
