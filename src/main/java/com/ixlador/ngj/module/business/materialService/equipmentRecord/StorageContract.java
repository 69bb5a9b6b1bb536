/*
 * Pairs the view and presenter for the equipment storage screens. Each presenter request takes the
 * session id first, followed by the form fields for the device action. The view gets its results
 * as lists of maps instead of typed models.
 */
package com.ixlador.ngj.module.business.materialService.equipmentRecord;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface StorageContract {

    interface View extends BaseView<Presenter> {

        /**
         * Each map is keyed by field name, so callers read values by string key and cast the
         * Object they get back.
         */
        void showDeviceinfo(ArrayList<Map<String, Object>> deviceList);

        void showDisinfectionMethod(ArrayList<Map<String, Object>> list);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取设备名称信息
         */
        void getdeviceNameList(String sid);

        /**
         * 获取领用人信息
         */
        void getfeedUserList(String sid);

        /**
         * 设备入库
         */
        void addDevice(String sid, String deviceNameID, String manufacturer, String deviceNumber, String stockThreshold);

        /**
         * 设备维修
         */
        void addDeviceMaintain(String sid, String deviceNameID, String deviceNumber, String theDate, String expenditure, String disinfectionMethod, String remarks);

        /**
         * 设备领用
         */
        void addDeviceExport(String sid, String deviceNameID, String deviceNumber, String theDate, String remarks);

        /**
         * 设备消毒
         */
        void addDeviceDisinfection(String sid, String deviceNameID, String deviceNumber, String theDate, String disinfectionMethod, String remarks);
    }
}
