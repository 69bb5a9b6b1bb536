/*
 * Holds one breeding record as a tree of mutable objects with no logic of their own. The outer
 * class carries the record's own values plus typed links to a company, farm, cattle house, female
 * and male animal and breeding user, each a static nested class. Every setter stores the value or
 * reference it is given, and every getter returns the stored value unchanged, so nothing is
 * computed, validated or copied anywhere. Typed nesting goes only as deep as the two cattle beans'
 * ear-number objects; every other link inside a nested bean is declared as Object. No call order
 * is required: unset references read back as null and the two outer numeric fields read back as 0.
 */
package com.ixlador.ngj.model.data;

/**
 * Getters return the stored references, not copies. So getFarm().setName(x) changes the farm this
 * record holds, and a later getFarm() sees x. A caller that needs an independent record has to
 * build one itself, because nothing here clones the nested beans.
 */
public class BreedResultBean {

    /**
     * A String that stays null until setId is called. Empty, blank or duplicate ids are accepted
     * as they are, because no check exists at any level of this tree.
     */
    private String id;
    /**
     * token, orderBy and operUser are declared as Object, so any type can be stored. A reader must
     * test with instanceof before casting, because a cast to the wrong type throws
     * ClassCastException at run time.
     */
    private Object token;
    private Object orderBy;
    private Object operUser;
    /**
     * A primitive long, unlike the Object operTime in every nested bean, so it can never be null.
     * A record whose setter was never called reports 0, which cannot be told apart from an
     * explicit 0.
     */
    private long operTime;
    /**
     * The only typed company link in the tree. CompanyBean's own company field is a plain Object,
     * so this typed reference does not continue inside the nested bean.
     */
    private CompanyBean company;
    /**
     * exportTimeCondition, startDate and endDate are untyped and unrelated to each other in code.
     * Nothing checks that startDate comes before endDate, or that either holds a date at all.
     */
    private Object exportTimeCondition;
    private Object startDate;
    private Object endDate;
    private FarmBean farm;
    private CattleHouseBean cattleHouse;
    private FemaleCattleBean femaleCattle;
    /**
     * breedType and breedTypeName are independent Strings. Setting one never updates the other, so
     * a caller that changes the type must also set the name, or the two will disagree.
     */
    private String breedType;
    private String breedTypeName;
    private MaleCattleBean maleCattle;
    /**
     * zhongYuanInfo and zhongYuanCount are Object. The count gets no arithmetic here and has to be
     * cast to a concrete numeric type before any math, or the cast will throw if it holds
     * something else.
     */
    private Object zhongYuanInfo;
    private Object zhongYuanCount;
    /**
     * Kept as text and never parsed, so malformed or empty dates pass through untouched. Any
     * ordering by this field is a string comparison unless the caller converts it first.
     */
    private String breedDate;
    private BreedUserBean breedUser;
    /**
     * A String, not a boolean, so any text or null can be stored. Under JavaBeans naming, the
     * getIsFocus/setIsFocus pair gives the property name "isFocus", not "focus".
     */
    private String isFocus;
    /**
     * A primitive int that defaults to 0 and accepts any int, including negative values. As with
     * operTime, an unset value and an explicit 0 read back the same.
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
     * Returns 0 for a record whose operTime was never set, because a long field is
     * zero-initialised rather than null.
     */
    public long getOperTime() {
        return operTime;
    }

    /**
     * Accepts any long, negatives included; no range or unit check is made.
     */
    public void setOperTime(long operTime) {
        this.operTime = operTime;
    }

    /**
     * Returns the live CompanyBean, or null if none was set. Changes made through the returned
     * object are changes to this record.
     */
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

    /**
     * Returns the stored FarmBean, or null. It has no connection to the Object-typed farm fields
     * inside CattleHouseBean or the cattle beans, which are separate fields set separately.
     */
    public FarmBean getFarm() {
        return farm;
    }

    public void setFarm(FarmBean farm) {
        this.farm = farm;
    }

    /**
     * The outer cattleHouse is typed, but FemaleCattleBean and MaleCattleBean each hold their own
     * untyped cattleHouse. Nothing keeps these references consistent with this one.
     */
    public CattleHouseBean getCattleHouse() {
        return cattleHouse;
    }

    public void setCattleHouse(CattleHouseBean cattleHouse) {
        this.cattleHouse = cattleHouse;
    }

    /**
     * Chained reads need a null check at each link. In
     * getFemaleCattle().getCattleEarNo().getEarNo(), a null female bean or a null ear-number bean
     * throws NullPointerException before the ear number is reached.
     */
    public FemaleCattleBean getFemaleCattle() {
        return femaleCattle;
    }

    public void setFemaleCattle(FemaleCattleBean femaleCattle) {
        this.femaleCattle = femaleCattle;
    }

    /**
     * Returns a String. The breedType inside each cattle bean is Object, so copying
     * femaleCattle.getBreedType() into setBreedType needs a cast or conversion to compile.
     */
    public String getBreedType() {
        return breedType;
    }

    /**
     * Changes only breedType; breedTypeName keeps its old value.
     */
    public void setBreedType(String breedType) {
        this.breedType = breedType;
    }

    public String getBreedTypeName() {
        return breedTypeName;
    }

    public void setBreedTypeName(String breedTypeName) {
        this.breedTypeName = breedTypeName;
    }

    /**
     * The male bean is a separate class from the female bean even though their fields match. The
     * two cannot be stored in each other's field, and code handling both has to be written for
     * each type.
     */
    public MaleCattleBean getMaleCattle() {
        return maleCattle;
    }

    public void setMaleCattle(MaleCattleBean maleCattle) {
        this.maleCattle = maleCattle;
    }

    public Object getZhongYuanInfo() {
        return zhongYuanInfo;
    }

    public void setZhongYuanInfo(Object zhongYuanInfo) {
        this.zhongYuanInfo = zhongYuanInfo;
    }

    public Object getZhongYuanCount() {
        return zhongYuanCount;
    }

    public void setZhongYuanCount(Object zhongYuanCount) {
        this.zhongYuanCount = zhongYuanCount;
    }

    /**
     * Returns the stored text exactly as set, or null; no formatting is applied.
     */
    public String getBreedDate() {
        return breedDate;
    }

    public void setBreedDate(String breedDate) {
        this.breedDate = breedDate;
    }

    public BreedUserBean getBreedUser() {
        return breedUser;
    }

    public void setBreedUser(BreedUserBean breedUser) {
        this.breedUser = breedUser;
    }

    /**
     * Returns whatever String was set, or null, so callers should compare with equals on a known
     * value rather than rely on a particular spelling.
     */
    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * Returns 0 when never set; 0 is also a legal stored value, so this getter cannot signal
     * "absent".
     */
    public int getFocusDay() {
        return focusDay;
    }

    /**
     * Any int is stored as given; negative or very large values are not clamped.
     */
    public void setFocusDay(int focusDay) {
        this.focusDay = focusDay;
    }

    /**
     * CompanyBean begins with the same nine-field header (id through endDate) as the outer class
     * and every other nested bean. That header is repeated in each class rather than inherited, so
     * there is no common supertype, and a change to the header has to be made in each class
     * separately.
     */
    public static class CompanyBean {

        /**
         * id is a String here, as in most beans, but the CattleEarNoBean id is Object. Code that
         * reads ids across the tree has to handle both types.
         */
        private String id;
        private Object token;
        private Object orderBy;
        private Object operUser;
        /**
         * operTime is Object in this and every other nested bean, so unlike the outer long it can
         * be null or any type.
         */
        private Object operTime;
        /**
         * company is an untyped Object inside CompanyBean itself, so a company cannot hold a typed
         * link to another CompanyBean.
         */
        private Object company;
        private Object exportTimeCondition;
        private Object startDate;
        private Object endDate;
        /**
         * name, number, licenseUrl, code, person, phone and loginName are all Object. Each must be
         * cast or converted to String before any text operation.
         */
        private Object name;
        private Object number;
        private Object licenseUrl;
        private Object code;
        private Object person;
        private Object phone;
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

        public Object getOperTime() {
            return operTime;
        }

        public void setOperTime(Object operTime) {
            this.operTime = operTime;
        }

        /**
         * Returns an Object, not a CompanyBean, so a caller expecting a nested company must test
         * its type first.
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

        /**
         * Returns the stored Object; calling toString on a null result throws
         * NullPointerException, so test for null before turning it into text.
         */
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
     * FarmBean repeats the nine-field header and adds code, name, address, area and remark, all
     * declared as Object.
     */
    public static class FarmBean {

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
         * code is Object here, but CattleHouseBean declares code as String. The same field name
         * therefore has a different type across the nested beans.
         */
        private Object code;
        private Object name;
        private Object address;
        /**
         * area is Object, so no unit or numeric type is fixed; a caller must know and cast the
         * stored type before any arithmetic.
         */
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
         * Returns the untyped company field, which is independent of the outer record's typed
         * company.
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
     * CattleHouseBean holds its own farm as an Object, separate from the outer FarmBean. Setting
     * one never changes the other.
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
        private Object farm;
        /**
         * code is one of only two String fields in this bean, together with id; every other value
         * is Object.
         */
        private String code;
        private Object type;
        private Object area;
        /**
         * typeName is stored separately from type, and setting either leaves the other unchanged.
         */
        private Object typeName;
        /**
         * isUpload is Object rather than boolean, so any value or null may be stored and must be
         * interpreted by the caller.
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

        /**
         * Returns an Object. Casting it to FarmBean only works if a FarmBean was actually stored,
         * since the declared type permits anything.
         */
        public Object getFarm() {
            return farm;
        }

        public void setFarm(Object farm) {
            this.farm = farm;
        }

        /**
         * Returns the String code or null; empty strings pass through unchanged.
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
     * FemaleCattleBean has one typed link, cattleEarNo; every other field besides id is Object.
     * Its field set matches MaleCattleBean one for one, including pregnancyResult and noFetusNum,
     * but the two classes share no supertype.
     */
    public static class FemaleCattleBean {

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
         * Typed to this class's own nested CattleEarNoBean, not to the one nested in
         * MaleCattleBean.
         */
        private CattleEarNoBean cattleEarNo;
        /**
         * This cattleHouse is independent of the outer record's CattleHouseBean, and nothing keeps
         * the two consistent.
         */
        private Object cattleHouse;
        private Object cattleGroupStage;
        private Object cattleType;
        /**
         * sex is an Object that is never checked. Nothing in this class restricts it to any value
         * despite the class name.
         */
        private Object sex;
        private Object color;
        private Object age;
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
         * fatherNo and motherNo are plain Objects, not references to other cattle beans, so
         * following a parent means looking it up by whatever value is stored.
         */
        private Object fatherNo;
        private Object motherNo;
        /**
         * Declared as Object, while the outer record's breedType is a String. Copying between them
         * needs a cast or conversion.
         */
        private Object breedType;
        private Object frozenNo;
        private Object frozenType;
        private Object url;
        /**
         * cattleStatus, status and lastStatus are three separate fields, and setting one never
         * updates the others.
         */
        private Object cattleStatus;
        private Object noFetusNum;
        private Object warnDay;
        private Object warnType;
        private Object isBreed;
        private Object lastStatus;
        private Object isCastrate;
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
         * Returns null when no ear-number bean was set, so reading getEarNo on the result needs a
         * null check first.
         */
        public CattleEarNoBean getCattleEarNo() {
            return cattleEarNo;
        }

        /**
         * Accepts only FemaleCattleBean.CattleEarNoBean; passing the male bean's nested type does
         * not compile.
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

        /**
         * Returns Object; assigning it to a String variable requires an explicit cast, which
         * throws ClassCastException if the stored value is not a String.
         */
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

        public Object getCattleStatus() {
            return cattleStatus;
        }

        public void setCattleStatus(Object cattleStatus) {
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

        public Object getPregnancyResult() {
            return pregnancyResult;
        }

        public void setPregnancyResult(Object pregnancyResult) {
            this.pregnancyResult = pregnancyResult;
        }

        /**
         * Nested inside FemaleCattleBean, and a distinct type from MaleCattleBean.CattleEarNoBean
         * even though the fields are identical. Moving an ear number from one animal bean to the
         * other means copying field by field into a new instance of the target type.
         */
        public static class CattleEarNoBean {

            /**
             * id is Object here, unlike the String id of the beans above. Comparing ids across
             * bean types therefore needs equals on compatible types, not a String comparison.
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
             * earNo is the only String field in this class; secondEarNo and the rest are Object.
             */
            private String earNo;
            /**
             * secondEarNo is stored independently of earNo, so setting one never fills or clears
             * the other.
             */
            private Object secondEarNo;
            /**
             * isEnable and isUse are Object, not boolean; a null result means "never set", not
             * "false".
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
             * Returns the stored ear number or null; no trimming or format check is applied.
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
     * MaleCattleBean repeats every field of FemaleCattleBean, so any field added to or removed
     * from one has to be changed in the other for the two to stay parallel.
     */
    public static class MaleCattleBean {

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
         * Typed to MaleCattleBean.CattleEarNoBean, the nested class declared further down in this
         * bean.
         */
        private CattleEarNoBean cattleEarNo;
        private Object cattleHouse;
        private Object cattleGroupStage;
        private Object cattleType;
        /**
         * As in the female bean, sex is an unchecked Object, so the class name does not constrain
         * the stored value.
         */
        private Object sex;
        private Object color;
        private Object age;
        private Object status;
        private Object entranceStage;
        private Object entranceDay;
        private Object entranceTime;
        private Object birthday;
        private Object birthWeight;
        private Object entranceWeight;
        private Object cattleFrom;
        private Object appearance;
        private Object fatherNo;
        private Object motherNo;
        private Object breedType;
        private Object frozenNo;
        private Object frozenType;
        private Object url;
        private Object cattleStatus;
        private Object noFetusNum;
        private Object warnDay;
        private Object warnType;
        private Object isBreed;
        private Object lastStatus;
        private Object isCastrate;
        /**
         * pregnancyResult and noFetusNum exist on this bean as well, stored and returned the same
         * way as in the female bean.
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
         * Returns null if no ear-number bean was set, and chained reads need the same null check
         * as on the female side.
         */
        public CattleEarNoBean getCattleEarNo() {
            return cattleEarNo;
        }

        /**
         * Accepts only this class's nested CattleEarNoBean; the female bean's nested type is a
         * different class and is rejected at compile time.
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

        /**
         * Returns Object; like the female bean, this differs from the outer record's String
         * breedType.
         */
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

        public Object getCattleStatus() {
            return cattleStatus;
        }

        public void setCattleStatus(Object cattleStatus) {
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

        public Object getPregnancyResult() {
            return pregnancyResult;
        }

        public void setPregnancyResult(Object pregnancyResult) {
            this.pregnancyResult = pregnancyResult;
        }

        /**
         * Second copy of the ear-number class, scoped to MaleCattleBean. Static nesting lets it be
         * created without a MaleCattleBean instance, using new MaleCattleBean.CattleEarNoBean().
         */
        public static class CattleEarNoBean {

            /**
             * id is Object, matching the female-side copy, so both ear-number classes handle ids
             * the same way.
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
             * earNo is the only String field; it is null until setEarNo is called.
             */
            private String earNo;
            private Object secondEarNo;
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
             * Returns the stored String as given; empty or duplicate ear numbers are not detected.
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
     * BreedUserBean declares name, sex and type as String and everything else after the header as
     * Object. Its company, companyId, farmId, farmIds and farms fields are not linked to the outer
     * CompanyBean or FarmBean.
     */
    public static class BreedUserBean {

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
         * companyId and the header's company field are stored separately, so setting one never
         * changes the other.
         */
        private Object companyId;
        private String name;
        private Object loginName;
        /**
         * password and plainPassword are two independent fields. Setting either leaves the other
         * unchanged, and both are held and returned as given.
         */
        private Object password;
        private Object workNo;
        private Object phone;
        /**
         * sex is a String here but Object in the cattle beans, so a shared handler cannot use one
         * declared type for both.
         */
        private String sex;
        private Object headUrl;
        private Object isUse;
        /**
         * type is a String with no fixed set of values; any text or null is accepted.
         */
        private String type;
        /**
         * farmId, farmIds and farms are three independent fields. Nothing keeps a single id, a
         * collection of ids and a collection of farms consistent with each other.
         */
        private Object farmId;
        private Object farmIds;
        private Object farms;
        /**
         * userId is separate from id, and setting one never fills the other.
         */
        private Object userId;
        /**
         * roleId, roleIds and roles follow the same pattern as the farm fields: three separate
         * values with no consistency maintained between them.
         */
        private Object roleId;
        private Object roleIds;
        private Object roles;
        private Object plainPassword;
        /**
         * imageBase and suffixName are untyped and unrelated in code, so each must be set on its
         * own.
         */
        private Object imageBase;
        private Object suffixName;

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
         * Returns the String name or null; no trimming or empty check is applied.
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

        /**
         * Returns the stored String unchanged; no fixed set of values is enforced.
         */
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
         * Returns whatever text was set for type, or null.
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
         * Returns Object, so a caller expecting a list of farms must check and cast it, because
         * the declared type permits any value.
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
         * Returns exactly what setPlainPassword stored and is independent of getPassword.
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

        public void setSuffixName(Object suffixName) {
            this.suffixName = suffixName;
        }
    }
}
