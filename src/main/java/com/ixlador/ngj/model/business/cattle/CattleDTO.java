/*
 * Cattle record used by the event types, with public fields and lazily created nested ear tag,
 * breed, pen and farm objects. Each getter replaces null with an empty instance and keeps it, so
 * repeated calls return the same object. The farm is private, so it is reached only through
 * getFarm and setFarm.
 */
package com.ixlador.ngj.model.business.cattle;

import com.ixlador.ngj.model.business.BaseResquest;
import com.ixlador.ngj.model.business.FarmDTO;

import java.util.Random;

public class CattleDTO extends  BaseResquest{

    /**
     * Per-instance selection flag, kept apart from the record fields and false by default.
     */
    private boolean isChecked;
    public String age;//年龄
    public  String birthWeight;//出生体重
    public  String birthday;//出生日期
    public  CattleEarNo cattleEarNo;//牛耳号
    public  String earNo;//牛牛耳号
    public  CattleHouseDTO cattleHouse;//栏舍
    public  String color;//颜色
    public  CattleTypeDTO cattleType;//牛品种类型

    public  String entranceDay;//入栏天数
    public  String entranceStage;//入栏阶段
    public  String entranceTime;//入栏时间
    public  String entranceWeight;//入栏体重
    private  FarmDTO farm;//场
    public  String from;//来源
    public String id;//牛id
    public  String sex;//牛性别
    public  String status;//牛状态
    /**
     * Drawn once per instance in the same range as the pen's field, "2900" to "12899".
     */
    public String id_check = (new Random().nextInt(10000) % 10000 + 2900) + "";

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public CattleEarNo getCattleEarNo() {
        if (cattleEarNo == null){
            cattleEarNo = new CattleEarNo();
        }
        return cattleEarNo;
    }


    public CattleTypeDTO getCattleType() {
        if (cattleType == null){
            cattleType = new CattleTypeDTO();
        }
        return cattleType;
    }

    public CattleHouseDTO getCattleHouse() {

        if (cattleHouse == null){
            cattleHouse = new CattleHouseDTO();
        }
        return cattleHouse;
    }

    /**
     * Null is accepted here; the next getCattleHouse call then creates a new empty pen.
     */
    public void setCattleHouse(CattleHouseDTO cattleHouse) {
        this.cattleHouse = cattleHouse;
    }

    public FarmDTO getFarm() {
        if (farm == null){
            farm = new FarmDTO();
        }
        return farm;
    }

    /**
     * Null here likewise makes the next getFarm call return a fresh empty farm.
     */
    public void setFarm(FarmDTO farm) {
        this.farm = farm;
    }


}
