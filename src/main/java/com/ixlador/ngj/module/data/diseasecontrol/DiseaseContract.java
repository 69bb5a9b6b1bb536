/*
 * Groups the view callbacks and the single presenter API for the disease-control and material
 * statistics screens. Every view interface extends BaseView with the same Presenter type, so one
 * presenter type serves all screens. Presenter methods take their filters as plain strings and
 * return void, so results can only reach a screen through the show callbacks of the view it
 * implements. The immunology and quarantine activities follow this loop: a click calls
 * getImmunology or getQuarantine with the chosen year, and the answer arrives later through
 * showImmunology or showQuarantine.
 */
package com.ixlador.ngj.module.data.diseasecontrol;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;
import com.ixlador.ngj.model.data.ColumnResultBean;
import com.ixlador.ngj.model.data.CureAnalysisInfoBean;
import com.ixlador.ngj.model.data.DeathBean;
import com.ixlador.ngj.model.data.FatteningBean;
import com.ixlador.ngj.model.data.ImmunologyBean;
import com.ixlador.ngj.model.data.QuarantineBean;
import com.ixlador.ngj.model.data.material.DeviceInDataBean;
import com.ixlador.ngj.model.data.material.DeviceOutDataBean;
import com.ixlador.ngj.model.data.material.FeedBean;
import com.ixlador.ngj.model.data.material.FeedNameBean;
import com.ixlador.ngj.model.data.material.MedicineInDataBean;
import com.ixlador.ngj.model.data.material.MedicineOutDataBean;
import com.ixlador.ngj.model.data.material.SourceInDataBean;
import com.ixlador.ngj.model.data.material.SourceInfoBean;
import com.ixlador.ngj.model.data.material.SourceOutDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DiseaseContract {
    /**
     * Each callback receives rows as maps whose keys are not fixed by this contract, so the code
     * that fills them and the screen that reads them must agree on the keys.
     */
    interface View extends BaseView<Presenter> {

        void showCattleInfo(ArrayList<Map<String, Object>> cattleTypes);

        void showdiseaseName(ArrayList<Map<String, Object>> diseaseNames);

        void showTreatmentOutcome(ArrayList<Map<String, Object>> treatmentOutcomes);

        void showDict(ArrayList<Map<String, Object>> dicts);
    }


    /**
     * Declares the same two callbacks, with the same signatures, as CureCattleView, so a class
     * implementing both supplies one body per method name.
     */
    interface RecurrenceCattleView extends BaseView<Presenter>
    {
        void showCattleEarInfo(ArrayList<Map<String, Object>> cattleHouseInfo);


        void showCattleHouseInfo(ArrayList<Map<String, Object>> cattleHouseInfos);
    }

    interface CureCattleView extends BaseView<Presenter> {
        void showCattleEarInfo(ArrayList<Map<String, Object>> cattleHouseInfo);


        void showCattleHouseInfo(ArrayList<Map<String, Object>> cattleHouseInfos);
    }

    /**
     * Death rows arrive as typed DeathBean objects, while the duty list stays a list of untyped
     * maps.
     */
    interface DeathView extends BaseView<Presenter> {
        void showDeath(List<DeathBean> death);

        void showDuty(List<Map<String, Object>> duty);
    }

    interface FatteningView extends BaseView<Presenter> {
        void showFattening(List<FatteningBean> fattening);
    }

    interface ColumnView extends BaseView<Presenter> {
        void showColumn(List<ColumnResultBean> columnbeans);
    }

    interface QuarantineView extends BaseView<Presenter> {
        void showQuarantine(List<QuarantineBean> quarantineDataBeans);
    }


    interface ImmunologyView extends BaseView<Presenter> {
        void showImmunology(List<ImmunologyBean> immunologyBeans);
    }


    /**
     * Feed names and the inbound and outbound lists arrive as single wrapper beans rather than
     * lists; only feed types and suppliers are map lists.
     */
    interface FeedView extends BaseView<Presenter> {
        void showFeedType(ArrayList<Map<String, Object>> feedtypes);

        void showFeedName(FeedNameBean feednamebean);

        void showSupplier(ArrayList<Map<String, Object>> suppliers);

        void showFeedInList(FeedBean feedInBean);

        void showFeedOutList(FeedBean feedOutBean);
    }

    /**
     * Inbound medicine data is one wrapper bean, while outbound data is a plain list of beans.
     */
    interface MedicineView extends BaseView<Presenter> {
        void showMedicineInfoList(List<MedicineInfo> medicineBeans);

        void showMedicineInDataList(MedicineInDataBean medicineInDataBeans);

        void showMedicineOutDataList(List<MedicineOutDataBean> medicineOutDataBeans);
    }

    interface DeviceView extends BaseView<Presenter> {
        void showDeviceInfoList(ArrayList<Map<String, Object>> deviceinfos);

        void showDeviceInDataList(DeviceInDataBean deviceInDataBeans);

        void showDeviceOutDataList(DeviceOutDataBean deviceOutDataBean);

    }

    interface SourceView extends BaseView<Presenter> {
        void showSourceInfoList(SourceInfoBean sourceinfo);

        void showSourceInDataList(SourceInDataBean sourceInDataBeans);

        void showSourceOutDataList(SourceOutDataBean sourceOutDataBeans);
    }


    interface CureAnalysisInfoView extends BaseView<Presenter> {
        /**
         * 显示疾病列表
         */
        void showCureAnalysisInfo(List<CureAnalysisInfoBean> cureAnalysisInfoBeans);

        void showInspectStatus(List<InspectStatusDTO> inspectStatus);
    }

    /**
     * Shared by every view above through BaseView<Presenter>; nothing here ties a method to a
     * particular view, so a screen sees only the results its own show callbacks receive.
     */
    interface Presenter extends BasePresenter{

        void getDeviceNamelist(String deviceType);

        void getDeviceDatalist(String deviceType, String beginDate, String endDate, String remarkData);

        void getSourcInfolist(String sourceType);

        void getSourcDatalist(String sourceName, String sourceType, String beginDate, String endDate, String qualified, String remarkData);

        // 获取药品列表
        void getDrugInfoList(String productType);

        /**
         * All filters are positional strings, so swapping two arguments still compiles; argument
         * order has to be checked at every call site.
         */
        void getDrugDataList(String beginDate, String endDate, String productName,
                             String productType, String supplier);

        void getSupplierList(String customerType);

        void getFeedType(String productType);

        void getFeedNameList(String productType, String customerType);

        /**
         * Six string filters in fixed order: the date range first, qualified last.
         */
        void getFeedList(String startDate, String endDate, String productName, String productType,
                         String customerType, String qualified);

        //产犊分析
        void getColumn(String startDate, String endDate, String cattleType);

        //免疫统计
        void getImmunology(String year);

        //检疫统计
        void getQuarantine(String year);

        //死亡统计
        void getDutyList(String diseasetype);

        /**
         * Six positional string filters: dates, cattle type, sex, dictionary name and then disease
         * type.
         */
        void getDeath(String startDate, String endDate, String cattleType, String cattleSex, String dictName, String diseasetype);

        //复发牛
        void getRecurrenceCattleHouse(String diseasetype);
        /**
         * The bar number and disease type are both plain strings, so their order is only checked
         * by reading the call.
         */
        void getRecurrenceCattleEar(String BAR_NO,String diseasetype);

        //治疗牛
        void getCureCattleHouse(String diseasetype);
        void getCureCattleEar(String BAR_NO,String diseasetype);

        //育肥统计
        void getFattening(String year);


        void getCattleType();

        void getStageList();

        /**
         * Seven positional string filters, with the date range first and inspectStatus last.
         */
        void getCureAnalysisInfo(String startDate, String endDate, String cattleType,
                                 String outcomeCode, String diseasenameCode, String treatmentProtocol, String inspectStatus);

        void getPregnancyTestDict(String treatmentProtocol, String diseaseName);

        //孕检状态
        void getInspectStatus();
        void getProductDictByType(String outcome,String inspectStatus);

        /**
         * getCattleInfo and getCattleInfoForDeath take the same single cattleHouse string, so a
         * caller chooses between them only by name.
         */
        void getCattleInfo(String cattleHouse);
        void getCattleInfoForDeath(String cattleHouse);

        void getCattleSex(String cattleHouse);


    }
}
