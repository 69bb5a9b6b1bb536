/*
 * Read-only row of out-of-herd statistics. The house, ear number, out type and date are all
 * strings.
 */
package com.ixlador.ngj.model.data;

/**
 * 出栏统计
 */
public class ColumnResultBean {
    private String houseCode;
    private String cattleEarNo;
    private String outType;
    private String outDate;

    public String getHouseCode() {
        return houseCode;
    }

    public String getCattleEarNo() {
        return cattleEarNo;
    }

    public String getOutType() {
        return outType;
    }

    public String getOutDate() {
        return outDate;
    }
}
