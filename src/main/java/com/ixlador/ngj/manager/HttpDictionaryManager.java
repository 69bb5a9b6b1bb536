/*
 * Static helpers that each turn one lookup (status and dictionary types, staff, doctors, drugs,
 * feed, suppliers, sources, devices, news categories and cattle warnings) into an encrypted
 * request for the dictionary service. Every method follows the same path: it creates a request
 * DTO, sets the token from the inherited getToken(), copies the caller's filter into a field,
 * serializes the DTO with Gson, passes the JSON through AESUtil.aesEncrypt and hands that one
 * string to a method of HttpRetrofitService's dictionary service. No state is kept between calls,
 * since each call builds a fresh DTO and a fresh Gson. The returned Observable is passed back
 * without being subscribed, so the caller decides when the request runs.
 */
package com.ixlador.ngj.manager;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.model.business.CattleDTO;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.dictionaries.CattleColor;
import com.ixlador.ngj.model.business.dictionaries.CattleSex;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.diseasecontrol.DeathDTO;
import com.ixlador.ngj.model.business.diseasecontrol.Doctors;
import com.ixlador.ngj.model.business.diseasecontrol.DrugData;
import com.ixlador.ngj.model.business.diseasecontrol.HarmlessTypeDTO;
import com.ixlador.ngj.model.business.diseasecontrol.Prescription;
import com.ixlador.ngj.model.business.diseasecontrol.QuarantineType;
import com.ixlador.ngj.model.business.material.device.DeviceResult;
import com.ixlador.ngj.model.business.material.feed.FactoryInfo;
import com.ixlador.ngj.model.business.material.feed.FeedResult;
import com.ixlador.ngj.model.business.material.feed.FeedTypeInfo;
import com.ixlador.ngj.model.business.material.feed.SupplierInfo;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;
import com.ixlador.ngj.model.business.material.souric.SouricResult;
import com.ixlador.ngj.model.business.oestrus.CattleType;
import com.ixlador.ngj.model.business.warning.WarningResult;
import com.ixlador.ngj.model.data.material.FeedNameBean;
import com.ixlador.ngj.model.data.material.FeedTypeBean;
import com.ixlador.ngj.model.data.material.SourceInfoBean;
import com.ixlador.ngj.model.information.InfoRequestBean;
import com.ixlador.ngj.network.httpresult.HttpResult;
import com.ixlador.ngj.network.retrofit.HttpRetrofitService;

import java.util.List;

import rx.Observable;

/**
 * Declares only static methods; the getToken() that every method calls comes from HttpBaseManager.
 */
public class HttpDictionaryManager extends HttpBaseManager {

    /**
     * 获取筛查状态
     *
     * @param type
     * @return
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getInspectStatus(String type) {
        // InspectStatusDTO is the request body for most lookups in this class; what differs
        // between methods is which of its fields they set, here the type code.
        InspectStatusDTO inspectList = new InspectStatusDTO();
        inspectList.setToken(getToken());
        inspectList.type = type;
        // Serialization must come after every field is set, because the JSON is a snapshot; a
        // field assigned after this line would not be sent.
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(inspectList));
        // The Observable is returned as is; the request is left to whoever subscribes.
        return HttpRetrofitService.getInstance().getDictionaryService().getInspectStatus(encryptStr);
    }

    /**
     * 获取饲料配方列表
     *
     * @return
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getFormulaList() {
        // No filter field is set, so the body carries only the token.
        InspectStatusDTO formulaList = new InspectStatusDTO();
        formulaList.setToken(getToken());
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(formulaList));
        return HttpRetrofitService.getInstance().getDictionaryService().getFormulaList(encryptStr);
    }

    /**
     * 获取饲喂人员的列表
     *
     * @param farmId
     * @return
     */
    public static Observable<HttpResult<List<FeedingStaffDTO>>> getfeedUserList(String farmId) {
        // The farm id goes into a flat farmId field here, unlike getFindUserInfo below, which
        // nests it inside a farm object.
        InspectStatusDTO userList = new InspectStatusDTO();
        userList.setToken(getToken());
        userList.farmId = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(userList));
        return HttpRetrofitService.getInstance().getDictionaryService().getfeedUserList(encryptStr);
    }

    /**
     * 获取牧场下用户列表
     *
     * @param farmId 牧场ID
     * @return
     */
    public static Observable<HttpResult<List<FeedingStaffDTO>>> getFindUserInfo(String farmId) {
        // CattleHouseDTO puts the farm id under farm.id in the JSON; getFarm() must return an
        // existing object, or the assignment throws a NullPointerException.
        CattleHouseDTO requestDTO = new CattleHouseDTO();
        requestDTO.setToken(getToken());
        requestDTO.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(requestDTO));
        return HttpRetrofitService.getInstance().getDictionaryService().getFindUserInfo(encryptStr);
    }

    /**
     * 获取医生列表
     */
    public static Observable<HttpResult<List<Doctors>>> getUserList(String farmId) {
        // Builds the same body as getFindUserInfo, but it is sent to getUserList and the reply is
        // parsed as a list of Doctors.
        CattleHouseDTO requestDTO = new CattleHouseDTO();
        requestDTO.setToken(getToken());
        requestDTO.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(requestDTO));
        return HttpRetrofitService.getInstance().getDictionaryService().getUserList(encryptStr);
    }

    /**
     * 获取牧场下药物
     */
    public static Observable<HttpResult<List<DrugData>>> getMedicineByFarm(String farmId) {
        CattleHouseDTO requestDTO = new CattleHouseDTO();
        requestDTO.setToken(getToken());
        // Here the farm id goes into the top-level id field of CattleHouseDTO, not under farm, so
        // the server receives it as id.
        requestDTO.id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(requestDTO));
        return HttpRetrofitService.getInstance().getDictionaryService().getMedicineByFarm(encryptStr);
    }

    /**
     * 字典表信息
     */
    public static Observable<HttpResult<List<QuarantineType>>> getDictByType(String farTyp) {
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());
        // The caller's argument is sent as the type code, and the reply is parsed as
        // QuarantineType entries.
        dto.type = farTyp;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        return HttpRetrofitService.getInstance().getDictionaryService().getDictByType(encryptStr);
    }

    /**
     * 从上面获取的 获取畜牧类型 也从这里
     *
     * @param Type
     * @return
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getProductDictByType(String Type) {
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());

        dto.type = Type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        // Calls the same service method as getInspectStatus, so for the same type both methods
        // send identical requests and parse the same list type.
        return HttpRetrofitService.getInstance().getDictionaryService().getInspectStatus(encryptStr);
    }

    /**
     * 免疫名称
     */
    public static Observable<HttpResult<List<QuarantineType>>> getImmName(String farTyp) {
        InspectStatusDTO listBase = new InspectStatusDTO();
        listBase.setToken(getToken());
        listBase.type = farTyp;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(listBase));
        // Same body as getDictByType; only the service method, getImmName, differs.
        return HttpRetrofitService.getInstance().getDictionaryService().getImmName(encryptStr);
    }


    /**
     * 处方列表
     */
    public static Observable<HttpResult<List<Prescription>>> getPrescription() {
        // Like getFormulaList, the body holds only the token.
        InspectStatusDTO prescription = new InspectStatusDTO();
        prescription.setToken(getToken());
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(prescription));
        return HttpRetrofitService.getInstance().getDictionaryService().getPrescription(encryptStr);
    }

    /**
     * ===========================死亡字典接口
     * */
    public static Observable<HttpResult<List<DeathDTO>>> getDeathType(String dictType){
        InspectStatusDTO dictTypeList = new InspectStatusDTO();
        dictTypeList.setToken(getToken());
        dictTypeList.type = dictType;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dictTypeList));
        // The dictionary type is passed by the caller; the reply is parsed as DeathDTO entries.
        return HttpRetrofitService.getInstance().getDictionaryService().getDeathType(encryptStr);
    }

    /**
     * 无害化处理中接口参数
     * @param Type
     * @return
     */
    public static Observable<HttpResult<List<HarmlessTypeDTO>>> getHarmlessType(String Type) {
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());

        dto.type = Type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        // getHarmlessType, getEstrusType and getAbortionReason build identical bodies from the
        // type argument; each calls its own service method, and this one parses the reply as
        // HarmlessTypeDTO.
        return HttpRetrofitService.getInstance().getDictionaryService().getHarmlessType(encryptStr);
    }

    /**
     * 判断发情类型和发情等级
     *
     * @param Type
     * @return
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getEstrusType(String Type) {
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());

        dto.type = Type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        // The estrus lookup parses the reply as InspectStatusDTO, the same element type as
        // getAbortionReason.
        return HttpRetrofitService.getInstance().getDictionaryService().getEstrusType(encryptStr);
    }

    /**
     * 网络请求获取妊娠信息流产原因一列表
     *
     * @param Type
     * @return
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getAbortionReason(String Type) {
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());

        dto.type = Type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        return HttpRetrofitService.getInstance().getDictionaryService().getAbortionReason(encryptStr);
    }

    /**
     * 查询畜牧基础数据中的性别数据
     */
    public static Observable<HttpResult<List<CattleSex>>> getCattleSex(String type) {
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());
        dto.type = type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        // getCattleSex and getCattleColor differ only in the service method and the element type
        // of the reply; the caller chooses the dictionary type code.
        return HttpRetrofitService.getInstance().getDictionaryService().getCattleSex(encryptStr);
    }

    /**
     * 查询畜牧基础数据中的颜色字典数据
     */
    public static Observable<HttpResult<List<CattleColor>>> getCattleColor(String type) {
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());
        dto.type = type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        return HttpRetrofitService.getInstance().getDictionaryService().getCattleColor(encryptStr);
    }

    /**
     * 查询畜牧基础数据中牛的分类字典数据
     */
    public static Observable<HttpResult<List<CattleType>>> getCattleType() {
        // No type is set, so the body holds only the token.
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        return HttpRetrofitService.getInstance().getDictionaryService().getCattleType(encryptStr);
    }

    /**
     * 饲料种类
     */

    public static Observable<HttpResult<FeedNameBean>> getFeedName(String type, String farmId) {
        // FeedTypeInfo nests the type code under type.value and the farm id under farm.id;
        // getType() and getFarm() must both return existing objects.
        FeedTypeInfo typeInfo = new FeedTypeInfo();
        typeInfo.setToken(getToken());
        typeInfo.getType().value = type;
        typeInfo.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(typeInfo));
        return HttpRetrofitService.getInstance().getDictionaryService().getFeedName(encryptStr);
    }

    /**
     * Extended feed-name lookup that adds supplier and manufacturer filters to the type and farm,
     * and parses the reply as a FeedResult instead of a FeedNameBean.
     */
    public static Observable<HttpResult<FeedResult>> getFeedName1(String farmId, String typeId, String supplierId, String manufacturerId) {
        FeedTypeInfo typeInfo = new FeedTypeInfo();
        typeInfo.setToken(getToken());
        typeInfo.getType().value = typeId;
        typeInfo.getFarm().id = farmId;
        // The supplier id is set on every call, whatever value is passed.
        typeInfo.getSupplierId().setId(supplierId);
        // manufacturerId must not be null, since isEmpty() is called on it; for "" the
        // manufacturer object is left as FeedTypeInfo built it, and for "12" its id becomes "12".
        if (!manufacturerId.isEmpty()){
            typeInfo.getManufacturer().setId(manufacturerId);
        }
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(typeInfo));
        return HttpRetrofitService.getInstance().getDictionaryService().getFeedName1(encryptStr);
    }


    /**
     * 饲料类型
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getFeedType(String type) {
        // getFeedType and getFeedAESType build the same body; they differ in the service method
        // called and in whether the list is parsed as InspectStatusDTO or FeedTypeBean.
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());
        dto.type = type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        return HttpRetrofitService.getInstance().getDictionaryService().getFeedType(encryptStr);
    }


    /**
     * 饲料类型
     */
    public static Observable<HttpResult<List<FeedTypeBean>>> getFeedAESType(String type) {
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());
        dto.type = type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        return HttpRetrofitService.getInstance().getDictionaryService().getFeedAESType(encryptStr);
    }


    public static Observable<HttpResult<SouricResult>> getSourc(String farmId, int pageNum, int pageSize) {
        InspectStatusDTO oneList = new InspectStatusDTO();
        oneList.setToken(getToken());

        oneList.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(oneList));
        return HttpRetrofitService.getInstance().getDictionaryService().getSourc(encryptStr);
    }


    public static Observable<HttpResult<SouricResult>> getSourc(String farmId) {
        InspectStatusDTO oneList = new InspectStatusDTO();
        oneList.setToken(getToken());
        oneList.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(oneList));
        return HttpRetrofitService.getInstance().getDictionaryService().getSourc(encryptStr);
    }

    /**
     * 获取来源信息
     */


    public static Observable<HttpResult<SourceInfoBean>> getSource(String farmId) {
        // Builds the same token-plus-farm.id body as getSourc but calls getSource, and the reply
        // is parsed as a SourceInfoBean.
        InspectStatusDTO oneList = new InspectStatusDTO();
        oneList.setToken(getToken());
        oneList.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(oneList));
        return HttpRetrofitService.getInstance().getDictionaryService().getSource(encryptStr);
    }


    /**
     * 数据搜索
     *
     * @param farmId
     * @param name
     * @return
     */
    public static Observable<HttpResult<SouricResult>> getSourcName(String farmId, String name) {
        // SouricInfoList nests the search text under cattleType.name next to farm.id;
        // getCattleType() and getFarm() must return existing objects.
        SouricInfoList oneList = new SouricInfoList();
        oneList.setToken(getToken());
        oneList.getCattleType().setName(name);
        oneList.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(oneList));
        return HttpRetrofitService.getInstance().getDictionaryService().getSourcName(encryptStr);
    }

    /**
     * 获取供应商
     */
    public static Observable<HttpResult<List<SupplierInfo>>> getSupplierList(String type) {
        // getSupplierList and getSupplierAESList send the same body and parse the same
        // SupplierInfo list; only the service method differs.
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());
        dto.type = type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        return HttpRetrofitService.getInstance().getDictionaryService().getSupplierList(encryptStr);
    }

    /**
     * 获取供应商
     */
    public static Observable<HttpResult<List<SupplierInfo>>> getSupplierAESList(String type) {
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());
        dto.type = type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        return HttpRetrofitService.getInstance().getDictionaryService().getSupplierAESList(encryptStr);
    }


    /**
     * 获取生产厂商
     */
    public static Observable<HttpResult<List<FactoryInfo>>> getFactoryList(String type) {
        // The type argument is sent as the type code, and the reply is parsed as FactoryInfo
        // entries.
        InspectStatusDTO dto = new InspectStatusDTO();
        dto.setToken(getToken());
        dto.type = type;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dto));
        return HttpRetrofitService.getInstance().getDictionaryService().getFactoryList(encryptStr);
    }


    public static Observable<HttpResult<List<MedicineInfo>>> getDrugInfoList(String farmId, int pageNum, int pageSize) {
        InspectStatusDTO dict = new InspectStatusDTO();
        dict.setToken(getToken());

        dict.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dict));
        return HttpRetrofitService.getInstance().getDictionaryService().getDrugInfoList(encryptStr);
    }

    public static Observable<HttpResult<List<MedicineInfo>>> getDrugInfoList(String farmId) {
        InspectStatusDTO dict = new InspectStatusDTO();
        dict.setToken(getToken());
        dict.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(dict));
        return HttpRetrofitService.getInstance().getDictionaryService().getDrugInfoList(encryptStr);
    }


    /**
     * 防疫药物名称搜索 模糊药物
     */

    public static Observable<HttpResult<List<MedicineInfo>>> getDrugNameList(String farmId, String name) {
        InspectStatusDTO listInfo = new InspectStatusDTO();
        listInfo.setToken(getToken());
        // The search text goes into the top-level name field, while the farm id is nested under
        // farm.
        listInfo.name = name;
        listInfo.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(listInfo));
        return HttpRetrofitService.getInstance().getDictionaryService().getDrugNameList(encryptStr);
    }


    /**
     * 获取驱虫设备名称
     */

    public static Observable<HttpResult<DeviceResult>> getdeviceNameList(String farmId) {
        InspectStatusDTO divceList = new InspectStatusDTO();
        divceList.setToken(getToken());
        // Only the farm id and token are sent; the device names come back wrapped in a
        // DeviceResult.
        divceList.getFarm().id = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(divceList));
        return HttpRetrofitService.getInstance().getDictionaryService().getdeviceNameList(encryptStr);
    }

    /**
     * 资讯分类信息
     */
    public static Observable<HttpResult<List<InspectStatusDTO>>> getInformationType(String type) {
        // News categories use InfoRequestBean and its setType setter instead of InspectStatusDTO,
        // but they still go to the dictionary service.
        InfoRequestBean categoryBean = new InfoRequestBean();
        categoryBean.setToken(getToken());
        categoryBean.setType(type);
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(categoryBean));
        return HttpRetrofitService.getInstance().getDictionaryService().getInformationType(encryptStr);
    }


    /**
     * 获取预警列表
     */
    public static Observable<HttpResult<WarningResult>> getCattleWarnList(String type, String farmId, int pageSize, int pageNum) {
        // CattleDTO takes page values as strings, so the ints are converted by concatenation:
        // pageSize 20 and pageNum 1 become "20" and "1". The parameters arrive as pageSize before
        // pageNum.
        CattleDTO typeList = new CattleDTO();
        typeList.setToken(getToken());
        typeList.setPageNum(pageNum + "");
        typeList.setPageSize(pageSize + "");
        typeList.type = type;
        // The type and farmId are set as flat fields on CattleDTO, not as nested objects.
        typeList.farmId = farmId;
        String encryptStr = AESUtil.aesEncrypt(new Gson().toJson(typeList));
        return HttpRetrofitService.getInstance().getDictionaryService().getCattleWarnList(encryptStr);
    }
}
