/*
 * Loads cattle lists and dictionary data for the reproduction screens over HTTP with RxJava. Each
 * request runs on the io scheduler and its result is handled on the Android main thread. Cattle
 * lists are either turned into id/name maps for the View or passed on as raw DTOs to the
 * ViewAllCattleInfo. Dictionary requests are flattened into id/name maps and stored in ACache
 * under fixed keys, so other screens can read them later without a callback. The constructor used
 * decides which callback fields are set, and with them which deliveries in onNext0 actually
 * happen.
 */
package com.ixlador.ngj.module.business.reproductiveService;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.cattle.CattleEarNo1;
import com.ixlador.ngj.model.business.dictionaries.CattleColor;
import com.ixlador.ngj.model.business.dictionaries.CattleSex;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.dictionaries.Preeclampsia;
import com.ixlador.ngj.model.business.dictionaries.PregnancyResult;
import com.ixlador.ngj.model.business.oestrus.CattleType;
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
 * Every request method follows the same pattern: it subscribes a ProgressSubscriber, treats a
 * result whose success flag is true as data, and shows result.message in a toast otherwise. The
 * dictionary methods report nothing to a view; they only fill the cache.
 */
public class ReproductionPresenter implements ReproductionContract.Presenter {
    /**
     * Passed to every ProgressSubscriber and used for toasts and for opening the cache, so it must
     * be set before any request method runs.
     */
    private Context mContext;
    /**
     * Receives cattle and staff lists as id/name maps. Only the first constructor sets it.
     */
    private ReproductionContract.View mView;
    /**
     * Set only by the third constructor; none of the methods below read it.
     */
    private ReproductionContract.ViewPregnancyTestDict dictView;
    /**
     * Receives the unconverted CattleDTO lists. Only the second constructor sets it.
     */
    private ReproductionContract.ViewAllCattleInfo allCattleInfo;
    /**
     * Holds the flattened dictionary lists under string keys such as "cattleSex" or
     * "cattleScreen".
     */
    private ACache aCache;
    private Gson gson;

    /**
     * For screens that want map lists. allCattleInfo stays null here, so the null checks in
     * onNext0 skip showAllCattleInfo.
     */
    public ReproductionPresenter(Context context, ReproductionContract.View view) {
        this.mContext = context;
        this.mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * For screens that want full DTOs. mView stays null here, so the methods that check it skip
     * showCattleInfo.
     */
    public ReproductionPresenter(Context mContext, ReproductionContract.ViewAllCattleInfo allCattleInfo) {
        this.mContext = mContext;
        this.allCattleInfo = allCattleInfo;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Sets neither a context nor a cache; only dictView and gson are assigned.
     */
    public ReproductionPresenter(ReproductionContract.ViewPregnancyTestDict dictView) {
        this.dictView = dictView;
        gson = new Gson();
    }

    /**
     * 获取当前牛场牛的信息
     *
     * @param farmId 牛场id
     */
    @Override
    public void getCattleInfo(String farmId, String supremacy) {
        // Cattle of one farm filtered by the supremacy argument. The server call and its
        // parameters are defined in HttpBusinessManager.
        HttpBusinessManager.getCattleList(farmId,supremacy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    // Left empty, so a network failure produces no message from this presenter.
                    @Override
                    protected void onNetworkError() {
                    }

                    // Errors are only printed; no view is told and no toast is shown.
                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> result) {
                        // success is compared as a string with equals, which is case-sensitive.
                        // Only the exact value "true" takes the data path; "TRUE" would land in
                        // the toast branch.
                        if (result.success.equals("true")) {
                            List<CattleDTO> data = result.getData();
                            // Each map carries three keys: id, the ear number as name, and sex.
                            // For example, a cow with id 7 and ear number "A01" becomes {id=7,
                            // name="A01", sex=dto.sex}.
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (CattleDTO dto : data) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id",dto.id);
                                map.put("name", dto.cattleEarNo.earNo);
                                map.put("sex",dto.sex);
                                list.add(map);
                            }
                            // Both targets are checked independently. Each constructor sets at
                            // most one of them, so in practice only one delivery happens.
                            if (mView != null) {
                                mView.showCattleInfo(list);
                            }
                            if (allCattleInfo != null) {
                                allCattleInfo.showAllCattleInfo(data);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }
                });
    }


    /**
     * 获取可能流产的牛的信息
     *
     * @param farmId 牛场id
     */
    @Override
    public void getMaybeAbortion(String farmId, String state) {
        // Cattle of a farm that may have aborted, filtered by state. The result goes only to
        // mView, never to allCattleInfo.
        HttpBusinessManager.getMaybeAbortion(farmId,state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> result) {
                        // Same case-sensitive check against "true" as in getCattleInfo.
                        if (result.success.equals("true")) {
                            List<CattleDTO> data = result.getData();
                            // Builds the same three-key maps (id, ear number as name, sex) as the
                            // two-argument getCattleInfo.
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (CattleDTO dto : data) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id",dto.id);
                                map.put("name", dto.cattleEarNo.earNo);
                                map.put("sex",dto.sex);
                                list.add(map);
                            }
                            // Without the View constructor this result is dropped.
                            if (mView != null) {
                                mView.showCattleInfo(list);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }
                });
    }

    @Override
    public void getCattleInfo(String farmId, String state, String sex) {
        // Overload filtered by farm, state and sex. Unlike the two-argument version, its maps
        // carry only id and name, with no sex key.
        HttpBusinessManager.getCattleList(farmId, state, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> result) {
                        // Only the exact string "true" counts as success.
                        if (result.success.equals("true")) {
                            List<CattleDTO> data = result.getData();
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (CattleDTO dto : data) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", dto.id);
                                map.put("name", dto.cattleEarNo.earNo);
                                list.add(map);
                            }
                            // The raw list still goes to allCattleInfo, where each DTO keeps all
                            // of its fields.
                            if (mView != null) {
                                mView.showCattleInfo(list);
                            }
                            if (allCattleInfo != null) {
                                allCattleInfo.showAllCattleInfo(data);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }
                });
    }

    @Override
    public void getCattleInfo(String farmId) {
        // Overload filtered by farm only. It builds the same id/name maps as the three-argument
        // version.
        HttpBusinessManager.getCattleList(farmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> result) {
                        // Same string comparison as the other cattle requests.
                        if (result.success.equals("true")) {
                            List<CattleDTO> data = result.getData();
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (CattleDTO dto : data) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", dto.id);
                                map.put("name", dto.cattleEarNo.earNo);
                                list.add(map);
                            }
                            if (mView != null) {
                                mView.showCattleInfo(list);
                            }
                            if (allCattleInfo != null) {
                                allCattleInfo.showAllCattleInfo(data);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }
                });
    }


    // 获取饲养员 id name
    @Override
    public void getFindUserInfo(String farmId) {
        // Fetches the feeding staff of a farm. This progress dialog shows the loading text from
        // resources instead of using the boolean flag.
        HttpDictionaryManager.getFindUserInfo(farmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<FeedingStaffDTO>>>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext0(HttpResult<List<FeedingStaffDTO>> result) {
                        // Only the exact string "true" takes the data path.
                        if (result.success.equals("true")) {
                            List<FeedingStaffDTO> data = result.getData();
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (FeedingStaffDTO dto : data) {
                                Map<String, Object> map = new HashMap<>();
                                // Maps use the staff member's id and display name.
                                map.put("id", dto.id);
                                map.put("name", dto.name);
                                list.add(map);
                            }
                            // mView is called here without a null check, unlike in the cattle
                            // requests.
                            mView.showUserInfo(list);
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }
                });
    }

    // 妊娠检查方式、妊娠检查结果
    @Override
    public void getPregnancyTestDict(String type, String type2) {
        // Observable.merge emits each HttpResult separately, so onNext0 runs once per response, in
        // arrival order, and each call sees only one dictionary.
        Observable.merge(
                HttpBusinessManager.getPregnancyTestDict(type),
                HttpBusinessManager.getPregnancyResult(type2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    // Left empty, and no onError0 is overridden, so failures here go unreported by
                    // this presenter.
                    @Override
                    protected void onNetworkError() {

                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            // Raw cast to a list. The instanceof tests decide which cache entry an
                            // element belongs to, and elements of any other type are skipped.
                            List<Object> data = (List<Object>) result.getData();
                            ArrayList<Map<String, Object>> list1 = new ArrayList<>();
                            ArrayList<Map<String, Object>> list2 = new ArrayList<>();
                            for (Object object : data) {
                                if (object instanceof Preeclampsia) {
                                    Preeclampsia dto = (Preeclampsia) object;
                                    Map<String, Object> map = new HashMap<>();
                                    // The dictionary value becomes the map id, so a later reader
                                    // matches on value, not on a database id.
                                    map.put("id", dto.value);
                                    map.put("name", dto.name);
                                    list1.add(map);
                                } else if (object instanceof PregnancyResult) {
                                    PregnancyResult dto = (PregnancyResult) object;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", dto.value);
                                    map.put("name", dto.name);
                                    list2.add(map);
                                }
                            }
                            // Because each call holds only one response, the other list is empty.
                            // Without these size checks, the second response would overwrite the
                            // first response's cache entry with an empty list.
                            if (list1.size() > 0) {
                                aCache.put("preeclampsia", list1);
                            }
                            if (list2.size() > 0) {
                                aCache.put("pregnancy_results", list2);
                            }
                        }
                    }
                });
    }

    /**
     * Gathers four lookups for cattle forms into the cache. The two string constants passed to
     * getCattleNoList are forwarded unchanged.
     */
    @Override
    public void getCattleMsg(String type, String type2) {
        /** 牛性别 */
        Observable obs1 = HttpDictionaryManager.getCattleSex(type);
        /** 牛毛色 */
        Observable obs2 = HttpDictionaryManager.getCattleColor(type2);
        /** 耳号列表 */
        Observable obs3 = HttpBusinessManager.getCattleNoList("1","2");
        /** 牛品种 */
        Observable obs4 = HttpDictionaryManager.getCattleType();

        // The four observables are merged, so onNext0 runs once for each of the four responses.
        Observable.merge(obs1, obs2, obs3,obs4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    // Only prints the error. Depending on when it fires, the lists already cached
                    // from earlier responses stay in place.
                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext0(HttpResult result) {
                        // Only the exact string "true" takes the data path.
                        if (result.success.equals("true")) {
                            List data;
                            // 牛品种可能以编码字符串返回，需先解析
                            if (result.getData() instanceof String) {
                                data = FastjsonUtil.toObjectList(result.getDecodeData(), CattleType.class);
                            } else {
                                // Every other response already arrives as a list of typed objects,
                                // which are sorted by the instanceof chain below.
                                data = (List) result.getData();
                            }
                            ArrayList<Map<String, Object>> list1 = new ArrayList<>(); // 牛性别
                            ArrayList<Map<String, Object>> list2 = new ArrayList<>(); // 牛毛色
                            ArrayList<Map<String, Object>> list3 = new ArrayList<>(); // 耳号
                            ArrayList<Map<String, Object>> list4 = new ArrayList<>(); // 牛品种


                            // Each element is routed by its runtime type. A response yields
                            // elements of one type only, so one list at most fills per call.
                            for (Object object : data) {
                                if (object instanceof CattleSex) {
                                    CattleSex dto = (CattleSex) object;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", dto.value);
                                    map.put("name", dto.name);
                                    list1.add(map);
                                } else if (object instanceof CattleColor) {
                                    CattleColor dto = (CattleColor) object;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", dto.value);
                                    map.put("name", dto.name);
                                    list2.add(map);
                                } else if (object instanceof CattleEarNo1) {
                                    // Ear numbers expose getters instead of public fields, and the
                                    // map uses the cattle id with the ear number as name.
                                    CattleEarNo1 dto = (CattleEarNo1) object;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", dto.getId());
                                    map.put("name", dto.getEarNo());
                                    list3.add(map);

                                } else if (object instanceof CattleType) {
                                    // Elements parsed from the decoded string are CattleType
                                    // instances, so they land in this branch.
                                    CattleType dto = (CattleType) object;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", dto.getId());
                                    map.put("name", dto.getName());
                                    list4.add(map);

                                }
                            }


                            // The size checks keep each response from clearing the entries written
                            // by the other three. For example, once sexes are cached, a later
                            // color response leaves list1 empty and skips the "cattleSex" put.
                            if (list1.size() > 0) {
                                aCache.put("cattleSex", list1);
                            }
                            if (list2.size() > 0) {
                                aCache.put("cattleColor", list2);
                            }

                            if (list4.size() > 0) {
                                aCache.put("cattleType", list4);
                            }
                            if (list3.size() > 0) {
                                aCache.put("cattleNo", list3);
                            }
                        }

                    }
                });
    }

    //生产服务的繁殖管理的牛只筛选
    @Override
    public void getCattleScreen(String supremacy) {
        // Loads the inspection status options used to filter cattle in production services. The
        // dialog shows the submitting text from resources.
        HttpDictionaryManager.getInspectStatus(supremacy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.text_being_submitted)) {

                    // No onNetworkError is overridden here, so a network failure produces no
                    // message from this presenter.
                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext0(HttpResult result) {
                        // Boolean.parseBoolean ignores case and turns null into false, unlike
                        // equals("true") elsewhere. "TRUE" passes here, while null or any other
                        // text shows the message for longer.
                        if (!Boolean.parseBoolean(result.success)) {
                            Toast.getInstance(mContext).showLong(result.message);
                        } else {
                            // The raw data is cast straight to InspectStatusDTO. Each value
                            // becomes an id and each name a label.
                            List<InspectStatusDTO> data = (List<InspectStatusDTO>) result.getData();
                            ArrayList<Map<String, Object>> list1 = new ArrayList<>();
                            for (InspectStatusDTO dto : data) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", dto.value);
                                map.put("name", dto.name);
                                list1.add(map);
                            }
                            // Stored without a size check, so an empty response replaces any
                            // earlier "cattleScreen" entry with an empty list.
                            aCache.put("cattleScreen", list1);
                        }
                    }
                });
    }

  //个体流程里的繁殖管理的牛只筛选
    @Override
    public void getCattleFlow(String supremacy) {
        // Same request and mapping as getCattleScreen, for the individual-flow screen. The results
        // are stored under "cattle_flow", so the two screens keep separate entries.
        HttpDictionaryManager.getInspectStatus(supremacy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext,mContext.getResources().getString(R.string.text_being_submitted)) {

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext0(HttpResult result) {
                        // Same case-insensitive, null-tolerant success test as getCattleScreen.
                        if (!Boolean.parseBoolean(result.success)) {
                            Toast.getInstance(mContext).showLong(result.message);
                        } else {
                            List<InspectStatusDTO> data = (List<InspectStatusDTO>) result.getData();
                            ArrayList<Map<String, Object>> list1 = new ArrayList<>();
                            for (InspectStatusDTO dto : data) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", dto.value);
                                map.put("name", dto.name);
                                list1.add(map);
                            }
                            // Like getCattleScreen, this put is unconditional, so an empty list
                            // overwrites the earlier entry.
                            aCache.put("cattle_flow", list1);
                        }
                    }
                });
    }

    /**
     * Does nothing. No subscription is kept in a field, so nothing is unsubscribed here.
     */
    @Override
    public void destroy() {

    }
}
