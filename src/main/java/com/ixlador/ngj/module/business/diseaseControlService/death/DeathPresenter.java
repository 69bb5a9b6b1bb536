/*
 * Runs the network calls behind the death record screen on an IO thread and delivers results on
 * the main thread through ProgressSubscriber, which is given a loading message or flag for each
 * call. A response whose success field equals the string "true" is converted into lists of id/name
 * maps and passed to the view; any other response shows its message as a toast. The two dictionary
 * lists are also saved in ACache under "deathType" and "harmlessType", so the activity can fill
 * its pickers from the cache before a new request returns. A successful submission starts the home
 * activity and closes the screen.
 */
package com.ixlador.ngj.module.business.diseaseControlService.death;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.diseasecontrol.DeathDTO;
import com.ixlador.ngj.model.business.diseasecontrol.HarmlessTypeDTO;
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

public class DeathPresenter implements DeathContract.Presenter {

    /**
     * Must be an Activity for addCattleDeath, which casts it in order to finish the screen after a
     * successful submit.
     */
    private Context mContext;
    private DeathContract.View mView;
    private Gson gson;
    /**
     * Cache shared with the activity; the dictionary lists written here are read back by the same
     * keys in DeathRecordActivity.initData.
     */
    private ACache aCache;

    //    绑定View层
    public DeathPresenter(Context context, DeathContract.View view) {
        mContext = context;
        mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void getCattleInfo(String cattlePlace_id) {
        // Loads the cattle of one shed. Each CattleDTO becomes a map whose "name" is its ear
        // number, so the wheel shows ear numbers while the selection passes back the cattle id.
        HttpBusinessManager.getCattleList(cattlePlace_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> cowshedInfoHttpResult) {
                        // success is compared as a string, so only a response carrying exactly
                        // "true" is converted; anything else goes to the toast branch.
                        if (cowshedInfoHttpResult.success.equals("true")) {
                            List<CattleDTO> cattleList = cowshedInfoHttpResult.getData();
                            ArrayList<Map<String, Object>> mapList = new ArrayList<>();
                            for (CattleDTO cattleInfo : cattleList) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", cattleInfo.id);
                                map.put("name", cattleInfo.cattleEarNo.earNo);
                                mapList.add(map);
                            }
                            // When no view is bound the converted list is simply dropped.
                            if (mView != null) {
                                mView.showCattleInfo(mapList);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(cowshedInfoHttpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void getProductDictByType(String death, String healthTreatment) {
        // merge emits the two dictionary responses as each one arrives, in either order, so
        // onNext0 runs once per response rather than once for both together.
        Observable.merge(HttpDictionaryManager.getDeathType(death), HttpDictionaryManager.getHarmlessType(healthTreatment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult productDictHttpResult) {
                        if (productDictHttpResult.success.equals("true")) {
                            // The raw HttpResult type means the payload is sorted element by
                            // element at runtime: DeathDTO items go to the death list,
                            // HarmlessTypeDTO items go to the harmless list, and items of any
                            // other type are ignored.
                            List productDictList = (List) productDictHttpResult.getData();
                            ArrayList<Map<String, Object>> deathTypelist = new ArrayList<Map<String, Object>>();
                            ArrayList<Map<String, Object>> harmlessTypeList = new ArrayList<Map<String, Object>>();
                            for (Object productDict : productDictList) {
                                if (productDict instanceof DeathDTO) {
                                    DeathDTO productDict1 = (DeathDTO) productDict;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", productDict1.id);
                                    map.put("name", productDict1.name);
                                    deathTypelist.add(map);
                                } else if (productDict instanceof HarmlessTypeDTO) {
                                    HarmlessTypeDTO productDict1 = (HarmlessTypeDTO) productDict;
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", productDict1.id);
                                    map.put("name", productDict1.name);
                                    harmlessTypeList.add(map);
                                }
                            }

                            // The size checks stop a response that carried no items of one kind
                            // from replacing that kind's cached list and the view's list with an
                            // empty one. For example, if the harmless response arrives second, its
                            // empty death list is skipped and the death types from the first
                            // response stay in place.
                            if (deathTypelist.size() > 0) {
                                aCache.put("deathType", deathTypelist);
                                mView.showDeathType(deathTypelist);
                            }
                            if (harmlessTypeList.size() > 0) {
                                aCache.put("harmlessType", harmlessTypeList);
                                mView.showharmlessType(harmlessTypeList);
                            }
                        } else {
                            Toast.getInstance(mContext).showLong(productDictHttpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Arguments are forwarded to the HTTP call in the order received. The activity supplies them
     * as shed id, cattle id, death type id, remarks, harmless type id, date text and vet id.
     */
    @Override
    public void addCattleDeath(String sid
            , String cattlePlace_id
            , String cowshed_id
            , String death_id, String remarks
            , String cultivate_id
            , String deal_time
            , String choose_vet_id) {
        HttpBusinessManager.addCattleDeath(sid
                , cattlePlace_id
                , cowshed_id
                , death_id, remarks
                , cultivate_id
                , deal_time
                , choose_vet_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(result.message);
                            // On success the home activity is started and this screen is closed;
                            // the cast on the next line requires mContext to be an Activity.
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * No subscriptions or resources are kept by this presenter, so there is nothing to release
     * here.
     */
    @Override
    public void destroy() {

    }

}
