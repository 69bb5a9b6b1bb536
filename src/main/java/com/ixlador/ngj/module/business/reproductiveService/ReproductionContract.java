/*
 * Defines what the reproduction screens and their presenter exchange: three view callbacks, one
 * for user and cattle lists, one for pregnancy-test dictionary entries and one for full cattle
 * records, plus the requests the presenter serves. The presenter overloads getCattleInfo by
 * argument count: a session id alone, a cowshed key with a status, or a key with a cowshed type
 * and a status.
 */
package com.ixlador.ngj.module.business.reproductiveService;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ReproductionContract {

    /**
     * Cattle lists come as maps so they can go straight into the wheel pickers.
     */
    interface View extends BaseView<Presenter> {
        void showUserInfo(ArrayList<Map<String, Object>> userList);

        void showCattleInfo(ArrayList<Map<String, Object>> cattleList);
    }

    interface ViewPregnancyTestDict extends BaseView<Presenter> {
        void showPregnancyTestDict(List<InspectStatusDTO> typeList);

    }

    interface ViewAllCattleInfo extends BaseView<Presenter> {
        void showAllCattleInfo(List<CattleDTO> cattleDTOS);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取牛只耳标鼻栓
         *
         * @param type 1 牛只耳标 2鼻栓
         */
        void getCattleMsg(String type, String cattleHouseId);

        /**
         * 获取牛舍基本信息
         */
        void getCattleInfo(String sid);

        void getFindUserInfo(String sid);

        /**
         * 牛只流水
         *
         * @param sid
         */
        void getCattleFlow(String sid);

        /**
         * PregnancyTestRecordActivity calls this with a cowshed key and status "4", and expects
         * the reply through showCattleInfo.
         */
        void getCattleInfo(String s, String type);

        /**
         * PregnancyTestRecordActivity passes "preeclampsia" and "pregnancy_results" here, and the
         * entries come back through showPregnancyTestDict.
         */
        void getPregnancyTestDict(String name, String dict);

        /**
         * 2接自带分类查询
         *
         * @param status
         */
        void getCattleInfo(String s, String cowshedType, String status);

        /**
         *  牛只查询
         * @param reproductiveStatus
         */
        void getCattleScreen(String reproductiveStatus);

        /**
         *  判断是否流产
         * @param sid
         * @param cattleInfoId
         */
        void getMaybeAbortion(String sid,String cattleInfoId);

    }
}
