/*
 * Declares the model-view-presenter contract for the reproduction statistics screens. One
 * Presenter interface carries every query: cattle, houses, ears, dictionaries, and calving,
 * pregnancy, breeding and oestrus data. Each small view interface declares only the callbacks one
 * role needs. An activity implements the views it uses and passes itself to a presenter under one
 * of those roles.
 */
package com.ixlador.ngj.module.data.reproduction;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.data.BreedResultBean;
import com.ixlador.ngj.model.data.CalvingResultBean;
import com.ixlador.ngj.model.data.OestrusResultBean;
import com.ixlador.ngj.model.data.PregnancyResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReproductionContract {
    /**
     * A general view role that declares both a cattle list callback and a user list callback.
     */
    interface View extends BaseView<Presenter> {
        void showCattleInfo(ArrayList<Map<String, Object>> list);

        void showUserInfo(ArrayList<Map<String, Object>> cattleHouseList);
    }

    /**
     * Shared by every screen; each activity uses only the query methods that match the view it
     * registered.
     */
    interface Presenter extends BasePresenter {
        void getCattleInfo(String cattleHouseId);

        void getCattleType();

        void getCattleHouse(String organizationId);

        void getCattleEar(String id);

        void getCalvingData(String id, String soiWeanCount, String notSoiResultId);

        /**
         * PregnancyActivity passes the keys preeclampsia and pregnancy_results here, the same keys
         * it later reads from the cache.
         */
        void getPregnancyTestDict(String preeclampsia, String pregnancy_results);

        void getPregnancyCattleHouse(String sid);

        void getPregnancyCattleEar(String cattleHouseId);

        void getPregnancyData(String houseId, String earId, String methodId, String resultId);

        void getBreedData(String houseId, String earId, String startDate, String endDate);

        void getOestrusData(String houseId, String earId, String startDate, String endDate);
    }

    public interface CalvingView extends BaseView<Presenter> {
        void showCalvingData(List<CalvingResultBean> calving);
    }

    /**
     * Used by OestrusActivity to receive the ear numbers of a chosen house through showCattleInfo.
     */
    interface CattleHouseView extends BaseView<Presenter> {
        void showCattleInfo(ArrayList<Map<String, Object>> list);
    }

    interface BreedCattleView extends BaseView<Presenter> {
        void showCattleHouseInfo(ArrayList<Map<String, Object>> list);

        void showCattleEarInfo(ArrayList<Map<String, Object>> list);
    }

    /**
     * Used by PregnancyActivity: houses arrive in showCattleHouseInfo and ears in
     * showCattleEarInfo.
     */
    interface PregnancyCattleView extends BaseView<Presenter> {
        void showCattleHouseInfo(ArrayList<Map<String, Object>> list);

        void showCattleEarInfo(ArrayList<Map<String, Object>> list);
    }

    interface BreedView extends BaseView<Presenter> {
        void showBreedData(List<BreedResultBean> breedResultList);
    }

    /**
     * Receives the raw oestrus records, which OestrusActivity turns into table rows.
     */
    interface OestrusView extends BaseView<Presenter> {
        void showOestrusData(List<OestrusResultBean> oestrusList);
    }

    /**
     * Receives the raw pregnancy records, which PregnancyActivity turns into table rows.
     */
    interface PregnancyView extends BaseView<Presenter> {
        void showPregnancyData(List<PregnancyResultBean> pregnancyResultList);
    }
}
