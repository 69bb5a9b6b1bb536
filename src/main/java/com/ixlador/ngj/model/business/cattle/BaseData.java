/*
 * Shared base for the event records, carrying the pen, cattle and farm that a record refers to.
 * Each getter creates an empty object on its first call and keeps it, so callers can chain into
 * nested fields; reading the public fields directly can still give null.
 */
package com.ixlador.ngj.model.business.cattle;

import com.ixlador.ngj.model.business.BaseResquest;
import com.ixlador.ngj.model.business.FarmDTO;

public class BaseData extends BaseResquest {

    /**
     * Resolves to this package's CattleHouseDTO, not the business one.
     */
    public CattleHouseDTO cattleHouse;//栏舍
    public CattleDTO cattleInfo;//牛信息
    public FarmDTO farm;//场

    public FarmDTO getFarm() {
        if (farm == null) {
            farm = new FarmDTO();
        }
        return farm;
    }


    public CattleHouseDTO getCattleHouse() {


        if (cattleHouse == null){
            cattleHouse = new CattleHouseDTO();

        }
        return cattleHouse;
    }


    public CattleDTO getCattleInfo() {
        if (cattleInfo == null) {

            cattleInfo = new CattleDTO();
        }
        return cattleInfo;
    }

}
