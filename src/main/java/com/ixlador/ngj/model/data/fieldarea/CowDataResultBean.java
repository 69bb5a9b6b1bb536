/*
 * Holds one nested result: a farm record with its operator user and company, an untyped list, and
 * a map of four row lists named for pregnancy, calving, perinatal and breeding. Every class here
 * is a plain getter and setter holder with no logic, no checks and no defaults, so every reference
 * field starts as null and the one primitive field starts at zero. A caller reaches the rows by
 * calling getMap() and then one of its four list getters, and must be ready for null at each step,
 * since nothing here fills any field.
 */
package com.ixlador.ngj.model.data.fieldarea;

import java.util.List;

/**
 * Top-level holder; its three parts are independent, and setting one never touches another.
 */
public class CowDataResultBean {

    /**
     * Farm part of the result; it stays null until setFarm is called.
     */
    private FarmBean farm;
    /**
     * Typed as Object, so any value at all can be stored here, including a list, a map or null.
     */
    private Object list;
    /**
     * Holds the four row lists; a null here means none of them can be reached.
     */
    private MapBean map;

    public FarmBean getFarm() {
        return farm;
    }

    public void setFarm(FarmBean farm) {
        this.farm = farm;
    }

    /**
     * Returns exactly what was stored, with no cast or conversion, so a caller must test the type
     * with instanceof before casting, or a ClassCastException follows.
     */
    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    /**
     * May return null, so check it before calling getPregnancyList or the other list getters on
     * the result.
     */
    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Static nested, so it can be built with new CowDataResultBean.FarmBean() without an outer
     * instance. Its identity and text fields are String, while token, ordering and date fields are
     * Object.
     */
    public static class FarmBean {

        private String id;
        /**
         * Object, so the stored value keeps whatever type it was given; nothing converts it to
         * text.
         */
        private Object token;
        /**
         * Untyped like token; read it back with a type check before use.
         */
        private Object orderBy;
        /**
         * The only typed link to a user record; null unless setOperUser was called.
         */
        private OperUserBean operUser;
        /**
         * A primitive long, so it can never be null: an unset value reads as 0, and a caller
         * cannot tell 0 from "never set". By contrast OperUserBean and CompanyBean keep their
         * operTime as Object, which can be null.
         */
        private long operTime;
        /**
         * Typed link to the company record, unlike the Object company fields inside the nested
         * records.
         */
        private CompanyBean company;
        /**
         * Untyped; no conversion to a date or a number happens here.
         */
        private Object exportTimeCondition;
        /**
         * Stored as Object, so a start date may be text, a number or any other value; compare it
         * only after checking its type.
         */
        private Object startDate;
        /**
         * Same rule as startDate: no type and no ordering check against it.
         */
        private Object endDate;
        private String code;
        private String name;
        private String address;
        private String area;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(Object orderBy) {
            this.orderBy = orderBy;
        }

        public OperUserBean getOperUser() {
            return operUser;
        }

        public void setOperUser(OperUserBean operUser) {
            this.operUser = operUser;
        }

        /**
         * Returns 0 when setOperTime was never called, since a long field defaults to zero.
         */
        public long getOperTime() {
            return operTime;
        }

        /**
         * Any long is accepted, negative ones included; no range check.
         */
        public void setOperTime(long operTime) {
            this.operTime = operTime;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public Object getExportTimeCondition() {
            return exportTimeCondition;
        }

        public void setExportTimeCondition(Object exportTimeCondition) {
            this.exportTimeCondition = exportTimeCondition;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Static nested record for the operating user. Only id and sex are typed as String; every
         * other field is Object, so each read needs a type check before a cast.
         */
        public static class OperUserBean {

            private String id;
            private Object token;
            private Object orderBy;
            /**
             * Typed as Object here, not as OperUserBean, so no typed nesting goes deeper than one
             * level; a value set here is kept as given.
             */
            private Object operUser;
            /**
             * Object, unlike the long in FarmBean, so this one can be null and carries no default
             * of 0.
             */
            private Object operTime;
            private Object company;
            private Object exportTimeCondition;
            private Object startDate;
            private Object endDate;
            /**
             * Untyped, so it is not tied to the company field or to CompanyBean.getId(); nothing
             * here keeps the two in step.
             */
            private Object companyId;
            private Object name;
            private Object loginName;
            private Object password;
            private Object workNo;
            private Object phone;
            /**
             * One of only two String fields in this class; it holds any text, or null, as given.
             */
            private String sex;
            private Object headUrl;
            private Object isUse;
            private Object type;
            private Object farmId;
            /**
             * Object, so a collection of ids, a single id or null are all accepted; check with
             * instanceof before iterating.
             */
            private Object farmIds;
            /**
             * Untyped like farmIds; nothing links it to the outer FarmBean.
             */
            private Object farms;
            private Object userId;
            private Object roleId;
            /**
             * Untyped; nothing keeps it consistent with roleId or roles.
             */
            private Object roleIds;
            private Object roles;
            private Object plainPassword;
            private Object imageBase;
            private Object suffixName;

            /**
             * Returns the String id as stored; null if never set.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public Object getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(Object orderBy) {
                this.orderBy = orderBy;
            }

            public Object getOperUser() {
                return operUser;
            }

            public void setOperUser(Object operUser) {
                this.operUser = operUser;
            }

            public Object getOperTime() {
                return operTime;
            }

            public void setOperTime(Object operTime) {
                this.operTime = operTime;
            }

            public Object getCompany() {
                return company;
            }

            public void setCompany(Object company) {
                this.company = company;
            }

            public Object getExportTimeCondition() {
                return exportTimeCondition;
            }

            public void setExportTimeCondition(Object exportTimeCondition) {
                this.exportTimeCondition = exportTimeCondition;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getLoginName() {
                return loginName;
            }

            public void setLoginName(Object loginName) {
                this.loginName = loginName;
            }

            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public Object getWorkNo() {
                return workNo;
            }

            public void setWorkNo(Object workNo) {
                this.workNo = workNo;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public Object getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(Object headUrl) {
                this.headUrl = headUrl;
            }

            public Object getIsUse() {
                return isUse;
            }

            public void setIsUse(Object isUse) {
                this.isUse = isUse;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getFarmId() {
                return farmId;
            }

            public void setFarmId(Object farmId) {
                this.farmId = farmId;
            }

            public Object getFarmIds() {
                return farmIds;
            }

            public void setFarmIds(Object farmIds) {
                this.farmIds = farmIds;
            }

            public Object getFarms() {
                return farms;
            }

            public void setFarms(Object farms) {
                this.farms = farms;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getRoleId() {
                return roleId;
            }

            public void setRoleId(Object roleId) {
                this.roleId = roleId;
            }

            public Object getRoleIds() {
                return roleIds;
            }

            public void setRoleIds(Object roleIds) {
                this.roleIds = roleIds;
            }

            public Object getRoles() {
                return roles;
            }

            public void setRoles(Object roles) {
                this.roles = roles;
            }

            public Object getPlainPassword() {
                return plainPassword;
            }

            public void setPlainPassword(Object plainPassword) {
                this.plainPassword = plainPassword;
            }

            public Object getImageBase() {
                return imageBase;
            }

            public void setImageBase(Object imageBase) {
                this.imageBase = imageBase;
            }

            public Object getSuffixName() {
                return suffixName;
            }

            public void setSuffixName(Object suffixName) {
                this.suffixName = suffixName;
            }
        }

        /**
         * Static nested company record. Only id is a String; the rest are Object, so callers test
         * each value's type before use.
         */
        public static class CompanyBean {

            private String id;
            private Object token;
            private Object orderBy;
            private Object operUser;
            private Object operTime;
            /**
             * A company field inside the company record, typed Object; it is not linked to the
             * enclosing record in any way.
             */
            private Object company;
            private Object exportTimeCondition;
            private Object startDate;
            private Object endDate;
            private Object name;
            /**
             * Object, so even a numeric value is not converted to a number here.
             */
            private Object number;
            private Object licenseUrl;
            private Object code;
            private Object person;
            private Object phone;
            private Object loginName;

            /**
             * Returns null until setId is called.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public Object getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(Object orderBy) {
                this.orderBy = orderBy;
            }

            public Object getOperUser() {
                return operUser;
            }

            public void setOperUser(Object operUser) {
                this.operUser = operUser;
            }

            public Object getOperTime() {
                return operTime;
            }

            public void setOperTime(Object operTime) {
                this.operTime = operTime;
            }

            public Object getCompany() {
                return company;
            }

            public void setCompany(Object company) {
                this.company = company;
            }

            public Object getExportTimeCondition() {
                return exportTimeCondition;
            }

            public void setExportTimeCondition(Object exportTimeCondition) {
                this.exportTimeCondition = exportTimeCondition;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getNumber() {
                return number;
            }

            public void setNumber(Object number) {
                this.number = number;
            }

            public Object getLicenseUrl() {
                return licenseUrl;
            }

            public void setLicenseUrl(Object licenseUrl) {
                this.licenseUrl = licenseUrl;
            }

            public Object getCode() {
                return code;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            public Object getPerson() {
                return person;
            }

            public void setPerson(Object person) {
                this.person = person;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public Object getLoginName() {
                return loginName;
            }

            public void setLoginName(Object loginName) {
                this.loginName = loginName;
            }
        }
    }

    /**
     * Holds four lists, each with its own row class. The four row classes have the same nine
     * fields but are separate types, so a row of one kind cannot be added to another kind's list
     * without copying its fields.
     */
    public static class MapBean {
        /**
         * Null until setPregnancyList is called; an empty list and a null list are different
         * states here.
         */
        private List<PregnancyListBean> pregnancyList;
        /**
         * Same rule: null and empty are different states.
         */
        private List<CalveListBean> calveList;
        /**
         * Same null-versus-empty rule as the other lists.
         */
        private List<PerinatalListBean> perinatalList;
        /**
         * Null until setBreedList is called.
         */
        private List<BreedListBean> breedList;

        /**
         * Returns the stored list itself, so adding to or removing from the result changes the
         * list this bean holds.
         */
        public List<PregnancyListBean> getPregnancyList() {
            return pregnancyList;
        }

        /**
         * Keeps the given reference without a copy, so later changes to the caller's list show up
         * through the getter.
         */
        public void setPregnancyList(List<PregnancyListBean> pregnancyList) {
            this.pregnancyList = pregnancyList;
        }

        public List<CalveListBean> getCalveList() {
            return calveList;
        }

        /**
         * Stores the reference as given, null included.
         */
        public void setCalveList(List<CalveListBean> calveList) {
            this.calveList = calveList;
        }

        public List<PerinatalListBean> getPerinatalList() {
            return perinatalList;
        }

        /**
         * No copy is made; the bean and the caller share one list.
         */
        public void setPerinatalList(List<PerinatalListBean> perinatalList) {
            this.perinatalList = perinatalList;
        }

        public List<BreedListBean> getBreedList() {
            return breedList;
        }

        /**
         * Passing null clears the list; no check stops it.
         */
        public void setBreedList(List<BreedListBean> breedList) {
            this.breedList = breedList;
        }

        /**
         * One row of the pregnancy list: a label, a value and a count, plus untyped filter fields.
         */
        public static class PregnancyListBean {

            /**
             * Label text for the row; any String or null.
             */
            private String xname;
            /**
             * Object, so the value keeps its given type; read it with a type check.
             */
            private Object xvalue;
            /**
             * Count held as text, so parse it before arithmetic: Integer.parseInt("12") gives 12,
             * while null or "12.5" makes Integer.parseInt throw NumberFormatException.
             */
            private String num;
            /**
             * Untyped; no set of allowed values is enforced here.
             */
            private Object timeType;
            private Object type;
            private Object company;
            private Object companyId;
            private Object token;
            /**
             * Untyped and unchecked, like the other filter fields.
             */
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
             * Returns the count as text, not as a number.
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
         * Calving row; same nine fields as PregnancyListBean but a separate type.
         */
        public static class CalveListBean {

            private String xname;
            private Object xvalue;
            /**
             * Text count: parse before summing, as with PregnancyListBean.num.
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

            /**
             * Returns the text as stored; "" or null must be handled before parsing.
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
         * Perinatal row; field layout matches the other three row classes.
         */
        public static class PerinatalListBean {

            private String xname;
            private Object xvalue;
            /**
             * Count as text; Integer.parseInt("7") gives 7, and a null value throws
             * NumberFormatException.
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

            /**
             * No conversion; the caller parses if a number is needed.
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
         * Breeding row; the last of the four identical row layouts.
         */
        public static class BreedListBean {

            private String xname;
            private Object xvalue;
            /**
             * Same text count as in the other row classes; parse before use.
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

            /**
             * Returns the stored text, which may be null.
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

            /**
             * Any value, null included, is stored as given.
             */
            public void setScreen(Object screen) {
                this.screen = screen;
            }
        }
    }
}
