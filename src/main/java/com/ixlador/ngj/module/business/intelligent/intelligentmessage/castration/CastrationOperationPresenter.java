/*
 * Loads the castration-method dictionary and the prescription list for the castration screen, and
 * submits its record. Each request runs on the IO scheduler, and its result is handled on the main
 * thread. Both lists become maps with id and name keys and are stored in ACache under
 * castrateMethod and prescription; only the method list is also pushed to the view. A successful
 * submission closes the handle and intelligent screens, starts a new intelligent screen and
 * finishes the current Activity.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.castration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.ActivityStackManager;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.diseasecontrol.Prescription;
import com.ixlador.ngj.module.business.intelligent.HandleActivity;
import com.ixlador.ngj.module.business.intelligent.IntelligentActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 去势登记提醒下一步Presenter实现类
 */
public class CastrationOperationPresenter implements CastrationOperationContract.Presenter {

    private Context mContext;
    private CastrationOperationContract.View mView;
    private Gson gson;
    /**
     * Shared cache that the activity reads back under the same keys.
     */
    private ACache aCache;

    public CastrationOperationPresenter(Context mContext, CastrationOperationContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * 获取去势方法字典
     *
     * @param productType
     */
    @Override
    public void getProductDictByType(String productType) {
        // The product type selects which dictionary the status lookup returns; the activity asks
        // for castration_method.
        HttpDictionaryManager.getInspectStatus(productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<InspectStatusDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<InspectStatusDTO>> result) {
                        if (result.success.equals("true")) {
                            List<InspectStatusDTO> data = result.getData();
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (InspectStatusDTO statusDTO : data) {
                                Map<String, Object> map = new HashMap<>();
                                // The id is the entry's id field, and it becomes castrateMethodId
                                // when the user picks this entry.
                                map.put("id", statusDTO.id);
                                map.put("name", statusDTO.name);
                                list.add(map);
                            }
                            // The view call and the cache write happen only when a view is
                            // attached. With a null view, the fresh list is dropped and the
                            // earlier cached list remains.
                            if (null != mView) {
                                mView.showCastrateMethod(list);
                                aCache.put("castrateMethod", list);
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
     * 获取处方
     */
    @Override
    public void getPrescription() {
        HttpDictionaryManager.getPrescription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<Prescription>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<Prescription>> result) {
                        // Only the cache receives this list. On failure nothing is shown, and the
                        // previously cached list stays in use.
                        if (result.success.equals("true")) {
                            List<Prescription> data = result.getData();
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (Prescription prescription : data) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", prescription.getId());
                                map.put("name", prescription.getName());
                                list.add(map);
                            }
                            aCache.put("prescription", list);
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

    /**
     * 去势登记提醒
     *
     * @param sid
     * @param cattleHouseId
     * @param cattleId
     * @param castrateMethod
     * @param castrationPrescription
     * @param castrationDate
     * @param vetId
     * @param isFocus
     * @param term
     */
    @Override
    public void addCattleCastrate(String sid, String cattleHouseId, String cattleId, String castrateMethod, String castrationPrescription, String castrationDate, String vetId, String isFocus, String term) {
        // Values are passed through unchanged. The activity validates them first, and term may be
        // empty when isFocus is 2.
        HttpBusinessManager.addCattleCastrateWarning(sid, cattleHouseId, cattleId, castrateMethod, castrationPrescription, castrationDate, vetId, isFocus, term)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            // Screens are closed before the new intelligent screen starts. The
                            // finish call casts mContext, so the context must be an Activity.
                            ActivityStackManager.finishActivity(HandleActivity.class);
                            ActivityStackManager.finishActivity(IntelligentActivity.class);
                            mContext.startActivity(new Intent(mContext, IntelligentActivity.class));
                            ((Activity) mContext).finish();
                            Toast.getInstance(mContext).showShort(result.message);
                        } else {
                            // Any success value other than true shows the server message and
                            // leaves the current screen open.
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
