/*
 * Carries four lists that share one record shape, each exposed through a plain getter and setter.
 * Each list entry holds an xname and a num string plus several fields typed Object, so their
 * runtime type is whatever was assigned. Nothing is copied or checked. Setters keep the reference
 * they receive and getters hand that same reference back, so a list stays null until its setter
 * runs.
 */
package com.ixlador.ngj.model.data.herdprofile;

import java.util.List;

public class HerdCowResultBean {

    /**
     * Null until setPregnancyList is called, so callers that iterate it must check for null first.
     */
    private List<PregnancyListBean> pregnancyList;
    private List<CalveListBean> calveList;
    private List<PerinatalListBean> perinatalList;
    private List<BreedListBean> breedList;

    /**
     * Returns the stored list itself, not a copy, so edits made through the result also change
     * this bean.
     */
    public List<PregnancyListBean> getPregnancyList() {
        return pregnancyList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public void setPregnancyList(List<PregnancyListBean> pregnancyList) {
        this.pregnancyList = pregnancyList;
    }

    /**
     * Same contract as getPregnancyList: the stored reference, or null if never set.
     */
    public List<CalveListBean> getCalveList() {
        return calveList;
    }

    /**
     * Stores the reference as given; passing null clears the list.
     */
    public void setCalveList(List<CalveListBean> calveList) {
        this.calveList = calveList;
    }

    /**
     * Returns the stored reference, or null if setPerinatalList was never called.
     */
    public List<PerinatalListBean> getPerinatalList() {
        return perinatalList;
    }

    public void setPerinatalList(List<PerinatalListBean> perinatalList) {
        this.perinatalList = perinatalList;
    }

    /**
     * Returns the stored reference, or null if setBreedList was never called.
     */
    public List<BreedListBean> getBreedList() {
        return breedList;
    }

    public void setBreedList(List<BreedListBean> breedList) {
        this.breedList = breedList;
    }

    /**
     * Entry type of pregnancyList. Its nine fields match CalveListBean, PerinatalListBean and
     * BreedListBean one for one. The four types are unrelated classes, so an entry of one cannot
     * go into another list without copying each field.
     */
    public static class PregnancyListBean {
        private String xname;
        /**
         * Typed Object, so it holds whatever value is set. Callers must test the type before
         * casting, and a wrong cast fails at run time with ClassCastException.
         */
        private Object xvalue;
        /**
         * Kept as a String, so any numeric use needs parsing first. Parsing a null or non-numeric
         * value throws NumberFormatException.
         */
        private String num;
        /**
         * The remaining Object fields follow the same rule as xvalue: no type is enforced here.
         */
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

        /**
         * Accepts any object, including null; no conversion happens.
         */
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

    /**
     * Entry type of calveList; field for field the same as PregnancyListBean.
     */
    public static class CalveListBean {
        private String xname;
        /**
         * Object-typed like its twin in PregnancyListBean, so the same type check is needed before
         * casting.
         */
        private Object xvalue;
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

        /**
         * Returns the raw String, which is null if setNum was never called.
         */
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

    /**
     * Entry type of perinatalList, with the same nine fields again.
     */
    public static class PerinatalListBean {
        private String xname;
        private Object xvalue;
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

        /**
         * Raw String; callers parse it themselves if they need a number.
         */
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

    /**
     * Entry type of breedList, the last of the four identical shapes.
     */
    public static class BreedListBean {
        private String xname;
        private Object xvalue;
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

        /**
         * Returns the raw String, null until set.
         */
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
}
