/*
 * Contract pairing a presenter that loads cattle-house lists for one session id, either patrolled
 * or not yet patrolled, with a view that receives the loaded list.
 */
package com.ixlador.ngj.module.business.feedingService.patrol;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;

import java.util.List;

public interface PatrolContract {

    interface Presenter extends BasePresenter {

        void getCattleHouseIsSee(String sid);

        void getCattleHouseNotSee(String sid);

    }

    interface View extends BaseView<Presenter> {

        void setRetValue(List<CattleHouseDTO> data);

    }
}
