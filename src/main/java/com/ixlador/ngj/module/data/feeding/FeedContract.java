/*
 * Pairs the weight-gain screen with its presenter. Each presenter request narrows the next: houses
 * for a farm, ear numbers for a house, weighing dates for an ear number, then weight info for an
 * ear number over a date range. Each request has a matching view callback that receives the
 * result.
 */
package com.ixlador.ngj.module.data.feeding;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.CowWeightInfoBean;

import java.util.List;
import java.util.Map;

/**
 * Describe：增重分析接口契约类
 */

public class FeedContract {

    /**
     * The three pick lists arrive as maps with "id" and "name" keys, the shape FeedPresenter
     * builds for the wheel dialogs.
     */
    interface FeedView extends BaseView<Presenter> {

        /**
         * 展示牛舍
         */
        void showCowHouse(List<Map<String, Object>> houseList);

        /**
         * 展示耳号
         */
        void showCowEar(List<Map<String, Object>> earList);

        /**
         * 展示称重日期
         */
        void showCowWeightDate(List<Map<String, Object>> dateList);

        /**
         * 展示称重信息
         */
        void showCowWeightInfo(CowWeightInfoBean cowWeightInfoBean);

    }

    /**
     * The string arguments are passed straight to HttpDataManager by FeedPresenter, with no checks
     * of their own.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取牛舍
         */
        void getCowHouse(String farmId);

        /**
         * 获取耳号
         */
        void getCowEar(String cowhouse);

        /**
         * 获取称重日期
         */
        void getCowWeightDate(String earNumber);

        /**
         * 获取称重信息
         */
        void getCowWeightInfo(String farmId, String earNumber,String startDate,String endDate);

    }
}
