/*
 * Record of one disinfection, layered on BaseData: a date string plus four nested objects for the
 * staff member, the method, the prescription and the device. Each object field has a setter and a
 * getter. Because the getter fills a null field, a setter call with null is undone by the next
 * get, which returns a new empty object instead.
 */
package com.ixlador.ngj.model.business.material.device;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.diseasecontrol.Prescription;

public class DeviceDisinfectionInfo extends BaseData {


    /**
     * disinfectionDate has no default, so its getter returns null until it is set.
     */
    private String disinfectionDate;

    public String getDisinfectionDate() {
        return disinfectionDate;
    }

    public void setDisinfectionDate(String disinfectionDate) {
        this.disinfectionDate = disinfectionDate;
    }



    private FeedingStaffDTO disinfectionUser;

    /**
     * Every getter in this class stores a new empty instance only when no value is set yet, so a
     * value given to the matching setter is kept and returned.
     */
    public FeedingStaffDTO getDisinfectionUser() {
        if (disinfectionUser == null) disinfectionUser = new FeedingStaffDTO();
        return disinfectionUser;
    }

    public void setDisinfectionUser(FeedingStaffDTO disinfectionUser) {
        this.disinfectionUser = disinfectionUser;
    }

    private InspectStatusDTO disinfectionMethodId;

    public InspectStatusDTO getDisinfectionMethodId() {
        if (disinfectionMethodId == null) disinfectionMethodId = new InspectStatusDTO();
        return disinfectionMethodId;
    }

    public void setDisinfectionMethodId(InspectStatusDTO disinfectionMethodId) {
        this.disinfectionMethodId = disinfectionMethodId;
    }


    /**
     * 防控信息id
     */
    private Prescription prescriptionId;

    public Prescription getPrescriptionId() {
        if (prescriptionId == null) prescriptionId = new Prescription();
        return prescriptionId;
    }

    public void setPrescriptionId(Prescription prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    private DeviceinfoList device;

    /**
     * Returns the DeviceinfoList held in device, so changes made through this reference show up on
     * this record.
     */
    public DeviceinfoList getDevice() {
        if (device == null) device = new DeviceinfoList();
        return device;
    }

    public void setDevice(DeviceinfoList device) {
        this.device = device;
    }
}
