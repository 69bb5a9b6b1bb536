/*
 * Fetches dictionary lists from HttpDictionaryManager and reshapes each entry into a map with the
 * keys "id" and "name". Each request runs on the RxJava io scheduler, is observed on the Android
 * main thread and is consumed by a ProgressSubscriber built from the shared context. Some methods
 * push the maps to a View or ViewInfo; others save them in ACache under fixed keys. Which view is
 * set depends on the constructor, so callers must pick the constructor that matches the methods
 * they call. In the single-request methods, a result whose success field is not "true" shows its
 * message as a toast.
 */
package com.ixlador.ngj.module.business.dictionary;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.diseasecontrol.DrugData;
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;
import com.ixlador.ngj.model.business.material.souric.SouricResult;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>类描述：获取数据字典公共方法</p>
 */
public class DictionaryPresenter implements DictionaryContract.Presenter {

    /**
     * Passed to every ProgressSubscriber and Toast, and used to read string resources and to
     * obtain the cache.
     */
    private Context mContext;

    /**
     * Set only by the ViewInfo constructor; getInspectStatus delivers its list here.
     */
    private DictionaryContract.ViewInfo mView1;

    /**
     * Set only by the View constructor; getFeedingMsg and getDisinfection deliver both of their
     * lists through it.
     */
    private DictionaryContract.View mView;

    private Gson gson;

    /**
     * Cache obtained from ACache.get for this context; the cache-writing methods store their lists
     * here so other code can read them back by key.
     */
    private ACache aCache;

    /**
     * Leaves both views null, so only the methods that write to the cache (getBreedType,
     * getSourclist, getEstrusType, getAbortionReason) can run without a NullPointerException on
     * success.
     */
    public DictionaryPresenter(Context mContext) {
        this.mContext = mContext;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Use for getInspectStatus; mView stays null, so getFeedingMsg and getDisinfection would throw
     * when they deliver.
     */
    public DictionaryPresenter(Context mContext, DictionaryContract.ViewInfo view) {
        this.mContext = mContext;
        gson = new Gson();
        aCache = ACache.get(mContext);
        this.mView1 = view;
    }


    /**
     * Use for getFeedingMsg and getDisinfection; mView1 stays null, so getInspectStatus would
     * throw on a successful response.
     */
    public DictionaryPresenter(Context mContext, DictionaryContract.View view) {
        this.mContext = mContext;
        gson = new Gson();
        aCache = ACache.get(mContext);
        this.mView = view;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getSourceType(String name) {

    }

    @Override
    public void getInspectStatus(String name) {
        // The map's "id" comes from the DTO's value field, not its id field; getFeedingMsg and
        // getDisinfection use id instead.
        HttpDictionaryManager.getInspectStatus(name)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程 对返回的数据进行处理
                .subscribe(new ProgressSubscriber<HttpResult<List<InspectStatusDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            // The raw HttpResult is cast back to the list type named in the
                            // subscriber's generic argument; the cast is unchecked.
                            List<InspectStatusDTO> list = (List<InspectStatusDTO>) result.getData();
                            ArrayList<Map<String, Object>> details = new ArrayList<>();
                            for (InspectStatusDTO info : list) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", info.value);
                                map.put("name", info.name);
                                details.add(map);
                            }
                            mView1.successInfo(details);

                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }

                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Errors are only printed and the view gets no callback, so a screen must
                        // not block waiting for one.
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getFeedingMsg(String name) {
        // merge subscribes to both requests and emits each response on its own, so onNext0 runs
        // once per response, with no order promised between the two.
        Observable.merge(
                HttpDictionaryManager.getFormulaList(), HttpDictionaryManager.getfeedUserList(name))//合并发送请求
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程 对返回的数据进行处理
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            List<Object> list = (List<Object>) result.getData();
                            ArrayList<Map<String, Object>> details = new ArrayList<>();
                            ArrayList<Map<String, Object>> genquanList = new ArrayList<>();
                            // Entries are sorted by runtime type: InspectStatusDTO rows become
                            // formulas, FeedingStaffDTO rows become feed users, and any other type
                            // is dropped.
                            for (Object obj : list) {
                                if(obj instanceof InspectStatusDTO){
                                    InspectStatusDTO info = (InspectStatusDTO) obj;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", info.id);
                                    map.put("name", info.name);
                                    details.add(map);
                                }else if(obj instanceof FeedingStaffDTO){
                                    FeedingStaffDTO feed= (FeedingStaffDTO) obj;
                                    Map<String, Object> map1 = new HashMap<>();
                                    map1.put("id", feed.id);
                                    map1.put("name", feed.name);
                                    genquanList.add(map1);
                                }

                            }
                            // Both callbacks fire for every successful response, so with two
                            // responses each view method is called twice, one call possibly with
                            // an empty list; a failed response calls neither and shows no toast.
                            mView.successFormulaList(details);
                            mView.successFeedUserList(genquanList);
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
    public void getDisinfection(String farm_id, String name) {
        // Merges the farm's medicine list with the named inspect-status list; each response
        // reaches onNext0 separately.
        Observable.merge(
                HttpDictionaryManager.getMedicineByFarm(farm_id), HttpDictionaryManager.getInspectStatus(name))//合并发送请求
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程 对返回的数据进行处理
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            ArrayList<Map<String, Object>> reason = new ArrayList<>();
                            ArrayList<Map<String, Object>> disiness = new ArrayList<>();
                            // A String payload goes through getDecodeData and is parsed by
                            // FastjsonUtil as a list of InspectStatusDTO, all of them treated as
                            // reasons.
                            if (result.getData() instanceof String) {
                                List<InspectStatusDTO> list = FastjsonUtil.toObjectList(result.getDecodeData(), InspectStatusDTO.class);
                                for (InspectStatusDTO info : list) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", info.id);
                                    map.put("name", info.name);
                                    reason.add(map);
                                }
                            } else {
                                // Otherwise entries are split by runtime type: InspectStatusDTO
                                // goes into reasons and DrugData into medicines, and other types
                                // are skipped.
                                List<Object> list = (List<Object>) result.getData();
                                for (Object obj : list) {
                                    if(obj instanceof InspectStatusDTO){
                                        InspectStatusDTO info = (InspectStatusDTO) obj;
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", info.id);
                                        map.put("name", info.name);
                                        reason.add(map);
                                       }else if(obj instanceof DrugData){
                                        DrugData info = (DrugData) obj;
                                        Map<String, Object> map1 = new HashMap<>();
                                        map1.put("id", info.id);
                                        map1.put("name", info.name);
                                        disiness.add(map1);
                                    }
                                }
                            }
                            // Each callback fires only for a non-empty list, so a response that
                            // holds only medicines triggers successFeedUserList alone. Reasons go
                            // to successFormulaList and medicines to successFeedUserList.
                            if (reason.size() > 0) {
                                mView.successFormulaList(reason);
                            }
                            if (disiness.size() > 0) {
                                mView.successFeedUserList(disiness);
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

    @Override
    public void getBreedType(String name) {
        // Same request and mapping as getInspectStatus, but the list is cached instead of going to
        // a view, and the subscriber gets the loading_obtain string rather than a flag.
        HttpDictionaryManager.getInspectStatus(name)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程 对返回的数据进行处理
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            List<InspectStatusDTO> list = (List<InspectStatusDTO>) result.getData();
                            ArrayList<Map<String, Object>> details = new ArrayList<>();
                            for (InspectStatusDTO info : list) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", info.value);
                                map.put("name", info.name);
                                details.add(map);
                            }
                            // Readers must use this exact key; an empty response still stores an
                            // empty list and replaces any earlier one.
                            aCache.put("breed_type", details);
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
    public void getSourclist(String name) {
        // This request returns one SouricResult object that wraps the list, not a bare list.
        HttpDictionaryManager.getSourc(name)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程 对返回的数据进行处理
                .subscribe(new ProgressSubscriber<HttpResult<SouricResult>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            SouricResult souricResult = (SouricResult) result.getData();
                            ArrayList<Map<String, Object>> details = new ArrayList<>();
                            // Each source maps to "id" = its cattle type's id and "name" = its
                            // code.
                            for (SouricInfoList info : souricResult.getList()) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", info.getCattleType().getId());
                                map.put("name", info.getCode());
                                details.add(map);
                            }
                            // Two entries are cached: the mapped id/name list and the unmapped
                            // SouricInfoList objects. The cast requires the runtime list to be
                            // Serializable; otherwise it throws a ClassCastException.
                            aCache.put("source_code", details);
                            aCache.put("allSourList", (Serializable) souricResult.getList());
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
    public void getEstrusType(String name) {
        // The subscriber is typed, so getData returns the list without a cast; "id" again comes
        // from value.
        HttpDictionaryManager.getEstrusType(name)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程 对返回的数据进行处理
                .subscribe(new ProgressSubscriber<HttpResult<List<InspectStatusDTO>>>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult<List<InspectStatusDTO>> result) {
                        if (result.success.equals("true")) {
                            List<InspectStatusDTO> list = result.getData();
                            ArrayList<Map<String, Object>> details = new ArrayList<>();
                            for (InspectStatusDTO info : list) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", info.value);
                                map.put("name", info.name);
                                details.add(map);
                            }
                            aCache.put("cattle_estrus_type", details);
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
    public void getAbortionReason(String name) {
        // Same shape as getEstrusType, with results cached under "abortion_reason".
        HttpDictionaryManager.getAbortionReason(name)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程 对返回的数据进行处理
                .subscribe(new ProgressSubscriber<HttpResult<List<InspectStatusDTO>>>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult<List<InspectStatusDTO>> result) {
                        if (result.success.equals("true")) {
                            List<InspectStatusDTO> list = result.getData();
                            ArrayList<Map<String, Object>> details = new ArrayList<>();
                            for (InspectStatusDTO info : list) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", info.value);
                                map.put("name", info.name);
                                details.add(map);
                            }
                            aCache.put("abortion_reason", details);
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
