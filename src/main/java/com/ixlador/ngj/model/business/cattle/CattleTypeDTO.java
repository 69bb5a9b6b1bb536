/*
 * Breed type entry of id and name, created lazily by the cattle record.
 */
package com.ixlador.ngj.model.business.cattle;

public class CattleTypeDTO {

    public String id;//id
    public String name;//名称
}
