package com.ixlador.ngj.module.home

import android.content.Context
import com.google.gson.Gson
import com.ixlador.ngj.library.application.MainApplication
import com.ixlador.ngj.library.util.ACache
import com.ixlador.ngj.library.util.Toast
import com.ixlador.ngj.library.util.preference.PreferenceImpl
import com.ixlador.ngj.manager.HttpBusinessManager
import com.ixlador.ngj.manager.HttpDictionaryManager
import com.ixlador.ngj.manager.HttpEarlyWarningManager
import com.ixlador.ngj.manager.HttpUserManager
import com.ixlador.ngj.model.APPIsShowInfo
import com.ixlador.ngj.model.UploadInfo
import com.ixlador.ngj.model.business.FarmDTO
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO
import com.ixlador.ngj.model.business.diseasecontrol.Doctors
import com.ixlador.ngj.model.business.diseasecontrol.Prescription
import com.ixlador.ngj.model.business.warning.WarningMsgInfo
import com.ixlador.ngj.model.warning.ReminderMessageInfo
import com.ixlador.ngj.network.http.progress.ProgressSubscriber
import com.ixlador.ngj.network.httpresult.HttpResult
import java.io.Serializable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads home data and caches lists in ACache under fixed keys: "farmList", "cattleHouse",
 * "recordStaff", "doctors" and "prescription".
 */
class HomePresenter(private var mContext: Context, private var mView: HomeContract.View) : HomeContract.Presenter {
    private var gson: Gson = Gson()
    private var aCache: ACache? = null

    init {
        aCache = ACache.get(mContext)
    }

    override fun getFarmList() {
        // The request runs on the io scheduler and results come back on the main thread, so View
        // callbacks and toasts can touch the UI.
        HttpBusinessManager.getFarmList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ProgressSubscriber<HttpResult<MutableList<FarmDTO>>>(mContext, false) {
            override fun onNext0(httpResult: HttpResult<MutableList<FarmDTO>>) {
                // success is a string, so only the exact text "true" counts as success.
                if (httpResult.success == "true") {
                    // Each farm is reduced to an id/name map. The list is cast to Serializable for
                    // ACache.put.
                    var farmList = arrayListOf<MutableMap<String, Any>>()
                    for (data in httpResult.data) {
                        val farms = hashMapOf<String, Any>()
                        farms["id"] = data!!.id
                        farms["name"] = data!!.name
                        farmList.add(farms)
                    }
                    aCache!!.put("farmList", farmList as Serializable)
                    // The first farm in the response becomes the current farm. It is stored in
                    // MainApplication and in preferences under "farm_id" and "farm_name". This
                    // is skipped when the response has no farms.
                    if (farmList.isNotEmpty()) {
                        MainApplication.getInstance().setSid(farmList[0]["id"] as String)
                        PreferenceImpl.getPreference(mContext).put("farm_id", farmList[0]["id"])
                        MainApplication.getInstance().setFarmName(farmList[0]["name"] as String)
                        PreferenceImpl.getPreference(mContext).put("farm_name", farmList[0]["name"])
                    }
                    // The view is told only after the cache and the current farm are set.
                    mView.showFarmList(farmList)
                } else {
                    Toast.getInstance(mContext).showShort(httpResult.message)
                }
            }

            // On a network failure nothing is shown and the view gets no callback.
            override fun onNetworkError() {}

            override fun onError0(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    override fun getAPPIsShow() {
        HttpBusinessManager.getAPPIsShow().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ProgressSubscriber<HttpResult<APPIsShowInfo>>(mContext, true) {
            override fun onNext0(httpResult: HttpResult<APPIsShowInfo>) {
                if (httpResult.success == "true") {
                    mView.showAPPIsShowInfo(httpResult.data)
                } else {
                    Toast.getInstance(mContext).showShort(httpResult.message)
                }
            }

            override fun onNetworkError() {

            }

            override fun onError0(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    override fun getWarnCount(farmId: String) {
        HttpEarlyWarningManager.getWarnCount(farmId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ProgressSubscriber<HttpResult<WarningMsgInfo>>(mContext, false) {
            override fun onNext0(httpResult: HttpResult<WarningMsgInfo>) {
                if (httpResult.success == "true") {
                    mView.showWarningMsg(httpResult.data)
                } else {
                    mView.showWarningMsg(null)
                }
            }

            override fun onError0(throwable: Throwable) {
                throwable.printStackTrace()
            }

            override fun onNetworkError() {

            }
        })
    }

    override fun getWarnInfo(farmId: String, registrationId: String) {
        HttpBusinessManager.getWarnInfo(farmId, registrationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ProgressSubscriber<HttpResult<ReminderMessageInfo>>(mContext, false) {
            override fun onNext0(httpResult: HttpResult<ReminderMessageInfo>) {
                // 结果暂不展示
                if (httpResult.success == "true") {
                }
            }

            override fun onError0(throwable: Throwable) {
                throwable.printStackTrace()
            }

            override fun onNetworkError() {

            }
        })
    }

    override fun getUnReadMsg() {
        HttpUserManager.getUnReadMsg().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ProgressSubscriber<HttpResult<Int>>(mContext, true) {
            override fun onNext0(httpResult: HttpResult<Int>) {
                if (httpResult.success == "true") {
                    // data may be null, and showUnReadMsg takes Int? for that. On failure the view
                    // is not called.
                    mView.showUnReadMsg(httpResult.data)
                }
            }

            override fun onNetworkError() {

            }

            override fun onError0(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    override fun getFindUserInfo(farm_id: String) {
        // merge subscribes to all four requests at once. Each response reaches onNext0 on its own,
        // in whatever order they finish.
        Observable.merge(HttpBusinessManager.getCattleHouseList(farm_id), HttpDictionaryManager.getFindUserInfo(farm_id),
                HttpDictionaryManager.getUserList(farm_id), HttpDictionaryManager.getPrescription()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ProgressSubscriber<HttpResult<*>>(mContext, false) {
            override fun onNext0(httpResult: HttpResult<*>) {
                if (httpResult.success == "true") {
                    // The lists are rebuilt for each response. Each response fills only the list
                    // that matches its element type.
                    var cattleList = arrayListOf<MutableMap<String, Any>>()
                    var recordStaff = arrayListOf<MutableMap<String, Any>>()
                    var doctors = arrayListOf<MutableMap<String, Any>>()
                    var prescription = arrayListOf<MutableMap<String, Any>>()
                    // data is cast to a List. Elements that are none of the four types are
                    // skipped.
                    for (data in httpResult.getData() as List<*>) {
                        if (data is CattleHouseDTO) {
                            val cattles = hashMapOf<String, Any>()
                            val cattlesDTO = data as CattleHouseDTO
                            cattles["id"] = cattlesDTO.id
                            // Cattle houses store their code under "name", unlike the other lists.
                            cattles["name"] = cattlesDTO.code
                            cattleList.add(cattles)
                        } else if (data is FeedingStaffDTO) {
                            val recordStaffs = hashMapOf<String, Any>()
                            val recordStaffsDTO = data as FeedingStaffDTO
                            recordStaffs["id"] = recordStaffsDTO.id
                            recordStaffs["name"] = recordStaffsDTO.name
                            recordStaff.add(recordStaffs)
                        } else if (data is Doctors) {
                            val doctorss = hashMapOf<String, Any>()
                            val doctorsDTO = data as Doctors
                            doctorss["id"] = doctorsDTO.id
                            doctorss["name"] = doctorsDTO.name
                            doctors.add(doctorss)
                        } else if (data is Prescription) {
                            val prescriptions = hashMapOf<String, Any>()
                            val prescriptionDTO = data as Prescription
                            prescriptions["id"] = prescriptionDTO.id
                            prescriptions["name"] = prescriptionDTO.name
                            prescription.add(prescriptions)
                        }
                    }
                    // An empty list leaves any earlier cached value under that key in place.
                    if (cattleList.size > 0) {
                        aCache!!.put("cattleHouse", cattleList)
                    }
                    if (recordStaff.size > 0) {
                        aCache!!.put("recordStaff", recordStaff)
                    }
                    if (doctors.size > 0) {
                        aCache!!.put("doctors", doctors)
                    }
                    if (prescription.size > 0) {
                        aCache!!.put("prescription", prescription)
                    }
                } else {
                    // Each failed response shows its own message, so up to four toasts can appear.
                    Toast.getInstance(mContext).showLong(httpResult.message)
                }
            }

            override fun onNetworkError() {

            }

            override fun onError0(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    override fun getAppVersionUpdateNe() {
        HttpUserManager.getAppVersionUpdateNe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ProgressSubscriber<HttpResult<UploadInfo>>(mContext, false) {
            override fun onNext0(httpResult: HttpResult<UploadInfo>) {
                if (httpResult.success == "true") {
                    // data goes to the view even if it is null, and updataSuccess takes
                    // UploadInfo? for that.
                    mView.updataSuccess(httpResult.data)
                }
            }

            override fun onNetworkError() {

            }

            override fun onError0(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    /**
     * Nothing to release, because no subscription is kept.
     */
    override fun destroy() {
    }
}
