package com.ixlador.ngj.module.business.diseaseControlService.quarantion;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Contract between the quarantine record screen and its presenter; every list handed to the view
 * holds maps with "id" and "name" keys.
 */
public interface QuarantionContract {
    interface Presenter extends BasePresenter {
        /**
         * 获取牛舍内的牛列表
         * @param cattleHouseId
         */
        void getCattleInfo(String cattleHouseId);
        /**
         * 获取检疫类型字典
         * @param key
         */
        void getDictByType(String key);
        /**
         * 获取检疫类型和检疫方式字典
         * @param key
         * @param method
         */
        void getProductDictByType(String key,String method);
        /**
         * 添加检疫
         * @param sid
         * @param cattleHouse_id
         * @param cattleInfo_id
         * @param type_id
         * @param mdthod_id
         * @param medicine
         * @param date
         * @param recordPersonnel_id
         */
        void addCattleQuarantine(String sid,String cattleHouse_id,String cattleInfo_id,String type_id,String mdthod_id,String medicine,
        String date, String recordPersonnel_id);
    }

    /**
     * The view only stores these lists; they are shown later when the user opens the matching
     * wheel dialog.
     */
    interface View extends BaseView<QuarantionContract.Presenter> {
        void showCattleInfo(ArrayList<Map<String,Object>> list);
        void showQuarantineType(ArrayList<Map<String,Object>> list);
        void showQuarantineMethod(ArrayList<Map<String,Object>> list);

    }
}
