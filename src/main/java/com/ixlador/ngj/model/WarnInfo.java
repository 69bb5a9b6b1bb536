/*
 * Warning payload adding a registration id and farm id to BaseData.
 */
package com.ixlador.ngj.model;

import com.ixlador.ngj.model.business.cattle.BaseData;

public class WarnInfo extends BaseData {
    public String registrationId;
    public String farmId;
}
