/*
 * Holds one company's service-period record: basic and value-added start and end dates as strings,
 * a power type code, a warning period and a service flag. The CompanyPower_Table adapter stores
 * and reloads it through the getters and setters.
 */
package com.ixlador.ngj.model;

import java.util.List;

/**
 * 权限功能表
 */
public class CompanyPower {
    /**
     * Row key filled in by CompanyPower_Table after insert. It stays 0 on a model that was never
     * saved, and exists() then returns false without querying.
     */
    public long _id;
    private String companyId;
    // 从哪一年开始，基础功能收费
    private String basicsStartDate;
    private String basicsEndDate;
    //从哪一年开始，增值服务收费
    private String incrementStartDate;
    private String incrementEndDate;
	private String powerType; //暂定1 9、11 正常 2：半年到期 3：透支
	/**
	 * Integer rather than int so it can be null; loadFromCursor reads a NULL column back as null.
	 */
	private Integer warnPeriod;//到期预警时间
    /**
     * Text form of the services; this field is persisted, unlike serviceList.
     */
    private String serviceStr;
    /**
     * Has no column in CompanyPower_Table, so this list is neither saved nor restored from the
     * database.
     */
    private List<CompanyPowerItem> serviceList;
    private String isUse;//true  使用  false 不使用

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Integer getWarnPeriod() {
        return warnPeriod;
    }

    public void setWarnPeriod(Integer warnPeriod) {
        this.warnPeriod = warnPeriod;
    }
	
	public String getBasicsStartDate() {
        return basicsStartDate;
    }

    public void setBasicsStartDate(String basicsStartDate) {
        this.basicsStartDate = basicsStartDate;
    }

    public String getBasicsEndDate() {
        return basicsEndDate;
    }

    public void setBasicsEndDate(String basicsEndDate) {
        this.basicsEndDate = basicsEndDate;
    }

    public String getIncrementStartDate() {
        return incrementStartDate;
    }

    public void setIncrementStartDate(String incrementStartDate) {
        this.incrementStartDate = incrementStartDate;
    }

    public String getIncrementEndDate() {
        return incrementEndDate;
    }

    public void setIncrementEndDate(String incrementEndDate) {
        this.incrementEndDate = incrementEndDate;
    }
	
	public String getServiceStr() {
        return serviceStr;
    }

    public void setServiceStr(String serviceStr) {
        this.serviceStr = serviceStr;
    }
	
	public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }
	
	public List<CompanyPowerItem> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<CompanyPowerItem> serviceList) {
        this.serviceList = serviceList;
    }

	public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }
	
	
}
