package com.ixlador.ngj.module.business.intelligent.intelligentmessage.castration;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 去势登记提醒Contract
 */
public interface CastrationOperationContract {
    /**
     * Receives the castration method dictionary as maps with the keys "id" and "name".
     */
    interface View extends BaseView<Presenter> {
        /**
         * 获取去势方法字典
         *
         * @param castrateMethodList
         */
        void showCastrateMethod(ArrayList<Map<String, Object>> castrateMethodList);

    }

    /**
     * Loads the method and prescription dictionaries and submits the registration. Method,
     * prescription and vet are passed as the ids chosen in the dialogs.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取去势方法字典
         *
         * @param productType
         */
        void getProductDictByType(String productType);

        /**
         * 获取处方
         */
        void getPrescription();

        /**
         * 去势登记提醒
         *
         * @param sid
         * @param cattleHouseId
         * @param cattleId
         * @param castrateMethod
         * @param castrationPrescription
         * @param castrationDate
         * @param vetId
         * @param isFocus
         * @param term
         */
        void addCattleCastrate(String sid, String cattleHouseId, String cattleId, String castrateMethod,
                               String castrationPrescription, String castrationDate, String vetId,
                               String isFocus, String term);

    }
}
