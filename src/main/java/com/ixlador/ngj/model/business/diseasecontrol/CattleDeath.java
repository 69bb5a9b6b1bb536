/*
 * Death event record on BaseData, holding a death type, a disposal type and a vet that the getters
 * create empty on first access and then reuse. The reason and the disposal date are private
 * strings with plain accessors.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

import com.ixlador.ngj.model.business.cattle.BaseData;

/**
 *
 * 死亡
 */
public class CattleDeath extends BaseData {

    public DeathDTO deathType;

    public HarmlessTypeDTO harmlessType;

    public  Doctors vet;
    private  String deathReason;//死亡原因
    /**
     * Kept as text, with no format enforced by this class.
     */
    private  String harmlessDate;//无害化处理日期

    public DeathDTO getDeathType() {
        if (deathType == null) deathType = new DeathDTO();
        return deathType;
    }

    public HarmlessTypeDTO getHarmlessType() {
        if (harmlessType == null) harmlessType = new HarmlessTypeDTO();
        return harmlessType;
    }

    public Doctors getVet() {
        if (vet == null) vet = new Doctors();
        return vet;
    }

    public String getDeathReason() {
        return deathReason;
    }

    public void setDeathReason(String deathReason) {
        this.deathReason = deathReason;
    }

    public String getHarmlessDate() {
        return harmlessDate;
    }

    public void setHarmlessDate(String harmlessDate) {
        this.harmlessDate = harmlessDate;
    }
}
