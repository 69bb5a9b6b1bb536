/*
 * Treatment event record on BaseData. The prescription, cure result and vet getters create an
 * empty instance on first access and keep it, so nested values can be filled through the getters.
 * The disease name, symptom, stop period and cure date are private strings with plain accessors
 * and no checks.
 */
package com.ixlador.ngj.model.business.diseasecontrol;

import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

/**
 *
 * 治疗
 */
public class Treatment extends BaseData {

    public Prescription prescription;
    /**
     * The cure result reuses the shared dictionary entry type, so it also carries the inherited
     * pen, cattle and farm references.
     */
    public InspectStatusDTO cureResult;
    public Doctors vet;
    private String diseaseName;
    private String symptom;
    private String medicineStopPeriod;
    /**
     * Held as text, and this class neither parses nor validates it.
     */
    private String cureDate;

    public Prescription getPrescription() {
        if (prescription == null) prescription = new Prescription();
        return prescription;
    }

    public InspectStatusDTO getCureResult() {
        if (cureResult == null) cureResult = new InspectStatusDTO();
        return cureResult;
    }

    public Doctors getVet() {
        if (vet == null) vet = new Doctors();
        return vet;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getMedicineStopPeriod() {
        return medicineStopPeriod;
    }

    public void setMedicineStopPeriod(String medicineStopPeriod) {
        this.medicineStopPeriod = medicineStopPeriod;
    }

    public String getCureDate() {
        return cureDate;
    }

    public void setCureDate(String cureDate) {
        this.cureDate = cureDate;
    }
}
