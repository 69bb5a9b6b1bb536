/*
 * Defines the view and presenter pair for the perinatal entry screen. The presenter loads feed
 * formulas and cattle and submits perinatal records, and hands loaded lists back to the view as
 * lists of string-keyed maps.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.perinatal;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface PerinatalContract {
    interface View extends BaseView<Presenter> {
        /**
         * Receives cattle as maps, which the presenter fills with the keys id, name (holding the
         * ear number) and sex.
         */
        void showCattleInfo(ArrayList<Map<String, Object>> cattleList);

        // 饲料配方
        void successFormulaList(ArrayList<Map<String, Object>> formulaList);
    }

    interface Presenter extends BasePresenter {
        void getFeedingMsg(String sid);

        void getCattleInfo(String sid, String cattleHouseId);

        // 围产提交信息
        void addPerinatal(String sid, String cattleHouseId, String cattleId, String formulaId, String perinatalDate, String responsibleVeterinarianId);

        // 需要关注的提交
        void addPerinatal(String sid, String cattleHouseId, String cattleId, String formulaId, String perinatalDate, String responsibleVeterinarianId, String isFocus, String term);

    }


}
