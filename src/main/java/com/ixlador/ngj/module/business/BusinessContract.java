/*
 * Declares the contract between the business presenter and its screens: three view interfaces that
 * receive farm, cattle-house, warning and unread-count results, and one presenter interface whose
 * methods each start a request. Presenter methods return nothing, and in BusinessPresenter each
 * result arrives later through the matching view callback on the main thread. One presenter type
 * serves all three views, so an implementation must hold whichever view a given call reports to.
 */
package com.ixlador.ngj.module.business;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.APPIsShowInfo;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.warning.WarningMsgInfo;
import com.ixlador.ngj.model.warning.ReminderMessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface BusinessContract {
    interface ViewFarm extends BaseView<Presenter> {

        void showFarmList(ArrayList<Map<String, Object>> farmList);

        void showWarningMsg(WarningMsgInfo info);

        void showAPPIsShowInfo(APPIsShowInfo info);

        void showWarnInfo(ReminderMessageInfo info);

        void fail(String info);
    }

    interface ViewCattleHouse extends BaseView<Presenter> {
        /**
         * In BusinessPresenter the first argument is the response's success string, which is
         * "true" on that path.
         */
        void showCattleHouseList (String sid, List<CattleHouseDTO> list);
        void showFindUserInfo(ArrayList<Map<String, Object>> userInfoList);
    }
    interface UnReadMsgView extends BaseView<Presenter>{
        void showUnReadMsg(Integer count);

    }

    interface Presenter extends BasePresenter {
        void getFarmList();

        void getCattleHouseList(String farmId);

        void getCattleHouseList(String farmId,String userId);

        void getFindUserInfo(String userId);

        /**
         * The fragment passes the application's sid here.
         */
        void getWarnCount(String sid);

        void getAPPIsShow();

        void getUnReadMsg();

        /**
         * The fragment passes the application's sid as xtid and the push registration ID as sid.
         */
        void getWarnInfo(String xtid, String sid);
    }

}
