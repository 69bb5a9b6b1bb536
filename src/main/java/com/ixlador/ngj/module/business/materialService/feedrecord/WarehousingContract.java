/*
 * Contract between a feed stock view and its presenter: the presenter loads supplier, feed type
 * and feed name lists and submits stock-in and stock-out records, and the view gets each list back
 * as maps.
 */
package com.ixlador.ngj.module.business.materialService.feedrecord;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.material.feed.FeedExportInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface WarehousingContract {
    /**
     * Each list comes as maps of field name to value, as built by the presenter.
     */
    interface View extends BaseView<Presenter> {
        void showFactory(ArrayList<Map<String,Object>> list);//显示经销商列表
        void showSupplier(ArrayList<Map<String,Object>> list);//显示供应商列表
        void showFeedType(ArrayList<Map<String,Object>> list);//显示饲料类型列表
        void showFeedName(ArrayList<Map<String,Object>> list);//显示饲料名称列表
    }

    /**
     * Loading goes through the get methods and saving through the add methods.
     */
    interface Presenter extends BasePresenter {
        void getSupplierList(String sid,String feedFactoryId,String type);//获取供应商及饲料类型列表
        void getFeedList(String sid, String feedTypeId, String supperId, String name);//获取饲料名列表
        /**
         * Feed names and quantities are passed here as strings.
         */
        void addFeeding(String sid, String sourceOfGoodsId, String feedTypeId, String enterStoreDate, String enterStoreStaffId, String receiverStaffId, String feedNameList, String enterStoreQuantityList);//增加入库数据
        /**
         * Here each record is a FeedExportInfo, and a whole list is sent in one call.
         */
        void addExportFeeding(List<FeedExportInfo> exportList);//增加出库数据
    }
}
