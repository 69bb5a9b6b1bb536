/*
 * Oestrus record with nested objects for the house and the cattle. Reaching the ear number takes
 * getCattleInfo().getCattleEarNo().getEarNo(), and any step can be null because none of these
 * getters creates its object.
 */
package com.ixlador.ngj.model.data;

/**
 * 发情记录
 */
public class OestrusResultBean {
    private CattleHouseBean cattleHouse;
    private CattleInfoBean cattleInfo;
    private String estrusTypeName;

    public CattleHouseBean getCattleHouse() {
        return cattleHouse;
    }

    public CattleInfoBean getCattleInfo() {
        return cattleInfo;
    }

    public String getEstrusTypeName() {
        return estrusTypeName;
    }

    /**
     * The house is known here only by its code.
     */
    public static class CattleHouseBean {
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class CattleInfoBean {
        private CattleEarNoBean cattleEarNo;

        public CattleEarNoBean getCattleEarNo() {
            return cattleEarNo;
        }
    }

    /**
     * The ear number sits one level inside the cattle info.
     */
    public static class CattleEarNoBean {
        private String earNo;

        public String getEarNo() {
            return earNo;
        }
    }
}
