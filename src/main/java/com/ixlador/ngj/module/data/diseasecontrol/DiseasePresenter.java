/*
 * Loads livestock, disease-control and material-stock data from the server for several screens and
 * turns the responses into what those screens show or what later screens read back from a local
 * cache. Each constructor stores a context, builds a Gson and an ACache, and binds exactly one of
 * the contract view interfaces, so a method that reports to a different view finds that field
 * null. Every fetch method takes an Observable from HttpDataManager, HttpDictionaryManager or
 * HttpBusinessManager, runs the request on the io scheduler and handles it on the Android main
 * thread through a ProgressSubscriber. On a response whose success string is "true" it either
 * passes the payload to a view or reshapes it into a list of maps with "id" and "name" keys, which
 * is written into the ACache under a fixed string key, most of the time only when non-empty. An
 * unsuccessful response shows its message in a toast in most methods, while errors are only
 * printed and network-error callbacks do nothing.
 */
package com.ixlador.ngj.module.data.diseasecontrol;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDataManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.dictionaries.CattleSex;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.dictionaries.Preeclampsia;
import com.ixlador.ngj.model.business.dictionaries.PregnancyResult;
import com.ixlador.ngj.model.business.diseasecontrol.Doctors;
import com.ixlador.ngj.model.business.diseasecontrol.QuarantineType;
import com.ixlador.ngj.model.business.material.device.DeviceResult;
import com.ixlador.ngj.model.business.material.device.DeviceinfoList;
import com.ixlador.ngj.model.business.material.feed.SupplierInfo;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;
import com.ixlador.ngj.model.business.oestrus.CattleType;
import com.ixlador.ngj.model.data.ColumnResultBean;
import com.ixlador.ngj.model.data.CureAnalysisInfoBean;
import com.ixlador.ngj.model.data.DeathBean;
import com.ixlador.ngj.model.data.FatteningBean;
import com.ixlador.ngj.model.data.ImmunologyBean;
import com.ixlador.ngj.model.data.QuarantineBean;
import com.ixlador.ngj.model.data.StageBean;
import com.ixlador.ngj.model.data.material.DeviceInDataBean;
import com.ixlador.ngj.model.data.material.DeviceOutDataBean;
import com.ixlador.ngj.model.data.material.FeedBean;
import com.ixlador.ngj.model.data.material.FeedNameBean;
import com.ixlador.ngj.model.data.material.FeedTypeBean;
import com.ixlador.ngj.model.data.material.MedicineInDataBean;
import com.ixlador.ngj.model.data.material.MedicineOutDataBean;
import com.ixlador.ngj.model.data.material.SourceInDataBean;
import com.ixlador.ngj.model.data.material.SourceInfoBean;
import com.ixlador.ngj.model.data.material.SourceOutDataBean;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 疾病控制
 */

public class DiseasePresenter implements DiseaseContract.Presenter {

    /**
     * Context handed to every ProgressSubscriber and Toast, used for ACache.get in the
     * constructors and for the loading_obtain string in getProductDictByType and getCattleType.
     */
    private Context mContext;

    /**
     * Set only by the constructor that takes a DiseaseContract.View. getCattleInfo,
     * getCattleInfoForDeath and getStageList check it for null before use, while
     * getProductDictByType calls it directly, so that method needs a presenter built with this
     * view.
     */
    private DiseaseContract.View mView;

    /**
     * Set only by the DeathView constructor; getDeath and getDutyList report to it without a null
     * check, so both need a presenter built with that constructor.
     */
    private DiseaseContract.DeathView deathView;
    /**
     * Receives getColumn results and is used there without a null check.
     */
    private DiseaseContract.ColumnView columnView;
    /**
     * Receives the house and ear lists from getCureCattleHouse and getCureCattleEar, which check
     * it for null before calling it.
     */
    private DiseaseContract.CureCattleView cureCattleView;

    /**
     * Receives getFattening results, used without a null check.
     */
    private DiseaseContract.FatteningView fatteningView;

    /**
     * Receives the house and ear lists from getRecurrenceCattleHouse and getRecurrenceCattleEar;
     * both check it for null first.
     */
    private DiseaseContract.RecurrenceCattleView recurrenceCattleView;

    /**
     * Receives getQuarantine results, used without a null check.
     */
    private DiseaseContract.QuarantineView quarantineView;
    /**
     * Receives getImmunology results, used without a null check.
     */
    private DiseaseContract.ImmunologyView immunologyView;

    //----饲料-----------
    private DiseaseContract.FeedView feedView;
    //----兽药-----------
    private DiseaseContract.MedicineView medicineView;
    //----原辅料-----------
    private DiseaseContract.SourceView sourceView;
    //-----仪器设备------------
    private DiseaseContract.DeviceView deviceView;

    /**
     * Receives both the treatment outcome list from getInspectStatus and the analysis records from
     * getCureAnalysisInfo, so one screen implementing CureAnalysisInfoView can drive both calls.
     */
    private DiseaseContract.CureAnalysisInfoView cureAnalysisInfoView;

    private Gson gson;
    /**
     * Cache taken from the context in every constructor; the dictionary methods write ArrayLists
     * of id/name maps into it under fixed string keys, and this class only writes to it and never
     * reads back.
     */
    private ACache aCache;

    /**
     * Every constructor follows the same pattern: keep the context, bind one view field, build a
     * Gson and take the ACache for the context. Java picks the overload from the static type of
     * the view argument, so a view object whose static type implements two of these interfaces, or
     * a null argument, has to be cast to one interface or the call will not compile.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.View view) {
        this.mContext = mContext;
        this.mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the DeathView that getDeath and getDutyList report to.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.DeathView deathView) {
        this.mContext = mContext;
        this.deathView = deathView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the FatteningView that getFattening reports to.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.FatteningView fatteningView) {
        this.mContext = mContext;
        this.fatteningView = fatteningView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the ColumnView that getColumn reports to.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.ColumnView columnView) {
        this.mContext = mContext;
        this.columnView = columnView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the QuarantineView that getQuarantine reports to.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.QuarantineView quarantineView) {
        this.mContext = mContext;
        this.quarantineView = quarantineView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the ImmunologyView that getImmunology reports to.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.ImmunologyView immunologyView) {
        this.mContext = mContext;
        this.immunologyView = immunologyView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the FeedView that getFeedType, getSupplierList, getFeedNameList and getFeedList all
     * report to.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.FeedView feedView) {
        this.mContext = mContext;
        this.feedView = feedView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the MedicineView that getDrugInfoList and both branches of getDrugDataList report to.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.MedicineView medicineView) {
        this.mContext = mContext;
        this.medicineView = medicineView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the SourceView that getSourcInfolist and getSourcDatalist report to.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.SourceView sourceView) {
        this.mContext = mContext;
        this.sourceView = sourceView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the DeviceView that getDeviceNamelist and getDeviceDatalist report to.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.DeviceView deviceView) {
        this.mContext = mContext;
        this.deviceView = deviceView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the CureAnalysisInfoView used by getInspectStatus and getCureAnalysisInfo.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.CureAnalysisInfoView cureAnalysisInfoView) {
        this.mContext = mContext;
        this.cureAnalysisInfoView = cureAnalysisInfoView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the RecurrenceCattleView used by the recurrence house and ear lookups.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.RecurrenceCattleView recurrenceCattleView) {
        this.mContext = mContext;
        this.recurrenceCattleView = recurrenceCattleView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the CureCattleView used by the cure house and ear lookups.
     */
    public DiseasePresenter(Context mContext, DiseaseContract.CureCattleView cureCattleView) {
        this.mContext = mContext;
        this.cureCattleView = cureCattleView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Nothing is released here: the fetch methods keep no Subscription, so there is nothing in
     * this class to cancel a request that is still running.
     */
    @Override
    public void destroy() {

    }

    /**
     * Fetches the cattle list for the token and hands it to mView as id/name maps for a picker,
     * without caching it.
     */
    @Override
    public void getCattleInfo(String token) {
        // The request is subscribed on the io scheduler and observed on the main thread, so
        // onNext0 may touch views and show toasts; every method below uses this same chain.
        HttpDataManager.getCattleList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> result) {
                        // success is compared as the text "true", not as a boolean; any other
                        // value, including "false", falls through to the toast of result.message.
                        if (result.success.equals("true")) {
                            List<CattleDTO> cattleDTOS = result.getData();
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            // Each map keeps the cattle id as its value and the ear number from
                            // the nested cattleEarNo as its label, so every record must carry a
                            // cattleEarNo; for example id 12 with ear tag A-07 becomes {id=12,
                            // name=A-07}.
                            for (CattleDTO cattleDTO : cattleDTOS) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", cattleDTO.id);
                                map.put("name", cattleDTO.cattleEarNo.earNo);
                                dict.add(map);
                            }
                            // mView is only set by the View constructor; for presenters built with
                            // another view the list is built and then dropped.
                            if (mView != null) {
                                mView.showCattleInfo(dict);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Errors are only printed; no toast is shown and no view is told, so a
                        // screen waiting on this call sees nothing change.
                        e.printStackTrace();
                    }

                    // Left empty, so a network failure brings no feedback from this class beyond
                    // whatever ProgressSubscriber does itself.
                    @Override
                    protected void onNetworkError() {

                    }


                });
    }

    /**
     * 获取死亡耳牌
     * @param token
     */
    @Override
    public void getCattleInfoForDeath(String token) {
        // Same flow as getCattleInfo against the death-cattle endpoint, and it also reports
        // through mView.showCattleInfo, so both lists land in the same view callback.
        HttpDataManager.getDeathCattleList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> result) {
                        if (result.success.equals("true")) {
                            List<CattleDTO> cattleDTOS = result.getData();
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            for (CattleDTO cattleDTO : cattleDTOS) {
                                Map<String, Object> map = new HashMap<>();
                                // Unlike getCattleInfo, the ear number is both value and label
                                // here, so a choice made from this list yields the ear number
                                // rather than the cattle id; a record with ear tag A-07 becomes
                                // {id=A-07, name=A-07}.
                                map.put("id", cattleDTO.cattleEarNo.earNo);
                                map.put("name", cattleDTO.cattleEarNo.earNo);
                                dict.add(map);
                            }
                            if (mView != null) {
                                mView.showCattleInfo(dict);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }


                });
    }

    /**
     * Fetches the sex dictionary and only caches it; no view is called, so the result reaches
     * screens only through the "cattleSex" key.
     */
    @Override
    public void getCattleSex(String token) {
        HttpDictionaryManager.getCattleSex(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleSex>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleSex>> result) {
                        if (result.success.equals("true")) {
                            List<CattleSex> cattleSexs = result.getData();
                            List<Map<String, Object>> dict = new ArrayList<>();
                            for (CattleSex cattleSex : cattleSexs) {
                                Map<String, Object> map = new HashMap<>();
                                // The entry's value field, not an id field, becomes the map's id.
                                map.put("id", cattleSex.value);
                                map.put("name", cattleSex.name);
                                dict.add(map);
                            }
                            // An empty list is not written, so whatever is already stored under
                            // the key, if anything, stays in place.
                            if (dict.size() > 0) {
                                aCache.put("cattleSex", (ArrayList<Map<String, Object>>) dict);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    /**
     * 根据类型获取字典数据
     *
     * @param token
     */
    @Override
    public void getProductDictByType(String token, String type) {
        // Runs two dictionary requests and merges them, so onNext0 runs once per response in
        // whatever order they arrive; the progress subscriber here gets the loading_obtain text
        // instead of a flag. With RxJava merge an error from either source ends the whole stream,
        // so the other response may then never be handled.
        Observable.merge(HttpDictionaryManager.getDictByType(token),
                HttpDictionaryManager.getInspectStatus(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            // Both lists are created anew for each response, so each onNext0 call
                            // builds and publishes only what that one response holds; the two
                            // merged responses are never combined into one list.
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            ArrayList<Map<String, Object>> diseaseNames = new ArrayList<>();
                            // A payload that arrives as a String is parsed with FastjsonUtil into
                            // InspectStatusDTO records, and all of them go to the treatment
                            // outcome list.
                            if (result.getData() instanceof String) {
                                List<InspectStatusDTO> lists = FastjsonUtil.toObjectList(result.getData().toString(), InspectStatusDTO.class);
                                for (InspectStatusDTO inspectStatusDTO : lists) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", inspectStatusDTO.id);
                                    map.put("name", inspectStatusDTO.name);
                                    dict.add(map);
                                }
                            } else {
                                // Otherwise the payload is taken to be a list whose elements are
                                // sorted by type: InspectStatusDTO items go to the treatment
                                // outcome list, QuarantineType items to the disease names, and
                                // elements of any other type are skipped.
                                List<Object> lists = (List<Object>) result.getData();
                                for (Object object : lists) {
                                    if (object instanceof InspectStatusDTO) {
                                        InspectStatusDTO inspectStatusDTO = (InspectStatusDTO) object;
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", inspectStatusDTO.id);
                                        map.put("name", inspectStatusDTO.name);
                                        dict.add(map);
                                    } else if (object instanceof QuarantineType) {
                                        QuarantineType quarantineType = (QuarantineType) object;
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", quarantineType.getId());
                                        map.put("name", quarantineType.getName());
                                        diseaseNames.add(map);
                                    }
                                }
                            }
                            // Each list is cached and shown only when non-empty, so a response
                            // carrying only disease names leaves the cached treatmentOutcome
                            // untouched. mView is used here without a null check, so this method
                            // needs the View constructor.
                            if (dict.size() > 0) {
                                aCache.put("treatmentOutcome", (ArrayList<Map<String, Object>>) dict);
                                mView.showTreatmentOutcome(dict);
                            }
                            if (diseaseNames.size() > 0) {
                                aCache.put("diseaseName", (ArrayList<Map<String, Object>>) diseaseNames);
                                mView.showdiseaseName(diseaseNames);
                            }
                            // A successful response also shows its message, in a long toast, so up
                            // to two toasts can appear, one per merged response.
                            Toast.getInstance(mContext).showLong(result.message);
                        } else {
                            Toast.getInstance(mContext).showLong(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    /**
     * Loads the preeclampsia and pregnancy result dictionaries in one merged stream purely to
     * cache them; no view is called.
     */
    @Override
    public void getPregnancyTestDict(String token, String type2) {
        Observable.merge(HttpBusinessManager.getPregnancyTestDict(token),
                HttpBusinessManager.getPregnancyResult(type2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult result) {
                        // A response whose success is not "true" is ignored here, with no toast,
                        // unlike the other methods.
                        if (result.success.equals("true")) {
                            List<Map<String, Object>> preeclampsia = new ArrayList<>();
                            List<Map<String, Object>> pregnancyResult = new ArrayList<>();
                            // The payload is cast to a list and split by element type; each merged
                            // response goes through this loop on its own.
                            List<Object> lists = (List<Object>) result.getData();
                            for (Object object : lists) {
                                if (object instanceof Preeclampsia) {
                                    Preeclampsia preeclampsia1 = (Preeclampsia) object;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", preeclampsia1.id);
                                    map.put("name", preeclampsia1.name);
                                    preeclampsia.add(map);
                                } else if (object instanceof PregnancyResult) {
                                    PregnancyResult result1 = (PregnancyResult) object;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", result1.id);
                                    map.put("name", result1.name);
                                    pregnancyResult.add(map);
                                }
                            }
                            // Each key is written only when its list is non-empty, so the response
                            // that carries only one kind of entry does not overwrite the other key
                            // with an empty list.
                            if (preeclampsia.size() > 0) {
                                aCache.put("preeclampsia", (ArrayList<Map<String, Object>>) preeclampsia);
                            }
                            if (pregnancyResult.size() > 0) {
                                aCache.put("pregnancy_results", (ArrayList<Map<String, Object>>) pregnancyResult);
                            }
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    /**
     * 获取阶段列表
     */
    @Override
    public void getStageList() {
        // Fetches the cattle stages, caches them as "cattleStage" and also gives them to
        // mView.showDict when a View is bound.
        HttpBusinessManager.getStageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<StageBean>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<StageBean>> result) {
                        if (result.success.equals("true")) {
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            List<StageBean> stageBeans = result.getData();
                            for (StageBean stageBean : stageBeans) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", stageBean.getId());
                                map.put("name", stageBean.getName());
                                dict.add(map);
                            }
                            if (dict.size() > 0) {
                                aCache.put("cattleStage", (ArrayList<Map<String, Object>>) dict);
                            }
                            // The view is told even when the list is empty, while in that case the
                            // cache is not written.
                            if (mView != null) {
                                mView.showDict(dict);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                });
    }

    /**
     * 获取死亡淘汰列表
     */
    @Override
    public void getDeath(String status, String page, String sidx, String sord, String startDate,
                         String endDate) {
        // All six filter and paging arguments are passed on unchanged, and the records reach
        // deathView as delivered, without reshaping or caching.
        HttpDataManager.getDeath(status, page, sidx, sord, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<DeathBean>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<DeathBean>> result) {
                        if (result.success.equals("true")) {
                            List<DeathBean> deathBeans = result.getData();
                            deathView.showDeath(deathBeans);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getFattening(String type) {
        // Fattening records for the given type go straight to fatteningView as the server returns
        // them, with no cache key.
        HttpDataManager.getFattening(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<FatteningBean>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<FatteningBean>> result) {
                        if (result.success.equals("true")) {
                            List<FatteningBean> fatteningBeans = result.getData();
                            fatteningView.showFattening(fatteningBeans);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                });
    }

    @Override
    public void getColumn(String status, String filter, String nick) {
        // Column records for the status, filter and nick arguments go straight to columnView, with
        // no cache key.
        HttpDataManager.getColumn(status, filter, nick)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<ColumnResultBean>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<ColumnResultBean>> result) {
                        if (result.success.equals("true")) {
                            List<ColumnResultBean> columnResultBeans = result.getData();
                            columnView.showColumn(columnResultBeans);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    /**
     * 获取隔离列表
     */
    @Override
    public void getQuarantine(String types) {
        // Quarantine records for the given types go unchanged to quarantineView.
        HttpDataManager.getQuarantine(types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<QuarantineBean>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<QuarantineBean>> result) {
                        if (result.success.equals("true")) {
                            List<QuarantineBean> quarantineBeans = result.getData();
                            quarantineView.showQuarantine(quarantineBeans);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    /**
     * 获取免疫列表
     */
    @Override
    public void getImmunology(String sidx) {
        // The sidx argument is passed on as is, and the immunology records reach immunologyView
        // without reshaping.
        HttpDataManager.getImmunology(sidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<ImmunologyBean>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<ImmunologyBean>> result) {
                        if (result.success.equals("true")) {
                            List<ImmunologyBean> immunologyBeans = result.getData();
                            immunologyView.showImmunology(immunologyBeans);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getFeedType(String feed_type) {
        // Fetches feed types, caches them as "feedType" when non-empty and hands the list to
        // feedView.
        HttpDictionaryManager.getFeedAESType(feed_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<FeedTypeBean>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<FeedTypeBean>> result) {
                        if (result.success.equals("true")) {
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            List<FeedTypeBean> feedTypeBeans = result.getData();
                            for (FeedTypeBean feedTypeBean : feedTypeBeans) {
                                Map<String, Object> map = new HashMap<>();
                                // The type's value, not an id, is used as the map's id, the same
                                // choice as in getCattleSex.
                                map.put("id", feedTypeBean.getValue());
                                map.put("name", feedTypeBean.getName());
                                dict.add(map);
                            }
                            if (dict.size() > 0) {
                                aCache.put("feedType", (ArrayList<Map<String, Object>>) dict);
                            }
                            // feedView is called even with an empty list, in which case the cache
                            // write above was skipped.
                            feedView.showFeedType(dict);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    protected void onNetworkError() {

                    }

                });
    }

    @Override
    public void getSupplierList(String type) {
        // Supplier id/name pairs are cached as "supplierInfo" when non-empty and always passed to
        // feedView.showSupplier, so the same FeedView receives both feed types and suppliers.
        HttpDictionaryManager.getSupplierAESList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<SupplierInfo>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<SupplierInfo>> result) {
                        if (result.success.equals("true")) {
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            List<SupplierInfo> supplierInfos = result.getData();
                            for (SupplierInfo supplierInfo : supplierInfos) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", supplierInfo.getId());
                                map.put("name", supplierInfo.getName());
                                dict.add(map);
                            }
                            if (dict.size() > 0) {
                                aCache.put("supplierInfo", (ArrayList<Map<String, Object>>) dict);
                            }
                            feedView.showSupplier(dict);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getFeedNameList(String type, String type2) {
        // Feed names come wrapped in one FeedNameBean whose getList holds the entries.
        HttpDictionaryManager.getFeedName(type, type2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<FeedNameBean>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<FeedNameBean> result) {
                        if (result.success.equals("true")) {
                            List<Map<String, Object>> dict = new ArrayList<>();
                            List<FeedNameBean.ListBean> feedNameBeans = result.getData().getList();
                            for (FeedNameBean.ListBean feedNameBean : feedNameBeans) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", feedNameBean.getId());
                                map.put("name", feedNameBean.getName());
                                dict.add(map);
                            }
                            // This put has no size check, so even an empty result is written under
                            // "feedName".
                            aCache.put("feedName", (ArrayList<Map<String, Object>>) dict);
                            // The view gets the whole FeedNameBean rather than the map list, so
                            // the maps built above serve only the cache.
                            feedView.showFeedName(result.getData());
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getFeedList(String type, String type2, String type3, String type4, String type5, String type6) {
        // type selects the stock direction: "1" loads incoming feed records and "2" outgoing ones,
        // with type2 to type6 passed through; any other value sends no request, and type must not
        // be null because equals is called on it.
        if (type.equals("1")) {
            HttpDataManager.getFeedIn(type2, type3, type4, type5, type6)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<FeedBean>>(mContext, true) {
                        @Override
                        public void onNext0(HttpResult<FeedBean> result) {
                            if (result.success.equals("true")) {
                                FeedBean mFeedBeans = result.getData();
                                feedView.showFeedInList(mFeedBeans);
                            } else {
                                Toast.getInstance(mContext).showShort(result.message);
                            }
                        }

                        @Override
                        public void onError0(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        protected void onNetworkError() {

                        }
                    });

        } else if (type.equals("2")) {
            // Outgoing records use the same FeedBean type but a separate view callback,
            // showFeedOutList.
            HttpDataManager.getFeedOut(type2, type3, type4, type5, type6)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<FeedBean>>(mContext, true) {
                        @Override
                        public void onNext0(HttpResult<FeedBean> result) {
                            if (result.success.equals("true")) {
                                FeedBean mFeedBeans = result.getData();
                                feedView.showFeedOutList(mFeedBeans);
                            } else {
                                Toast.getInstance(mContext).showShort(result.message);
                            }
                        }

                        @Override
                        public void onError0(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        protected void onNetworkError() {

                        }
                    });
        }
    }

    @Override
    public void getDrugInfoList(String type) {
        // Medicine catalogue entries go to medicineView unchanged, with no cache key.
        HttpDictionaryManager.getDrugInfoList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<MedicineInfo>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<MedicineInfo>> result) {
                        if (result.success.equals("true")) {
                            List<MedicineInfo> mMedicineInfos = result.getData();
                            medicineView.showMedicineInfoList(mMedicineInfos);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getDrugDataList(String type, String type1, String type2, String type3, String type4) {
        // As in getFeedList, "1" means incoming and "2" outgoing, and other values send nothing.
        // Incoming data comes as one MedicineInDataBean, outgoing as a List of
        // MedicineOutDataBean, so the two view callbacks take different shapes.
        if (type.equals("1")) {
            HttpDataManager.getMedicineIn(type1, type2, type3, type4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MedicineInDataBean>>(mContext, true) {
                        @Override
                        public void onNext0(HttpResult<MedicineInDataBean> result) {
                            if (result.success.equals("true")) {
                                MedicineInDataBean medicineInDataBeans = result.getData();
                                medicineView.showMedicineInDataList(medicineInDataBeans);
                            } else {
                                Toast.getInstance(mContext).showShort(result.message);
                            }
                        }

                        @Override
                        public void onError0(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        protected void onNetworkError() {

                        }
                    });

        } else if (type.equals("2")) {
            // The outgoing branch passes the same four arguments as the incoming one but expects a
            // list, not a single bean.
            HttpDataManager.getMedicineOut(type1, type2, type3, type4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<List<MedicineOutDataBean>>>(mContext, true) {
                        @Override
                        public void onNext0(HttpResult<List<MedicineOutDataBean>> result) {
                            if (result.success.equals("true")) {
                                List<MedicineOutDataBean> medicineOutDataBeans = result.getData();
                                medicineView.showMedicineOutDataList(medicineOutDataBeans);
                            } else {
                                Toast.getInstance(mContext).showShort(result.message);
                            }
                        }

                        @Override
                        public void onError0(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        protected void onNetworkError() {

                        }
                    });
        }
    }

    @Override
    public void getSourcInfolist(String type) {
        // The raw material catalogue arrives as one SourceInfoBean and goes to sourceView as is.
        HttpDictionaryManager.getSource(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<SourceInfoBean>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<SourceInfoBean> result) {
                        if (result.success.equals("true")) {
                            SourceInfoBean sourceInfoBeans = result.getData();
                            sourceView.showSourceInfoList(sourceInfoBeans);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getSourcDatalist(String type, String type1, String type2, String type3, String type4, String type5) {
        // Same "1"/"2" switch for raw material stock, with type1 to type5 passed through; both
        // directions deliver a single bean rather than a list.
        if (type.equals("1")) {
            HttpDataManager.getSourceIn(type1, type2, type3, type4, type5)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SourceInDataBean>>(mContext, true) {
                        @Override
                        public void onNext0(HttpResult<SourceInDataBean> result) {
                            if (result.success.equals("true")) {
                                SourceInDataBean sourceInDataBeans = result.getData();
                                sourceView.showSourceInDataList(sourceInDataBeans);
                            } else {
                                Toast.getInstance(mContext).showShort(result.message);
                            }
                        }

                        @Override
                        public void onError0(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        protected void onNetworkError() {

                        }
                    });

        } else if (type.equals("2")) {
            // Outgoing raw material records arrive as one SourceOutDataBean and go to
            // showSourceOutDataList.
            HttpDataManager.getSourceOut(type1, type2, type3, type4, type5)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<SourceOutDataBean>>(mContext, true) {
                        @Override
                        public void onNext0(HttpResult<SourceOutDataBean> result) {
                            if (result.success.equals("true")) {
                                SourceOutDataBean sourceOutDataBeans = result.getData();
                                sourceView.showSourceOutDataList(sourceOutDataBeans);
                            } else {
                                Toast.getInstance(mContext).showShort(result.message);
                            }
                        }

                        @Override
                        public void onError0(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        protected void onNetworkError() {

                        }
                    });
        }
    }

    @Override
    public void getDeviceNamelist(String type) {
        // Builds device picker entries and caches them as "deviceList" when non-empty; the list
        // reaches deviceView even when empty.
        HttpDictionaryManager.getdeviceNameList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<DeviceResult>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<DeviceResult> result) {
                        if (result.success.equals("true")) {
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            List<DeviceinfoList> deviceinfoLists = result.getData().getList();
                            for (DeviceinfoList deviceinfo : deviceinfoLists) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", deviceinfo.getId());
                                map.put("name", deviceinfo.getName());
                                // Besides id and name each map carries the unit name and value
                                // taken from getUnitId, so every device must have a unit; a device
                                // whose unit has name pcs and value 3 gets unitName=pcs and
                                // unitId=3.
                                map.put("unitName", deviceinfo.getUnitId().name);
                                map.put("unitId", deviceinfo.getUnitId().value);
                                dict.add(map);
                            }
                            if (dict.size() > 0) {
                                aCache.put("deviceList", (ArrayList<Map<String, Object>>) dict);
                            }
                            deviceView.showDeviceInfoList(dict);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getDeviceDatalist(String type, String type1, String type2, String type3) {
        // Device stock: "1" loads incoming records with type1 to type3 and "2" outgoing ones; any
        // other value sends nothing.
        if (type.equals("1")) {
            HttpDataManager.getDeviceIn(type1, type2, type3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DeviceInDataBean>>(mContext, true) {
                        @Override
                        public void onNext0(HttpResult<DeviceInDataBean> result) {
                            if (result.success.equals("true")) {
                                DeviceInDataBean deviceInDataBeans = result.getData();
                                deviceView.showDeviceInDataList(deviceInDataBeans);
                            } else {
                                Toast.getInstance(mContext).showShort(result.message);
                            }
                        }

                        @Override
                        public void onError0(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        protected void onNetworkError() {

                        }
                    });

        } else if (type.equals("2")) {
            // Outgoing device records come as one DeviceOutDataBean for showDeviceOutDataList.
            HttpDataManager.getDeviceOut(type1, type2, type3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DeviceOutDataBean>>(mContext, true) {
                        @Override
                        public void onNext0(HttpResult<DeviceOutDataBean> result) {
                            if (result.success.equals("true")) {
                                DeviceOutDataBean deviceOutDataBeans = result.getData();
                                deviceView.showDeviceOutDataList(deviceOutDataBeans);
                            } else {
                                Toast.getInstance(mContext).showShort(result.message);
                            }
                        }

                        @Override
                        public void onError0(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        protected void onNetworkError() {

                        }
                    });
        }
    }

    @Override
    public void getInspectStatus() {
        // Asks only for the "treatment_outcome" type. The id/name maps are cached under
        // "treatmentOutcome", the same key getProductDictByType writes, so both methods feed one
        // cached list.
        HttpDictionaryManager.getInspectStatus("treatment_outcome")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            List<Map<String, Object>> dict = new ArrayList<>();
                            // The payload is cast to a list and only InspectStatusDTO elements
                            // become maps; elements of other types are left out.
                            List<Object> lists = (List<Object>) result.getData();
                            for (Object object : lists) {
                                if (object instanceof InspectStatusDTO) {
                                    InspectStatusDTO inspectStatusDTO = (InspectStatusDTO) object;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", inspectStatusDTO.id);
                                    map.put("name", inspectStatusDTO.name);
                                    dict.add(map);
                                }
                            }
                            // Caching and the view call both need at least one InspectStatusDTO.
                            // The view then gets the raw payload list, not the maps, so it sees
                            // every element the server sent.
                            if (dict.size() > 0) {
                                aCache.put("treatmentOutcome", (ArrayList<Map<String, Object>>) dict);
                                cureAnalysisInfoView.showInspectStatus((List) result.getData());
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getCureAnalysisInfo(String token, String type2, String type3, String type4,
                                    String type5, String type6, String type7) {
        // All seven arguments, the token first, are passed on unchanged, and the records go to
        // cureAnalysisInfoView without reshaping.
        HttpDataManager.getCureAnalysisInfo(token, type2, type3, type4, type5, type6, type7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CureAnalysisInfoBean>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CureAnalysisInfoBean>> result) {
                        if (result.success.equals("true")) {
                            List<CureAnalysisInfoBean> mCureAnalysisInfoBeans = result.getData();
                            cureAnalysisInfoView.showCureAnalysisInfo(mCureAnalysisInfoBeans);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getCattleType() {
        // Loads cattle types with the loading_obtain text as progress message and writes them
        // under "cattleType" with no size check, so an empty answer is stored as an empty list; no
        // view is called.
        HttpDataManager.getCattleType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleType>>>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult<List<CattleType>> result) {
                        if (result.success.equals("true")) {
                            List<Map<String, Object>> dict = new ArrayList<>();
                            List<CattleType> cattleTypes = result.getData();
                            for (CattleType cattleType : cattleTypes) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", cattleType.getId());
                                map.put("name", cattleType.getName());
                                dict.add(map);
                            }
                            aCache.put("cattleType", (ArrayList<Map<String, Object>>) dict);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getDutyList(String type6) {
        // Fetches the users for type6 as Doctors, with false as the progress flag unlike the other
        // calls, and hands them as id/name maps to deathView.showDuty only when at least one
        // exists; nothing is cached.
        HttpDictionaryManager.getUserList(type6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<Doctors>>>(mContext, false) {
                    @Override
                    public void onNext0(HttpResult<List<Doctors>> result) {
                        if (result.success.equals("true")) {
                            List<Map<String, Object>> dict = new ArrayList<>();
                            List<Doctors> doctors = result.getData();
                            for (Doctors doctor : doctors) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", doctor.getId());
                                map.put("name", doctor.getName());
                                dict.add(map);
                            }
                            if (dict.size() > 0) {
                                deathView.showDuty(dict);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getRecurrenceCattleHouse(String token) {
        // Loads the cattle houses for the recurrence screen; each map uses the house id as value
        // and its code as label, so id 5 with code B2 becomes {id=5, name=B2}.
        HttpDataManager.getRecurrenceCattleList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleHouseDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleHouseDTO>> result) {
                        if (result.success.equals("true")) {
                            List<CattleHouseDTO> cattleDTOS = result.getData();
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            for (CattleHouseDTO cattleDTO : cattleDTOS) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", cattleDTO.id);
                                map.put("name", cattleDTO.code);
                                dict.add(map);
                            }
                            // recurrenceCattleView is checked for null, so a presenter bound to
                            // another view builds the list and drops it.
                            if (recurrenceCattleView != null) {
                                recurrenceCattleView.showCattleHouseInfo(dict);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }


                });
    }

    @Override
    public void getRecurrenceCattleEar(String token, String cattleHouseId) {
        // The ears depend on the house chosen from getRecurrenceCattleHouse: its id is passed as
        // cattleHouseId, and each result maps the cattle id to its ear number.
        HttpDataManager.getRecurrenceEarList(token, cattleHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> result) {
                        if (result.success.equals("true")) {
                            List<CattleDTO> cattleDTOS = result.getData();
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            for (CattleDTO cattleDTO : cattleDTOS) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", cattleDTO.id);
                                map.put("name", cattleDTO.cattleEarNo.earNo);
                                dict.add(map);
                            }
                            if (recurrenceCattleView != null) {
                                recurrenceCattleView.showCattleEarInfo(dict);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }


                });
    }

    @Override
    public void getCureCattleHouse(String token) {
        // Same house lookup as getRecurrenceCattleHouse but against the cure endpoint, with the id
        // as value and the house code as label, reporting to cureCattleView.
        HttpDataManager.getCureCattleList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleHouseDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleHouseDTO>> result) {
                        if (result.success.equals("true")) {
                            List<CattleHouseDTO> cattleDTOS = result.getData();
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            for (CattleHouseDTO cattleDTO : cattleDTOS) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", cattleDTO.id);
                                map.put("name", cattleDTO.code);
                                dict.add(map);
                            }
                            if (cureCattleView != null) {
                                cureCattleView.showCattleHouseInfo(dict);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }


                });
    }

    @Override
    public void getCureCattleEar(String token, String cattleHouseId) {
        // Cure counterpart of getRecurrenceCattleEar: cattleHouseId selects the house and the
        // id/ear-number maps go to cureCattleView when it is bound.
        HttpDataManager.getCureEarList(token, cattleHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> result) {
                        if (result.success.equals("true")) {
                            List<CattleDTO> cattleDTOS = result.getData();
                            ArrayList<Map<String, Object>> dict = new ArrayList<>();
                            for (CattleDTO cattleDTO : cattleDTOS) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", cattleDTO.id);
                                map.put("name", cattleDTO.cattleEarNo.earNo);
                                dict.add(map);
                            }
                            if (cureCattleView != null) {
                                cureCattleView.showCattleEarInfo(dict);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }


                });
    }
}
