/*
 * Request body for reproduction records, carrying a date range, breeding date and type,
 * pregnancy-check method and result, and the identifier of the female animal, on top of whatever
 * BaseData holds. Callers set the string fields directly and reach the animal id through
 * getFemaleCattle, which creates the nested holder on first use.
 */
package com.ixlador.ngj.model.data;

import com.ixlador.ngj.model.business.cattle.BaseData;

public class ReproductionRequestBean extends BaseData {

    private String startDate;

    private String endDate;

    private FemaleCattle femaleCattle;
    private String breedDate;

    private String breedType;
    private String pregnancyMethod;
    private String pregnancyResult;

    /**
     * Creating the holder lazily lets getFemaleCattle().setId(...) work on a fresh bean. Repeat
     * calls return the same instance unless setFemaleCattle replaces it, and after setting null
     * the next call creates a new empty one.
     */
    public FemaleCattle getFemaleCattle() {
        if (femaleCattle == null) {
            femaleCattle = new FemaleCattle();
        }
        return femaleCattle;
    }

    public void setFemaleCattle(FemaleCattle femaleCattle) {
        this.femaleCattle = femaleCattle;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBreedDate() {
        return breedDate;
    }

    public void setBreedDate(String breedDate) {
        this.breedDate = breedDate;
    }

    public String getBreedType() {
        return breedType;
    }

    public void setBreedType(String breedType) {
        this.breedType = breedType;
    }

    public String getPregnancyMethod() {
        return pregnancyMethod;
    }

    public void setPregnancyMethod(String pregnancyMethod) {
        this.pregnancyMethod = pregnancyMethod;
    }

    public String getPregnancyResult() {
        return pregnancyResult;
    }

    public void setPregnancyResult(String pregnancyResult) {
        this.pregnancyResult = pregnancyResult;
    }

    public class FemaleCattle {
        public String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
