/*
 * Public ear tag and identifier pair referenced from the cattle record.
 */
package com.ixlador.ngj.model.business.cattle;

public class CattleEarNo {
    public  String earNo;
    public  String id;
}
