/*
 * Declares the two sides of the treatment-record screen. The presenter fetches cattle and
 * dictionary lists and submits a treatment, and the view receives each fetched list as maps keyed
 * "id" and "name".
 */
package com.ixlador.ngj.module.business.diseaseControlService.treatment;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface TreatmentContract {
    interface Presenter extends BasePresenter {

        void getCattleInfo(String cattleHouseId);

        void getProductDictByType(String dictType, String id);

        /**
         * The view passes the chosen ids and typed text straight through. The presenter forwards
         * them unchanged to the submit call.
         */
        void addCattleCure(String sid, String cattleHouse_id, String cattleInfo_id,
                           String diseaseName, String remarks, String prescriptionId,
                           String resultsId, String medicine, String treatmentDate,
                           String esponsibleVeterinarianId);

    }

    interface View extends BaseView<Presenter> {

        /**
         * Each map holds an "id" and a display "name". This is the same shape the wheel dialogs
         * consume.
         */
        void showCattleInfo(ArrayList<Map<String, Object>> mapList);

        void showdiseaseName(ArrayList<Map<String, Object>> nameList);

        void showTreatmentOutcome(ArrayList<Map<String, Object>> outcomeList);

    }

}
