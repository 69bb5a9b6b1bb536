/*
 * Pen record for this package. It adds a selection flag and a type name to the business pen fields
 * and extends the shared request base. The farm field is public, but getFarm replaces null with an
 * empty farm and keeps it.
 */
package com.ixlador.ngj.model.business.cattle;

import com.ixlador.ngj.model.business.BaseResquest;
import com.ixlador.ngj.model.business.FarmDTO;

import java.io.Serializable;
import java.util.Random;

public class CattleHouseDTO extends BaseResquest implements Serializable {
    private static final long serialVersionUID = -7427042452313012534L;
    public String address;//地址
    public String area;//面积
    public String code;//片区
    public FarmDTO farm;
    public String id;//ID
    public String name;//栏舍名称
    public String remark;//备注
    public String type;//类型
    /**
     * Drawn once per instance as 0 to 9999 plus 2900, giving "2900" to "12899".
     */
    public String id_check = (new Random().nextInt(10000) % 10000 + 2900) + "";
    public String typeName;
    /**
     * Selection flag, false by default and changed only through setChecked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public FarmDTO getFarm() {
        if (farm == null) farm = new FarmDTO();
        return farm;
    }

    public void setFarm(FarmDTO farm) {
        this.farm = farm;
    }

}
