/*
 * Holds one record with an xname and a num string plus seven fields typed Object, exposed only
 * through plain getters and setters. The field set matches each nested entry type in
 * HerdCowResultBean. The classes are unrelated, so values must be copied field by field to move
 * between them.
 */
package com.ixlador.ngj.model.data.herdprofile;

public class MonthAgeResultBean {

    private String xname;
    /**
     * Typed Object, so callers must check the runtime type before casting.
     */
    private Object xvalue;
    /**
     * Kept as a String; numeric use needs parsing, which throws on null or non-numeric text.
     */
    private String num;
    private Object timeType;
    private Object type;
    private Object company;
    private Object companyId;
    private Object token;
    private Object screen;

    public String getXname() {
        return xname;
    }

    public void setXname(String xname) {
        this.xname = xname;
    }

    public Object getXvalue() {
        return xvalue;
    }

    public void setXvalue(Object xvalue) {
        this.xvalue = xvalue;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Object getTimeType() {
        return timeType;
    }

    public void setTimeType(Object timeType) {
        this.timeType = timeType;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getCompany() {
        return company;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public Object getScreen() {
        return screen;
    }

    public void setScreen(Object screen) {
        this.screen = screen;
    }

}
