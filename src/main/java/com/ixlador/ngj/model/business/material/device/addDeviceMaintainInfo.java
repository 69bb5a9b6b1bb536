/*
 * Record of one device maintenance job, layered on BaseData: the device, a reason, the replaced
 * part, a maintenance date, and two staff members, the receiptor and the maintainer. The three
 * object getters never return null, so callers can fill nested fields directly. The three String
 * fields have plain accessors and stay null until set.
 */
package com.ixlador.ngj.model.business.material.device;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

public class addDeviceMaintainInfo extends BaseData {

    /**
     * device, receiptorUser and maintainUser each have a getter that stores a new empty instance
     * only when no value has been set yet.
     */
    private DeviceinfoList device;
    private String reason;



    private String replacePart;
    private String maintainDate;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReplacePart() {
        return replacePart;
    }

    public void setReplacePart(String replacePart) {
        this.replacePart = replacePart;
    }

    public String getMaintainDate() {
        return maintainDate;
    }

    public void setMaintainDate(String maintainDate) {
        this.maintainDate = maintainDate;
    }

    public FeedingStaffDTO getReceiptorUser() {
        if (receiptorUser == null) {
            receiptorUser = new FeedingStaffDTO();
        }
        return receiptorUser;
    }

    public void setReceiptorUser(FeedingStaffDTO receiptorUser) {
        this.receiptorUser = receiptorUser;
    }

    /**
     * The receiptor and the maintainer are separate FeedingStaffDTO fields, so filling one does
     * not fill the other.
     */
    public FeedingStaffDTO getMaintainUser() {
        if (maintainUser == null) {
            maintainUser = new FeedingStaffDTO();
        }
        return maintainUser;
    }

    public void setMaintainUser(FeedingStaffDTO maintainUser) {
        this.maintainUser = maintainUser;
    }

    /**
     * These fields are declared after the methods that use them, which Java allows for instance
     * fields.
     */
    private FeedingStaffDTO receiptorUser;
    private FeedingStaffDTO maintainUser;

    public DeviceinfoList getDevice() {
        if (device == null) {
            device = new DeviceinfoList();
        }
        return device;
    }

    public void setDevice(DeviceinfoList device) {
        this.device = device;
    }
}
