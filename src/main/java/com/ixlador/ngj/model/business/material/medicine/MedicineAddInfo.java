/*
 * Records a medicine intake entry on top of BaseData. It holds a quantity, a manufacture date, a
 * validity date and an entry date as unparsed strings, plus the medicine and the staff member as
 * nested objects. The medicine and user getters create and keep an empty instance when their field
 * is null, so callers can fill nested fields without a null check. A setter call replaces that
 * instance.
 */
package com.ixlador.ngj.model.business.material.medicine;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

public class MedicineAddInfo extends BaseData {

    private String count;
    private FeedingStaffDTO user;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private MedicineInfo medicine;
    /**
     * Kept as raw strings. Nothing checks their format, or that validity_date falls after
     * manufacture_date.
     */
    private String manufacture_date;
    private String validity_date;
    private String date;

    /**
     * Calling setMedicine(null) and then this getter returns a new empty MedicineInfo rather than
     * null.
     */
    public MedicineInfo getMedicine() {
        if (medicine == null) {
            medicine = new MedicineInfo();
        }
        return medicine;
    }

    public void setMedicine(MedicineInfo medicine) {
        this.medicine = medicine;
    }

    public String getManufacture_date() {
        return manufacture_date;
    }

    public void setManufacture_date(String manufacture_date) {
        this.manufacture_date = manufacture_date;
    }

    public String getValidity_date() {
        return validity_date;
    }

    public void setValidity_date(String validity_date) {
        this.validity_date = validity_date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Lazily created on first read and reused afterwards, so the value from setUser is what this
     * returns.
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
}
