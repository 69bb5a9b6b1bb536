/*
 * Records a medicine outbound entry on top of BaseData: the medicine, a count and a date as
 * strings, a public registrationId, and two staff members. Every object getter stores an empty
 * instance when its field is null, and each has a matching setter that replaces it. As a result, a
 * read never yields null and a value that was set is returned as is.
 */
package com.ixlador.ngj.model.business.material.medicine;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

public class MedicineExportInfo extends BaseData {

    /**
     * Public with no accessors in this class, so it is read and written directly.
     */
    public String registrationId;
    private FeedingStaffDTO user;
    /**
     * Exposed through getReceiveUser and setReceiveUser, not through accessors named after the
     * field.
     */
    private FeedingStaffDTO receiptorUser;
    private MedicineInfo medicine;
    private String count;
    private String date;

    public MedicineInfo getMedicine() {
        if (medicine == null) {
            medicine = new MedicineInfo();
        }
        return medicine;
    }

    /**
     * Passing null is allowed. The next getMedicine call then stores and returns a fresh empty
     * MedicineInfo.
     */
    public void setMedicine(MedicineInfo medicine) {
        this.medicine = medicine;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Lazy, like getReceiveUser below, so setUser values survive a read.
     */
    public FeedingStaffDTO getUser() {
        if (user == null) {
            user = new FeedingStaffDTO();
        }
        return user;
    }

    public void setUser(FeedingStaffDTO user) {
        this.user = user;
    }

    /**
     * Backed by receiptorUser despite the name. A new FeedingStaffDTO is allocated only when null,
     * so what setReceiveUser stored is kept.
     */
    public FeedingStaffDTO getReceiveUser() {
        if (receiptorUser == null) {
            receiptorUser = new FeedingStaffDTO();
        }
        return receiptorUser;
    }

    public void setReceiveUser(FeedingStaffDTO receiptorUser) {
        this.receiptorUser = receiptorUser;
    }
}
