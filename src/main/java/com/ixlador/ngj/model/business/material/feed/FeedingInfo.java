package com.ixlador.ngj.model.business.material.feed;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

public class FeedingInfo extends BaseData {
    public String date;
    private String count;
    private String batchNo;
    private FeedNameInfo forage;
    private FeedingStaffDTO user;
    private SupplierInfo supplierId;

    /**
     * Lazy default: an empty SupplierInfo is created only when none is held. There is no setter.
     */
    public SupplierInfo getSupplierId() {
        if (supplierId == null) {
            supplierId = new SupplierInfo();
        }
        return supplierId;
    }

    /**
     * Lazy default, so callers never see null and later calls share one instance.
     */
    public FeedNameInfo getForage() {
        if (forage == null) {
            forage = new FeedNameInfo();
        }
        return forage;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * 批次号
     */
    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Lazy default, so callers never see null and edits through one call persist to the next.
     */
    public FeedingStaffDTO getUser() {
        if (user == null) {
            user = new FeedingStaffDTO();
        }
        return user;
    }

    /**
     * A plain String here, unlike the FactoryInfo held by FeedTypeInfo.
     */
    private String manufacturer;

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
