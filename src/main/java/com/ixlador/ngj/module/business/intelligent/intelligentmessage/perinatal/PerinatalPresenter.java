/*
 * Implements the perinatal presenter with RxJava. Each method calls a manager that returns an
 * observable, runs it on the IO scheduler and delivers the result on the Android main thread
 * through a ProgressSubscriber. Loaded formulas and cattle are flattened into maps and pushed to
 * the view, while submissions navigate away and show the server message. The stored Context is
 * used for progress, toasts and starting activities, and the submit callbacks cast it to Activity,
 * so it must be an Activity.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.perinatal;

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
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.module.business.intelligent.HandleActivity;
import com.ixlador.ngj.module.business.intelligent.IntelligentActivity;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PerinatalPresenter implements PerinatalContract.Presenter {
    private Context mContext;
    private PerinatalContract.View mView;
    private Gson gson;
    private ACache aCache;

    /**
     * Keeps the context and view for the presenter's lifetime, and the network callbacks call the
     * view directly.
     */
    public PerinatalPresenter(Context context, PerinatalContract.View view) {
        mContext = context;
        mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void getFeedingMsg(String sid) {
        // Requests the feed formula dictionary and, on success, turns each entry into a map with
        // the keys id and name. The activity stores this list and offers it in the wheel picker
        // with type 1.
        HttpDictionaryManager.getFormulaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<InspectStatusDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<InspectStatusDTO>> listHttpResult) {
                        // The success flag is a string, so only the exact text true counts, and
                        // any other value skips the view update without a message.
                        if (listHttpResult.success.equals("true")) {
                            List<InspectStatusDTO> list = listHttpResult.getData();
                            ArrayList<Map<String, Object>> listMap = new ArrayList<>();
                            for (InspectStatusDTO dto : list) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", dto.id);
                                map.put("name", dto.name);
                                listMap.add(map);
                            }
                            mView.successFormulaList(listMap);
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
    public void getCattleInfo(String sid, String cattleHouseId) {
        // Loads the cattle of one house for the given session, turning each animal into a map of
        // id, ear number under name, and sex.
        HttpBusinessManager.getCattleList(sid, cattleHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> result) {
                        if (result.success.equals("true")) {
                            List<CattleDTO> list = result.getData();
                            ArrayList<Map<String, Object>> earNoList = new ArrayList<>();
                            for (CattleDTO dto : list) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", dto.id);
                                // Reads the ear number from the nested cattleEarNo object, so each
                                // returned cattle entry must carry one.
                                map.put("name", dto.cattleEarNo.earNo);
                                map.put("sex", dto.sex);
                                earNoList.add(map);
                            }
                            // The null check guards only the success path, and a failed result
                            // shows the server message as a toast instead.
                            if (mView != null) {
                                mView.showCattleInfo(earNoList);
                            }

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

    @Override
    public void addPerinatal(String sid, String cattleHouseId, String cattleId, String formulaId, String perinatalDate, String responsibleVeterinarianId, String isFocus, String term) {
        // Submits a record that includes the focus flag and term, and the ProgressSubscriber is
        // given the submission text from resources.
        HttpBusinessManager.addPerinatal(sid, cattleHouseId, cattleId, formulaId, perinatalDate, responsibleVeterinarianId, isFocus, term)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            // On success the handling and intelligent screens are closed through
                            // the activity stack before a new IntelligentActivity is started, so
                            // the new instance replaces the old one instead of stacking on top of
                            // it.
                            ActivityStackManager.finishActivity(HandleActivity.class);
                            ActivityStackManager.finishActivity(IntelligentActivity.class);
                            mContext.startActivity(new Intent(mContext, IntelligentActivity.class));
                            ((Activity) mContext).finish();
                            // The current screen is finished before the toast, and the server
                            // message is shown through the same context in both outcomes.
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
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
    public void addPerinatal(String sid, String cattleHouseId, String cattleId, String formulaId, String perinatalDate, String responsibleVeterinarianId) {
        // This six-argument form has no focus flag or term and calls addPerinatal1, while the
        // activity shown here calls only the eight-argument form.
        HttpBusinessManager.addPerinatal1(sid, cattleHouseId, cattleId, formulaId, perinatalDate, responsibleVeterinarianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            // Unlike the focus variant, success returns to HomeActivity and leaves
                            // the other activities on the stack as they are.
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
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
     * Holds no subscriptions, so there is nothing to cancel here.
     */
    @Override
    public void destroy() {

    }
}
