/*
 * Defines the contract between the warning-cattle list screen and its presenter: the presenter
 * loads one page of cattle for a warning type and user, and the view receives either the list or
 * one of three failure states.
 */
package com.ixlador.ngj.module.business.intelligent;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.warning.CattleWarnListInfo;

import java.util.List;

public interface SelectCattleContract {
    interface Presenter extends BasePresenter {
        void getCattleList(String warningType, String userId, int pageSize, int pageNum);
    }

    interface View extends BaseView<Presenter> {

        void showCattleList(List<CattleWarnListInfo> datas);

        void showErrorPage();

        void showNetworkPage();

        void fail();
    }
}
