/*
 * Defines the two sides of the immunization record screen: the view receives lists of maps with id
 * and name entries to offer as choices, and the presenter fetches those lists and submits the
 * finished record.
 */
package com.ixlador.ngj.module.business.diseaseControlService.immunological;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>类描述：免疫记录契约<p>
 */

public interface ImmunologicalContract {

    interface View extends BaseView<Presenter> {

        void showImmunName(ArrayList<Map<String, Object>> mapList);

        void showPrescription(ArrayList<Map<String, Object>> mapList);

        void showCattleInfo(ArrayList<Map<String, Object>> mapList);

    }

    interface Presenter extends BasePresenter {

        void getDictByType(String type);

        void getProductDictByType(String type);

        /**
         * Takes a cow-shed id, and its result reaches the view through showCattleInfo as that
         * shed's cattle.
         */
        void getCattleInfo(String streamId);

        //提交服务
        void addCattleImmune(String farmId, String streamId, String id, String productDictId, String id2,
                             String medicinesQuantity, String executeDate, String productOperatorId);

    }
}
