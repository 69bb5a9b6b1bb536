/*
 * Loads the choice lists for a treatment form and submits a treatment record, all over RxJava.
 * Each request runs on the io scheduler and delivers on the Android main thread inside a
 * ProgressSubscriber. The subscriber reduces each HttpResult to "id"/"name" maps before calling
 * back into the view. Dictionary lists are also written to ACache under "treatmentOutcome" and
 * "diseaseName", so the activity can read them at start before any request returns. A successful
 * submit leaves the screen for HomeActivity.
 */
package com.ixlador.ngj.module.business.diseaseControlService.treatment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.diseasecontrol.QuarantineType;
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

public class TreatmentPresenter implements TreatmentContract.Presenter {

    private TreatmentContract.View mView;
    private Context mContext;
    private Gson gson;
    private ACache aCache;

    /**
     * The context is used for toasts, progress dialogs, the cache and starting activities. After a
     * successful submit it is cast to Activity, so it must be one.
     */
    public TreatmentPresenter(Context context, TreatmentContract.View view) {

        this.mContext = context;
        this.mView = view;
        gson = new Gson();
        aCache = ACache.get(context);

    }

    @Override
    public void getCattleInfo(String cattleHouseId) {
        // Only called once a cowshed is picked, with that cowshed's id. The result replaces the
        // view's ear-number list.
        HttpBusinessManager.getCattleList(cattleHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> earNumDTOHttpResult) {
                        // The success flag is compared as the text "true". Any other value shows
                        // the server message and leaves the view's list untouched.
                        if (earNumDTOHttpResult.success.equals("true")) {
                            List<CattleDTO> list = earNumDTOHttpResult.getData();
                            ArrayList<Map<String, Object>> mapList = new ArrayList<>();
                            // Each cattle entry becomes one map whose display name is its ear
                            // number. For example, an entry with id 7 becomes {id=7, name=<ear
                            // number>}.
                            for (CattleDTO earNumDTO : list) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", earNumDTO.id);
                                map.put("name", earNumDTO.cattleEarNo.earNo);
                                mapList.add(map);
                            }
                            // The null check guards only this call. The view gets the list even
                            // when it is empty.
                            if (mView != null) {
                                mView.showCattleInfo(mapList);
                            }
                        } else {
                            Toast.getInstance(mContext).showShort(earNumDTOHttpResult.message);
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
    public void getProductDictByType(String classEnName, String inspectStatusType) {
        // Merge subscribes to both requests at once and forwards each result as it arrives.
        // onNext0 therefore runs once per result, in whichever order they finish.
        Observable.merge(HttpDictionaryManager.getDictByType(classEnName),
                HttpDictionaryManager.getInspectStatus(inspectStatusType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {

                        // Fresh lists are built for every result. A result that carries only
                        // outcomes leaves the cached and shown disease names as they were, and the
                        // reverse also holds.
                        if (httpResult.success.equals("true")) {
                            ArrayList<Map<String, Object>> outcomeList = new ArrayList<>();
                            ArrayList<Map<String, Object>> nameList = new ArrayList<>();
                            // String data is treated as encoded. getDecodeData's text is parsed as
                            // a list of InspectStatusDTO, so in this branch it always fills the
                            // outcome list.
                            if (httpResult.getData() instanceof String) {
                                List<InspectStatusDTO> inspectStatusDTOS = FastjsonUtil.toObjectList(httpResult.getDecodeData(), InspectStatusDTO.class);
                                for (InspectStatusDTO inspectStatusDTO : inspectStatusDTOS) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", inspectStatusDTO.id);
                                    map.put("name", inspectStatusDTO.name);
                                    outcomeList.add(map);
                                }
                            } else {
                                // List data may mix element types. Each element is sorted by its
                                // runtime class: InspectStatusDTO goes to outcomes, QuarantineType
                                // goes to disease names, and any other type is dropped.
                                for (Object classifyByIdDTO : (List) httpResult.getData()) {
                                    if (classifyByIdDTO instanceof InspectStatusDTO) {
                                        InspectStatusDTO inspectStatusDTO = (InspectStatusDTO) classifyByIdDTO;
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", inspectStatusDTO.id);
                                        map.put("name", inspectStatusDTO.name);
                                        outcomeList.add(map);
                                    }
                                    if (classifyByIdDTO instanceof QuarantineType) {
                                        QuarantineType quarantineType = (QuarantineType) classifyByIdDTO;
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", quarantineType.getId());
                                        map.put("name", quarantineType.getName());
                                        nameList.add(map);
                                    }
                                }
                            }
                            // Only non-empty lists are cached and pushed. An empty reply therefore
                            // keeps whatever the activity loaded from cache in initData.
                            if (outcomeList.size() > 0) {
                                aCache.put("treatmentOutcome", outcomeList);
                                mView.showTreatmentOutcome(outcomeList);
                            }
                            if (nameList.size() > 0) {
                                aCache.put("diseaseName",nameList);
                                mView.showdiseaseName(nameList);
                            }

                            // The server message is toasted on both branches. A successful load
                            // also shows it, once per merged result.
                            Toast.getInstance(mContext).showLong(httpResult.message);
                        } else {
                            Toast.getInstance(mContext).showLong(httpResult.message);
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
    public void addCattleCure(String sid, String cattleHouse_id, String earNum,
                              String diseaseName, String remarks, String prescriptionId,
                              String resultsId, String medicine, String treatmentDate,
                              String esponsibleVeterinarianId) {
        // The form's ids and text go out in the same order as the contract declares them. The
        // third argument is the chosen cattle id.
        HttpBusinessManager.addCattleCure(sid, cattleHouse_id, earNum, diseaseName,
                remarks, prescriptionId, resultsId, medicine,
                treatmentDate, esponsibleVeterinarianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            // On success the home screen is started and this screen is finished.
                            // On failure the user stays on the form with their entries intact.
                            Intent intent = new Intent(mContext, HomeActivity.class);
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    // Errors are only printed. No toast or view callback runs, so the form stays
                    // as it was.
                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
