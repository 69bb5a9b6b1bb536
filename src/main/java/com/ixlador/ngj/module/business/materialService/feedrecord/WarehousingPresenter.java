/*
 * Loads dictionary lists and submits feed records for the warehousing screen, with each request
 * running on the io scheduler and its result handled on the Android main thread. Every call
 * subscribes a ProgressSubscriber that shows a progress message, puts its result handling in
 * onNext0 and only prints errors. getSupplierList merges three requests, sorts the returned items
 * by runtime class into id/name maps, caches non-empty lists and hands them to the view.
 * getFeedList turns a feed result into a name list. On success both submit methods toast the
 * server message, open HomeActivity and finish the context, which therefore has to be an Activity.
 */
package com.ixlador.ngj.module.business.materialService.feedrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.material.feed.FactoryInfo;
import com.ixlador.ngj.model.business.material.feed.FeedExportInfo;
import com.ixlador.ngj.model.business.material.feed.FeedInfoList;
import com.ixlador.ngj.model.business.material.feed.FeedResult;
import com.ixlador.ngj.model.business.material.feed.SupplierInfo;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WarehousingPresenter implements WarehousingContract.Presenter {
    private Context mContext;
    private WarehousingContract.View mView;
    /**
     * Shares the keys "supplierInfo", "feedType" and "factoryInfo" with the fragment, which reads
     * them in initData.
     */
    private ACache aCache;
    private Gson gson;

    public WarehousingPresenter(Context context, WarehousingContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        gson = new Gson();
        aCache = ACache.get(context);
    }


    @Override
    public void getSupplierList(String feedName, String supplier, String factory) {
        Observable mObservable1 = HttpDictionaryManager.getSupplierList(supplier);//得到供应商
        Observable mObservable2 = HttpDictionaryManager.getFactoryList(factory);
        Observable mObservable3 = HttpDictionaryManager.getFeedType(feedName);
        // merge emits each response as its own HttpResult, so onNext0 runs once per request in
        // whatever order they complete, and each run builds fresh lists.
        Observable.merge(mObservable1, mObservable3, mObservable2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources()
                        .getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult o) {
                        // success is compared as the string "true"; on any other value the server
                        // message is shown as a long toast.
                        if (o.success.equals("true")) {
                            ArrayList<Map<String, Object>> sList = new ArrayList<Map<String, Object>>();
                            ArrayList<Map<String, Object>> fList = new ArrayList<Map<String, Object>>();
                            ArrayList<Map<String, Object>> typeList = new ArrayList<Map<String, Object>>();
                            // Items are routed by instanceof, so one handler serves all three
                            // responses; items of any other class are ignored.
                            List list = (List) o.getData();
                            for (Object info : list) {
                                if (info instanceof SupplierInfo) {
                                    SupplierInfo supplierInfo = (SupplierInfo) info;
                                    Map<String, Object> supplierMap = new HashMap<String, Object>();
                                    supplierMap.put("id", supplierInfo.getId());
                                    supplierMap.put("name", supplierInfo.getName());
                                    sList.add(supplierMap);
                                } else if (info instanceof InspectStatusDTO) {
                                    InspectStatusDTO userInfos = (InspectStatusDTO) info;
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("id", userInfos.value);
                                    map.put("name", userInfos.name);
                                    typeList.add(map);
                                } else if (info instanceof FactoryInfo) {
                                    FactoryInfo supplierInfo = (FactoryInfo) info;
                                    Map<String, Object> supplierMap = new HashMap<String, Object>();
                                    supplierMap.put("id", supplierInfo.getId());
                                    supplierMap.put("name", supplierInfo.getName());
                                    fList.add(supplierMap);
                                }
                            }
                            // Empty lists are skipped because each response fills only one kind,
                            // so the other two stay empty; pushing them would wipe lists already
                            // delivered by an earlier response.
                            if (sList.size() > 0) {
                                aCache.put("supplierInfo", sList);
                                mView.showSupplier(sList);
                            }
                            if (typeList.size() > 0) {
                                aCache.put("feedType", typeList);
                                mView.showFeedType(typeList);
                            }
                            if (fList.size() > 0) {
                                aCache.put("factoryInfo", fList);
                                mView.showFactory(fList);
                            }
                        } else {
                            Toast.getInstance(mContext).showLong(o.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Failures are only printed, so the view keeps its cached lists.
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getFeedList(String sid, String feedType, String supplierId, String factoryId) {
        HttpDictionaryManager.getFeedName1(sid, feedType, supplierId, factoryId).subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult feedType) {
                        if (feedType.success.equals("true")) {
                            ArrayList<Map<String, Object>> nameList = new ArrayList<Map<String, Object>>();
                            // The data is cast to FeedResult, and an empty result still replaces
                            // the view's name list with an empty one.
                            FeedResult feedResult = (FeedResult) feedType.getData();
                            for (FeedInfoList feedInfo : feedResult.getList()) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("id", feedInfo.getId());
                                map.put("name", feedInfo.getName());
                                nameList.add(map);
                            }
                            mView.showFeedName(nameList);
                        } else {
                            Toast.getInstance(mContext).showShort(feedType.message);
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
    public void addFeeding(String sid, String factory, String manufacturer, String feedTypeId, String
            feedId, String
                                   weight, String batch, String personnelId) {
        // Arguments go to HttpBusinessManager.addFeeding in the same order they arrive.
        HttpBusinessManager.addFeeding(sid, factory, manufacturer, feedTypeId, feedId, weight,
                batch, personnelId).subscribeOn
                (Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext,
                        mContext.getResources()
                                .getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult o) {
                        if (o.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(o.message);
                            // After a successful save the app returns to HomeActivity and closes
                            // this screen; the cast throws ClassCastException if the context is
                            // not an Activity.
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();
                        } else {
                            Toast.getInstance(mContext).showShort(o.message);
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
    public void addExportFeeding(List<FeedExportInfo> list) {
        // Sends the list as it is and handles the result the same way as addFeeding: on success it
        // toasts, opens HomeActivity and finishes the screen.
        HttpBusinessManager.addExportFeeding(list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources()
                        .getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult o) {
                        if (o.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(o.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();
                        } else {
                            Toast.getInstance(mContext).showShort(o.message);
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
    public void destroy() {

    }
}
