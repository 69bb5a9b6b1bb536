/*
 * Backs the preeclampsia form with two network calls that run on the IO scheduler and are handled
 * on the main thread. One loads three dictionaries and stores each as a list of id/name maps in
 * the ACache, under the keys the form's wheel dialogs read. The other uploads a filled form and,
 * on success, rebuilds the task screen stack and closes the form. Errors from either call are only
 * printed.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.preeclampsia;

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
import com.ixlador.ngj.model.business.dictionaries.Preeclampsia;
import com.ixlador.ngj.model.business.dictionaries.PregnancyResult;
import com.ixlador.ngj.module.business.intelligent.HandleActivity;
import com.ixlador.ngj.module.business.intelligent.IntelligentActivity;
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

public class PreeclampsiaPresenter implements PreeclampsiaContract.Presenter {
    private Context mContext;
    private PreeclampsiaContract.View mView;
    /**
     * Shared with the activity through the same keys: the activity reads what getPregnancyTestDict
     * writes here.
     */
    private ACache aCache;
    private Gson gson;

    public PreeclampsiaPresenter(Context context, PreeclampsiaContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        gson = new Gson();
        aCache = ACache.get(context);
    }

    @Override
    public void getPregnancyTestDict(String pregnancyTestDictCode, String pregnancyResultDictCode, String inspectStatusDictCode) {
        Observable<? extends HttpResult> pregnancyTestDictObservable = HttpBusinessManager.getPregnancyTestDict(pregnancyTestDictCode);
        Observable<? extends HttpResult> pregnancyResultObservable = HttpBusinessManager.getPregnancyResult(pregnancyResultDictCode);
        Observable<? extends HttpResult> inspectStatusObservable = HttpDictionaryManager.getInspectStatus(inspectStatusDictCode);
        // merge emits each of the three responses separately as it arrives, so onNext0 can run up
        // to three times, once per dictionary, in no fixed order.
        Observable.merge(pregnancyTestDictObservable, pregnancyResultObservable, inspectStatusObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
            @Override
            protected void onNetworkError() {

            }

            @Override
            public void onNext0(HttpResult httpResult) {
                // success is a string, and any value other than "true" leaves the cache untouched.
                if (httpResult.success.equals("true")) {
                    List<Map<String, String>> pregnancyTestList = new ArrayList<>();
                    List<Map<String, String>> pregnancyResultList = new ArrayList<>();
                    List<Map<String, String>> inspectStatusList = new ArrayList<>();
                    // data is treated as a list of dictionary model objects; each item's class,
                    // not the request it came from, decides which list it joins, and items of
                    // other classes are skipped.
                    List<Object> list = (List<Object>) httpResult.getData();
                    for (Object object : list) {
                        if (object instanceof Preeclampsia) {
                            Preeclampsia preeclampsia = (Preeclampsia) object;
                            Map<String, String> map = new HashMap<>();
                            // value becomes the id that refreshText later stores, and name becomes
                            // the text shown.
                            map.put("id", preeclampsia.value);
                            map.put("name", preeclampsia.name);
                            pregnancyTestList.add(map);
                        } else if (object instanceof PregnancyResult) {
                            PregnancyResult pregnancyResult = (PregnancyResult) object;
                            Map<String, String> map = new HashMap<>();
                            map.put("id", pregnancyResult.value);
                            map.put("name", pregnancyResult.name);
                            pregnancyResultList.add(map);
                        } else if (object instanceof InspectStatusDTO) {
                            InspectStatusDTO inspectStatusDTO = (InspectStatusDTO) object;
                            Map<String, String> map = new HashMap<>();
                            map.put("id", inspectStatusDTO.value);
                            map.put("name", inspectStatusDTO.name);
                            inspectStatusList.add(map);
                        }

                    }
                    // When a response carries one kind of item, the other two lists stay empty on
                    // that call, and these size checks stop them from overwriting entries cached
                    // by earlier responses. For example, a result response with two items writes
                    // two maps to "pregnancy_results" and leaves "preeclampsia" as it was.
                    if (pregnancyTestList.size() > 0) {
                        aCache.put("preeclampsia", (Serializable) pregnancyTestList);
                    }
                    if (pregnancyResultList.size() > 0) {
                        aCache.put("pregnancy_results", (Serializable) pregnancyResultList);
                    }
                    if (inspectStatusList.size() > 0) {
                        // Inspect status entries are stored under "cattle_flow", not under the
                        // code passed in.
                        aCache.put("cattle_flow", (Serializable) inspectStatusList);
                    }
                }

            }

            @Override
            public void onError0(Throwable e) {
                // No retry and no message; the form keeps whatever the cache held before.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void addPregnancyTest(String sid, String cattleHouseId, String cattleId, String pregnancyModeId, String pregnancyResult, String pregnancyDate, String pregnancyPersonnelId, String isFocus,String term) {
        // Arguments are passed through in the same order and are not checked here; the activity's
        // checkMessage runs first.
        Observable<HttpResult>observable= HttpBusinessManager.addPregnancyTestWarn( sid, cattleHouseId, cattleId, pregnancyModeId, pregnancyResult, pregnancyDate, pregnancyPersonnelId,isFocus,term);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult>(mContext,
                mContext.getResources().getString(R.string.submission)) {
            @Override
            protected void onNetworkError() {

            }

            @Override
            public void onNext0(HttpResult httpResult) {
                if (httpResult.success.equals("true")) {
                    // Removes any open handle and task screens from the stack, then starts a new
                    // task screen and finishes this form; mContext must be an Activity for the
                    // cast below to work.
                    ActivityStackManager.finishActivity(HandleActivity.class);
                    ActivityStackManager.finishActivity(IntelligentActivity.class);
                    mContext.startActivity(new Intent(mContext, IntelligentActivity.class));
                    ((Activity) mContext).finish();
                    Toast.getInstance(mContext).showShort(httpResult.message);
                } else {
                    // On failure the form stays open and shows the server's message, so the user
                    // can correct it and resend.
                    Toast.getInstance(mContext).showShort(httpResult.message);
                }

            }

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
