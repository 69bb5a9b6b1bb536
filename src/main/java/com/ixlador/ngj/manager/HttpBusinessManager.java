/*
 * Builds the app's business requests and hands each one to the business service from
 * HttpRetrofitService, returning the rx Observable it gives back. The requests cover farms, cattle
 * houses and cattle, breeding and health records, stock of feed, medicine, devices and zhongyuan,
 * and camera and sensor hardware. Every lookup method fills a request object, stamps it with
 * getToken(), turns it into JSON with Gson and passes the AES-encrypted string on. Every
 * record-adding method instead wraps the filled object in a BasePostRequest. No state is shared
 * between calls: each builds a fresh object, so calls can come in any order, and the token
 * embedded is the one current when the method runs, not when the Observable is later subscribed.
 */
package com.ixlador.ngj.manager;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.model.APPIsShowInfo;
import com.ixlador.ngj.model.WarnInfo;
import com.ixlador.ngj.model.business.BaseResquest;
import com.ixlador.ngj.model.business.FarmDTO;
import com.ixlador.ngj.model.business.cattle.BaseData;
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
import com.ixlador.ngj.model.business.hardware.HardWareReqBean;
import com.ixlador.ngj.model.business.hardware.SurveillanceVideoBean;
import com.ixlador.ngj.model.business.hardware.VideoHouseBean;
import com.ixlador.ngj.model.business.hardware.VideoSurveillanceInfo;
import com.ixlador.ngj.model.business.material.device.DeviceDisinfectionInfo;
import com.ixlador.ngj.model.business.material.device.DrviceAddInfo;
import com.ixlador.ngj.model.business.material.device.addDeviceMaintainInfo;
import com.ixlador.ngj.model.business.material.feed.FeedExportInfo;
import com.ixlador.ngj.model.business.material.feed.FeedingInfo;
import com.ixlador.ngj.model.business.material.medicine.MedicineAddInfo;
import com.ixlador.ngj.model.business.material.medicine.MedicineExportInfo;
import com.ixlador.ngj.model.business.material.souric.SouricExportInfo;
import com.ixlador.ngj.model.business.material.souric.SouricInfo;
import com.ixlador.ngj.model.business.oestrus.AbortionData;
import com.ixlador.ngj.model.business.oestrus.BreedData;
import com.ixlador.ngj.model.business.oestrus.CalfData;
import com.ixlador.ngj.model.business.oestrus.CalveData;
import com.ixlador.ngj.model.business.oestrus.InspectData;
import com.ixlador.ngj.model.business.oestrus.OestrusRecordData;
import com.ixlador.ngj.model.business.oestrus.PregnancyTestData;
import com.ixlador.ngj.model.business.warning.Nofetus;
import com.ixlador.ngj.model.business.warning.Perinatal;
import com.ixlador.ngj.model.data.StageBean;
import com.ixlador.ngj.model.warning.ReminderMessageInfo;
import com.ixlador.ngj.network.httpresult.BasePostRequest;
import com.ixlador.ngj.network.httpresult.HttpResult;
import com.ixlador.ngj.network.retrofit.HttpRetrofitService;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Holds only static helpers. getToken() comes from HttpBaseManager and is read afresh inside every
 * method rather than cached here, so a token change takes effect on the next request built.
 */
public class HttpBusinessManager extends HttpBaseManager {

    public static Observable<HttpResult<APPIsShowInfo>> getAPPIsShow() {
        // A bare BaseResquest carries nothing but the token, so the request names no farm or user
        // explicitly. It is the encrypted JSON string, not the object, that goes to the service,
        // which is the pattern every lookup method below repeats.
        BaseResquest request = new BaseResquest();
        request.setToken(getToken());
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(request));
        return HttpRetrofitService.getInstance().getBusinessService().getAPPIsShow(requestString);
    }

    /**
     * 获取登录预警信息
     *
     * @param farmId
     * @return
     */
    public static Observable<HttpResult<ReminderMessageInfo>> getWarnInfo(String farmId, String registrationId) {
        // Unlike addExportFeeding and addExportMedicine, which read the push registration ID from
        // JPushInterface themselves, this method takes it from the caller. An empty or stale ID is
        // therefore sent exactly as given, next to the farm id.
        WarnInfo warnInfole = new WarnInfo();
        warnInfole.setToken(getToken());
        warnInfole.farmId = farmId;
        warnInfole.registrationId = registrationId;
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(warnInfole));
        return HttpRetrofitService.getInstance().getBusinessService().getWarnInfo(requestString);
    }

    /**
     * 获取牧场列表
     *
     * @return
     */
    public static Observable<HttpResult<List<FarmDTO>>> getFarmList() {
        // Token-only request like getAPPIsShow. No farm id is sent, so any narrowing of the farm
        // list can come only from the token.
        BaseResquest resquest = new BaseResquest();
        resquest.setToken(getToken());
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(resquest));
        return HttpRetrofitService.getInstance().getBusinessService().getFarmList(requestString);
    }

    /**
     * 牛舍列表
     *
     * @param farmId
     * @return
     */
    public static Observable<HttpResult<List<CattleHouseDTO>>> getCattleHouseList(String farmId) {
        CattleHouseDTO cattleHouseDTO = new CattleHouseDTO();
        cattleHouseDTO.setToken(getToken());
        // getFarm() is dereferenced straight away, so CattleHouseDTO must hand back a ready nested
        // farm object, or this line throws NullPointerException. The farm id is the only filter
        // sent to the cattleHouseList endpoint.
        cattleHouseDTO.getFarm().id = farmId;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleHouseDTO));
        return HttpRetrofitService.getInstance().getBusinessService().cattleHouseList(requestString);
    }

    /**
     * 查询牛舍入场日粮
     *
     * @param farmId
     * @param code
     * @return
     */
    public static Observable<HttpResult<List<CattleHouseDTO>>> getCattleHouseList(String farmId, String code) {
        // Sends the same farm filter as the one-argument overload plus the house code, but routes
        // it to the cattleHouse endpoint rather than cattleHouseList. The two overloads share a
        // name yet reach different server calls.
        CattleHouseDTO cattleHouseDTO = new CattleHouseDTO();
        cattleHouseDTO.setToken(getToken());
        cattleHouseDTO.getFarm().id = farmId;
        cattleHouseDTO.code = code;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleHouseDTO));
        return HttpRetrofitService.getInstance().getBusinessService().cattleHouse(requestString);
    }

    /**
     * 查询牧场人员列表
     *
     * @param farmId
     * @return
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getUsers(String farmId) {
        // CattleHouseDTO serves here only as a carrier for the token and farm id. No house field
        // is filled in, and the reply is read as a list of InspectStatusDTO.
        CattleHouseDTO cattleHouseDTO = new CattleHouseDTO();
        cattleHouseDTO.setToken(getToken());
        cattleHouseDTO.getFarm().id = farmId;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleHouseDTO));
        return HttpRetrofitService.getInstance().getBusinessService().getUsers(requestString);
    }

    /**
     * 孕检方式字典
     *
     * @param type
     * @return
     */
    public static Observable<HttpResult<List<Preeclampsia>>> getPregnancyTestDict(String type) {
        // The dictionary category travels in the type field. getPregnancyResult builds the
        // identical payload and differs only in its endpoint and in decoding the reply as
        // PregnancyResult items instead of Preeclampsia items.
        InspectStatusDTO inspectStatusDTO = new InspectStatusDTO();
        inspectStatusDTO.setToken(getToken());
        inspectStatusDTO.type = type;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(inspectStatusDTO));
        return HttpRetrofitService.getInstance().getBusinessService().getPregnancyTestDict(requestString);
    }

    /**
     * 孕检结果字典
     *
     * @param type
     * @return
     */
    public static Observable<HttpResult<List<PregnancyResult>>> getPregnancyResult(String type) {
        // Same token-plus-type payload as getPregnancyTestDict. Keeping the two separate lets each
        // reply be decoded into its own element type.
        InspectStatusDTO inspectStatusDTO = new InspectStatusDTO();
        inspectStatusDTO.setToken(getToken());
        inspectStatusDTO.type = type;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(inspectStatusDTO));
        return HttpRetrofitService.getInstance().getBusinessService().getPregnancyResult(requestString);
    }

    /**
     * @param farmId 牧场ID
     * @return
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getOutType(String farmId) {
        // Matches getUsers' payload exactly, token plus farm id. Only the getOutType endpoint
        // tells the two requests apart.
        CattleHouseDTO cattleHouseDTO = new CattleHouseDTO();
        cattleHouseDTO.setToken(getToken());
        cattleHouseDTO.getFarm().id = farmId;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleHouseDTO));
        return HttpRetrofitService.getInstance().getBusinessService().getOutType(requestString);
    }

    /**
     * 根据父id查询所有字典数据
     *
     * @param parentId 父ID
     * @return
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getStage(String parentId) {
        InspectStatusDTO inspectStatusDTO = new InspectStatusDTO();
        inspectStatusDTO.setToken(getToken());
        // The parent id is written into the type field, the same slot that the dictionary lookups
        // above fill with their category. Nothing else distinguishes this request from
        // getPregnancyTestDict apart from the endpoint.
        inspectStatusDTO.type = parentId;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(inspectStatusDTO));
        return HttpRetrofitService.getInstance().getBusinessService().getStage(requestString);
    }

    /**
     * 阶段父菜单
     *
     * @return
     */
    public static Observable<HttpResult<List<StageBean>>> getStageList() {
        // Token-only, like getFarmList. The stage parents come back as StageBean items with no
        // filter sent.
        BaseResquest resquest = new BaseResquest();
        resquest.setToken(getToken());
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(resquest));
        return HttpRetrofitService.getInstance().getBusinessService().getStageList(requestString);
    }


    /**
     * 个牛列表
     *
     * @param cattleHouseId   根据牛舍id
     * @param pregnancyStatus 根据状态
     * @return
     */
    public static Observable<HttpResult<List<CattleDTO>>> getCattleList(String cattleHouseId, String pregnancyStatus) {
        // The three getCattleList overloads and getCattleList1 all reach the same cattleList
        // endpoint and differ only in which filters they fill. This one sets house id and status
        // and leaves farm and ear number untouched.
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.getCattleHouse().id = cattleHouseId;
        // The pregnancy-status argument lands in the general status field of CattleDTO, so the
        // server sees it as a plain status filter.
        cattleDTO.status = pregnancyStatus;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleDTO));
        return HttpRetrofitService.getInstance().getBusinessService().cattleList(requestString);
    }

    /**
     * 怀疑流产
     *
     * @param farmId
     * @param cattleHouseId
     * @return
     */
    public static Observable<HttpResult<List<CattleDTO>>> getMaybeAbortion(String farmId, String cattleHouseId) {
        CattleDTO cattleDTO = new CattleDTO();
        // Farm is set before the token here, while the other methods set the token first. The
        // order has no effect because the object is only serialized by the Gson call after all
        // fields are filled.
        cattleDTO.getFarm().id = farmId;
        cattleDTO.setToken(getToken());
        cattleDTO.getCattleHouse().id = cattleHouseId;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleDTO));
        return HttpRetrofitService.getInstance().getBusinessService().getMaybeAbortion(requestString);
    }

    /**
     * 个牛列表 加上了 通过牛的耳号进行模糊查询
     *
     * @param cattleHouseId   根据牛舍id
     * @param pregnancyStatus 根据状态
     * @return
     */
    public static Observable<HttpResult<List<CattleDTO>>> getCattleList(String cattleHouseId, String pregnancyStatus, String earNo) {
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.getCattleHouse().id = cattleHouseId;
        cattleDTO.status = pregnancyStatus;
        // Adds the ear-number filter on top of the two-argument overload. getCattleEarNo() is
        // dereferenced, so it must return a live nested object. Passing an empty ear number still
        // sends the field.
        cattleDTO.getCattleEarNo().earNo = earNo;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleDTO));
        return HttpRetrofitService.getInstance().getBusinessService().cattleList(requestString);
    }

    /**
     * 查询虚拟牛号
     *
     * @param isEnable 是否启用
     * @param isUse    是否为空号
     * @return
     */
    public static Observable<HttpResult<List<CattleEarNo1>>> getCattleNoList(String isEnable, String isUse) {
        // CalfData, the element type that addCalve sends in its calf list, is used here only to
        // carry the token and the two flags. Both flags are strings passed through unchanged, with
        // no check on their values.
        CalfData cattleHouseFeedData = new CalfData();
        cattleHouseFeedData.setToken(getToken());
        cattleHouseFeedData.setIsEnable(isEnable);
        cattleHouseFeedData.setIsUse(isUse);
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleHouseFeedData));
        return HttpRetrofitService.getInstance().getBusinessService().getCattleNoList(requestString);
    }

    /**
     * 个牛列表
     *
     * @param cattleHouseId 根据牛舍id
     * @return
     */
    public static Observable<HttpResult<List<CattleDTO>>> getCattleList(String cattleHouseId) {
        // Only the house id is set, so unlike the other overloads no status or ear number is
        // assigned before the request is encrypted.
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.getCattleHouse().id = cattleHouseId;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleDTO));
        return HttpRetrofitService.getInstance().getBusinessService().cattleList(requestString);
    }

    /**
     * 牧场牛列表
     *
     * @param farmId
     * @param status 状态
     * @return
     */
    public static Observable<HttpResult<List<CattleDTO>>> getCattleList1(String farmId, String status) {
        // Filters by farm rather than by house, so the same cattleList endpoint is asked for
        // cattle across the whole farm in the given status.
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.getFarm().id = farmId;
        cattleDTO.status = status;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleDTO));
        return HttpRetrofitService.getInstance().getBusinessService().cattleList(requestString);
    }

    /**
     * 公牛列表
     *
     * @param status 状态
     * @return
     */
    public static Observable<HttpResult<List<CattleDTO>>> cattleBullList(String status) {
        // Sends neither farm nor house id, only the status, and uses the separate cattleBullList
        // endpoint instead of cattleList.
        CattleDTO cattleDTO = new CattleDTO();
        cattleDTO.setToken(getToken());
        cattleDTO.status = status;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(cattleDTO));
        return HttpRetrofitService.getInstance().getBusinessService().cattleBullList(requestString);
    }

    /**
     * 牛舍列表  能在首页查看
     *
     * @param farmId
     * @return
     */
    public static Observable<HttpResult<List<CattleHouseDTO>>> getCattleHouseIsSee(String farmId) {
        // The farm itself is the request object here, with its id set directly, unlike the house
        // lookups above that nest the farm inside CattleHouseDTO.
        FarmDTO farmDTO = new FarmDTO();
        farmDTO.setToken(getToken());
        farmDTO.id = farmId;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(farmDTO));
        return HttpRetrofitService.getInstance().getBusinessService().getCattleHouseIsSee(requestString);
    }

    /**
     * 不可显示 牛舍列表
     *
     * @param farmId
     * @return
     */
    public static Observable<HttpResult<List<CattleHouseDTO>>> getCattleHouseNotSee(String farmId) {
        // Identical payload to getCattleHouseIsSee. Only the endpoint decides whether visible or
        // hidden houses come back.
        FarmDTO farmDTO = new FarmDTO();
        farmDTO.setToken(getToken());
        farmDTO.id = farmId;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(farmDTO));
        return HttpRetrofitService.getInstance().getBusinessService().getCattleHouseNotSee(requestString);
    }

    /**
     * 育肥记录添加
     *
     * @param farmId         牧场ID
     * @param cattleHouseId  牛舍ID
     * @param cattleInfoId   牛的ID
     * @param weight         体重，为空时不提交
     * @param fatternDate    育肥日期
     * @param fatternUserId1 记录用户ID
     * @return
     */
    public static Observable<HttpResult> addCattleFatten(String farmId, String cattleHouseId, String cattleInfoId, String weight, String fatternDate, String fatternUserId1) {
        // From here on, record-adding methods pass the filled DTO wrapped in BasePostRequest to
        // the service. No Gson or AESUtil call is made on this path, unlike the lookups above.
        CattleFattenData cattleFattenData = new CattleFattenData();
        cattleFattenData.getFarm().id = farmId;
        cattleFattenData.getCattleHouse().id = cattleHouseId;
        cattleFattenData.getCattleInfo().id = cattleInfoId;
        // weight.isEmpty() means a null weight throws NullPointerException, so callers pass an
        // empty string for no weight. With "" the weight is simply not set; with "350" the string
        // "350" is sent unparsed.
        if (!weight.isEmpty()) {
            cattleFattenData.setWeight(weight);
        }
        cattleFattenData.setFatternDate(fatternDate);
        cattleFattenData.getFatternUser().id = fatternUserId1;
        cattleFattenData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleFatten(new BasePostRequest<>(cattleFattenData));
    }

    /**
     * 牛入场日粮添加
     *
     * @param farmId       牧场的ID
     * @param inHouseGroup 牛舍编号
     * @param dietName     日粮ID
     * @param dietNum      用量
     * @param recordUserId 记录用户ID
     * @param feedingDate  饲喂日期
     * @return
     */
    public static Observable<HttpResult> addCattleHouseFeed(String farmId, String inHouseGroup, String dietName, String dietNum, String recordUserId, String feedingDate) {
        // The house is identified by its code, not its id, and the diet id goes in through
        // getFormulaData().setId. The dosage stays a string with no parsing or range check.
        CattleHouseFeedData cattleHouseFeedData = new CattleHouseFeedData();
        cattleHouseFeedData.getFarm().id = farmId;
        cattleHouseFeedData.getCattleHouse().code = inHouseGroup;
        cattleHouseFeedData.getFormulaData().setId(dietName);
        cattleHouseFeedData.setDosage(dietNum);
        cattleHouseFeedData.getRecordUser().id = recordUserId;
        cattleHouseFeedData.setFeedDate(feedingDate);
        cattleHouseFeedData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleHouseFeed(new BasePostRequest<>(cattleHouseFeedData));
    }

    /**
     * 牛断奶
     *
     * @param farmId            牧场的ID
     * @param outCattleHouseId  原牛舍
     * @param cattleInfoId      牛的ID
     * @param inCattleHouseId   断奶牛舍
     * @param weaningDate       断奶日期
     * @param weaningUserId     断奶用户ID
     * @param type
     * @param sex               性别
     * @return
     */
    public static Observable<HttpResult> addCattleWeaning(String farmId, String outCattleHouseId, String cattleInfoId, String inCattleHouseId, String weaningDate, String weaningUserId, String type, String sex) {
        // No focus fields are set here. addCattleWean posts to the same addCattleWeaning endpoint
        // with isFocus and the day count added.
        CattleWeaningData cattleWeaningData = new CattleWeaningData();
        cattleWeaningData.getFarm().id = farmId;
        cattleWeaningData.getOutCattleHouse().id = outCattleHouseId;
        cattleWeaningData.getCattleInfo().id = cattleInfoId;
        cattleWeaningData.getInCattleHouse().id = inCattleHouseId;
        cattleWeaningData.setWeaningDate(weaningDate);
        cattleWeaningData.getWeaningUser().id = weaningUserId;
        cattleWeaningData.setToken(getToken());
        cattleWeaningData.setType(type);
        // Sex is written onto the same nested cattleInfo object that received the id above, so
        // both travel together under one cattle entry.
        cattleWeaningData.getCattleInfo().sex = sex;
        return HttpRetrofitService.getInstance().getBusinessService().addCattleWeaning(new BasePostRequest<>(cattleWeaningData));
    }

    /**
     * 牛断奶
     *
     * @param farmId            牧场的ID
     * @param outCattleHouseId  原牛舍
     * @param cattleInfoId      牛的ID
     * @param inCattleHouseId   断奶牛舍
     * @param weaningDate       断奶日期
     * @param weaningUserId     断奶用户ID
     * @param isFocus           是否关注
     * @param focusDays         关注天数
     * @param type
     * @param sex               性别
     * @return
     */
    public static Observable<HttpResult> addCattleWean(String farmId, String outCattleHouseId, String cattleInfoId, String inCattleHouseId, String weaningDate, String weaningUserId, String isFocus, String focusDays, String type, String sex) {
        CattleWeaningData cattleWeaningData = new CattleWeaningData();
        cattleWeaningData.getFarm().id = farmId;
        cattleWeaningData.getOutCattleHouse().id = outCattleHouseId;
        cattleWeaningData.getCattleInfo().id = cattleInfoId;
        cattleWeaningData.getInCattleHouse().id = inCattleHouseId;
        cattleWeaningData.setWeaningDate(weaningDate);
        cattleWeaningData.getWeaningUser().id = weaningUserId;
        cattleWeaningData.setIsFocus(isFocus);
        // isFocus is stored whatever its value, but the day count only when it equals "1": isFocus
        // "0" with focusDays "7" sends isFocus 0 and no days. A null isFocus throws
        // NullPointerException here.
        if (isFocus.equals("1")) {
            cattleWeaningData.setFocusDay(focusDays);
        }
        cattleWeaningData.setType(type);
        cattleWeaningData.getCattleInfo().sex = sex;
        cattleWeaningData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleWeaning(new BasePostRequest<>(cattleWeaningData));
    }


    /**
     * 新牛安置
     *
     * @param farmId            farmId
     * @param outCattleHouseId  原牛舍
     * @param cattleInfoId      牛的ID
     * @param inCattleHouseId   安置牛舍
     * @param weaningDate       安置日期
     * @param weaningUserId     用户ID
     * @return
     */
    public static Observable<HttpResult> addCattleMove(String farmId, String outCattleHouseId, String cattleInfoId, String inCattleHouseId, String weaningDate, String weaningUserId) {
        // The move reuses the weaning-date setter for its date and names the operator through
        // getMoveUser(). It sets no type, sex or focus fields.
        CattleMoveData cattleMoveData = new CattleMoveData();
        cattleMoveData.getFarm().id = farmId;
        cattleMoveData.getOutCattleHouse().id = outCattleHouseId;
        cattleMoveData.getCattleInfo().id = cattleInfoId;
        cattleMoveData.getInCattleHouse().id = inCattleHouseId;
        cattleMoveData.setWeaningDate(weaningDate);
        cattleMoveData.getMoveUser().id = weaningUserId;
        cattleMoveData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleMove(new BasePostRequest<>(cattleMoveData));
    }

    /**
     * 称重记录添加
     *
     * @param farmId        牧场的ID
     * @param inHouseGroup  牛舍
     * @param weightContent 称重内容ID
     * @param cattleId      牛的耳号
     * @param weightBulls   体重
     * @param weightDate    称重日期
     * @param userID        称重用户ID
     * @return
     */
    public static Observable<HttpResult> addCattleWeight(String farmId, String inHouseGroup, String weightContent, String cattleId, String weightBulls, String weightDate, String userID) {
        // The cattle is identified by ear number rather than id: cattleId goes into cattleInfo's
        // nested ear-number object. The house id comes from inHouseGroup, and weightContent fills
        // the dictionary's value field, not an id.
        CattleWeightData cattleWeightData = new CattleWeightData();
        cattleWeightData.getFarm().id = farmId;
        cattleWeightData.getCattleHouse().id = inHouseGroup;
        cattleWeightData.getWeightTypeDict().value = weightContent;
        cattleWeightData.getCattleInfo().getCattleEarNo().earNo = cattleId;
        cattleWeightData.setWeight(weightBulls);
        cattleWeightData.setWeighDate(weightDate);
        cattleWeightData.getWeighUser().id = userID;
        cattleWeightData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleWeight(new BasePostRequest<>(cattleWeightData));
    }

    /**
     * 出栏记录新增
     *
     * @param farmId        牧场的ID
     * @param houseId       牛舍
     * @param cattle        牛的耳号
     * @param option        类型
     * @param outWeight     出栏体重
     * @param outData       出栏日期
     * @param userId        用户ID
     * @return
     */
    public static Observable<HttpResult> addCattleOut(String farmId, String houseId,
                                                      String cattle, String option,
                                                      String outWeight, String outData, String userId) {
        // The cattle string is passed unchanged to setCattleEarNos, and the out type goes into the
        // weight-type dictionary's value field. Weight and date stay strings.
        CattleOutData cattleWeightData = new CattleOutData();
        cattleWeightData.getFarm().id = farmId;
        cattleWeightData.getCattleHouse().id = houseId;
        cattleWeightData.getWeightTypeDict().value = option;
        cattleWeightData.setCattleEarNos(cattle);
        cattleWeightData.setOutWeight(outWeight);
        cattleWeightData.setOutDate(outData);
        cattleWeightData.getWeighUser().id = userId;
        cattleWeightData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleOut(new BasePostRequest<>(cattleWeightData));
    }

    /**
     * 流产记录添加
     *
     * @param farmId
     * @param cattleHouseId
     * @param cattleInfoId
     * @param abortionReason
     * @param abortionDate
     * @param recordUserId
     * @param isFlow
     * @return
     */
    public static Observable<HttpResult> addAbortion(String farmId, String cattleHouseId, String cattleInfoId, String abortionReason, Date abortionDate, String recordUserId, String isFlow) {
        AbortionData abortionData = new AbortionData();
        abortionData.getFarm().id = farmId;
        abortionData.getCattleHouse().id = cattleHouseId;
        abortionData.getCattleInfo().id = cattleInfoId;
        abortionData.getRecordUser().id = recordUserId;
        abortionData.setAbortionReason(abortionReason);
        // This is the only method here that takes a java.util.Date. It is converted by
        // TimeUtil.getTime before being set, whereas every other date arrives already as a string.
        abortionData.setAbortionDate(TimeUtil.getTime(abortionDate));
        abortionData.setToken(getToken());
        // isFlow is passed through setFlow unchanged. Unlike the focus flags elsewhere, no value
        // of it is checked here.
        abortionData.setFlow(isFlow);
        return HttpRetrofitService.getInstance().getBusinessService().addAbortion(new BasePostRequest<>(abortionData));
    }

    /**
     * 配种记录添加
     *
     * @param farmId
     * @param cattleHouseId
     * @param femaleCattleId
     * @param breedType
     * @param maleCattleId
     * @param breedDate
     * @param recordUserId
     * @param zhongyuanId
     * @param zhongyuanTypeId
     * @param zhongyuanCount
     * @return
     */
    public static Observable<HttpResult> addBreed(String farmId, String cattleHouseId, String femaleCattleId, String breedType, String maleCattleId, String breedDate, String recordUserId, String zhongyuanId, String zhongyuanTypeId, String zhongyuanCount) {
        BreedData breedData = new BreedData();
        breedData.getFarm().id = farmId;
        breedData.getCattleHouse().id = cattleHouseId;
        breedData.getFemaleCattle().id = femaleCattleId;
        breedData.getRecordUser().id = recordUserId;
        breedData.setBreedType(breedType);
        breedData.setBreedDate(breedDate);
        // breedType "1" selects the zhongyuan path: the zhongyuan id, its cattle type id and the
        // count are sent, and maleCattleId is ignored. Any other value, such as "2", sends the
        // male cattle id and ignores the three zhongyuan arguments. A null breedType throws at
        // equals.
        if (breedType.equals("1")) {
            breedData.getZhongYuanInfo().setId(zhongyuanId);
            // The cattle type is set on getZhongYuanInfo1(), a different nested object from the
            // getZhongYuanInfo() used on the line above, so the id and the type land in separate
            // parts of the payload.
            breedData.getZhongYuanInfo1().getCattleType().setId(zhongyuanTypeId);
            breedData.setZhongYuanCount(zhongyuanCount);
        } else {
            breedData.getMaleCattle().id = maleCattleId;
        }
        breedData.setToken(getToken());
        // Posts to addBreed1, while addBreedWarn posts to addBreed, so the two methods reach
        // different endpoints despite building the same BreedData.
        return HttpRetrofitService.getInstance().getBusinessService().addBreed1(new BasePostRequest<>(breedData));
    }

    /**
     * 配种记录添加
     *
     * @param farmId
     * @param cattleHouseId
     * @param femaleCattleId
     * @param breedType
     * @param maleCattleId
     * @param breedDate
     * @param recordUserId
     * @param zhongyuanId
     * @param zhongyuanTypeId
     * @param zhongyuanCount
     * @param isFocus
     * @param focusDays
     * @return
     */
    public static Observable<HttpResult> addBreedWarn(String farmId, String cattleHouseId, String femaleCattleId, String breedType, String maleCattleId, String breedDate, String recordUserId, String zhongyuanId, String zhongyuanTypeId, String zhongyuanCount, String isFocus, String focusDays) {
        BreedData breedData = new BreedData();
        breedData.getFarm().id = farmId;
        breedData.getCattleHouse().id = cattleHouseId;
        breedData.getFemaleCattle().id = femaleCattleId;
        breedData.getRecordUser().id = recordUserId;
        breedData.setBreedType(breedType);
        breedData.setBreedDate(breedDate);
        if (breedType.equals("1")) {
            breedData.getZhongYuanInfo().setId(zhongyuanId);
            breedData.getZhongYuanInfo1().getCattleType().setId(zhongyuanTypeId);
            breedData.setZhongYuanCount(zhongyuanCount);
        } else {
            breedData.getMaleCattle().id = maleCattleId;

        }
        // Unlike addCattleWean, both isFocus and the day count are set only when isFocus is "1".
        // For "0" neither field is filled, and a null isFocus throws at equals.
        if (isFocus.equals("1")) {
            breedData.setIsFocus(isFocus);
            breedData.setFocusDay(focusDays);
        }
        breedData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addBreed(new BasePostRequest<>(breedData));
    }

    /**
     * 产犊记录添加
     *
     * @param farmId
     * @param cattleHouseId
     * @param cattleInfoId
     * @param count
     * @param calveDate
     * @param calfUserId
     * @param list
     * @return
     */
    public static Observable<HttpResult> addCalve(String farmId, String cattleHouseId, String cattleInfoId, String count, String calveDate, String calfUserId, List<CalfData> list) {
        CalveData calveData = new CalveData();
        calveData.getFarm().id = farmId;
        calveData.getCattleHouse().id = cattleHouseId;
        calveData.getCattleInfo().id = cattleInfoId;
        calveData.setCount(count);
        calveData.setCalveDate(calveDate);
        calveData.getCalveUser().id = calfUserId;
        // The calf list is handed to setList unchanged, and nothing here compares its size with
        // count. Count "2" with one calf in the list is sent as given, and so is an empty list.
        calveData.setList(list);
        calveData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCalve(new BasePostRequest<>(calveData));
    }

    /**
     * 产犊记录添加
     *
     * @param farmId
     * @param cattleHouseId
     * @param cattleInfoId
     * @param count
     * @param calveDate
     * @param calfUserId
     * @param list
     * @param isFocus
     * @param focusDays
     * @return
     */
    public static Observable<HttpResult> addCalveWarn(String farmId, String cattleHouseId, String cattleInfoId, String count, String calveDate, String calfUserId, List<CalfData> list, String isFocus, String focusDays) {
        CalveData calveData = new CalveData();
        calveData.getFarm().id = farmId;
        calveData.getCattleHouse().id = cattleHouseId;
        calveData.getCattleInfo().id = cattleInfoId;
        calveData.setCount(count);
        calveData.setCalveDate(calveDate);
        calveData.getCalveUser().id = calfUserId;
        calveData.setList(list);
        // Same endpoint and payload as addCalve, plus the focus pair, which is set only when
        // isFocus is "1".
        if (isFocus.equals("1")) {
            calveData.setIsFocus(isFocus);
            calveData.setFocusDay(focusDays);
        }
        calveData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCalve(new BasePostRequest<>(calveData));
    }

    /**
     * 发情记录添加
     *
     * @param farmId        牧场ID
     * @param cattleHouseId
     * @param cattleInfoId  牛的ID
     * @param estrusType    发情类型
     * @param estrusDate    发情日期
     * @param recordUserId  记录用户
     * @param remark        备注
     * @return
     */
    public static Observable<HttpResult> addPregnancy(String farmId, String cattleHouseId, String cattleInfoId, String estrusType, String estrusDate, String recordUserId, String remark) {
        // Builds an oestrus record, made of type, date, recording user and an optional remark, and
        // posts it to the addPregnancy endpoint. The pregnancy test record is sent by
        // addPregnancyTest.
        OestrusRecordData oestrusRecordData = new OestrusRecordData();
        oestrusRecordData.getFarm().id = farmId;
        oestrusRecordData.getCattleHouse().id = cattleHouseId;
        oestrusRecordData.getCattleInfo().id = cattleInfoId;
        oestrusRecordData.getRecordUser().id = recordUserId;
        oestrusRecordData.setEstrusType(estrusType);
        oestrusRecordData.setEstrusDate(estrusDate);
        // An empty remark is left unset rather than sent as "". A null remark throws
        // NullPointerException at isEmpty.
        if (!remark.isEmpty()) {
            oestrusRecordData.setRemark(remark);
        }
        oestrusRecordData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addPregnancy(new BasePostRequest<>(oestrusRecordData));
    }

    /**
     * 切换状态
     *
     * @param farmId      牧场ID
     * @param cattleInfos 牛的编号
     * @param status      牛的状态
     * @param remark      备注，为空时不提交
     * @return
     */
    public static Observable<HttpResult> addInspect(String farmId, String cattleInfos, String status, String remark) {
        // The cattle are given as one string through setCattleCodes, and the new status goes into
        // the dictionary's value field. No house or user is sent with this status change.
        InspectData inspectData = new InspectData();
        inspectData.getFarm().id = farmId;
        inspectData.setCattleCodes(cattleInfos);
        inspectData.getStatus().value = status;
        // Same optional-remark rule as addPregnancy: an empty string skips the field, and null
        // throws.
        if (!remark.isEmpty()) {
            inspectData.setRemark(remark);
        }
        inspectData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addInspect(new BasePostRequest<>(inspectData));
    }

    /**
     * @param farmId          farmId
     * @param cattleHouseId   牛舍ID
     * @param cattleInfoId    牛的ID
     * @param pregnancyMethod 孕检方式
     * @param pregnancyResult 孕检结果
     * @param pregnancyDate   孕检时间
     * @param checkUserId     孕检员ID
     * @return
     */
    public static Observable<HttpResult> addPregnancyTest(String farmId, String cattleHouseId, String cattleInfoId, String pregnancyMethod, String pregnancyResult, String pregnancyDate, String checkUserId) {
        // Method and result go in as plain strings, with no check here against the dictionaries
        // that getPregnancyTestDict and getPregnancyResult return.
        PregnancyTestData pregnancyTestData = new PregnancyTestData();
        pregnancyTestData.getFarm().id = farmId;
        pregnancyTestData.getCattleHouse().id = cattleHouseId;
        pregnancyTestData.getCattleInfo().id = cattleInfoId;
        pregnancyTestData.getPregnancyUser().id = checkUserId;
        pregnancyTestData.setPregnancyMethod(pregnancyMethod);
        pregnancyTestData.setPregnancyResult(pregnancyResult);
        pregnancyTestData.setPregnancyDate(pregnancyDate);
        pregnancyTestData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addPregnancyTest(new BasePostRequest<>(pregnancyTestData));
    }

    /**
     * @param farmId          farmId
     * @param cattleHouseId   牛舍ID
     * @param cattleInfoId    牛的ID
     * @param pregnancyMethod 孕检方式
     * @param pregnancyResult 孕检结果
     * @param pregnancyDate   孕检时间
     * @param checkUserId     孕检员ID
     * @param isFocus         是否关注
     * @param focusDays       关注天数
     * @return
     */
    public static Observable<HttpResult> addPregnancyTestWarn(String farmId, String cattleHouseId, String cattleInfoId, String pregnancyMethod, String pregnancyResult, String pregnancyDate, String checkUserId, String isFocus, String focusDays) {
        PregnancyTestData pregnancyTestData = new PregnancyTestData();
        pregnancyTestData.getFarm().id = farmId;
        pregnancyTestData.getCattleHouse().id = cattleHouseId;
        pregnancyTestData.getCattleInfo().id = cattleInfoId;
        pregnancyTestData.getPregnancyUser().id = checkUserId;
        pregnancyTestData.setPregnancyMethod(pregnancyMethod);
        pregnancyTestData.setPregnancyResult(pregnancyResult);
        pregnancyTestData.setPregnancyDate(pregnancyDate);
        // Same endpoint as addPregnancyTest. The focus pair is added only when isFocus is "1", and
        // a null isFocus throws at equals.
        if (isFocus.equals("1")) {
            pregnancyTestData.setIsFocus(isFocus);
            pregnancyTestData.setFocusDay(focusDays);
        }
        pregnancyTestData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addPregnancyTest(new BasePostRequest<>(pregnancyTestData));
    }

    /**
     * 牛舍消毒添加
     *
     * @param farmId            farmId
     * @param cattleHouseCode   牛舍编号
     * @param disinfectantId    消毒剂ID
     * @param count             使用数量
     * @param disinfectionMethod    消毒方式ID
     * @param disinfectionDate  消毒日期
     * @param disinfectionUserId    消毒user
     * @return
     */
    public static Observable<HttpResult> addHouseDisinfection(String farmId, String cattleHouseCode, String disinfectantId, String count, String disinfectionMethod, String disinfectionDate, String disinfectionUserId) {
        // The house is named by code, as in addCattleHouseFeed, while the disinfectant, the method
        // and the user are set by id. The count stays a string.
        DisinfectionData disinfectionData = new DisinfectionData();
        disinfectionData.getFarm().id = farmId;
        disinfectionData.getCattleHouse().code = cattleHouseCode;
        disinfectionData.getDisinfectant().id = disinfectantId;
        disinfectionData.setCount(count);
        disinfectionData.getDisinfectionMethod().id = disinfectionMethod;
        disinfectionData.setDisinfectionDate(disinfectionDate);
        disinfectionData.getDisinfectionUser().id = disinfectionUserId;
        disinfectionData.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addHouseDisinfection(new BasePostRequest<>(disinfectionData));
    }

    /**
     * 检疫记录
     *
     * @param farmId            farm
     * @param cattleHouseId     牛舍ID
     * @param cattleInfoId      牛的ID
     * @param quarantineType    检疫类型
     * @param methodId          检疫方式ID
     * @param medicineStopPeriod    休药期(天)
     * @param quarantineDate    检疫时间
     * @param quarantineUserId  检疫人员ID
     * @return
     */
    public static Observable<HttpResult> addCattleQuarantine(String farmId, String cattleHouseId, String cattleInfoId, String quarantineType, String methodId, String medicineStopPeriod, String quarantineDate, String quarantineUserId) {
        Quarantion quarantion = new Quarantion();
        quarantion.getFarm().id = farmId;
        quarantion.getCattleHouse().id = cattleHouseId;
        quarantion.getCattleInfo().id = cattleInfoId;
        // The quarantine type is set through a setId method, while the method id is assigned
        // straight to a field of its nested object. The withdrawal period stays a string with no
        // parsing into days.
        quarantion.getQuarantineType().setId(quarantineType);
        quarantion.getQuarantineMethod().id = methodId;
        quarantion.setMedicineStopPeriod(medicineStopPeriod);
        quarantion.setQuarantineDate(quarantineDate);
        quarantion.getQuarantineUser().id = quarantineUserId;
        quarantion.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleQuarantine(new BasePostRequest<>(quarantion));
    }

    /**
     * 免疫
     *
     * @param farmId           farm
     * @param cattleHouseId    牛舍ID
     * @param cattleInfoId     牛的ID
     * @param immuneNameId     免疫名称
     * @param prescriptionId   处方
     * @param medicineStopPeriod    休药期(天)
     * @param quarantineDate   免疫时间
     * @param quarantineUserId 免疫人员ID
     * @return
     */
    public static Observable<HttpResult> addCattleImmune(String farmId, String cattleHouseId, String cattleInfoId, String immuneNameId, String prescriptionId, String medicineStopPeriod, String quarantineDate, String quarantineUserId) {
        Immunological immunological = new Immunological();
        immunological.getFarm().id = farmId;
        immunological.getCattleHouse().id = cattleHouseId;
        // The date and user arguments are named quarantine* but fill the immune record's date and
        // immune user. Immune name and prescription are both set through setId on their nested
        // objects.
        immunological.getCattleInfo().id = cattleInfoId;
        immunological.getImmuneName().setId(immuneNameId);
        immunological.getPrescription().setId(prescriptionId);
        immunological.setMedicineStopPeriod(medicineStopPeriod);
        immunological.setQuarantineDate(quarantineDate);
        immunological.getImmuneUser().id = quarantineUserId;
        immunological.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleImmune(new BasePostRequest<>(immunological));
    }

    /**
     * 死亡淘汰
     *
     * @param farmId         farm
     * @param cattleHouseId  牛舍
     * @param cattleInfoId   牛的ID
     * @param deathTypeId    死亡类型
     * @param deathReason    死亡原因
     * @param harmlessTypeId    无害化处理方式
     * @param harmlessDate   无害化处理日期
     * @param vetId          兽医ID
     * @return
     */
    public static Observable<HttpResult> addCattleDeath(String farmId, String cattleHouseId, String cattleInfoId, String deathTypeId, String deathReason, String harmlessTypeId, String harmlessDate, String vetId) {
        CattleDeath cattleDeath = new CattleDeath();
        cattleDeath.getFarm().id = farmId;
        cattleDeath.getCattleHouse().id = cattleHouseId;
        cattleDeath.getCattleInfo().id = cattleInfoId;
        // Death type and harmless-treatment type are sent by id, and the reason as free text. The
        // vet is set through setId on its nested object.
        cattleDeath.getDeathType().id = deathTypeId;
        cattleDeath.setDeathReason(deathReason);
        cattleDeath.getHarmlessType().id = harmlessTypeId;
        cattleDeath.setHarmlessDate(harmlessDate);
        cattleDeath.getVet().setId(vetId);
        cattleDeath.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleDeath(new BasePostRequest<>(cattleDeath));
    }

    /**
     * 牛治疗
     * farmId   牧场的ID
     * cattleHouseId    牛舍ID
     * cattleInfoId 牛的ID
     * diseaseName  疾病名称
     * symptom  症状
     * prescriptionId   处方ID
     * cureResultId 治疗结果ID
     * medicineStopPeriod   休药时间
     * cureDate 治疗日期
     * vetId    兽医ID
     */
    public static Observable<HttpResult> addCattleCure(String farmId, String cattleHouseId, String cattleInfoId, String diseaseName, String symptom, String prescriptionId, String cureResultId, String medicineStopPeriod, String cureDate, String vetId) {
        Treatment treatment = new Treatment();
        treatment.getFarm().id = farmId;
        treatment.getCattleHouse().id = cattleHouseId;
        treatment.getCattleInfo().id = cattleInfoId;
        // Disease name and symptom go as free text, while prescription and cure result are sent by
        // id. The withdrawal period and cure date stay strings.
        treatment.setDiseaseName(diseaseName);
        treatment.setSymptom(symptom);
        treatment.getPrescription().setId(prescriptionId);
        treatment.getCureResult().id = cureResultId;
        treatment.setMedicineStopPeriod(medicineStopPeriod);
        treatment.setCureDate(cureDate);
        treatment.getVet().setId(vetId);
        treatment.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleCure(new BasePostRequest<>(treatment));
    }

    /**
     * 去势记录添加
     * farmId   牧场ID
     * cattleHouseId    牛舍ID
     * cattleInfoId 牛的ID
     * methodId 去势方式
     * prescriptionId   处方
     * castrateDate 去势日期
     * vetId    兽医
     */
    public static Observable<HttpResult> addCattleCastrate(String farmId, String cattleHouseId, String cattleInfoId, String methodId, String prescriptionId, String castrateDate, String vetId) {
        // Posts to addCattleCastrate with no focus fields. addCattleCastrateWarning uses the same
        // endpoint and adds them.
        Castration castration = new Castration();
        castration.getFarm().id = farmId;
        castration.getCattleHouse().id = cattleHouseId;
        castration.getCattleInfo().id = cattleInfoId;
        castration.getCastrateMethod().id = methodId;
        castration.getPrescription().setId(prescriptionId);
        castration.setCastrateDate(castrateDate);
        castration.getVet().setId(vetId);
        castration.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleCastrate(new BasePostRequest<>(castration));
    }

    /**
     * 去势记录添加
     *
     * @param farmId         牧场ID
     * @param cattleHouseId  牛舍ID
     * @param cattleInfoId   牛的ID
     * @param methodId       去势方式
     * @param prescriptionId 处方
     * @param castrateDate   去势日期
     * @param vetId          兽医
     * @param isFocus        是否关注(0:否,1:是,)
     * @param focusDay       关注天数
     * @return
     */
    public static Observable<HttpResult> addCattleCastrateWarning(String farmId, String cattleHouseId, String cattleInfoId, String methodId, String prescriptionId, String castrateDate, String vetId, String isFocus, String focusDay) {
        Castration castration = new Castration();
        castration.getFarm().id = farmId;
        castration.getCattleHouse().id = cattleHouseId;
        castration.getCattleInfo().id = cattleInfoId;
        castration.getCastrateMethod().id = methodId;
        castration.getPrescription().setId(prescriptionId);
        castration.setCastrateDate(castrateDate);
        castration.getVet().setId(vetId);
        castration.setIsFocus(isFocus);
        // isFocus was set above whatever its value, like addCattleWean and unlike addBreedWarn.
        // Only the day count depends on it being "1".
        if (isFocus.equals("1")) {
            castration.setFocusDay(focusDay);
        }
        castration.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addCattleCastrate(new BasePostRequest<>(castration));
    }

    /**
     * 饲料添加
     *
     * @param farmId        牧场ID
     * @param supplierId    供应商id
     * @param manufacturer  生产商
     * @param forageTypeId  饲料类型id
     * @param forageId      饲料id
     * @param count         数量
     * @param batchNo       批次号
     * @param userId        用户id
     * @return
     */
    public static Observable<HttpResult> addFeeding(String farmId, String supplierId, String manufacturer, String forageTypeId, String forageId, String count, String batchNo, String userId) {
        FeedingInfo feedingInfo = new FeedingInfo();
        feedingInfo.getFarm().id = farmId;
        feedingInfo.getSupplierId().setId(supplierId);
        feedingInfo.setManufacturer(manufacturer);
        // The forage type is set on the forage's own nested type object, so the type and the
        // forage id travel together under forage. The supplier goes in through
        // getSupplierId().setId.
        feedingInfo.getForage().getType().setId(forageTypeId);
        feedingInfo.getForage().setId(forageId);
        feedingInfo.setCount(count);
        feedingInfo.setBatchNo(batchNo);
        feedingInfo.getUser().id = userId;
        feedingInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addFeeding(new BasePostRequest<>(feedingInfo));
    }

    /**
     * 饲料出库
     *
     * @param list 饲料信息集合
     * @return
     */
    public static Observable<HttpResult> addExportFeeding(List<FeedExportInfo> list) {
        // A whole batch of outbound feed items goes in one request. The list is passed unchanged,
        // and the token sits on the wrapping RequestData rather than on each item.
        RequestData requestData = new RequestData();
        requestData.setForageList(list);
        requestData.setToken(getToken());
        //极光注册ID
        requestData.registrationId = JPushInterface.getRegistrationID(MainApplication.getInstance().getContext());
        return HttpRetrofitService.getInstance().getBusinessService().addExportFeeding(new BasePostRequest<>(requestData));
    }

    /**
     * 添加种源
     *
     * @param farmId        牧场id
     * @param zhongyuanId   种源id
     * @param importCount   入库数量
     * @param inDate        入库日期
     * @param userId        操作员id
     * @return
     */
    public static Observable<HttpResult> addSourc(String farmId, String zhongyuanId, String importCount, String inDate, String userId) {
        // Inbound stock is recorded with the zhongyuan id, count, date and operator. The count
        // stays a string with no numeric check.
        SouricInfo souricInfo = new SouricInfo();
        souricInfo.getFarm().id = farmId;
        souricInfo.getZhongyuan().setId(zhongyuanId);
        souricInfo.setImportCount(importCount);
        souricInfo.setInDate(inDate);
        souricInfo.getInUser().id = userId;
        souricInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addSourc(new BasePostRequest<>(souricInfo));
    }

    /**
     * 种源出库
     *
     * @param farmId       牧场id
     * @param zhongyuanId  种源id
     * @param exportCount  出库数量
     * @param outDate      出库日期
     * @param receiptorUserId  收货人id
     * @return
     */
    public static Observable<HttpResult> addExportSourc(String farmId, String zhongyuanId, String exportCount, String outDate, String receiptorUserId) {
        // Mirrors addSourc for stock going out, but names a receiving user in place of the
        // operator.
        SouricExportInfo souricInfo = new SouricExportInfo();
        souricInfo.getFarm().id = farmId;
        souricInfo.getZhongyuan().setId(zhongyuanId);
        souricInfo.setExportCount(exportCount);
        souricInfo.setOutDate(outDate);
        souricInfo.getReceiptorUser().id = receiptorUserId;
        souricInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addExportSourc(new BasePostRequest<>(souricInfo));
    }

    /**
     * 兽药录入
     *
     * @param farmId
     * @param formualId
     * @param count
     * @param manufactureDate
     * @param validityDate
     * @param date
     * @param recordUserId
     * @return
     */

    public static Observable<HttpResult> addMedicine(String farmId, String formualId, String count, String manufactureDate, String validityDate, String date, String recordUserId) {
        // Manufacture and validity dates are passed alongside the entry date, all as strings, and
        // nothing here checks that validity falls after manufacture.
        MedicineAddInfo souricInfo = new MedicineAddInfo();
        souricInfo.getFarm().id = farmId;
        souricInfo.getMedicine().setId(formualId);
        souricInfo.setCount(count);
        souricInfo.setManufacture_date(manufactureDate);
        souricInfo.setValidity_date(validityDate);
        souricInfo.setDate(date);
        souricInfo.getUser().id = recordUserId;
        souricInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addMedicine(new BasePostRequest<>(souricInfo));
    }

    /**
     * 兽药出库
     * @param farmId
     * @param formualId
     * @param count
     * @param date
     * @param recordUserId
     * @param receiver
     * @return
     */
    public static Observable<HttpResult> addExportMedicine(String farmId, String formualId, String count, String date, String recordUserId, String receiver) {
        // Besides the recording user, a receiving user is set. As in addExportFeeding, the push
        // registration ID is attached from JPushInterface before the request is wrapped.
        MedicineExportInfo souricInfo = new MedicineExportInfo();
        souricInfo.getFarm().id = farmId;
        souricInfo.getMedicine().setId(formualId);
        souricInfo.setCount(count);
        souricInfo.setDate(date);
        souricInfo.getUser().id = recordUserId;
        souricInfo.getReceiveUser().id = receiver;
        souricInfo.setToken(getToken());
        //极光注册ID
        souricInfo.registrationId = JPushInterface.getRegistrationID(MainApplication.getInstance().getContext());
        return HttpRetrofitService.getInstance().getBusinessService().addExportMedicine(new BasePostRequest<>(souricInfo));
    }

    /**
     * 设备入库
     * @param farmId
     * @param formualId
     * @param count
     * @param date
     * @param recordUserId
     * @return
     */
    public static Observable<HttpResult> addDevice(String farmId, String formualId, String count, String date, String recordUserId) {
        // addDevice and addDeviceExport build the same DrviceAddInfo payload field for field. Only
        // the endpoint named at the return decides between stock in and stock out.
        DrviceAddInfo souricInfo = new DrviceAddInfo();
        souricInfo.getFarm().id = farmId;
        souricInfo.getDevice().setId(formualId);
        souricInfo.setCount(count);
        souricInfo.setDate(date);
        souricInfo.getUser().id = recordUserId;
        souricInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addDevice(new BasePostRequest<>(souricInfo));
    }

    /**
     * 设备出库
     * @param farmId
     * @param formualId
     * @param count
     * @param date
     * @param recordUserId
     * @return
     */
    public static Observable<HttpResult> addDeviceExport(String farmId, String formualId, String count, String date, String recordUserId) {
        DrviceAddInfo souricInfo = new DrviceAddInfo();
        souricInfo.getFarm().id = farmId;
        souricInfo.getDevice().setId(formualId);
        souricInfo.setCount(count);
        souricInfo.setDate(date);
        souricInfo.getUser().id = recordUserId;
        souricInfo.setToken(getToken());
        // Only this endpoint differs from addDevice, so swapping the two calls would record stock
        // in the wrong direction.
        return HttpRetrofitService.getInstance().getBusinessService().addDeviceExport(new BasePostRequest<>(souricInfo));
    }

    /**
     * 设备维修
     * @param farmId
     * @param formualId
     * @param reason
     * @param replacePart
     * @param maintainDate
     * @param receiptorUserId
     * @param maintainUserId
     * @return
     */
    public static Observable<HttpResult> addDeviceMaintain(String farmId, String formualId, String reason, String replacePart, String maintainDate, String receiptorUserId, String maintainUserId) {
        // The device is set by id, with the repair reason and the replaced part as free text. Two
        // users are recorded, the receiver and the maintainer, each by id.
        addDeviceMaintainInfo maintainInfo = new addDeviceMaintainInfo();
        maintainInfo.getFarm().id = farmId;
        maintainInfo.getDevice().setId(formualId);
        maintainInfo.setReason(reason);
        maintainInfo.setReplacePart(replacePart);
        maintainInfo.setMaintainDate(maintainDate);
        maintainInfo.getReceiptorUser().id = receiptorUserId;
        maintainInfo.getMaintainUser().id = maintainUserId;
        maintainInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addDeviceMaintain(new BasePostRequest<>(maintainInfo));
    }

    /**
     *设备消毒
     * @param farmId
     * @param DeviceCodeId
     * @param prescriptionId
     * @param disinfectionMethodId
     * @param userId
     * @param date
     * @return
     */
    public static Observable<HttpResult> addDeviceDisinfection(String farmId, String DeviceCodeId, String prescriptionId, String disinfectionMethodId, String userId,String date){
        DeviceDisinfectionInfo deviceDisinfectionInfo = new DeviceDisinfectionInfo();
        deviceDisinfectionInfo.getFarm().id = farmId;
        deviceDisinfectionInfo.getDevice().setId(DeviceCodeId);
        // The prescription goes in as an id, but the disinfection method is written to the
        // dictionary's value field rather than an id.
        deviceDisinfectionInfo.getPrescriptionId().setId(prescriptionId);
        deviceDisinfectionInfo.getDisinfectionMethodId().value = disinfectionMethodId;
        deviceDisinfectionInfo.getDisinfectionUser().id = userId;
        deviceDisinfectionInfo.setDisinfectionDate(date);
        deviceDisinfectionInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addDeviceDisinfection(new BasePostRequest<>(deviceDisinfectionInfo));
    }
    /**
     * 围产期记录录入
     *
     * @param farmId        牧场ID
     * @param cattleHouseId 牛舍ID
     * @param cattleInfoId  牛的ID
     * @param formulaId     围产期模板
     * @param perinatalDate 围产期时间
     * @param vetId         兽医ID
     * @return
     */

    public static Observable<HttpResult> addPerinatal1(String farmId, String cattleHouseId, String cattleInfoId, String formulaId, String perinatalDate, String vetId) {

        // Sends no focus fields and posts to the same addPerinatal endpoint as addPerinatal. The
        // house id is set last, which changes nothing because the object is only handed over at
        // the return.
        Perinatal perinatal = new Perinatal();
        perinatal.getFarm().id = farmId;
        perinatal.getCattleInfo().id = cattleInfoId;
        perinatal.getFormula().id = formulaId;
        perinatal.setPerinatalDate(perinatalDate);
        perinatal.getVet().id = vetId;
        perinatal.getCattleHouse().id = cattleHouseId;
        perinatal.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addPerinatal(new BasePostRequest<>(perinatal));
    }

    /**
     * 围产期记录录入
     *
     * @param farmId
     * @param cattleHouseId
     * @param cattleInfoId
     * @param formulaId
     * @param perinatalDate
     * @param vetId
     * @param isFocus
     * @param focusDay
     * @return
     */
    public static Observable<HttpResult> addPerinatal(String farmId, String cattleHouseId, String cattleInfoId, String formulaId, String perinatalDate, String vetId, String isFocus, String focusDay) {

        Perinatal perinatal = new Perinatal();
        perinatal.getFarm().id = farmId;
        perinatal.getCattleInfo().id = cattleInfoId;
        perinatal.getFormula().id = formulaId;
        perinatal.setPerinatalDate(perinatalDate);
        perinatal.getVet().id = vetId;
        // When isFocus is "1" the day count is parsed with Integer.valueOf, so "7" becomes 7,
        // while "" or "seven" throws NumberFormatException before any request is built. For any
        // other isFocus value, focusDay is never read.
        if (isFocus.equals("1")) {
            perinatal.setFocus(isFocus);
            perinatal.setFocusDay(Integer.valueOf(focusDay));
        }
        perinatal.setToken(getToken());
        perinatal.getCattleHouse().id = cattleHouseId;
        return HttpRetrofitService.getInstance().getBusinessService().addPerinatal(new BasePostRequest<>(perinatal));
    }

    /**
     * 空怀牛确认淘汰标记
     *
     * @param farmId   牧场ID
     * @param cattleId 牛的ID
     * @param vetId    兽医ID
     * @param handle   处理日期
     * @param isFocus  是否关注
     * @param focusDay 关注日
     * @return
     */
    public static Observable<HttpResult> addEliminate(String farmId, String cattleId, String vetId, String handle, String isFocus, String focusDay) {
        Nofetus nofetus = new Nofetus();
        nofetus.getFarm().id = farmId;
        // Sends the cattle, the vet and the handling date but no cattle-house id, unlike most of
        // the record methods above.
        nofetus.getCattleInfo().id = cattleId;
        nofetus.getVet().id = vetId;
        nofetus.setHandleDate(handle);
        // Same parse rule as addPerinatal: "1" makes focusDay go through Integer.valueOf and throw
        // on non-numeric text, while other values leave both focus fields unset.
        if (isFocus.equals("1")) {
            nofetus.setFocus(isFocus);
            nofetus.setFocusDay(Integer.valueOf(focusDay));
        }
        nofetus.setToken(getToken());
        return HttpRetrofitService.getInstance().getBusinessService().addEliminate(new BasePostRequest<>(nofetus));
    }

    /**
     * Camera list for one cattle house: BaseData carries the token and the house id, and the reply
     * is decoded as a single VideoSurveillanceInfo rather than a list.
     */
    public static Observable<HttpResult<VideoSurveillanceInfo>> getHardwareVideoList(String cattleHouseId){
        BaseData baseData = new BaseData();
        baseData.setToken(getToken());
        baseData.getCattleHouse().id = cattleHouseId;
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(baseData));
        return HttpRetrofitService.getInstance().getBusinessService().getHardwareVideoList(requestString);
    }

    /**
     * 获取牛舍列表(摄像头列表)
     *
     * @param farmId
     * @return
     */
    public static Observable<HttpResult<VideoHouseBean>> getHardwareHouseList(String farmId){
        HardWareReqBean hardWareReqBean = new HardWareReqBean();
        hardWareReqBean.setToken(getToken());
        // The farm id is set through a setter on HardWareReqBean's nested farm. The reply is one
        // VideoHouseBean object.
        hardWareReqBean.getFarm().setId(farmId);
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(hardWareReqBean));
        return HttpRetrofitService.getInstance().getBusinessService().getHardwareHouseList(requestString);
    }

    /**
     * 摄像头列表(摄像头列表)
     *
     * @param farmId
     * @return
     */
    public static Observable<HttpResult<List<SurveillanceVideoBean>>> getVideoHouseList(String farmId){
        HardWareReqBean hardWareReqBean = new HardWareReqBean();
        // Here the farm sits inside the nested cattle house, not on the bean's own farm. The token
        // is set on both the nested house and the outer bean, so it appears twice in the encrypted
        // JSON.
        hardWareReqBean.getCattleHouse().getFarm().setId(farmId);
        hardWareReqBean.getCattleHouse().setToken(getToken());
        hardWareReqBean.setToken(getToken());
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(hardWareReqBean));
        return HttpRetrofitService.getInstance().getBusinessService().getVideoHouseList(requestString);
    }

    /**
     * 获取传感器牛舍列表
     *
     * @param farmId
     * @return
     */
    public static Observable<HttpResult<AcquisitionHouseBean>> getSensorCattleHouseList(String farmId){
        // Same payload as getHardwareHouseList. Only the endpoint and the reply type,
        // AcquisitionHouseBean, differ.
        HardWareReqBean hardWareReqBean = new HardWareReqBean();
        hardWareReqBean.setToken(getToken());
        hardWareReqBean.getFarm().setId(farmId);
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(hardWareReqBean));
        return HttpRetrofitService.getInstance().getBusinessService().getSensorCattleHouseList(requestString);
    }

    /**
     * 传感器详情
     *
     * @return
     */
    public static Observable<HttpResult<AcquisitionDetailBean>> getSensorDetail(String sensorId){
        HardWareReqBean hardWareReqBean = new HardWareReqBean();
        hardWareReqBean.setToken(getToken());
        // A sensor is looked up by id alone through the nested hardware sensor object. No farm or
        // house is sent, so the id must be enough for the server to find it.
        hardWareReqBean.getHardwareSensor().setId(sensorId);
        //AES加密
        String requestString = AESUtil.aesEncrypt(new Gson().toJson(hardWareReqBean));
        return HttpRetrofitService.getInstance().getBusinessService().getSensorDetail(requestString);
    }

}
