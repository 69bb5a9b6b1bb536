/*
 * Holds one pregnancy record as a tree of plain mutable objects. The outer class keeps the
 * record's own values and links to a CompanyBean, FarmBean, CattleHouseBean, CattleInfoBean and
 * PregnancyUserBean, and the CattleInfoBean links on to a CattleEarNoBean. Every getter returns
 * the field exactly as last set, and every setter stores the given value as is, with no
 * validation, conversion or copying, so nested objects are shared by reference. No class declares
 * a constructor, so each starts with null references and zero primitives, and no call order is
 * required.
 */
package com.ixlador.ngj.model.data;

/**
 * Top-level record class. It does not override equals, hashCode or toString, so two instances with
 * identical field values are still unequal, hash by identity and print as the default Object text.
 * To match records, compare fields such as getId() explicitly.
 */
public class PregnancyResultBean {

    /**
     * A String here and in most nested classes, but CattleEarNoBean declares its id as Object.
     * Code that handles ids generically must not assume one type.
     */
    private String id;
    /**
     * token, orderBy and operUser are typed Object. Whatever was assigned comes back unchanged, so
     * a reader must check the runtime type with instanceof before treating one as a String or
     * number.
     */
    private Object token;
    private Object orderBy;
    private Object operUser;
    /**
     * A primitive long, so it can never be null. An unset record reads 0, which cannot be told
     * apart from an explicit 0. The nested classes declare operTime as Object, so theirs can be
     * null.
     */
    private long operTime;
    /**
     * Typed as the nested CompanyBean, while every nested class declares its own company field as
     * plain Object. Those nested fields are not linked to this one, and nothing keeps them
     * consistent.
     */
    private CompanyBean company;
    /**
     * exportTimeCondition, startDate and endDate are Object. The class never compares startDate
     * with endDate, so a start later than the end is stored without complaint.
     */
    private Object exportTimeCondition;
    private Object startDate;
    private Object endDate;
    /**
     * The record's farm, cattleHouse and cattleInfo links are each independent. Setting one does
     * not set or check the others, so a CattleHouseBean whose own farm field names a different
     * farm is accepted as is.
     */
    private FarmBean farm;
    private CattleHouseBean cattleHouse;
    private CattleInfoBean cattleInfo;
    /**
     * Object, while pregnancyDate below is a String. The two date fields are stored in different
     * types and are never compared or converted.
     */
    private Object estrusDate;
    /**
     * Each code/name pair (pregnancyMethod with pregnancyMethodName, pregnancyResult with
     * pregnancyResultName) is stored independently. For example, calling setPregnancyResult with a
     * new value leaves pregnancyResultName holding whatever it held before, so callers must update
     * both.
     */
    private String pregnancyMethod;
    private String pregnancyMethodName;
    private String pregnancyResult;
    private String pregnancyResultName;
    /**
     * Kept as raw text and never parsed. Any string, including an empty one, is accepted, and
     * ordering or arithmetic on it needs parsing by the caller.
     */
    private String pregnancyDate;
    private PregnancyUserBean pregnancyUser;
    /**
     * isFocus is a String rather than a boolean, and it is null until set. Compare it by calling
     * equals on a constant with this value as the argument, so that an unset field cannot throw
     * NullPointerException.
     */
    private String isFocus;
    /**
     * A primitive int that reads 0 until setFocusDay is called. There is no range check, so
     * negative values are stored too.
     */
    private int focusDay;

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

    /**
     * Returns 0L for a record on which setOperTime was never called.
     */
    public long getOperTime() {
        return operTime;
    }

    /**
     * Stores any long, including negative values, and does no unit or range check.
     */
    public void setOperTime(long operTime) {
        this.operTime = operTime;
    }

    /**
     * Returns the same CompanyBean instance that was stored, not a copy. A change made through the
     * returned object is therefore visible through this record too.
     */
    public CompanyBean getCompany() {
        return company;
    }

    /**
     * Passing null detaches the company, and later getCompany calls return null. The previous
     * CompanyBean is not altered.
     */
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

    public FarmBean getFarm() {
        return farm;
    }

    public void setFarm(FarmBean farm) {
        this.farm = farm;
    }

    public CattleHouseBean getCattleHouse() {
        return cattleHouse;
    }

    public void setCattleHouse(CattleHouseBean cattleHouse) {
        this.cattleHouse = cattleHouse;
    }

    public CattleInfoBean getCattleInfo() {
        return cattleInfo;
    }

    public void setCattleInfo(CattleInfoBean cattleInfo) {
        this.cattleInfo = cattleInfo;
    }

    public Object getEstrusDate() {
        return estrusDate;
    }

    public void setEstrusDate(Object estrusDate) {
        this.estrusDate = estrusDate;
    }

    public String getPregnancyMethod() {
        return pregnancyMethod;
    }

    public void setPregnancyMethod(String pregnancyMethod) {
        this.pregnancyMethod = pregnancyMethod;
    }

    public String getPregnancyMethodName() {
        return pregnancyMethodName;
    }

    public void setPregnancyMethodName(String pregnancyMethodName) {
        this.pregnancyMethodName = pregnancyMethodName;
    }

    /**
     * Returns only the code field. The matching display text comes from getPregnancyResultName,
     * which is maintained separately.
     */
    public String getPregnancyResult() {
        return pregnancyResult;
    }

    /**
     * Changes only pregnancyResult. It neither updates pregnancyResultName nor touches
     * CattleInfoBean's own pregnancyResult field.
     */
    public void setPregnancyResult(String pregnancyResult) {
        this.pregnancyResult = pregnancyResult;
    }

    public String getPregnancyResultName() {
        return pregnancyResultName;
    }

    public void setPregnancyResultName(String pregnancyResultName) {
        this.pregnancyResultName = pregnancyResultName;
    }

    public String getPregnancyDate() {
        return pregnancyDate;
    }

    public void setPregnancyDate(String pregnancyDate) {
        this.pregnancyDate = pregnancyDate;
    }

    public PregnancyUserBean getPregnancyUser() {
        return pregnancyUser;
    }

    public void setPregnancyUser(PregnancyUserBean pregnancyUser) {
        this.pregnancyUser = pregnancyUser;
    }

    /**
     * May return null when no value has been set, as well as any string the setter received.
     */
    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * Returns 0 both when unset and when explicitly set to 0.
     */
    public int getFocusDay() {
        return focusDay;
    }

    /**
     * Accepts any int without bounds checking, so for example -5 is stored and returned unchanged.
     */
    public void setFocusDay(int focusDay) {
        this.focusDay = focusDay;
    }

    /**
     * Company object nested in the record. It repeats the nine leading fields, id through endDate,
     * that every nested class here declares, and then adds its own. Only id is a String; every
     * other field, name and phone included, is Object.
     */
    public static class CompanyBean {

        private String id;
        private Object token;
        private Object orderBy;
        private Object operUser;
        private Object operTime;
        /**
         * Typed Object rather than CompanyBean, so getCompany on this class returns Object. It
         * does not refer back to the outer record's company in any enforced way.
         */
        private Object company;
        private Object exportTimeCondition;
        private Object startDate;
        private Object endDate;
        /**
         * name is Object, so code that displays it must convert it, for example with
         * String.valueOf, which yields the text "null" when the field is unset.
         */
        private Object name;
        private Object number;
        private Object licenseUrl;
        private Object code;
        private Object person;
        private Object phone;
        /**
         * Unrelated to PregnancyUserBean.loginName. The two are separate fields on separate
         * objects, and nothing copies one to the other.
         */
        private Object loginName;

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

        /**
         * Returns Object, unlike the outer class's long getter, so the result may be null and is
         * not a number without a type check.
         */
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

    /**
     * Farm object referenced by the record. id is a String, and every other field, including code
     * and name, is Object.
     */
    public static class FarmBean {

        private String id;
        private Object token;
        private Object orderBy;
        private Object operUser;
        private Object operTime;
        /**
         * Object here, not CompanyBean. The record's own company and this farm's company are
         * stored apart, and nothing keeps them the same.
         */
        private Object company;
        private Object exportTimeCondition;
        private Object startDate;
        private Object endDate;
        private Object code;
        private Object name;
        /**
         * address, area and remark are Object and stored without any format or unit check.
         */
        private Object address;
        private Object area;
        private Object remark;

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

        /**
         * Returns Object, so callers cannot navigate to company fields without first checking the
         * runtime type.
         */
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

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }
    }

    /**
     * Cattle-house object referenced by the record. id and code are String; type, typeName, area
     * and isUpload are Object.
     */
    public static class CattleHouseBean {

        private String id;
        private Object token;
        private Object orderBy;
        private Object operUser;
        private Object operTime;
        private Object company;
        private Object exportTimeCondition;
        private Object startDate;
        private Object endDate;
        /**
         * Typed Object rather than FarmBean, so this getFarm returns Object while the outer
         * record's getFarm returns FarmBean. The two links are independent.
         */
        private Object farm;
        /**
         * One of only two String fields in this class. getCode therefore returns text with no type
         * check needed, or null when unset.
         */
        private String code;
        /**
         * type and typeName form a pair that is stored independently. Setting one leaves the other
         * unchanged.
         */
        private Object type;
        private Object area;
        private Object typeName;
        /**
         * Object, not boolean, so a reader must test its runtime type before treating it as a
         * flag.
         */
        private Object isUpload;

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

        public Object getFarm() {
            return farm;
        }

        public void setFarm(Object farm) {
            this.farm = farm;
        }

        /**
         * Returns the String as stored. An empty string and null are different results here.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public Object getIsUpload() {
            return isUpload;
        }

        public void setIsUpload(Object isUpload) {
            this.isUpload = isUpload;
        }
    }

    /**
     * CattleInfoBean is referenced by the record. Besides the nine shared leading fields, only id
     * and cattleStatus are String and only cattleEarNo is typed as a nested class. Every other
     * field, from sex through pregnancyResult, is Object.
     */
    public static class CattleInfoBean {

        private String id;
        private Object token;
        private Object orderBy;
        private Object operUser;
        private Object operTime;
        private Object company;
        private Object exportTimeCondition;
        private Object startDate;
        private Object endDate;
        private Object farm;
        /**
         * The only typed child link in this class. Reaching the earNo takes getCattleInfo(),
         * getCattleEarNo() and getEarNo() in turn, and each step can return null, so each must be
         * checked.
         */
        private CattleEarNoBean cattleEarNo;
        /**
         * Object, independent of the outer record's CattleHouseBean. A value here is not compared
         * with or copied from that link.
         */
        private Object cattleHouse;
        private Object cattleGroupStage;
        private Object cattleType;
        private Object sex;
        private Object color;
        /**
         * age and birthday are both Object and stored separately. Nothing derives one from the
         * other.
         */
        private Object age;
        /**
         * status, cattleStatus and lastStatus are three separate fields, and only cattleStatus is
         * a String. Setting one never updates the others.
         */
        private Object status;
        private Object entranceStage;
        private Object entranceDay;
        private Object entranceTime;
        private Object birthday;
        private Object birthWeight;
        private Object entranceWeight;
        private Object cattleFrom;
        private Object appearance;
        /**
         * fatherNo and motherNo are Object values held as given. They are not CattleEarNoBean
         * instances.
         */
        private Object fatherNo;
        private Object motherNo;
        private Object breedType;
        private Object frozenNo;
        private Object frozenType;
        private Object url;
        private String cattleStatus;
        private Object noFetusNum;
        private Object warnDay;
        private Object warnType;
        private Object isBreed;
        private Object lastStatus;
        private Object isCastrate;
        /**
         * Object here, while the outer record's pregnancyResult is a String. They are distinct
         * fields, and a setter on one has no effect on the other.
         */
        private Object pregnancyResult;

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

        public Object getFarm() {
            return farm;
        }

        public void setFarm(Object farm) {
            this.farm = farm;
        }

        /**
         * Returns the stored CattleEarNoBean reference or null. It is shared, not copied.
         */
        public CattleEarNoBean getCattleEarNo() {
            return cattleEarNo;
        }

        /**
         * Replaces the link only. The old CattleEarNoBean is left as it was.
         */
        public void setCattleEarNo(CattleEarNoBean cattleEarNo) {
            this.cattleEarNo = cattleEarNo;
        }

        public Object getCattleHouse() {
            return cattleHouse;
        }

        public void setCattleHouse(Object cattleHouse) {
            this.cattleHouse = cattleHouse;
        }

        public Object getCattleGroupStage() {
            return cattleGroupStage;
        }

        public void setCattleGroupStage(Object cattleGroupStage) {
            this.cattleGroupStage = cattleGroupStage;
        }

        public Object getCattleType() {
            return cattleType;
        }

        public void setCattleType(Object cattleType) {
            this.cattleType = cattleType;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getColor() {
            return color;
        }

        public void setColor(Object color) {
            this.color = color;
        }

        public Object getAge() {
            return age;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getEntranceStage() {
            return entranceStage;
        }

        public void setEntranceStage(Object entranceStage) {
            this.entranceStage = entranceStage;
        }

        public Object getEntranceDay() {
            return entranceDay;
        }

        public void setEntranceDay(Object entranceDay) {
            this.entranceDay = entranceDay;
        }

        public Object getEntranceTime() {
            return entranceTime;
        }

        public void setEntranceTime(Object entranceTime) {
            this.entranceTime = entranceTime;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getBirthWeight() {
            return birthWeight;
        }

        public void setBirthWeight(Object birthWeight) {
            this.birthWeight = birthWeight;
        }

        public Object getEntranceWeight() {
            return entranceWeight;
        }

        public void setEntranceWeight(Object entranceWeight) {
            this.entranceWeight = entranceWeight;
        }

        public Object getCattleFrom() {
            return cattleFrom;
        }

        public void setCattleFrom(Object cattleFrom) {
            this.cattleFrom = cattleFrom;
        }

        public Object getAppearance() {
            return appearance;
        }

        public void setAppearance(Object appearance) {
            this.appearance = appearance;
        }

        public Object getFatherNo() {
            return fatherNo;
        }

        public void setFatherNo(Object fatherNo) {
            this.fatherNo = fatherNo;
        }

        public Object getMotherNo() {
            return motherNo;
        }

        public void setMotherNo(Object motherNo) {
            this.motherNo = motherNo;
        }

        public Object getBreedType() {
            return breedType;
        }

        public void setBreedType(Object breedType) {
            this.breedType = breedType;
        }

        public Object getFrozenNo() {
            return frozenNo;
        }

        public void setFrozenNo(Object frozenNo) {
            this.frozenNo = frozenNo;
        }

        public Object getFrozenType() {
            return frozenType;
        }

        public void setFrozenType(Object frozenType) {
            this.frozenType = frozenType;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        /**
         * Returns the String status, or null when unset.
         */
        public String getCattleStatus() {
            return cattleStatus;
        }

        public void setCattleStatus(String cattleStatus) {
            this.cattleStatus = cattleStatus;
        }

        public Object getNoFetusNum() {
            return noFetusNum;
        }

        public void setNoFetusNum(Object noFetusNum) {
            this.noFetusNum = noFetusNum;
        }

        public Object getWarnDay() {
            return warnDay;
        }

        public void setWarnDay(Object warnDay) {
            this.warnDay = warnDay;
        }

        public Object getWarnType() {
            return warnType;
        }

        public void setWarnType(Object warnType) {
            this.warnType = warnType;
        }

        public Object getIsBreed() {
            return isBreed;
        }

        public void setIsBreed(Object isBreed) {
            this.isBreed = isBreed;
        }

        public Object getLastStatus() {
            return lastStatus;
        }

        public void setLastStatus(Object lastStatus) {
            this.lastStatus = lastStatus;
        }

        public Object getIsCastrate() {
            return isCastrate;
        }

        public void setIsCastrate(Object isCastrate) {
            this.isCastrate = isCastrate;
        }

        /**
         * Returns Object, so comparing it with the outer record's String result needs a type check
         * first.
         */
        public Object getPregnancyResult() {
            return pregnancyResult;
        }

        public void setPregnancyResult(Object pregnancyResult) {
            this.pregnancyResult = pregnancyResult;
        }

        /**
         * Static nested class inside CattleInfoBean. It can be created with new
         * PregnancyResultBean.CattleInfoBean.CattleEarNoBean() and needs no outer instance. It is
         * the only nested class whose id is declared as Object.
         */
        public static class CattleEarNoBean {

            /**
             * Object, unlike the String ids of the other classes here, so code that collects ids
             * across classes must handle both types.
             */
            private Object id;
            private Object token;
            private Object orderBy;
            private Object operUser;
            private Object operTime;
            private Object company;
            private Object exportTimeCondition;
            private Object startDate;
            private Object endDate;
            /**
             * The only String field in this class, so getEarNo needs no type check but may still
             * return null.
             */
            private String earNo;
            /**
             * Held apart from earNo. Setting secondEarNo never changes earNo, and the reverse
             * holds too.
             */
            private Object secondEarNo;
            /**
             * isEnable and isUse are Object rather than boolean, so their runtime types must be
             * checked before they are used as flags.
             */
            private Object isEnable;
            private Object isUse;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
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

            /**
             * Returns the stored text unchanged. No trimming or normalising is done.
             */
            public String getEarNo() {
                return earNo;
            }

            public void setEarNo(String earNo) {
                this.earNo = earNo;
            }

            public Object getSecondEarNo() {
                return secondEarNo;
            }

            public void setSecondEarNo(Object secondEarNo) {
                this.secondEarNo = secondEarNo;
            }

            public Object getIsEnable() {
                return isEnable;
            }

            public void setIsEnable(Object isEnable) {
                this.isEnable = isEnable;
            }

            public Object getIsUse() {
                return isUse;
            }

            public void setIsUse(Object isUse) {
                this.isUse = isUse;
            }
        }
    }

    /**
     * PregnancyUserBean is the record's pregnancyUser. id, name, sex and type are String; all
     * other fields are Object.
     */
    public static class PregnancyUserBean {

        private String id;
        private Object token;
        private Object orderBy;
        private Object operUser;
        private Object operTime;
        private Object company;
        private Object exportTimeCondition;
        private Object startDate;
        private Object endDate;
        /**
         * companyId sits beside the inherited-style company field. Both are Object, and neither is
         * derived from or checked against the other.
         */
        private Object companyId;
        private String name;
        private Object loginName;
        /**
         * password and plainPassword are two independent Object fields. Nothing here computes one
         * from the other or clears either one.
         */
        private Object password;
        private Object workNo;
        private Object phone;
        /**
         * A String here, while CattleInfoBean declares its sex field as Object.
         */
        private String sex;
        private Object headUrl;
        private Object isUse;
        private String type;
        /**
         * farmId, farmIds and farms are three Object fields with no enforced relation. farms is
         * not typed as FarmBean, and setting farmId does not touch farmIds.
         */
        private Object farmId;
        private Object farmIds;
        private Object farms;
        /**
         * Distinct from id. The two can hold different values, and nothing links them.
         */
        private Object userId;
        /**
         * roleId, roleIds and roles follow the same pattern as the farm fields: three Object
         * values stored independently.
         */
        private Object roleId;
        private Object roleIds;
        private Object roles;
        private Object plainPassword;
        /**
         * imageBase and suffixName are Object values passed through as given, with no decoding or
         * checking.
         */
        private Object imageBase;
        private Object suffixName;

        /**
         * Returns the String id, or null when unset.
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

        /**
         * Returns the String name as stored.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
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

        /**
         * Returns the String type as stored, with no mapping to a fixed set of values.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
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

        /**
         * Returns Object, so the caller must test the runtime type before iterating or reading it.
         */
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

        /**
         * Returns whatever was last set, independent of getPassword.
         */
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

        /**
         * Stores the given value unchanged, including null.
         */
        public void setSuffixName(Object suffixName) {
            this.suffixName = suffixName;
        }
    }
}
