/*
 * Holds one feed outbound record on top of BaseData: count and date as raw strings, a list of feed
 * weights, and nested supplier, forage and two staff objects. Each object getter follows one
 * pattern. When its field is null, it allocates an empty instance and stores it, so later reads
 * return the same object and callers can fill it in place. Count and date are stored as given,
 * with no parsing or checks.
 */
package com.ixlador.ngj.model.business.material.feed;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

import java.util.List;

public class FeedExportInfo extends BaseData {
    private String count;
    private String date;

    /**
     * Has a setter but no getter in this class, so it can only be written here.
     */
    private List<FeedWigName> feedweight;
    private FeedNameInfo forage;

    /**
     * There is no setter for supplierId. The only way to change the supplier is to mutate the
     * instance this returns.
     */
    public SupplierInfo getSupplierId() {
        if (supplierId == null) {
            supplierId = new SupplierInfo();
        }
        return supplierId;
    }

    private SupplierInfo supplierId;

    public FeedNameInfo getForage() {
        if (forage == null) {
            forage = new FeedNameInfo();
        }
        return forage;
    }

    private FeedingStaffDTO user;

    public FeedingStaffDTO getUser() {
        if (user == null) {
            user = new FeedingStaffDTO();
        }
        return user;
    }

    /**
     * Kept apart from user. Each gets its own empty FeedingStaffDTO when first read, so filling
     * one never changes the other.
     */
    private FeedingStaffDTO receiptorUser;

    public FeedingStaffDTO getReceiptorUser() {
        if (receiptorUser == null) {
            receiptorUser = new FeedingStaffDTO();
        }
        return receiptorUser;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void setFeedweight(List<FeedWigName> feedweight) {
        this.feedweight = feedweight;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
