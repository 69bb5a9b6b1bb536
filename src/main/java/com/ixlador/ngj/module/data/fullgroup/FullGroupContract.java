/*
 * Declares the view and presenter interfaces for the herd-profile, field-area and cattle-variety
 * data screens. Each view interface receives results through show* methods, while Presenter holds
 * the get* requests that the views call.
 */
package com.ixlador.ngj.module.data.fullgroup;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.data.fieldarea.BullResultBean;
import com.ixlador.ngj.model.data.fieldarea.CowDataResultBean;
import com.ixlador.ngj.model.data.fieldarea.VarietyResultBean;
import com.ixlador.ngj.model.data.herdprofile.HerdCowResultBean;
import com.ixlador.ngj.model.data.herdprofile.MonthAgeResultBean;

import java.util.List;

/**
 * function：数据契约界面
 */
public class FullGroupContract {
    /**
     * View for herd cow data; it gets one HerdCowResultBean plus a list of herd-profile
     * MonthAgeResultBean.
     */
    interface HerdCowDataView extends BaseView<Presenter> {
        void showHerdCowData(HerdCowResultBean herdCowResultBean);

        void showHerdMonthAgeData(List<MonthAgeResultBean> monthAgeResultBeans);
    }

    interface FieldAreaCowDataView extends BaseView<Presenter> {
        void showFieldAreaVarietyData(List<VarietyResultBean> varietyResultBeans);

        void showFieldAreaCowData(List<CowDataResultBean> cowDataResultBeans);

        /**
         * The package is written out because the imported MonthAgeResultBean is the herd-profile
         * class of the same simple name.
         */
        void showFieldAreaMonthData(List<com.ixlador.ngj.model.data.fieldarea.MonthAgeResultBean> monthAgeResultBeans);

        void showFieldAreaBullData(List<BullResultBean> bullResultBeans);
    }

    interface CattleVarietyDataView extends BaseView<Presenter> {
        /**
         * Takes a farmId along with the list, and the list type is written out with its package
         * because the imported VarietyResultBean is the field-area one.
         */
        void showVarietyData(String farmId, List<com.ixlador.ngj.model.data.herdprofile.VarietyResultBean> varietyResultBeans);
    }

    interface Presenter extends BasePresenter {
        void getHerdCowData();

        void getHerdMonthAgeData();

        void getFieldAreaCowData();

        void getFieldVarietyData();

        /**
         * The only request here that takes arguments, a farm id and a variety name. The other get*
         * methods take none.
         */
        void getCattleVarietyData(String farmId, String varietyName);

        void getFieldMonthAgeData();

        void getFieldBullData();
    }
}
