/*
 * Builds and sends the encrypted requests for the app's data and report screens, covering death
 * records, cattle house and ear-number pickers, stock in and out, weighing, breeder statistics and
 * the farm dashboard. Every static method follows the same steps: create a fresh request bean,
 * attach the token from getToken() inherited from HttpBaseManager, fill the filter fields,
 * serialize with Gson, pass the JSON through AESUtil.aesEncrypt, and hand the ciphertext to one
 * method of HttpRetrofitService.getInstance().getDataService(). The class holds no fields of its
 * own, so calls never share request state. The token must be set before toJson, because only the
 * fields present at serialization reach the server. Each method returns the Observable without
 * subscribing, so the caller subscribes and handles the HttpResult.
 */
package com.ixlador.ngj.manager;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.model.CowWeightInfoBean;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.material.device.DrviceAddInfo;
import com.ixlador.ngj.model.business.material.feed.FeedExportInfo;
import com.ixlador.ngj.model.business.material.feed.FeedingInfo;
import com.ixlador.ngj.model.business.material.medicine.MedicineAddInfo;
import com.ixlador.ngj.model.business.material.medicine.MedicineExportInfo;
import com.ixlador.ngj.model.business.material.souric.SouricExportInfo;
import com.ixlador.ngj.model.business.material.souric.SouricInfo;
import com.ixlador.ngj.model.data.BreedResultBean;
import com.ixlador.ngj.model.data.CalvingResultBean;
import com.ixlador.ngj.model.business.oestrus.CattleType;
import com.ixlador.ngj.model.data.ColumnResultBean;
import com.ixlador.ngj.model.data.CowWeightChooseBean;
import com.ixlador.ngj.model.data.CureAnalysisInfoBean;
import com.ixlador.ngj.model.data.DataRequestBean;
import com.ixlador.ngj.model.data.DeathBean;
import com.ixlador.ngj.model.data.FatteningBean;
import com.ixlador.ngj.model.data.ImmunologyBean;
import com.ixlador.ngj.model.data.OestrusResultBean;
import com.ixlador.ngj.model.data.PregnancyResultBean;
import com.ixlador.ngj.model.data.QuarantineBean;
import com.ixlador.ngj.model.data.ReproductionRequestBean;
import com.ixlador.ngj.model.data.fieldarea.BullResultBean;
import com.ixlador.ngj.model.data.fieldarea.CowDataResultBean;
import com.ixlador.ngj.model.data.herdprofile.HerdCowResultBean;
import com.ixlador.ngj.model.data.herdprofile.MonthAgeResultBean;
import com.ixlador.ngj.model.data.herdprofile.VarietyResultBean;
import com.ixlador.ngj.model.data.material.DeviceInDataBean;
import com.ixlador.ngj.model.data.material.DeviceOutDataBean;
import com.ixlador.ngj.model.data.material.FeedBean;
import com.ixlador.ngj.model.data.material.MedicineInDataBean;
import com.ixlador.ngj.model.data.material.MedicineOutDataBean;
import com.ixlador.ngj.model.data.material.SourceInDataBean;
import com.ixlador.ngj.model.data.material.SourceOutDataBean;
import com.ixlador.ngj.network.httpresult.HttpResult;
import com.ixlador.ngj.network.retrofit.HttpRetrofitService;

import java.util.List;

import rx.Observable;

/**
 * 数据管理
 */

public class HttpDataManager extends HttpBaseManager {

    /**
     * 获取死亡信息
     */
    public static Observable<HttpResult<List<DeathBean>>> getDeath(String cattleHouseCode, String cattleInfoEarNo, String cattleInfoGroupStage, String cattleInfoType, String deathTime, String vet) {
        // A new DataRequestBean is built on every call, so filters from an earlier query can never
        // leak into this one even though many methods reuse the class.
        DataRequestBean request = new DataRequestBean();
        request.cattleHouseCode = cattleHouseCode;
        request.cattleInfoEarNo = cattleInfoEarNo;
        request.cattleInfoType = cattleInfoType;
        request.cattleInfoGroupStage = cattleInfoGroupStage;
        request.deathTime = deathTime;
        request.vet = vet;
        request.setToken(getToken());
        // Gson's default settings drop null fields, so a filter argument passed as null is left
        // out of the JSON entirely rather than sent as a null value.
        String data = new Gson().toJson(request, DataRequestBean.class);
        // Only the encrypted string is passed on; the plain JSON stays local to this method.
        String param = AESUtil.aesEncrypt(data);
        // The service method receives the ciphertext as its single argument; subscribing,
        // threading and error handling belong to the caller.
        return HttpRetrofitService.getInstance().getDataService().getDeath(param);
    }

    /**
     * 根据牛舍获取耳号
     */
    public static Observable<HttpResult<List<CattleDTO>>> getCattleList(String cattleHouseId) {
        // CattleDTO here carries only the token and a house id, even though the same class is the
        // element type of the returned list.
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        // The house id goes into the nested cattle-house object, not the DTO's own id, and
        // getCattleHouse() must return a writable object or this line throws a
        // NullPointerException.
        cattleDTO.getCattleHouse().id = cattleHouseId;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        // The payload is identical to getDeathCattleList; only the endpoint, choiceEarCattleInfo,
        // decides which ear numbers come back.
        return HttpRetrofitService.getInstance().getDataService().choiceEarCattleInfo(param);
    }

    /**
     * 死亡牛的耳号
     */
    public static Observable<HttpResult<List<CattleDTO>>> getDeathCattleList(String cattleHouseId) {
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.getCattleHouse().id = cattleHouseId;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        // Same payload as getCattleList; the choiceEarCattleInfoForDeath endpoint alone selects
        // the death-record variant.
        return HttpRetrofitService.getInstance().getDataService().choiceEarCattleInfoForDeath(param);

    }

    /**
     * 获取牛舍
     */
    public static Observable<HttpResult<List<CattleHouseDTO>>> getBreedCattleList(String farm) {
        // The request is a CattleDTO holding only the token and a farm id, while the result is a
        // list of CattleHouseDTO.
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        // The farm id is written into the nested farm object, so getFarm() must return a non-null
        // instance.
        cattleDTO.getFarm().id = farm;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        // The breed, pregnancy, recurrence and cure house pickers all send this same
        // token-plus-farm shape and differ only in which endpoint they call.
        return HttpRetrofitService.getInstance().getDataService().choiceHouseCattleInfoForBreed(param);

    }

    /**
     * 根据牛舍获取耳号
     */
    public static Observable<HttpResult<List<CattleDTO>>> getBreedEarList(String cattleHouseId) {
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        // As in getCattleList, the house id is nested under the cattle-house object; the breed ear
        // list differs only by endpoint.
        cattleDTO.getCattleHouse().id = cattleHouseId;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().choiceEarCattleInfoForBreed(param);

    }

    /**
     * 获取牛舍
     */
    public static Observable<HttpResult<List<CattleHouseDTO>>> getPregnancyCattleList(String farm) {
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.getFarm().id = farm;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().choiceHouseCattleInfoForPregnancy(param);

    }

    /**
     * 根据牛舍获取耳号
     */
    public static Observable<HttpResult<List<CattleDTO>>> getPregnancyEarList(String cattleHouseId) {
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        // Same nested house-id shape as getBreedEarList, sent to the pregnancy ear endpoint.
        cattleDTO.getCattleHouse().id = cattleHouseId;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().choiceEarCattleInfoForPregnancy(param);

    }

    /**
     * 初产牛返情：牛舍
     */
    public static Observable<HttpResult<List<CattleHouseDTO>>> getRecurrenceCattleList(String farm) {
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.getFarm().id = farm;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().choiceHouseCattleInfoForRecurrence(param);

    }

    /**
     * 初产牛返情：耳号
     */
    public static Observable<HttpResult<List<CattleDTO>>> getRecurrenceEarList(String farm, String cattleHouseId) {
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        // Unlike getBreedEarList and getPregnancyEarList, this request also carries the farm id
        // alongside the house id.
        cattleDTO.getFarm().id = farm;
        // The house id is stored in the DTO's own id field rather than in getCattleHouse().id, so
        // the JSON differs from the other ear-list requests; changing either placement changes
        // what the server receives.
        cattleDTO.id = cattleHouseId;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().choiceEarCattleInfoForRecurrence(param);

    }

    /**
     * 救治结果：牛舍
     */
    public static Observable<HttpResult<List<CattleHouseDTO>>> getCureCattleList(String farm) {
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.getFarm().id = farm;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().choiceHouseCattleInfoForCure(param);

    }

    /**
     * 救治结果：耳号
     */
    public static Observable<HttpResult<List<CattleDTO>>> getCureEarList(String farm, String cattleHouseId) {
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.getFarm().id = farm;
        // Mirrors getRecurrenceEarList: farm id nested, house id in the DTO's top-level id field,
        // sent to the cure endpoint.
        cattleDTO.id = cattleHouseId;
        String data = new Gson().toJson(cattleDTO);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().choiceEarCattleInfoForCure(param);

    }

    /**
     * 获取育肥出栏
     */
    public static Observable<HttpResult<List<FatteningBean>>> getFattening(String farmId) {
        DataRequestBean request = new DataRequestBean();
        request.setToken(getToken());
        // Only the farm id and the token are set, so every other DataRequestBean field is either
        // absent or keeps its default.
        request.farmId = farmId;
        String data = new Gson().toJson(request, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getFattening(param);
    }

    /**
     * 按类型和时间段获取柱状图数据
     */
    public static Observable<HttpResult<List<ColumnResultBean>>> getColumn(String typeId, String startTime, String endTime) {
        DataRequestBean request = new DataRequestBean();
        request.setToken(getToken());
        // typeId selects the chart series, and startTime and endTime are copied as given, with no
        // parsing and no check that the start comes before the end.
        request.typeId = typeId;
        request.startTime = startTime;
        request.endTime = endTime;
        String data = new Gson().toJson(request, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getColumn(param);
    }

    /**
     * 获取检疫报表
     */
    public static Observable<HttpResult<List<QuarantineBean>>> getQuarantine(String year) {
        DataRequestBean request = new DataRequestBean();
        request.setToken(getToken());
        // The year is sent as the caller's string, unvalidated.
        request.year = year;
        String data = new Gson().toJson(request, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getQuarantine(param);
    }

    /**
     * 疫病防疫统计
     */
    public static Observable<HttpResult<List<ImmunologyBean>>> getImmunology(String year) {
        DataRequestBean request = new DataRequestBean();
        request.setToken(getToken());
        // The payload has the same shape as getQuarantine's, token plus year; only the endpoint
        // differs.
        request.year = year;
        String data = new Gson().toJson(request, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getImmunology(param);
    }

    /*
     * 饲料入库
     */
    public static Observable<HttpResult<FeedBean>> getFeedIn(String name, String year, String value, String feedtime, String barned) {
        FeedingInfo request = new FeedingInfo();
        request.setToken(getToken());
        // The arguments map as follows: name to the forage name, year to the forage type value,
        // value to the supplier id, feedtime to date, and barned to the farm id.
        request.getForage().setName(name);
        request.getForage().getType().value = year;
        request.getForage().getSupplierId().setId(value);
        // FeedingInfo's date is assigned as a field here, while FeedExportInfo in getFeedOut goes
        // through setDate.
        request.date = feedtime;
        request.getFarm().id = barned;
        String data = new Gson().toJson(request, FeedingInfo.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getFeedIn(param);
    }

    /*
     * 饲料出库
     */
    public static Observable<HttpResult<FeedBean>> getFeedOut(String name, String year, String value, String feedtime, String barned) {
        // The same argument-to-field mapping as getFeedIn, but the request is built as
        // FeedExportInfo and sent to the getFeedOut endpoint.
        FeedExportInfo request = new FeedExportInfo();
        request.setToken(getToken());
        request.getForage().setName(name);
        request.getForage().getType().value = year;
        request.getForage().getSupplierId().setId(value);
        request.setDate(feedtime);
        request.getFarm().id = barned;
        String data = new Gson().toJson(request, FeedExportInfo.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getFeedOut(param);
    }

    /*
     * 获取兽药入库
     */
    public static Observable<HttpResult<MedicineInDataBean>> getMedicineIn(String name, String year, String option, String barned) {
        MedicineAddInfo request = new MedicineAddInfo();
        // The medicine request has no type or supplier fields: year becomes the manufacturer id
        // and option becomes the date.
        request.getMedicine().setName(name);
        request.getMedicine().getManufacturer().setId(year);
        request.setDate(option);
        // The token is set after the other fields here; the order among setters does not matter as
        // long as every one runs before toJson.
        request.setToken(getToken());
        request.getFarm().id = barned;
        String data = new Gson().toJson(request, MedicineAddInfo.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getMedicineIn(param);
    }

    /*
     * 获取兽药出库
     */
    public static Observable<HttpResult<List<MedicineOutDataBean>>> getMedicineOut(String name, String year, String option, String barned) {
        // The same fields as getMedicineIn, but the result is a list of MedicineOutDataBean rather
        // than a single bean.
        MedicineExportInfo request = new MedicineExportInfo();
        request.getMedicine().setName(name);
        request.getMedicine().getManufacturer().setId(year);
        request.setDate(option);
        request.setToken(getToken());
        request.getFarm().id = barned;
        String data = new Gson().toJson(request, MedicineExportInfo.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getMedicineOut(param);
    }

    /*
     * 获取种源入库
     */
    public static Observable<HttpResult<SourceInDataBean>> getSourceIn(String name, String year, String option, String value, String barned) {
        SouricInfo request = new SouricInfo();
        // The arguments map as follows: name to the source type value, value to the supplier id,
        // year to the source code, option to the in-date, and barned to the farm id.
        request.getZhongyuan().getType().value = name;
        request.getZhongyuan().getSupplier().setId(value);
        request.getZhongyuan().setCode(year);
        request.setInDate(option);
        request.setToken(getToken());
        request.getFarm().id = barned;
        String data = new Gson().toJson(request, SouricInfo.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getSourceIn(param);
    }

    /*
     * 获取种源出库
     */
    public static Observable<HttpResult<SourceOutDataBean>> getSourceOut(String name, String year, String option, String value, String barned) {
        SouricExportInfo request = new SouricExportInfo();
        request.getZhongyuan().getType().value = name;
        request.getZhongyuan().getSupplier().setId(value);
        request.getZhongyuan().setCode(year);
        // The mapping matches getSourceIn except that option fills the out-date through
        // setOutDate.
        request.setOutDate(option);
        request.setToken(getToken());
        request.getFarm().id = barned;
        String data = new Gson().toJson(request, SouricExportInfo.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getSourceOut(param);
    }

    /*
     * 器械入库
     */
    public static Observable<HttpResult<DeviceInDataBean>> getDeviceIn(String name, String date, String barned) {
        DrviceAddInfo request = new DrviceAddInfo();
        // A device request carries only a device name, a date, the token and a farm id.
        request.getDevice().setName(name);
        request.setDate(date);
        request.setToken(getToken());
        request.getFarm().id = barned;

        String data = new Gson().toJson(request, DrviceAddInfo.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getDeviceIn(param);
    }

    /*
     * 器械出库
     */
    public static Observable<HttpResult<DeviceOutDataBean>> getDeviceOut(String name, String date, String farmId) {
        // The request class is the same DrviceAddInfo used by getDeviceIn with the same fields, so
        // only the getDeviceOut endpoint separates stock-out from stock-in.
        DrviceAddInfo request = new DrviceAddInfo();
        request.getDevice().setName(name);
        request.setDate(date);
        request.setToken(getToken());
        request.getFarm().id = farmId;
        String data = new Gson().toJson(request, DrviceAddInfo.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getDeviceOut(param);
    }

    /*
     * 个体称重：牛舍
     */
    public static Observable<HttpResult<List<CowWeightChooseBean.CowHouseBean>>> getWeightHouse(String farmId) {
        // The weight methods narrow their inputs step by step: a farm id here, a house id in
        // getWeightEar, an ear number in getWeightDate, then farm, ear and two dates in
        // getWeightInfo.
        DataRequestBean request = new DataRequestBean();
        request.setToken(getToken());
        request.farmId = farmId;
        String data = new Gson().toJson(request, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getWeightHouse(param);
    }

    /********** 以下是个体称重统计 **********/
    public static Observable<HttpResult<List<CowWeightChooseBean.CowEarBean>>> getWeightEar(String cattleHouseId) {
        DataRequestBean request = new DataRequestBean();
        request.setToken(getToken());
        // The house id goes into DataRequestBean's flat cattleHouseId field, not into a nested
        // house object as in the CattleDTO-based pickers.
        request.cattleHouseId = cattleHouseId;
        String data = new Gson().toJson(request, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getWeightEar(param);
    }

    /**
     * The species argument is written into cattleEarNo, so this method fetches the weighing dates
     * for the ear number passed in.
     */
    public static Observable<HttpResult<List<CowWeightChooseBean.CowWeightDateBean>>> getWeightDate(String species) {
        DataRequestBean request = new DataRequestBean();
        request.setToken(getToken());
        request.cattleEarNo = species;
        String data = new Gson().toJson(request, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getWeightDate(param);
    }


    /**
     * lastWeight and currentWeight are date strings stored in lastWeightDate and weightDate, and
     * the call returns a single CowWeightInfoBean rather than a list.
     */
    public static Observable<HttpResult<CowWeightInfoBean>> getWeightInfo(String farm, String earNo, String lastWeight, String currentWeight) {
        DataRequestBean request = new DataRequestBean();
        request.setToken(getToken());
        request.farmId = farm;
        request.cattleEarNo = earNo;
        request.lastWeightDate = lastWeight;
        request.weightDate = currentWeight;
        String data = new Gson().toJson(request, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(data);
        return HttpRetrofitService.getInstance().getDataService().getWeightInfo(param);
    }


    /********** 以下是繁殖员的报表统计 **********/

    /*
     * 繁殖员：疾病救治
     */
    public static Observable<HttpResult<List<CureAnalysisInfoBean>>> getCureAnalysisInfo(String disease, String cowHouse, String cowEar, String stage, String gender, String startTime, String endTime) {
        DataRequestBean dataRequestBean = new DataRequestBean();
        dataRequestBean.setToken(getToken());
        // The arguments map as follows: disease to cureResult, cowHouse to cattleHouseId, cowEar
        // to cattleId, stage to cattleGroupStageId, and gender to sex.
        dataRequestBean.cureResult = disease;
        dataRequestBean.cattleHouseId = cowHouse;
        dataRequestBean.cattleId = cowEar;
        dataRequestBean.cattleGroupStageId = stage;
        dataRequestBean.sex = gender;
        dataRequestBean.startTime = startTime;
        dataRequestBean.endTime = endTime;
        String paramStr = new Gson().toJson(dataRequestBean, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getCureAnalysisInfo(param);
    }

    /*
     * 获取牛的类型
     */
    public static Observable<HttpResult<List<CattleType>>> getCattleType() {
        // No filter is set, so with Gson's null omission the payload carries the token plus any
        // fields that DataRequestBean initializes itself.
        DataRequestBean dataRequestBean = new DataRequestBean();
        dataRequestBean.setToken(getToken());
        String paramStr = new Gson().toJson(dataRequestBean, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getCattleType(param);
    }

    /*
     * 繁殖员：获取牛品种数据
     */
    public static Observable<HttpResult<List<VarietyResultBean>>> getCattleVarietyData(String sex) {
        DataRequestBean requestBean = new DataRequestBean();
        requestBean.setToken(getToken());
        // Sex is set through setSex here, while other methods assign DataRequestBean's public
        // fields directly.
        requestBean.setSex(sex);
        String paramStr = new Gson().toJson(requestBean, DataRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getCattleVarietyData(param);
    }

    /*
     * 繁殖员：发情统计数据
     */
    public static Observable<HttpResult<List<OestrusResultBean>>> getOestrusData(String farmId, String earNo, String startTime, String endTime) {
        // ReproductionRequestBean serves all the breeder and dashboard methods below, and each
        // call builds a new one.
        ReproductionRequestBean requestBean = new ReproductionRequestBean();
        // The argument named farmId is written into the cattle-house id, not into a farm field.
        requestBean.getCattleHouse().id = farmId;
        // The ear number sits two levels deep, under cattleInfo and then cattleEarNo, so both
        // getters must return writable objects.
        requestBean.getCattleInfo().getCattleEarNo().id = earNo;
        requestBean.setStartDate(startTime);
        requestBean.setEndDate(endTime);

        requestBean.setToken(getToken());
        String paramStr = new Gson().toJson(requestBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getCattleOestrusData(param);
    }

    /*
     * 繁殖员：配种统计数据
     */
    public static Observable<HttpResult<List<BreedResultBean>>> getBreedData(String farm, String cowEar, String startTime, String endTime) {
        ReproductionRequestBean dataRequesBean = new ReproductionRequestBean();
        dataRequesBean.getCattleHouse().id = farm;
        // The ear argument fills the female cattle id, a different path from getOestrusData's
        // cattleInfo.cattleEarNo.id.
        dataRequesBean.getFemaleCattle().id = cowEar;
        // startTime becomes the breed date and endTime the breed type, so no date range is sent,
        // only these two values.
        dataRequesBean.setBreedDate(startTime);
        dataRequesBean.setBreedType(endTime);

        dataRequesBean.setToken(getToken());
        String paramStr = new Gson().toJson(dataRequesBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getCattleBreedData(param);
    }

    /*
     * 繁殖员：怀孕统计数据
     */
    public static Observable<HttpResult<List<PregnancyResultBean>>> getPregnancyData(String farm, String cowEar, String startTime, String endTime) {
        ReproductionRequestBean requestBean = new ReproductionRequestBean();
        requestBean.getCattleHouse().id = farm;
        // Here the ear argument goes straight into cattleInfo.id rather than under cattleEarNo.
        requestBean.getCattleInfo().id = cowEar;
        // startTime fills the pregnancy method and endTime the pregnancy result, so the request is
        // filtered by those two values, not by dates.
        requestBean.setPregnancyMethod(startTime);
        requestBean.setPregnancyResult(endTime);

        requestBean.setToken(getToken());
        String paramStr = new Gson().toJson(requestBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getCattlePregnancyData(param);
    }

    /*
     * 繁殖员：产犊统计数据
     */
    public static Observable<HttpResult<List<CalvingResultBean>>> getCalvingData(String varietyId, String startTime, String endTime) {
        // The calving request has no house or ear filter, only a date range and a variety id.
        ReproductionRequestBean requestBean = new ReproductionRequestBean();
        requestBean.setStartDate(startTime);
        requestBean.setEndDate(endTime);
        // The variety id is nested under cattleInfo.cattleType, so getCattleInfo() and
        // getCattleType() must both return non-null objects.
        requestBean.getCattleInfo().getCattleType().id = varietyId;

        requestBean.setToken(getToken());
        String paramStr = new Gson().toJson(requestBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getCattleCalvingData(param);
    }


    /********** 以下是场端看板统计的内容 **********/

    /*
     * 场端看板：母牛
     */
    public static Observable<HttpResult<List<CowDataResultBean>>> getFieldAreaCowData() {
        // Every dashboard and herd-profile method from here on sends a bean holding only the
        // token; they differ solely in endpoint and result type.
        ReproductionRequestBean requestBean = new ReproductionRequestBean();

        requestBean.setToken(getToken());
        String paramStr = new Gson().toJson(requestBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getFieldAreaCowData(param);
    }

    /*
     * 牛群概况：母牛
     */
    public static Observable<HttpResult<HerdCowResultBean>> getHerdCowData() {
        // Returns a single HerdCowResultBean, not a list like the dashboard methods around it.
        ReproductionRequestBean requestBean = new ReproductionRequestBean();

        requestBean.setToken(getToken());
        String paramStr = new Gson().toJson(requestBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getHerdCowData(param);
    }

    /*
     * 牛群概况:月龄
     */
    public static Observable<HttpResult<List<MonthAgeResultBean>>> getHerdMonthAgeData() {
        // MonthAgeResultBean here resolves to the herdprofile class through the import, which is a
        // different type from the fieldarea class of the same name used in getFieldMonthAgeData.
        ReproductionRequestBean requestBean = new ReproductionRequestBean();

        requestBean.setToken(getToken());
        String paramStr = new Gson().toJson(requestBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getHerdMonthAgeData(param);
    }

    /*
     * 场端看板：种公牛
     */
    public static Observable<HttpResult<List<BullResultBean>>> getFieldBullData() {
        ReproductionRequestBean requestBean = new ReproductionRequestBean();

        requestBean.setToken(getToken());
        String paramStr = new Gson().toJson(requestBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getFieldBullData(param);
    }

    /*
     * 场端看板：月龄段
     */
    public static Observable<HttpResult<List<com.ixlador.ngj.model.data.fieldarea.MonthAgeResultBean>>> getFieldMonthAgeData() {
        // The result type is written fully qualified because the simple name MonthAgeResultBean is
        // bound by import to the herdprofile class.
        ReproductionRequestBean requestBean = new ReproductionRequestBean();

        requestBean.setToken(getToken());
        String paramStr = new Gson().toJson(requestBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getFieldMonthAgeData(param);
    }

    /*
     * 场端看板：品种
     */
    public static Observable<HttpResult<List<com.ixlador.ngj.model.data.fieldarea.VarietyResultBean>>> getFieldVarietyData() {
        // As with getFieldMonthAgeData, the fieldarea VarietyResultBean is fully qualified to
        // avoid the imported herdprofile class of the same name.
        ReproductionRequestBean requestBean = new ReproductionRequestBean();

        requestBean.setToken(getToken());
        String paramStr = new Gson().toJson(requestBean, ReproductionRequestBean.class);
        String param = AESUtil.aesEncrypt(paramStr);
        return HttpRetrofitService.getInstance().getDataService().getFieldVarietyData(param);
    }
}
