package com.videogo.openapi.bean;

/**
 * Stand-in for the EZVIZ camera-cloud SDK (service not rebuilt): one camera of a device.
 */
public class EZCameraInfo {

    private final String deviceSerial;
    private final int cameraNo;

    public EZCameraInfo(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }
}
