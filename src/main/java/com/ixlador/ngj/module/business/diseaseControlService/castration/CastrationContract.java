/*
 * Defines how the castration-record screen and its presenter talk: the view receives cattle and
 * castration-method lists as maps with "id" and "name" keys, and the presenter loads cattle,
 * dictionary entries and prescriptions and submits a castration record.
 */
package com.ixlador.ngj.module.business.diseaseControlService.castration;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface CastrationContract {

    interface View extends BaseView<Presenter> {
        void showCattleInfo(ArrayList<Map<String, Object>> mapList);
        void showCastrateMethod(ArrayList<Map<String, Object>> mapList);
    }

    interface Presenter extends BasePresenter {
        /**
         * Loads the cattle of a farm, while the overload below narrows them to one cattle house
         * and a group status.
         */
        void getCattleInfo(String farmCode);

        void getCattleInfo(String cattleHouseId, String groupStatus);

        void getProductDictByType(String type);

        void getPrescription();

        /**
         * Each argument is a plain string id or date text, in the order the backend request takes
         * them.
         */
        void addCattleCastrate(String cattleOwnerId,
                               String cattleHouseId,
                               String cattleInfoId,
                               String castrateMethodId,
                               String prescriptionId,
                               String castrationDate,
                               String vetId);
    }



}
