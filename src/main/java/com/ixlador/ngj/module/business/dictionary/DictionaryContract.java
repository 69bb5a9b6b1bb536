/*
 * Declares the callbacks between the dictionary presenter and its screens. View receives two
 * lists, formulas and feed users, and ViewInfo receives one list; both carry one Map per entry.
 * Presenter starts each lookup from a name argument, plus a farm id for medicines.
 */
package com.ixlador.ngj.module.business.dictionary;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>类描述：字典数据接口</p>
 */
public interface DictionaryContract {
    //获取饲料配方及饲养员数据
    interface View extends BaseView<Presenter> {
        void successFormulaList(ArrayList<Map<String, Object>> list);

        void successFeedUserList(ArrayList<Map<String, Object>> list);
    }

    //获取字典信息
    interface ViewInfo extends BaseView<Presenter> {
        void successInfo(ArrayList<Map<String, Object>> list);
    }


    /**
     * Every method returns void, so results reach callers only through the View or ViewInfo
     * callbacks or through other side effects of the implementation.
     */
    interface Presenter extends BasePresenter {

        //获取母牛渠道来源
        void getSourceType(String name);

        //获取母牛状态
        void getInspectStatus(String name);

        //获取饲料配方及饲养员
        void getFeedingMsg(String name);

        //根据牧场编码获取药品选择
        void getDisinfection(String farm_id, String name);

        //获取繁育类型
        void getBreedType(String name);

        //获取所有牛源
        void getSourclist(String name);

        //获取发情类型
        void getEstrusType(String name);

        //获取流产原因
        void getAbortionReason(String name);
    }
}
