package com.ixlador.ngj.network.retrofit;

import com.ixlador.ngj.model.CowWeightInfoBean;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.data.BreedResultBean;
import com.ixlador.ngj.model.data.CalvingResultBean;
import com.ixlador.ngj.model.business.oestrus.CattleType;
import com.ixlador.ngj.model.data.ColumnResultBean;
import com.ixlador.ngj.model.data.CowWeightChooseBean;
import com.ixlador.ngj.model.data.CureAnalysisInfoBean;
import com.ixlador.ngj.model.data.DeathBean;
import com.ixlador.ngj.model.data.FatteningBean;
import com.ixlador.ngj.model.data.ImmunologyBean;
import com.ixlador.ngj.model.data.OestrusResultBean;
import com.ixlador.ngj.model.data.PregnancyResultBean;
import com.ixlador.ngj.model.data.QuarantineBean;
import com.ixlador.ngj.model.data.fieldarea.BullResultBean;
import com.ixlador.ngj.model.data.fieldarea.CowDataResultBean;
import com.ixlador.ngj.model.data.fieldarea.MonthAgeResultBean;
import com.ixlador.ngj.model.data.herdprofile.HerdCowResultBean;
import com.ixlador.ngj.model.data.herdprofile.VarietyResultBean;
import com.ixlador.ngj.model.data.material.DeviceInDataBean;
import com.ixlador.ngj.model.data.material.DeviceOutDataBean;
import com.ixlador.ngj.model.data.material.FeedBean;
import com.ixlador.ngj.model.data.material.MedicineInDataBean;
import com.ixlador.ngj.model.data.material.MedicineOutDataBean;
import com.ixlador.ngj.model.data.material.SourceInDataBean;
import com.ixlador.ngj.model.data.material.SourceOutDataBean;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 数据
 */


public interface HttpDataService {

    /**
     * 给出耳号系列 选择耳号
     *
     * @param parameter
     * @return
     */
    @GET("cattleInfo/getList")
    Observable<HttpResult<List<CattleDTO>>> choiceEarCattleInfo(@Query("messageStr") String parameter);

    /**
     * 给出耳号系列 选择耳号
     *
     * @param parameter
     * @return
     */
    @GET("breed/getCattleInfoList")
    Observable<HttpResult<List<CattleDTO>>> choiceEarCattleInfoForBreed(@Query("messageStr") String parameter);

    /**
     * 给出耳号系列治愈用-选择耳号
     *
     * @param parameter
     * @return
     */
    @GET("cattleDisease/getCattleEarNoIsCure")
    Observable<HttpResult<List<CattleDTO>>> choiceEarCattleInfoForCure(@Query("messageStr") String parameter);

    /**
     * 给出耳号系列死亡用-选择耳号
     *
     * @param parameter
     * @return
     */
    @GET("cattleDeath/getDeathEarNoList")
    Observable<HttpResult<List<CattleDTO>>> choiceEarCattleInfoForDeath(@Query("messageStr") String parameter);

    /**
     * 给出耳号系列（怀孕）
     *
     * @param parameter
     * @return
     */
    @GET("pregnancy/getCattleInfoList")
    Observable<HttpResult<List<CattleDTO>>> choiceEarCattleInfoForPregnancy(@Query("messageStr") String parameter);

    /**
     * 给出耳号系列（复发用）
     *
     * @param parameter
     * @return
     */
    @GET("cattleDisease/getCattleEarNoIsRelapse")
    Observable<HttpResult<List<CattleDTO>>> choiceEarCattleInfoForRecurrence(@Query("messageStr") String parameter);

    /**
     * 给出舍号系列（配种用）
     *
     * @param parameter
     * @return
     */
    @GET("breed/getHouseList")
    Observable<HttpResult<List<CattleHouseDTO>>> choiceHouseCattleInfoForBreed(@Query("messageStr") String parameter);


    /**
     * 给出舍号系列（怀孕用）
     *
     * @param parameter
     * @return
     */
    @GET("pregnancy/getHouseList")
    Observable<HttpResult<List<CattleHouseDTO>>> choiceHouseCattleInfoForPregnancy(@Query("messageStr") String parameter);


    /**
     * 给出舍号系列（复发用）
     *
     * @param parameter
     * @return
     */
    @GET("cattleDisease/getCattleHouseIsRelapse")
    Observable<HttpResult<List<CattleHouseDTO>>> choiceHouseCattleInfoForRecurrence(@Query("messageStr") String parameter);


    /**
     * 给出舍号系列治愈用-选择舍号
     *
     * @param parameter
     * @return
     */
    @GET("cattleDisease/getCattleHouseIsCure")
    Observable<HttpResult<List<CattleHouseDTO>>> choiceHouseCattleInfoForCure(@Query("messageStr") String parameter);

    /**
     * 统计系列
     *
     * @param parameter
     * @return
     */
    @GET("cattleRaise/outStatistics")
    Observable<HttpResult<List<ColumnResultBean>>> getColumn(@Query("messageStr") String parameter);


    /**
     * 统计系列 死亡数量及死亡率统计
     *
     * @param parameter
     * @return
     */
    @GET("cattleDisease/deathStatistics")
    Observable<HttpResult<List<DeathBean>>> getDeath(@Query("messageStr") String parameter);

    /**
     * 统计系列 间内统计
     *
     * @param parameter
     * @return
     */
    @GET("cattleRaise/fattenStatistics")
    Observable<HttpResult<List<FatteningBean>>> getFattening(@Query("messageStr") String parameter);

    /**
     * 统计数据测试
     *
     * @param parameter
     * @return
     */
    @GET("statistics/cattle/getCountGroupByType")
    Observable<HttpResult<List<VarietyResultBean>>> getCattleVarietyData(@Query("messageStr") String parameter);


    /**
     * 控健状况
     *
     * @param parameter
     * @return
     */
    @GET("cattleDisease/ImmuneAnalysisInfo")
    Observable<HttpResult<List<ImmunologyBean>>> getImmunology(@Query("messageStr") String parameter);


    /**
     * 发病原因
     *
     * @param parameter
     * @return
     */
    @GET("cattleDisease/cureAnalysisInfo")
    Observable<HttpResult<List<CureAnalysisInfoBean>>> getCureAnalysisInfo(@Query("messageStr") String parameter);

    /**
     * 检疫情况
     *
     * @param parameter
     * @return
     */
    @GET("cattleDisease/quarantineAnalysisInfo")
    Observable<HttpResult<List<QuarantineBean>>> getQuarantine(@Query("messageStr") String parameter);

    /**
     * 种群数据AES
     *
     * @param parameter
     * @return
     */
    @GET("statistics/cattle/getCountGroupByStage")
    Observable<HttpResult<HerdCowResultBean>> getHerdCowData(@Query("messageStr") String parameter);


    /**
     * 月龄
     *
     * @param parameter
     * @return
     */
    @GET("statistics/cattle/getCountGroupByMonth")
    Observable<HttpResult<List<com.ixlador.ngj.model.data.herdprofile.MonthAgeResultBean>>> getHerdMonthAgeData(@Query("messageStr") String parameter);


    /**
     * 养殖场数据AES
     *
     * @param parameter
     * @return
     */
    @GET("statistics/cattle/getCountOfFarmGroupByStage")
    Observable<HttpResult<List<CowDataResultBean>>> getFieldAreaCowData(@Query("messageStr") String parameter);


    /**
     * 养殖场公牛AES
     *
     * @param parameter
     * @return
     */
    @GET("statistics/cattle/getMaleCountOfFarmGroupByStage")
    Observable<HttpResult<List<BullResultBean>>> getFieldBullData(@Query("messageStr") String parameter);


    /**
     * 养殖场月龄AES
     *
     * @param parameter
     * @return
     */
    @GET("statistics/cattle/getCountOfFarmGroupByMonth")
    Observable<HttpResult<List<MonthAgeResultBean>>> getFieldMonthAgeData(@Query("messageStr") String parameter);


    /**
     * 养殖场种类
     *
     * @param parameter
     * @return
     */
    @GET("statistics/cattle/getCountOfFarmGroupByType")
    Observable<HttpResult<List<com.ixlador.ngj.model.data.fieldarea.VarietyResultBean>>> getFieldVarietyData(@Query("messageStr") String parameter);

    /**
     * 牛只品种获取 dataAES
     *
     * @param parameter
     * @return
     */
    @GET("cattleType/getList")
    Observable<HttpResult<List<CattleType>>> getCattleType(@Query("messageStr") String parameter);

    /**
     * 牛只发情获取 dataAES
     *
     * @param parameter
     * @return
     */
    @GET("estrus/getList")
    Observable<HttpResult<List<OestrusResultBean>>> getCattleOestrusData(@Query("messageStr") String parameter);

    /**
     * 牛只配种获取 dataAES
     *
     * @param parameter
     * @return
     */
    @GET("breed/getList")
    Observable<HttpResult<List<BreedResultBean>>> getCattleBreedData(@Query("messageStr") String parameter);

    /**
     * 牛只怀孕获取 dataAES
     *
     * @param parameter
     * @return
     */
    @GET("pregnancy/getList")
    Observable<HttpResult<List<PregnancyResultBean>>> getCattlePregnancyData(@Query("messageStr") String parameter);

    /**
     * 牛只生殖或不孕获取 dataAES
     *
     * @param parameter
     * @return
     */
    @GET("calve/getList")
    Observable<HttpResult<List<CalvingResultBean>>> getCattleCalvingData(@Query("messageStr") String parameter);

    /**
     * 体重检索
     * 体重日期选择请求
     */
    @GET("cattleRaise/getWeightDate")
    Observable<HttpResult<List<CowWeightChooseBean.CowWeightDateBean>>> getWeightDate(@Query("messageStr") String parameter);

    /**
     * 耳号检索
     * 耳号选择请求
     */
    @GET("cattleRaise/getCattleEarNo")
    Observable<HttpResult<List<CowWeightChooseBean.CowEarBean>>> getWeightEar(@Query("messageStr") String parameter);

    /**
     * 舍号检索
     * 舍号选择请求
     */
    @GET("cattleRaise/getCattleHouse")
    Observable<HttpResult<List<CowWeightChooseBean.CowHouseBean>>> getWeightHouse(@Query("messageStr") String parameter);

    /**
     * 体重结果请求
     */
    @GET("cattleRaise/getWeightInfoTwo")
    Observable<HttpResult<CowWeightInfoBean>> getWeightInfo(@Query("messageStr") String parameter);


    /**
     * 饲料入库数据获取
     *
     * @param parameter
     * @return
     */
    @GET("forageApp/forageImportAppList")
    Observable<HttpResult<FeedBean>> getFeedIn(@Query("messageStr") String parameter);

    /**
     * 饲料申领数据获取
     *
     * @param parameter
     * @return
     */
    @GET("forageApp/forageExportListApp")
    Observable<HttpResult<FeedBean>> getFeedOut(@Query("messageStr") String parameter);

    /**
     * 药品入库数据获取
     *
     * @param parameter
     * @return
     */
    @GET("medicineApp/medicineImportAppList")
    Observable<HttpResult<MedicineInDataBean>> getMedicineIn(@Query("messageStr") String parameter);

    /**
     * 药品申领数据获取
     *
     * @param parameter
     * @return
     */
    @GET("medicineApp/medicineExportAppList")
    Observable<HttpResult<List<MedicineOutDataBean>>> getMedicineOut(@Query("messageStr") String parameter);

    /**
     * 设备入库数据获取
     *
     * @param parameter
     * @return
     */
    @GET("deviceApp/deviceImportAppList")
    Observable<HttpResult<DeviceInDataBean>> getDeviceIn(@Query("messageStr") String parameter);

    /**
     * 设备申领数据获取
     *
     * @param parameter
     * @return
     */
    @GET("deviceApp/deviceExportListApp")
    Observable<HttpResult<DeviceOutDataBean>> getDeviceOut(@Query("messageStr") String parameter);

    /**
     * 种源供应数据获取
     *
     * @param parameter
     * @return
     */
    @GET("zhongyuanApp/zhongyuanImportAppList")
    Observable<HttpResult<SourceInDataBean>> getSourceIn(@Query("messageStr") String parameter);

    /**
     * 种源申领数据获取
     *
     * @param parameter
     * @return
     */
    @GET("zhongyuanApp/zhongyuanExportAppList")
    Observable<HttpResult<SourceOutDataBean>> getSourceOut(@Query("messageStr") String parameter);

}
