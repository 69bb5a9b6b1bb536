/*
 * Retrofit interface whose methods each return an RxJava 1 Observable of an HttpResult. Read
 * endpoints use GET with one messageStr query string that the caller builds. Save endpoints POST a
 * BasePostRequest, so the model is Gson-serialized and passed through AESUtil.aesEncrypt when the
 * request object is made. They return a raw HttpResult, whose data callers read with getDecodeData
 * or getResponseBean. The set...Operation group instead posts a fastjson JSONObject, and every
 * method in that group uses the same listLoginUser path. The cattleList overloads pass
 * cattleHouse.id, status and optionally earNo as separate query parameters instead of messageStr.
 */
package com.ixlador.ngj.network.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.ixlador.ngj.model.APPIsShowInfo;
import com.ixlador.ngj.model.business.FarmDTO;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.cattle.CattleEarNo1;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.dictionaries.Preeclampsia;
import com.ixlador.ngj.model.business.dictionaries.PregnancyResult;
import com.ixlador.ngj.model.business.diseasecontrol.Castration;
import com.ixlador.ngj.model.business.diseasecontrol.CattleDeath;
import com.ixlador.ngj.model.business.diseasecontrol.DisinfectionData;
import com.ixlador.ngj.model.business.diseasecontrol.Immunological;
import com.ixlador.ngj.model.business.diseasecontrol.Quarantion;
import com.ixlador.ngj.model.business.diseasecontrol.Treatment;
import com.ixlador.ngj.model.business.feeding.CattleFattenData;
import com.ixlador.ngj.model.business.feeding.CattleHouseFeedData;
import com.ixlador.ngj.model.business.feeding.CattleMoveData;
import com.ixlador.ngj.model.business.feeding.CattleOutData;
import com.ixlador.ngj.model.business.feeding.CattleWeaningData;
import com.ixlador.ngj.model.business.feeding.CattleWeightData;
import com.ixlador.ngj.model.business.feeding.RequestData;
import com.ixlador.ngj.model.business.hardware.AcquisitionDetailBean;
import com.ixlador.ngj.model.business.hardware.AcquisitionHouseBean;
import com.ixlador.ngj.model.business.hardware.SurveillanceVideoBean;
import com.ixlador.ngj.model.business.hardware.VideoHouseBean;
import com.ixlador.ngj.model.business.hardware.VideoSurveillanceInfo;
import com.ixlador.ngj.model.business.material.device.DeviceDisinfectionInfo;
import com.ixlador.ngj.model.business.material.device.DrviceAddInfo;
import com.ixlador.ngj.model.business.material.device.addDeviceMaintainInfo;
import com.ixlador.ngj.model.business.material.feed.FeedingInfo;
import com.ixlador.ngj.model.business.material.medicine.MedicineAddInfo;
import com.ixlador.ngj.model.business.material.medicine.MedicineExportInfo;
import com.ixlador.ngj.model.business.material.souric.SouricExportInfo;
import com.ixlador.ngj.model.business.material.souric.SouricInfo;
import com.ixlador.ngj.model.business.oestrus.AbortionData;
import com.ixlador.ngj.model.business.oestrus.BreedData;
import com.ixlador.ngj.model.business.oestrus.CalveData;
import com.ixlador.ngj.model.business.oestrus.InspectData;
import com.ixlador.ngj.model.business.oestrus.OestrusRecordData;
import com.ixlador.ngj.model.business.oestrus.PregnancyTestData;
import com.ixlador.ngj.model.business.warning.FocusInfo;
import com.ixlador.ngj.model.business.warning.FollowResquest;
import com.ixlador.ngj.model.business.warning.Nofetus;
import com.ixlador.ngj.model.business.warning.Perinatal;
import com.ixlador.ngj.model.data.StageBean;
import com.ixlador.ngj.model.warning.ReminderMessageInfo;
import com.ixlador.ngj.network.httpresult.BasePostRequest;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths are relative, so Retrofit resolves them against the base URL of the instance that creates
 * this service. Several methods share a verb and path and differ only in name and declared result
 * type. Examples are the three dict/getProductDictByType readers, cattleList and cattleBullList on
 * cattleInfo/getList, cattleHouseList and cattleHouse on cattleHouse/getList, and addBreed and
 * addBreed1 on breed/save. For these, what comes back depends only on what the caller puts in
 * messageStr. The declared type only tells the converter how to fill data. Changing one of these
 * methods' result type therefore changes how that reply is parsed, not which request is sent.
 */
public interface HttpBusinessService {
    /*******牛档案  *********/

    @POST("listLoginUser")
    Observable<HttpResult> setCattleOperation(@Body JSONObject requestParams);

    /*******牛配种档案*********/

    @POST("listLoginUser")
    Observable<HttpResult> setToBEACowOperation(@Body JSONObject requestParams);

    /******* 育种定时提醒 *********/
    @POST("listLoginUser")
    Observable<HttpResult> setRemindingOperation(@Body JSONObject requestParams);

    /**
     * This method posts an unwrapped JSONObject rather than a BasePostRequest. Any encoding the
     * BasePostRequest methods apply must therefore be done by the caller before the JSONObject is
     * passed in. It also shares the listLoginUser path with every other set...Operation method, so
     * the request differs from those calls only in the body the caller assembles.
     */
    @POST("listLoginUser")
    Observable<HttpResult> setPreeclaOperation(@Body JSONObject requestParams);

    /*******牛产犊档案 *********/
    @POST("listLoginUser")
    Observable<HttpResult> setProducedOperation(@Body JSONObject requestParams);


    /*******牛断脐带档案 *********/
    @POST("listLoginUser")
    Observable<HttpResult> setNoTireOperation(@Body JSONObject requestParams);

    /*******牛发情记录 *********/
    @POST("listLoginUser")
    Observable<HttpResult> setOestrusOperation(@Body JSONObject requestParams);

    //检查栏
    @POST("listLoginUser")
    Observable<HttpResult> setColumnOperation(@Body JSONObject requestParams);

    //流产记录
    @POST("listLoginUser")
    Observable<HttpResult> setAbortionOperation(@Body JSONObject requestParams);

    //断奶档案
    @POST("listLoginUser")
    Observable<HttpResult> setWeaningOperation(@Body JSONObject requestParams);

    //阉割档案
    @POST("listLoginUser")
    Observable<HttpResult> setCastrationOperation(@Body JSONObject requestParams);

    /**
     * 获取首页提醒数据
     */
    @GET("app/warn/getWarnInfo")
    Observable<HttpResult<ReminderMessageInfo>> getWarnInfo(@Query("messageStr") String messageStr);
    /**
     * 获取猪舍视频监控数据
     */
    @GET("hardware/getAll")
    Observable<HttpResult<List<SurveillanceVideoBean>>> getVideoHouseList(@Query("messageStr") String messageStr);
    /**
     * 获取牛舍数据
     */
    @GET("cattleHouse/getList")
    Observable<HttpResult<List<CattleHouseDTO>>> cattleHouseList(@Query("messageStr") String messageStr);
    /**
     * 获取查栏牛舍数据
     */
    @GET("cattleHouseInspect/getCattleHouseNotSee")
    Observable<HttpResult<List<CattleHouseDTO>>> getCattleHouseNotSee(@Query("messageStr") String messageStr);
    /**
     * 获取查栏可查看的牛舍数据
     */
    @GET("cattleHouseInspect/getCattleHouseIsSee")
    Observable<HttpResult<List<CattleHouseDTO>>> getCattleHouseIsSee(@Query("messageStr") String messageStr);
    /**
     * 获取可以发情的牛
     */
    @GET("cattleInfo/findListMaybeAbortion")
    Observable<HttpResult<List<CattleDTO>>> getMaybeAbortion(@Query("messageStr") String messageStr);
    /**
     * 获取全部养殖场列表
     */
    @GET("user/getAllFarm")
    Observable<HttpResult<List<FarmDTO>>> getFarmList(@Query("messageStr") String messageStr);
    /**
     * 获取查栏阶段
     */
    @GET("dict/getProductDictByType")
    Observable<HttpResult<List<InspectStatusDTO>>> getStage(@Query("messageStr") String messageStr);
    /**
     * 获取妊娠检查字典
     */
    @GET("dict/getProductDictByType")
    Observable<HttpResult<List<Preeclampsia>>> getPregnancyTestDict(@Query("messageStr") String messageStr);

    /**
     * 获取妊娠检查类型
     */
    @GET("dict/getProductDictByType")
    Observable<HttpResult<List<PregnancyResult>>> getPregnancyResult(@Query("messageStr") String messageStr);
    /**
     * 获取查栏养殖场关联的用户
     */
    @GET("cattleOut/findUserInfo")
    Observable<HttpResult<List<InspectStatusDTO>>> getUsers(@Query("messageStr") String messageStr);
    /**
     * 查栏记录保存
     */
    @POST("cattleHouseInspect/addInspect")
    Observable<HttpResult> addInspect(@Body BasePostRequest<InspectData> request);


    /**
     * 获取牛只信息
     */
    @GET("cattleInfo/getList")
    Observable<HttpResult<List<CattleDTO>>> cattleList(@Query("messageStr") String messageStr);

    /**
     * 获取所有牛耳号(公牛)
     */
    @GET("cattleInfo/getList")
    Observable<HttpResult<List<CattleDTO>>> cattleBullList(@Query("messageStr") String messageStr);

    /**
     * 获取所有牛耳号
     */
    @GET("cattleEarNo/getList")
    Observable<HttpResult<List<CattleEarNo1>>> getCattleNoList(@Query("messageStr") String messageStr);


    /**
     * 配种登记
     */
    @POST("breed/save")
    Observable<HttpResult> addBreed(@Body BasePostRequest<BreedData> request);
    /**
     * 配种登记
     */
    @POST("breed/save")
    Observable<HttpResult> addBreed1(@Body BasePostRequest<BreedData> request);

    /**
     * 妊娠登记
     */
    @POST("estrus/save")
    Observable<HttpResult> addPregnancy(@Body BasePostRequest<OestrusRecordData> request);

    /**
     * 妊娠检查登记
     */
    @POST("pregnancy/save")
    Observable<HttpResult> addPregnancyTest(@Body BasePostRequest<PregnancyTestData> request);


    /**
     * 获取视频列表
     */
    @GET("hardware/hardwareVideoList")
    Observable<HttpResult<VideoSurveillanceInfo>> getHardwareVideoList(@Query("messageStr") String requestStr);

    /**
     * 获取传感器猪舍列表
     */
    @GET("hardware/getHouseSensorList")
    Observable<HttpResult<AcquisitionHouseBean>> getSensorCattleHouseList(@Query("messageStr") String requestStr);

    /**
     * 获取传感器分区视频列表
     */
    @GET("hardware/getHouseVideoList")
    Observable<HttpResult<VideoHouseBean>> getHardwareHouseList(@Query("messageStr") String requestStr);

    /**
     * 空气详情
     * */
    @GET("husbandryHall/getDataInfoList")
    Observable<HttpResult<AcquisitionDetailBean>> getSensorDetail(@Query("messageStr") String requestStr);
    /**
     * APP是否显示业务
     * */
    @GET("user/APPIsShow")
    Observable<HttpResult<APPIsShowInfo>> getAPPIsShow(@Query("messageStr") String requestStr);
    /**
     * 牛只出栏
     */
    @POST("cattleOut/addCattleOut")
    Observable<HttpResult> addCattleOut(@Body BasePostRequest<CattleOutData> request);
    /**
     * 设备入库
     */
    @POST("deviceApp/addDeviceImportApp")
    Observable<HttpResult> addDevice(@Body BasePostRequest<DrviceAddInfo> bean);
    /**
     * 设备出库
     */
    @POST("deviceApp/addDeviceExportApp")
    Observable<HttpResult> addDeviceExport(@Body BasePostRequest<DrviceAddInfo> bean);
    /**
     * 设备维护
     */
    @POST("deviceApp/addDeviceMaintainApp")
    Observable<HttpResult> addDeviceMaintain(@Body BasePostRequest<addDeviceMaintainInfo> request);
    /**
     * 设备消毒记录
     */
    @POST("deviceApp/addDeviceDisinfectionApp")
    Observable<HttpResult> addDeviceDisinfection(@Body BasePostRequest<DeviceDisinfectionInfo> bean);
    /**
     * 入库单
     */
    @POST("zhongyuanApp/addZhongYuanImportApp")
    Observable<HttpResult> addSourc(@Body BasePostRequest<SouricInfo> bean);
    /**
     * 出库单
     */
    @POST("zhongyuanApp/addZhongYuanExportApp")
    Observable<HttpResult> addExportSourc(@Body BasePostRequest<SouricExportInfo> bean);
    /**
     * 饲料
     */
    @POST("forageApp/addForageImportApp")
    Observable<HttpResult> addFeeding(@Body BasePostRequest<FeedingInfo> bean);
    /**
     * 饲料出库
     */
    @POST("forageApp/addForageExportApp")
    Observable<HttpResult> addExportFeeding(@Body BasePostRequest<RequestData> bean);
    /**
     * 入库单
     */
    @POST("medicineApp/addMedicineImportApp")
    Observable<HttpResult> addMedicine(@Body BasePostRequest<MedicineAddInfo> bean);
    /**
     * 出库单
     */
    @POST("medicineApp/addMedicineExportApp")
    Observable<HttpResult> addExportMedicine(@Body BasePostRequest<MedicineExportInfo> bean);


    /**
     * Posts an AbortionData model to abortion/save inside a BasePostRequest. The JSON encryption
     * has already happened when the request object was constructed, not when this call runs. The
     * raw HttpResult reply leaves data untyped. Callers that need an entity pass its class to
     * getResponseBean and must handle a null result for empty or unparseable data.
     */
    @POST("abortion/save")
    Observable<HttpResult> addAbortion(@Body BasePostRequest<AbortionData> request);
    /**
     * 牛去势登记
     */
    @POST("cattleCastrate/addCattleCastrate")
    Observable<HttpResult> addCattleCastrate(@Body BasePostRequest<Castration> request);
    /**
     * 牛隔离登记
     */
    @POST("cattleQuarantine/addCattleQuarantine")
    Observable<HttpResult> addCattleQuarantine(@Body BasePostRequest<Quarantion> request);
    /**
     * 牛死亡登记
     */
    @POST("cattleDeath/addCattleDeath")
    Observable<HttpResult> addCattleDeath(@Body BasePostRequest<CattleDeath> request);
    /**
     * 牛治疗登记
     */
    @POST("cattleCure/addCattleCure")
    Observable<HttpResult> addCattleCure(@Body BasePostRequest<Treatment> request);
    /**
     * 牛免疫登记
     */
    @POST("cattleImmune/addCattleImmune")
    Observable<HttpResult> addCattleImmune(@Body BasePostRequest<Immunological> request);
    /**
     * 淘汰记录
     */
    @POST("nofetus/save")
    Observable<HttpResult> addEliminate(@Body BasePostRequest<Nofetus> request);
    /**
     * 分娩产犊登记
     */
    @POST("calve/save")
    Observable<HttpResult> addCalve(@Body BasePostRequest<CalveData> request);
    /**
     * 牛舍消毒
     */
    @POST("HouseDisinfection/addHouseDisinfection")
    Observable<HttpResult> addHouseDisinfection(@Body BasePostRequest<DisinfectionData> request);
    /**
     * 圆断脐带登记
     */
    @POST("perinatal/save")
    Observable<HttpResult> addPerinatal(@Body BasePostRequest<Perinatal> request);
    /**
     * 牛断奶登记
     */
    @POST("cattleWeaning/addCattleWeaning")
    Observable<HttpResult> addCattleWeaning(@Body BasePostRequest<CattleWeaningData> request);
    /**
     * 牛育肥登记
     */
    @POST("cattleFatten/addCattleFatten")
    Observable<HttpResult> addCattleFatten(@Body BasePostRequest<CattleFattenData> request);
    /**
     * 牛舍饲喂登记
     */
    @POST("cattleHouseFeed/addCattleHouseFeed")
    Observable<HttpResult> addCattleHouseFeed(@Body BasePostRequest<CattleHouseFeedData> request);
    /**
     * 牛转舍、认母登记
     */
    @POST("cattleMove/addCattleMove")
    Observable<HttpResult> addCattleMove(@Body BasePostRequest<CattleMoveData> request);
    /**
     * 牛称重登记
     */
    @POST("cattleWeight/addCattleWeight")
    Observable<HttpResult> addCattleWeight(@Body BasePostRequest<CattleWeightData> request);

    /**
     * 关注牛列表
     */
    @GET("focus/getList")
    Observable<HttpResult<List<FocusInfo>>> followList(@Query("messageStr") String request);

    /**
     * 关注牛保存
     */
    @POST("focus/save")
    Observable<HttpResult> followSave(@Body BasePostRequest<FollowResquest> request);

    /**
     * 关注删除
     */
    @GET("focus/del")
    Observable<HttpResult> followDel(@Query("messageStr") String request);

    /**
     * 场区猪舍
     */
    @GET("cattleHouse/getList")
    Observable<HttpResult<List<CattleHouseDTO>>> cattleHouse(@Query("messageStr") String messageStr);

    /**
     * 猪只
     */
    @GET("cattleInfo/getList")
    Observable<HttpResult<List<CattleDTO>>> cattleList(@Query("cattleHouse.id") String cattleHouse, @Query("status") String status);


    /**
     * 猪只(带耳号)
     */
    @GET("cattleInfo/getList")
    Observable<HttpResult<List<CattleDTO>>> cattleList(@Query("cattleHouse.id") String cattleHouse, @Query("status") String status, @Query("earNo") String earNo);

    /**
     * 出库种类
     */
    @GET("dict/getDictByType")
    Observable<HttpResult<List<InspectStatusDTO>>> getOutType(@Query("messageStr") String outType);

    /**
     * 阶段分类
     */
    @GET("cattleGroupStage/getList")

    Observable<HttpResult<List<StageBean>>> getStageList(@Query("messageStr") String outType);

}
