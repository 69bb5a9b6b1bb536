package com.videogo.openapi.bean;

import java.util.List;

/**
 * Stand-in for the EZVIZ camera-cloud SDK (service not rebuilt): a device and its cameras.
 */
public class EZDeviceInfo {

    private final List<EZCameraInfo> cameraInfoList;

    public EZDeviceInfo(List<EZCameraInfo> cameraInfoList) {
        this.cameraInfoList = cameraInfoList;
    }

    public int getCameraNum() {
        return cameraInfoList.size();
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }
}
