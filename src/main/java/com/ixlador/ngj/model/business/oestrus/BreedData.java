package com.ixlador.ngj.model.business.oestrus;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;

public class BreedData extends BaseData {

    /**
     * 配种方式
     */
    private String breedType;
    /**
     * 配种日期
     */
    private String breedDate;
    /**
     * 配种公牛
     */
    public CattleDTO maleCattle;
    /**
     * 配种母牛
     */
    public CattleDTO femaleCattle;
    /**
     * 使用精液的中原编号
     */
    public SourceInfo zhongYuanInfo;
    private String zhongYuanCount;
    private String isFocus;
    private String focusDay;
    //配种用户
    public FeedingStaffDTO breedUser;

    /**
     * Backs breedUser. Stores and returns a new empty FeedingStaffDTO when none is set.
     */
    public FeedingStaffDTO getRecordUser() {
        if (breedUser == null) {
            breedUser = new FeedingStaffDTO();
        }
        return breedUser;
    }

    public String getBreedType() {
        return breedType;
    }

    public void setBreedType(String breedType) {
        this.breedType = breedType;
    }

    public String getBreedDate() {
        return breedDate;
    }

    public void setBreedDate(String breedDate) {
        this.breedDate = breedDate;
    }


    /**
     * A new CattleDTO only when the public field is null, so an assigned value is kept. The same
     * holds for getFemaleCattle.
     */
    public CattleDTO getMaleCattle() {
        if (maleCattle == null) {
            maleCattle = new CattleDTO();
        }
        return maleCattle;
    }

    public CattleDTO getFemaleCattle() {
        if (femaleCattle == null) {
            femaleCattle = new CattleDTO();
        }
        return femaleCattle;
    }

    /**
     * Sets zhongYuanInfo to a new SourceInfo when it is null.
     */
    public SourceInfo getZhongYuanInfo() {
        if (zhongYuanInfo == null) {
            zhongYuanInfo = new SourceInfo();
        }
        return zhongYuanInfo;
    }

    /**
     * Returns the field untouched and may return null. After any getZhongYuanInfo call it is
     * no longer null.
     */
    public SourceInfo getZhongYuanInfo1() {
        return zhongYuanInfo;
    }

    public String getZhongYuanCount() {
        return zhongYuanCount;
    }

    public void setZhongYuanCount(String zhongYuanCount) {
        this.zhongYuanCount = zhongYuanCount;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getFocusDay() {
        return focusDay;
    }

    public void setFocusDay(String focusDay) {
        this.focusDay = focusDay;
    }
}
