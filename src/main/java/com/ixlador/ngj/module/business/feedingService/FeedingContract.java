/*
 * Declares the presenter and view sides of the feeding and breeding record screens. Every
 * Presenter method takes the session id sid first and the cowshed id second, then the fields of
 * one kind of record; the forms here pass MainApplication.getInstance().getSid() for sid. Values
 * are mostly strings taken from the form labels, the exceptions being the Date in addAbortion and
 * the CalfData list in addCalve.
 */
package com.ixlador.ngj.module.business.feedingService;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.oestrus.CalfData;

import java.util.Date;
import java.util.List;

public interface FeedingContract {

    /**
     * ColumnRecordActivity and FattenRecordActivity build FeedingPresenter with only a context and
     * call addCattleOut and addCattleFatten; neither screen implements FeedingContract.View.
     */
    interface Presenter extends BasePresenter {

        //配种
        void addBreed(String sid, String cowshedId, String cattleId, String semenId,
                      String breedDate, String breedType, String memberId,
                      String remark, String breedCount, String breedMode);

        //母牛流产
        void addAbortion(String sid, String cowshedId, String cattleId, String abortionReason,
                         Date date, String fetusType, String recorderId);

        //断奶记录
        void addCattleWeaning(String sid, String cowshedId, String cattleId, String weaningTime, String weaning, String remark, String weaningMan, String calfCount);

        /**
         * 出栏记录
         *
         * @param sid        用户ID
         * @param cowshedId  牛舍ID
         * @param cattleId   牛的ID
         * @param typeId     出栏类型ID
         * @param weight     重量
         * @param date       出栏日期
         * @param recorderId 记录人员
         */
        void addCattleOut(String sid, String cowshedId, String cattleId, String typeId, String weight, String date, String recorderId);

        //体重记录
        void addCattleWeight(String sid, String cowshedId, String cattleId, String weight, String measureAt, String measureId, String remark);

        //妊娠检查
        void addPregnancyTest(String sid, String cowshedId, String cattleId, String testDate, String testResult,
                              String pregnancyDays, String recordId);

        //发情检查
        void addInspect(String sid, String cowshedId, String inspector, String inspectResult);

        //产犊
        void addCalve(String sid, String cowshedId, String cattleId, String calveDate, String calveType,
                      String recorderId, List<CalfData> calfList);

        /**
         * 育肥记录
         *
         * @param sid        用户ID
         * @param cowshedId  牛舍ID
         * @param cattleId   牛的ID
         * @param weight     重量
         * @param fattenDate 育肥日期
         * @param recorderId 饲养人员
         */
        void addCattleFatten(String sid, String cowshedId, String cattleId, String weight, String fattenDate, String recorderId);

        //牛舍饲喂
        void addCattleHouseFeed(String sid, String cowshedId, String feedName, String feedWeight, String feedDate, String recorderId);

        //转舍
        void addCattleMove(String sid, String cowshedId, String cattleId, String targetCowshedId, String moveDate, String recorderId);

        //牛舍消毒
        void addHouseDisinfection(String sid, String cowshedId, String disinfectantName, String usageDosage, String disinfectDate,
                                  String disinfectMode, String recorderId);

        //妊娠
        void addPregnancy(String sid, String cowshedId, String cattleId, String pregnancyDate, String pregnancyResult,
                          String remark, String recorderId);
    }

    /**
     * Receives a cowshed list as CattleHouseDTO objects; neither form here implements it.
     */
    interface View extends BaseView<Presenter> {

        void setRetValue(List<CattleHouseDTO> retValue);

    }
}
