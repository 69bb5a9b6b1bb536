/*
 * Holds one calving result as a tree of plain beans: the outer object carries scalar values and
 * links to company, farm, cattle-house, cattle-info and calving-user beans, and the cattle-info
 * bean in turn links to an ear-number bean. No method does more than read or write a single field,
 * and no getter or setter copies or validates what it passes, so a nested bean read from here is
 * the same instance that is stored. Every class begins with the same nine fields, id through
 * endDate, though their types differ between classes. Most fields are typed Object, so a reader
 * must check the runtime type before casting.
 */
package com.ixlador.ngj.model.data;

/**
 * Has no declared constructor, so it is built only through the implicit no-argument one; every
 * reference field starts null and count, focusDay and operTime start at zero until a setter runs.
 */
public class CalvingResultBean {
    /**
     * One of only four fields here with a concrete non-primitive value type besides the nested
     * beans; nothing checks it for null, empty or duplicate values, so any uniqueness rule belongs
     * to whoever fills the bean.
     */
    private String id;
    /**
     * Typed Object, so any value can be stored; a reader that needs a specific type has to test it
     * with instanceof first, because a plain cast of the wrong type throws ClassCastException.
     */
    private Object token;
    private Object orderBy;
    private Object operUser;
    /**
     * A primitive long here, while every nested class declares operTime as Object; this one can
     * never hold null, so an unset value reads back as 0 and cannot be told apart from an explicit
     * zero.
     */
    private long operTime;
    /**
     * Typed as the nested CompanyBean, unlike the Object-typed company fields inside the nested
     * classes; only this one can be navigated with typed getters.
     */
    private CompanyBean company;
    /**
     * Together with startDate and endDate below, typed Object; setting one of them has no effect
     * on the others, and nothing here compares startDate with endDate.
     */
    private Object exportTimeCondition;
    private Object startDate;
    private Object endDate;
    /**
     * Farm, cattle house and cattle info are held as three independent references; setting one
     * does not update the farm or house values kept inside the others.
     */
    private FarmBean farm;
    /**
     * The typed cattle-house link for the whole record; CattleInfoBean has its own Object-typed
     * cattleHouse field, and the two are never synchronised here.
     */
    private CattleHouseBean cattleHouse;
    private CattleInfoBean cattleInfo;
    /**
     * A primitive int, so a record that never called setCount reports 0; negative values are
     * accepted because setCount has no range check.
     */
    private int count;
    /**
     * Kept as raw text; no format is enforced and no parsing happens, so any string, including an
     * empty one, is stored as given.
     */
    private String calveDate;
    private CalveUserBean calveUser;
    /**
     * A String rather than a boolean, so callers must compare it with equals against whatever
     * values the producer uses; null is possible when it was never set.
     */
    private String isFocus;
    /**
     * A primitive int that defaults to 0, so an unset focus day reads the same as a focus day of
     * zero.
     */
    private int focusDay;
    /**
     * Typed Object, so its element type, if it holds a collection at all, is not fixed here;
     * readers must check before casting.
     */
    private Object list;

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
     * Returns the primitive value itself, so unlike the reference getters nothing the caller does
     * to the result affects this bean.
     */
    public long getOperTime() {
        return operTime;
    }

    public void setOperTime(long operTime) {
        this.operTime = operTime;
    }

    /**
     * Returns the stored CompanyBean instance, not a copy; calling a setter on the returned object
     * changes the company seen through this record too.
     */
    public CompanyBean getCompany() {
        return company;
    }

    /**
     * Stores the caller's reference directly, so later changes the caller makes to that
     * CompanyBean are visible here; passing null clears the link.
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

    /**
     * Returns the stored FarmBean reference, which is null until setFarm has been called.
     */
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

    /**
     * Stores the reference as given; reaching the ear number later goes through
     * getCattleInfo().getCattleEarNo().getEarNo(), and any step of that chain may return null.
     */
    public void setCattleInfo(CattleInfoBean cattleInfo) {
        this.cattleInfo = cattleInfo;
    }

    public int getCount() {
        return count;
    }

    /**
     * No bounds check, so for example setCount(-3) is stored and getCount() then returns -3.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getCalveDate() {
        return calveDate;
    }

    /**
     * Accepts any string unchanged, so two records with the same date in different text formats
     * compare unequal with equals.
     */
    public void setCalveDate(String calveDate) {
        this.calveDate = calveDate;
    }

    public CalveUserBean getCalveUser() {
        return calveUser;
    }

    public void setCalveUser(CalveUserBean calveUser) {
        this.calveUser = calveUser;
    }

    public String getIsFocus() {
        return isFocus;
    }

    /**
     * Stores the string as given; no normalising of case or whitespace takes place, so " Y" and
     * "Y" stay different values.
     */
    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public int getFocusDay() {
        return focusDay;
    }

    /**
     * Any int is accepted, including negatives; the stored value is returned unchanged by
     * getFocusDay.
     */
    public void setFocusDay(int focusDay) {
        this.focusDay = focusDay;
    }

    public Object getList() {
        return list;
    }

    /**
     * Stores whatever object is passed; a later getList() returns that same instance.
     */
    public void setList(Object list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created with new CalvingResultBean.CompanyBean() without an
     * outer instance; of its sixteen fields only id is typed String and the rest are Object.
     */
    public static class CompanyBean {
        private String id;
        private Object token;
        private Object orderBy;
        private Object operUser;
        private Object operTime;
        /**
         * Typed Object here, so it is not linked back to a CompanyBean by type and needs a runtime
         * check before use.
         */
        private Object company;
        private Object exportTimeCondition;
        private Object startDate;
        private Object endDate;
        /**
         * Typed Object; turning it into display text with String.valueOf yields the text "null"
         * when the field was never set.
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
     * Static nested holder for farm data; only id is typed String and the other thirteen fields
     * are Object, and nothing ties its company field to the outer CompanyBean.
     */
    public static class FarmBean {
        private String id;
        private Object token;
        private Object orderBy;
        private Object operUser;
        private Object operTime;
        /**
         * Object-typed and independent of the outer record's company field; setting one leaves the
         * other unchanged.
         */
        private Object company;
        private Object exportTimeCondition;
        private Object startDate;
        private Object endDate;
        /**
         * code, name, address, area and remark are all Object, so numeric or text handling of area
         * or name requires a cast after an instanceof check.
         */
        private Object code;
        private Object name;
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
     * Static nested holder for cattle-house data; id and code are its only String fields, and its
     * farm field is Object rather than FarmBean.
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
         * Object-typed, so it is not the same field as the outer record's FarmBean and is not
         * updated when that one changes.
         */
        private Object farm;
        /**
         * Stored as a String, so readers can use it as text without casting, unlike most fields in
         * this class.
         */
        private String code;
        private Object type;
        private Object area;
        private Object typeName;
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
     * Static nested holder for one animal's data; only id, cattleEarNo and cattleStatus have
     * specific types, and all other fields are Object.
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
         * Typed as the nested CattleEarNoBean, so the ear number is reached with typed getters
         * instead of a cast; it is null until setCattleEarNo runs.
         */
        private CattleEarNoBean cattleEarNo;
        /**
         * Object-typed and separate from the outer record's typed cattleHouse; the two can hold
         * different values, since nothing keeps them in step.
         */
        private Object cattleHouse;
        private Object cattleGroupStage;
        private Object cattleType;
        private Object sex;
        private Object color;
        private Object age;
        /**
         * status (Object) and cattleStatus (String) are separate fields; setting one leaves the
         * other unchanged, so readers must decide which one to consult.
         */
        private Object status;
        private Object entranceStage;
        private Object entranceDay;
        private Object entranceTime;
        /**
         * birthday, birthWeight and entranceWeight are all Object, so date or arithmetic work
         * needs an instanceof check and a cast first.
         */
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
        /**
         * Typed String, so it can be read as text directly, unlike the Object-typed status field
         * above.
         */
        private String cattleStatus;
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

        public CattleEarNoBean getCattleEarNo() {
            return cattleEarNo;
        }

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

        public Object getPregnancyResult() {
            return pregnancyResult;
        }

        public void setPregnancyResult(Object pregnancyResult) {
            this.pregnancyResult = pregnancyResult;
        }

        /**
         * Static class nested two levels deep, so outside code names it
         * CalvingResultBean.CattleInfoBean.CattleEarNoBean; no enclosing instance is needed to
         * create one.
         */
        public static class CattleEarNoBean {
            /**
             * Typed Object here, while id is a String in every other class of this file, so a
             * reader cannot assume a String without checking.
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
             * The only String field in this class; nothing checks it for null or empty text.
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
     * Static nested holder for the user recorded on the calving; only id, name, sex and type are
     * typed String, and every other field is Object.
     */
    public static class CalveUserBean {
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
         * Kept alongside the Object-typed company field; the two are independent, so setting one
         * leaves the other unchanged.
         */
        private Object companyId;
        private String name;
        private Object loginName;
        /**
         * password and plainPassword are separate Object fields; setting either one leaves the
         * other untouched.
         */
        private Object password;
        private Object workNo;
        private Object phone;
        /**
         * A String here, whereas CattleInfoBean declares sex as Object, so code sharing logic
         * between the two must handle both types.
         */
        private String sex;
        private Object headUrl;
        private Object isUse;
        private String type;
        /**
         * farmId, farmIds and farms are three independent fields with no consistency kept between
         * them here.
         */
        private Object farmId;
        private Object farmIds;
        private Object farms;
        private Object userId;
        /**
         * roleId, roleIds and roles, like the farm fields above, are stored separately and never
         * derived from one another.
         */
        private Object roleId;
        private Object roleIds;
        private Object roles;
        private Object plainPassword;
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
}
