/*
 * Serializable pen record of public fields plus a nested farm, with no behaviour beyond one random
 * field that is filled at construction.
 */
package com.ixlador.ngj.model.business;

import java.io.Serializable;
import java.util.Random;

public class CattleHouseDTO implements Serializable {
    private static final long serialVersionUID = -7427042452313012534L;
    public String address;//地址
    public String area;//面积
    public String code;//片区
    public FarmDTO farm;//场
    public String id;//ID
    public String name;//栏舍名称
    public String remark;//备注
    public  String type;//类型
    /**
     * nextInt(10000) yields 0 to 9999 and the modulo leaves it unchanged, so after adding 2900 the
     * string ranges from "2900" to "12899"; for example, 0 gives "2900".
     */
    public String id_check = (new Random().nextInt(10000) % 10000 + 2900) + "";


}
