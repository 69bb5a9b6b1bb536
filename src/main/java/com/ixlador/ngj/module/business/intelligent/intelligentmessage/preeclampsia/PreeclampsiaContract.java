/*
 * Pairs the preeclampsia form screen with its presenter. The presenter first loads dictionary
 * lists for the form's choices, then submits one record built from the chosen ids, date, focus
 * flag and term.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.preeclampsia;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

public interface PreeclampsiaContract {
    interface View extends BaseView<Presenter> {


    }

    interface Presenter extends BasePresenter {
        void getPregnancyTestDict(String pregnancyTestDictCode,String pregnancyResultDictCode,String inspectStatusDictCode);
        void addPregnancyTest(String sid, String cattleHouseId, String cattleId, String pregnancyModeId, String pregnancyResult, String pregnancyDate, String pregnancyPersonnelId,String isFocus,String term) ;

    }
}
