/*
 * Plain holder pairing an ear tag string with an identifier, with no logic.
 */
package com.ixlador.ngj.model.business;

public class CattleEarNo {
    public String earNo;
    public String id;
}
