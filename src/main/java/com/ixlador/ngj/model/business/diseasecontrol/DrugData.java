/*
 * Drug reference of id and name, used as the disinfectant in DisinfectionData.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

/**
 *
 * 药品
 */
public class DrugData {

    public String id;
    public String name;
}
