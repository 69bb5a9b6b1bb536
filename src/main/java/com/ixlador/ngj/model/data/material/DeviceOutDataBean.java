package com.ixlador.ngj.model.data.material;

/**
 * 器械出库记录（与入库记录同结构）
 */
public class DeviceOutDataBean extends DeviceInDataBean {
}
