/*
 * Pairs a view that receives the lists for a breeding form with a presenter that loads those lists
 * and submits the record. The presenter shown here fills each list with maps keyed by id and name.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.acowoperation;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ToBEContract {
    interface View extends BaseView<Presenter> {

        void showSourList(List<SouricInfoList> sourList);

        void showBreedType(ArrayList<Map<String, Object>> breedList);

        void showSource_code(ArrayList<Map<String, Object>> source_codeList);

        void showSource_type(ArrayList<Map<String, Object>> source_typeList);

        void showToBECattle(ArrayList<Map<String, Object>> tobeCattleList);
    }

    interface Presenter extends BasePresenter {
        void getSourclist(String type);

        void getSourceType(String source_type);

        /**
         * Both lookups are requested together, and results reach showBreedType and showToBECattle
         * as each response arrives.
         */
        void getToBECattle(String type, String sid);

        /**
         * Every field is passed as a string, in the same order the business call takes them.
         */
        void addBreed(String breedoperationSid, String cattleNum, String source_code, String source_type, String inspectDate,
                      String inspectType, String testPlace, String mateDate, String sperm, String opt_inseminate,
                      String breedDate, String vetId);
    }
}
