package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.Collections;

/**
 * Stand-in for the EZVIZ camera-cloud SDK (service not rebuilt): keeps the access token; every
 * device serial answers as a device with one camera (No. 1) once a token is set; players are
 * EZPlayer stand-ins.
 */
public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private volatile String accessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new BaseException("未设置accessToken");
        }
        if (deviceSerial == null || deviceSerial.isEmpty()) {
            throw new BaseException("设备序列号为空");
        }
        return new EZDeviceInfo(Collections.singletonList(new EZCameraInfo(deviceSerial, 1)));
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }
}
