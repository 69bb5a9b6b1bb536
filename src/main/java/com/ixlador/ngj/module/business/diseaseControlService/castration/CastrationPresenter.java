/*
 * Loads the data behind the castration-record pickers and submits the finished record. Each call
 * starts an Rx request on the io scheduler and handles the reply on the main thread in a
 * ProgressSubscriber, which shows a progress dialog. A reply whose success string is "true" is
 * turned into a list of maps with "id" and "name" keys, the form the view's wheel pickers use;
 * castration methods and prescriptions are also cached under "castrateMethod" and "prescription".
 * Errors are only printed and network errors are ignored, so the view is not told when a load
 * fails.
 */
package com.ixlador.ngj.module.business.diseaseControlService.castration;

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
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.diseasecontrol.Prescription;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CastrationPresenter implements CastrationContract.Presenter {

    /**
     * Used for progress dialogs, toasts and, after a successful submit, starting HomeActivity and
     * finishing the context cast to Activity, so it must be an Activity.
     */
    private Context mContext;
    private CastrationContract.View mView;
    private Gson gson;
    /**
     * Shared with the activity through the same cache keys, which is how prescriptions reach the
     * picker.
     */
    private ACache aCache;


    public CastrationPresenter(Context context, CastrationContract.View view) {
        this.mContext = context;
        this.mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void getCattleInfo(String farmCode) {
        // Fetches cattle for a whole farm; the reply is mapped the same way as in the house-based
        // overload.
        HttpBusinessManager.getCattleList(farmCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> value) {
                        // Success is a string flag, so only the exact text "true" counts as
                        // success.
                        if (value.success.equals("true")) {
                            List<CattleDTO> cattleInfoList = value.getData();
                            ArrayList<Map<String, Object>> listWork = new ArrayList<>();
                            for (CattleDTO cattle : cattleInfoList) {
                                Map<String, Object> map0 = new HashMap<>();
                                map0.put("id", cattle.id);
                                // The display name is the ear number taken from the nested
                                // cattleEarNo object.
                                map0.put("name", cattle.cattleEarNo.earNo);
                                listWork.add(map0);
                            }
                            // The view may be null, and then the built list is dropped.
                            if (null != mView)
                                mView.showCattleInfo(listWork);
                        } else {
                            // On a failed reply the server's own message is shown to the user.
                            Toast.getInstance(mContext).showShort(value.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Errors are only logged, so the view keeps its previous list.
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }
                });
    }

    @Override
    public void getCattleInfo(String cattleHouseId, String groupStatus) {
        // Filters by cattle house and group status; the screen passes "2" after a cowshed pick.
        HttpBusinessManager.getCattleList(cattleHouseId, groupStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> value) {
                        if (value.success.equals("true")) {
                            List<CattleDTO> cattleInfoList = value.getData();
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (CattleDTO cattle : cattleInfoList) {
                                Map<String, Object> map0 = new HashMap<>();
                                map0.put("id", cattle.id);
                                map0.put("name", cattle.cattleEarNo.earNo);
                                list.add(map0);
                            }
                            if (null != mView)
                                mView.showCattleInfo(list);
                        } else {
                            Toast.getInstance(mContext).showShort(value.message);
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
    public void getProductDictByType(String type) {
        HttpDictionaryManager.getInspectStatus(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult value) {
                        if (value.success.equals("true")) {
                            // The raw HttpResult gives untyped data, so it is cast to a list of
                            // InspectStatusDTO here.
                            List<InspectStatusDTO> cattleInfoList = (List) value.getData();
                            ArrayList<Map<String, Object>> listWork = new ArrayList<>();
                            for (InspectStatusDTO cattle : cattleInfoList) {
                                Map<String, Object> map0 = new HashMap<>();
                                map0.put("id", cattle.id);
                                map0.put("name", cattle.name);
                                listWork.add(map0);
                            }
                            // The cache is written only when a view is attached, together with the
                            // view update.
                            if (null != mView) {
                                mView.showCastrateMethod(listWork);
                                // This key is what CastrationRecordActivity.initData reads, so the
                                // method list is there on the next open before this request
                                // returns.
                                aCache.put("castrateMethod", listWork);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(value.message);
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
    public void getPrescription() {
        HttpDictionaryManager.getPrescription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<Prescription>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<Prescription>> value) {
                        // Unlike the other loaders there is no else branch, so a failed
                        // prescription reply shows no message.
                        if (value.success.equals("true")) {
                            List<Prescription> cattleInfoList = value.getData();
                            ArrayList<Map<String, Object>> listWork = new ArrayList<>();
                            for (Prescription cattle : cattleInfoList) {
                                Map<String, Object> map0 = new HashMap<>();
                                map0.put("id",cattle.getId());
                                map0.put("name",cattle.getName());
                                listWork.add(map0);
                            }
                            // The view is not called; the list reaches the screen only through the
                            // "prescription" cache key, read when the picker opens.
                            if (null != mView) {
                                aCache.put("prescription",listWork);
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
    public void addCattleCastrate(String cattleOwnerId, String cattleHouseId, String cattleInfoId, String castrateMethodId, String prescriptionId, String castrationDate, String vetId) {
        HttpBusinessManager.addCattleCastrate(cattleOwnerId, cattleHouseId, cattleInfoId, castrateMethodId, prescriptionId, castrationDate, vetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        // On success the server message is shown, HomeActivity is opened and this
                        // screen is finished; on failure the user stays on the form to retry.
                        if (httpResult.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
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
