/*
 * Retrofit declarations for GET endpoints that return lookup data (dictionary entries by type,
 * staff, medicines, feeds, breeding sources, suppliers, devices, warnings and prescriptions), each
 * as an RxJava Observable of an HttpResult wrapper. Every method taking a string sends it as the
 * messageStr query parameter. The two overloads without arguments, getDrugInfoList() and
 * getSourc(), send no query at all. Several methods share a path, such as dict/getDictByType,
 * dict/getProductDictByType and supplier/getList, and differ only in the type Gson binds the
 * response to. The caller's parameter therefore decides which dictionary the server returns.
 */
package com.ixlador.ngj.network.retrofit;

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
import com.ixlador.ngj.model.business.material.feed.SupplierInfo;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;
import com.ixlador.ngj.model.business.material.souric.SouricResult;
import com.ixlador.ngj.model.business.oestrus.CattleType;
import com.ixlador.ngj.model.business.warning.WarningResult;
import com.ixlador.ngj.model.data.material.FeedNameBean;
import com.ixlador.ngj.model.data.material.FeedTypeBean;
import com.ixlador.ngj.model.data.material.SourceInfoBean;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 字典
 */
public interface HttpDictionaryService {

    /**
     * 获取检疫种类
     *
     * @param parameter
     * @return
     */
    @GET("dict/getDictByType")
    Observable<HttpResult<List<QuarantineType>>> getDictByType(@Query("messageStr") String parameter);

    /**
     * 通过字典获取死亡类型
     *
     * @param parameter BeanAES
     * @return
     */
    @GET("dict/getProductDictByType")
    Observable<HttpResult<List<DeathDTO>>> getDeathType(@Query("messageStr") String parameter);

    /**
     * 饲料种类查询
     *
     * @param parameter BeanAES
     * @return
     */
    @GET("dict/getDictByType")
    Observable<HttpResult<List<FeedTypeBean>>> getFeedAESType(@Query("messageStr") String parameter);

    /**
     * 通过类型获取发情系列
     *
     * @param parameter
     * @return
     */
    @GET("dict/getDictByType")
    Observable<HttpResult<List<InspectStatusDTO>>> getEstrusType(@Query("messageStr") String parameter);

    /**
     * 通过字典表获取无害化类型
     *
     * @param parameter
     * @return
     */
    @GET("dict/getProductDictByType")
    Observable<HttpResult<List<HarmlessTypeDTO>>> getHarmlessType(@Query("messageStr") String parameter);

    /**
     * 获取料槽位置,饲养人,药槽位置,喷洒位置,药品名称
     *
     * @param parameter
     * @return
     */
    @GET("cattleOut/findUserInfo")
    Observable<HttpResult<List<FeedingStaffDTO>>> getFindUserInfo(@Query("messageStr") String parameter);

    /**
     * 获取并线的人
     *
     * @param parameter
     * @return
     */
    @GET("cattleOut/findUserInfo")
    Observable<HttpResult<List<Doctors>>> getUserList(@Query("messageStr") String parameter);

    /**
     * 获取牛舍表中的喂养人员
     *
     * @param parameter
     * @return
     */
    @GET("cattleHouseFeed/getfeedUserList")
    Observable<HttpResult<List<FeedingStaffDTO>>> getfeedUserList(@Query("messageStr") String parameter);

    /**
     * 获取信息的种类或通知
     *
     * @param parameter
     * @return
     */
    @GET("dict/getProductDictByType")
    Observable<HttpResult<List<InspectStatusDTO>>> getInformationType(@Query("messageStr") String parameter);

    /**
     * 预警信息列表
     *
     * @param parameter
     * @return
     */
    @GET("app/warn/cattleWarnListPage")
    Observable<HttpResult<WarningResult>> getCattleWarnList(@Query("messageStr") String parameter);

    /**
     * 绒毛毛色AES
     *
     * @param parameter
     * @return
     */
    @GET("dict/getDictByType")
    Observable<HttpResult<List<CattleColor>>> getCattleColor(@Query("messageStr") String parameter);

    /**
     * 性别
     * 公、母、阉
     *
     * @param parameter
     * @return
     */
    @GET("dict/getProductDictByType")
    Observable<HttpResult<List<CattleSex>>> getCattleSex(@Query("messageStr") String parameter);

    /**
     * 流产的原因
     *
     * @param parameter
     * @return
     */
    @GET("dict/getProductDictByType")
    Observable<HttpResult<List<InspectStatusDTO>>> getAbortionReason(@Query("messageStr") String parameter);

    /**
     * 牛只品种获取
     *
     * @param parameter
     * @return
     */
    @GET("cattleType/getList")
    Observable<HttpResult<List<CattleType>>> getCattleType(@Query("messageStr") String parameter);

    /**
     * 饲料类型查询
     *
     * @param parameter
     * @return
     */
    @GET("dict/getDictByType")
    Observable<HttpResult<List<InspectStatusDTO>>> getFeedType(@Query("messageStr") String parameter);


    /**
     * 获取药品名称列表
     *
     * @param parameter
     * @return
     */
    @GET("medicineApp/medicineInfoAppList")
    Observable<HttpResult<List<MedicineInfo>>> getDrugNameList(@Query("messageStr") String parameter);

    /**
     * 获取药品信息列表
     *
     * @param parameter
     * @return
     */
    @GET("medicineApp/medicineInfoAppList")
    Observable<HttpResult<List<MedicineInfo>>> getDrugInfoList(@Query("messageStr") String parameter);

    /**
     * 获取药品信息列表
     *
     * @return
     */
    @GET("medicineApp/medicineInfoAppList")
    Observable<HttpResult<List<MedicineInfo>>> getDrugInfoList();

    /**
     * 获取饲料名称列表
     *
     * @param parameter
     * @return
     */
    @GET("forageApp/forageInfoAppList")
    Observable<HttpResult<FeedNameBean>> getFeedName(@Query("messageStr") String parameter);

    /**
     * 获取饲料名称列表（测试）
     *
     * @param parameter
     * @return
     */
    @GET("forageApp/forageInfoAppList")
    Observable<HttpResult<FeedResult>> getFeedName1(@Query("messageStr") String parameter);

    /**
     * 获取种源信息列表
     *
     * @param parameter
     * @return
     */
    @GET("zhongyuanApp/zhongyuanInfoAppList")
    Observable<HttpResult<SouricResult>> getSourc(@Query("messageStr") String parameter);

    /**
     * 获取种源信息列表
     *
     * @return
     */
    @GET("zhongyuanApp/zhongyuanInfoAppList")
    Observable<HttpResult<SouricResult>> getSourc();
    /**
     * 获取种源信息列表
     *
     * @param parameter
     * @return
     */
    @GET("zhongyuanApp/zhongyuanInfoAppList")
    Observable<HttpResult<SourceInfoBean>> getSource(@Query("messageStr") String parameter);

    /**
     * Same endpoint as getSourc and getSource. Like getSourc(String), it binds the body to
     * SouricResult, while getSource reads the identical response as SourceInfoBean.
     */
    @GET("zhongyuanApp/zhongyuanInfoAppList")

    Observable<HttpResult<SouricResult>> getSourcName(@Query("messageStr") String parameter);

    /**
     * 获取备案表配方列表
     *
     * @param parameter
     * @return
     */
    @GET("formula/getList")
    Observable<HttpResult<List<InspectStatusDTO>>> getFormulaList(@Query("messageStr") String parameter);

    /**
     * 字典表通过字典码获取检疫类型
     *
     * @param parameter
     * @return
     */
    @GET("dict/getProductDictByType")
    Observable<HttpResult<List<InspectStatusDTO>>> getInspectStatus(@Query("messageStr") String parameter);

    /**
     * 字典表通过字典码获取免疫名称
     *
     * @param parameter
     * @return
     */
    @GET("dict/getDictByType")
    Observable<HttpResult<List<QuarantineType>>> getImmName(@Query("messageStr") String parameter);

    /**
     * 供应商列表
     *
     * @param parameter
     * @return
     */
    @GET("supplier/getList")
    Observable<HttpResult<List<SupplierInfo>>> getSupplierList(@Query("messageStr") String parameter);

    /**
     * 设备名称信息
     *
     * @param parameter
     * @return
     */
    @GET("deviceApp/deviceInfoAppList")
    Observable<HttpResult<DeviceResult>> getdeviceNameList(@Query("messageStr") String parameter);

    /**
     * 工厂信息列表
     *
     * @param parameter
     * @return
     */
    @GET("supplier/getList")
    Observable<HttpResult<List<FactoryInfo>>> getFactoryList(@Query("messageStr") String parameter);

    /**
     * 供应商列表
     *
     * @param parameter
     * @return
     */
    @GET("supplier/getList")
    Observable<HttpResult<List<SupplierInfo>>> getSupplierAESList(@Query("messageStr") String parameter);

    /**
     * 按养殖场获取药品列表
     *
     * @param parameter
     * @return
     */
    @GET("HouseDisinfection/getMedicineByFarm")
    Observable<HttpResult<List<DrugData>>> getMedicineByFarm(@Query("messageStr") String parameter);

    /**
     * 处方表,通过阉割ID查询列表
     *
     * @param parameter
     * @return
     */
    @GET("cattleCastrate/getPrescriptionList")
    Observable<HttpResult<List<Prescription>>> getPrescription(@Query("messageStr") String parameter);
}
