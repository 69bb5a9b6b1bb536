/*
 * Wrapper for a list of houses that have video devices, each with an id and a code.
 */
package com.ixlador.ngj.model.business.hardware;

import java.util.List;

/**
 * 视频设备栋舍
 */
public class VideoHouseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String code;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }
}
