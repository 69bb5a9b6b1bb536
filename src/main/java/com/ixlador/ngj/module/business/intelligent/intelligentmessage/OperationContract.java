package com.ixlador.ngj.module.business.intelligent.intelligentmessage;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.oestrus.CalfData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pairs the operation screens with the presenter that sends their requests.
 */
public interface OperationContract {
    /**
     * Results come back as a single message string, for both success and fild.
     */
    interface View extends BaseView<OperationContract.Presenter> {
        void success(String message);

        /**
         * Called with the message to show when a request does not succeed. The screens toast it
         * the same way as success.
         */
        void fild(String message);

        /**
         * The screens here leave this empty.
         */
        void showCattleScreen(ArrayList<Map<String, Object>> cattleHouseScreen);
    }

    /**
     * All values, including dates and weights, are passed as strings exactly as the screens read
     * them. The caller shown sends focus flags as "1" for on and "2" for off.
     */
    interface Presenter extends BasePresenter {
        //设置牛操作
        void setCattleOperation(int type);


        void getCattleScreen(String sid);

        void getCattleMsg(String sid, String cattleId);

        /**
         * 进行淘汰操作
         *
         * @param mSId            用户sid
         * @param cattleId        牛id
         * @param recordStaffId   记录人员
         * @param eliminateDate   淘汰日期
         * @param isFocus         是否关注
         * @param focusTerm       关注期限
         */
        void addEliminate(String mSId, String cattleId, String recordStaffId, String eliminateDate, String isFocus, String focusTerm);

        /**
         * 出栏
         * @param mSId
         * @param cattleHouseId   牛舍id
         * @param cattleId        牛id
         * @param type
         * @param CattleWeight    牛重
         * @param time            出栏时间
         * @param recordStaffId   记录人
         */
        void addCattleOut(String mSId,String cattleHouseId,String cattleId,String type,String CattleWeight,String time,String recordStaffId);

        /**
         * 断奶
         * @param mSId
         * @param cattleHouseId
         * @param cattleCircle
         * @param cattleId
         * @param mothersName
         * @param breedingDate
         * @param time
         * @param remark
         * @param recordPersonnelId
         * @param typeName
         */
        void addCattleWeaning(String mSId,String cattleHouseId,String cattleCircle,String cattleId
                ,String mothersName,String breedingDate,String time,String remark,String recordPersonnelId,String typeName);

        /**
         * 育肥
         * @param mSId
         * @param cattleHouseId
         * @param cattleId
         * @param cowsWeight
         * @param operationDate
         * @param recordPersonnelId
         */
        void addCattleFatten(String mSId,String cattleHouseId,String cattleId,String cowsWeight,String operationDate
                ,String recordPersonnelId);

        /**
         * 产犊预警操作
         * @param mSId
         * @param cattleHouseId
         * @param cattleCircle
         * @param cattleId
         * @param calfData
         * @param notireDate
         * @param calfDatas
         * @param isFocus
         * @param focusTerm
         */
        void addCalveWarn(String mSId,String cattleHouseId,String cattleCircle,String cattleId
                ,String calfData,String notireDate,List<CalfData> calfDatas,String isFocus,String focusTerm);
    }
}
