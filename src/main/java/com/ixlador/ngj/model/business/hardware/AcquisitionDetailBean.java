/*
 * Environment readings grouped by gas, one list each for CH4, CO2, NH3 and SO2. Every element
 * shares the four string fields of SensorData.
 */
package com.ixlador.ngj.model.business.hardware;

import java.util.List;

/**
 * 环境监测数据
 */
public class AcquisitionDetailBean {
    private List<Ch4Bean> ch4;
    private List<Co2Bean> co2;
    private List<Nh3Bean> nh3;
    private List<So2Bean> so2;

    public List<Ch4Bean> getCh4() {
        return ch4;
    }

    public List<Co2Bean> getCo2() {
        return co2;
    }

    public List<Nh3Bean> getNh3() {
        return nh3;
    }

    public List<So2Bean> getSo2() {
        return so2;
    }

    /**
     * 一条采集值
     */
    public static class SensorData {
        private String sensorType;
        private String unit;
        private String value;
        private String collectTime;

        public String getSensorType() {
            return sensorType;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public String getCollectTime() {
            return collectTime;
        }
    }

    /**
     * The four subclasses add nothing and differ only by type, so the list a reading sits in
     * decides which gas it belongs to.
     */
    public static class Ch4Bean extends SensorData {
    }

    public static class Co2Bean extends SensorData {
    }

    public static class Nh3Bean extends SensorData {
    }

    public static class So2Bean extends SensorData {
    }
}
