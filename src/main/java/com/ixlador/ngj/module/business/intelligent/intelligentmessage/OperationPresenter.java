/*
 * Submits cattle operation records and loads option lists for cattle screens, caching the lists in
 * a shared ACache for other screens to read. Every request runs on the io scheduler and delivers
 * its result on the main thread through a ProgressSubscriber. When a submission succeeds,
 * HandleActivity and IntelligentActivity are finished, a new IntelligentActivity is started, and
 * the current activity is finished. Lists are stored as id/name maps under the keys
 * "cattleScreen", "cattleSex", "cattleColor", "cattleType" and "cattleNo". Only getCattleScreen
 * passes its result to the view; getCattleMsg fills the cache only.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.ActivityStackManager;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.cattle.CattleEarNo1;
import com.ixlador.ngj.model.business.dictionaries.CattleColor;
import com.ixlador.ngj.model.business.dictionaries.CattleSex;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.oestrus.CalfData;
import com.ixlador.ngj.model.business.oestrus.CattleType;
import com.ixlador.ngj.module.business.intelligent.HandleActivity;
import com.ixlador.ngj.module.business.intelligent.IntelligentActivity;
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
 * 完成牛只消息资源的统一整理
 */

public class OperationPresenter implements OperationContract.Presenter {

    /**
     * Used for resources, toasts and starting activities; on a successful submission it is cast to
     * Activity and finished, so those paths need an Activity here.
     */
    private Context mContext;
    private OperationContract.View mView;
    /**
     * Cache bound to mContext in the constructor; every method that stores lists writes through
     * it.
     */
    private ACache aCache;

    public OperationPresenter(Context context, OperationContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.aCache = ACache.get(mContext);
    }

    @Override
    public void setCattleOperation(int type) {

    }


    /**
     * 获取牛只状态列表
     */
    @Override
    public void getCattleScreen(final String welcome) {
        // The welcome argument goes to the inspect-status dictionary request unchanged; the
        // progress dialog shows the text_being_submitted string.
        HttpDictionaryManager.getInspectStatus(welcome)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources()
                        .getString(R.string.text_being_submitted)) {

                    @Override
                    public void onError0(Throwable e) {
                        // Errors are only printed, so the view is not called and the cache keeps
                        // whatever list it held before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        // success is a string; Boolean.parseBoolean accepts "true" in any case and
                        // treats null or any other value as failure, which shows the server
                        // message instead.
                        if (Boolean.parseBoolean(httpResult.success)) {
                            ArrayList<Map<String, Object>> cattleScreenlist = new ArrayList<>();
                            // The payload is cast without a check; it must be a list of
                            // InspectStatusDTO.
                            List<InspectStatusDTO> inspectStatusDTOList = (List<InspectStatusDTO>) httpResult.getData();
                            for (InspectStatusDTO inspectStatusDTO : inspectStatusDTOList) {
                                // Each status becomes a map with its value under "id" and its name
                                // under "name"; this is the same shape as the other lists in this
                                // file.
                                Map<String, Object> items = new HashMap<String, Object>();
                                items.put("id", inspectStatusDTO.value);
                                items.put("name", inspectStatusDTO.name);
                                cattleScreenlist.add(items);

                            }
                            // The list is cached before the view sees it, and it replaces any
                            // earlier "cattleScreen" entry, even when the new list is empty.
                            aCache.put("cattleScreen", cattleScreenlist);
                            mView.showCattleScreen(cattleScreenlist);
                        } else {
                            Toast.getInstance(mContext)
                                    .showLong(httpResult.message);
                        }
                    }
                });
    }


    @Override
    public void addCattleOut(String sid, String cattleHouseId, String cattleId, String cattleType, String isOut, String time, String operatorHumanId) {
        // All arguments go to the request as given; nothing is checked here.
        HttpBusinessManager.addCattleOut(sid, cattleHouseId, cattleId, cattleType, isOut, time, operatorHumanId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        // Unlike getCattleScreen, this needs the exact lowercase string "true".
                        if (httpResult.success.equals("true")) {
                            // Finishing both screens before starting IntelligentActivity means the
                            // user returns to a newly created instance rather than one left on the
                            // stack.
                            ActivityStackManager.finishActivity(IntelligentActivity.class);
                            ActivityStackManager.finishActivity(HandleActivity.class);
                            mContext.startActivity(new Intent(mContext, IntelligentActivity.class));
                            ((Activity) mContext).finish();
                            // The server message is shown whether the submission succeeded or
                            // failed.
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }
                });
    }

    @Override
    public void addCattleWeaning(String sid, String cattleHouseId, String cattleId, String cattleType, String earNoId, String dealWeaningDate,
                                 String headMen, String isWeaningType, String weanedCalfNum, String averageTash) {
        // Follows the same submit-then-reset flow as addCattleOut and forwards the weaning fields
        // unchanged.
        HttpBusinessManager.addCattleWean(sid, cattleHouseId, cattleId, cattleType, earNoId, dealWeaningDate, headMen, isWeaningType, weanedCalfNum, averageTash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            ActivityStackManager.finishActivity(HandleActivity.class);
                            ActivityStackManager.finishActivity(IntelligentActivity.class);
                            mContext.startActivity(new Intent(mContext, IntelligentActivity.class));
                            ((Activity) mContext).finish();
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }
                });
    }

    @Override
    public void addCattleFatten(String sid, String cattleHouseId, String cattleId, String cattleType, String fattenDate, String isFocus) {
        // Follows the same submit-then-reset flow as addCattleOut and forwards the fatten date and
        // focus flag unchanged.
        HttpBusinessManager.addCattleFatten(sid, cattleHouseId, cattleId, cattleType, fattenDate, isFocus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            ActivityStackManager.finishActivity(HandleActivity.class);
                            ActivityStackManager.finishActivity(IntelligentActivity.class);
                            mContext.startActivity(new Intent(mContext, IntelligentActivity.class));
                            ((Activity) mContext).finish();
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }
                });
    }

    @Override
    public void addEliminate(String sid, String cattleHouseId, String cattleId, String cattleType, String dealDownDate, String isFocus) {
        // Follows the same submit-then-reset flow as addCattleOut and forwards the elimination
        // date and focus flag unchanged.
        HttpBusinessManager.addEliminate(sid, cattleHouseId, cattleId, cattleType, dealDownDate, isFocus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            ActivityStackManager.finishActivity(HandleActivity.class);
                            ActivityStackManager.finishActivity(IntelligentActivity.class);
                            mContext.startActivity(new Intent(mContext, IntelligentActivity.class));
                            ((Activity) mContext).finish();
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }
                });
    }

    @Override
    public void addCalveWarn(String sid, String cattleHouseId, String cattleId, String cattleType, String calveDate, String calveType, List<CalfData> calfDataList, String calveWeight, String deliveryType) {
        // Follows the same submit-then-reset flow as addCattleOut; the list of calf records is
        // passed to the request as one argument.
        HttpBusinessManager.addCalveWarn(sid, cattleHouseId, cattleId, cattleType, calveDate, calveType, calfDataList, calveWeight, deliveryType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            ActivityStackManager.finishActivity(HandleActivity.class);
                            ActivityStackManager.finishActivity(IntelligentActivity.class);
                            mContext.startActivity(new Intent(mContext, IntelligentActivity.class));
                            ((Activity) mContext).finish();
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }
                });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getCattleMsg(String sex, String colour) {
        // The observables are raw types, so their items reach the single HttpResult subscriber
        // unchecked.
        Observable httpSex = HttpDictionaryManager.getCattleSex(sex);
        Observable httpColour = HttpDictionaryManager.getCattleColor(colour);
        Observable httpCattleType = HttpDictionaryManager.getCattleType();
        // merge emits each response as soon as its request finishes, in completion order, so
        // onNext0 runs once for each of the four responses. In RxJava an error from any source
        // ends the merged stream, so responses that have not yet arrived are dropped.
        Observable.merge(httpSex, httpColour, HttpBusinessManager.getCattleNoList("1", "0"), httpCattleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {

                    @Override
                    public void onError0(Throwable e) {
                        // Failures are only printed; nothing is shown to the user and the cache is
                        // left unchanged.
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        // Unsuccessful responses are ignored without a message.
                        if (httpResult.success.equals("true")) {
                            // Fresh lists are built on every call, so each list holds only the
                            // items from the response now being handled.
                            ArrayList<Map<String, Object>> alist_cattleSex = new ArrayList<Map<String, Object>>();
                            ArrayList<Map<String, Object>> alist_cattleColor = new ArrayList<Map<String, Object>>();
                            ArrayList<Map<String, Object>> alist_cattleType = new ArrayList<Map<String, Object>>();
                            ArrayList<Map<String, Object>> alist_cattleEarNo = new ArrayList<Map<String, Object>>();
                            // A String payload is decoded with getDecodeData and parsed by
                            // Fastjson as a list of CattleType, so it fills only the type list.
                            if (httpResult.getData() instanceof String) {
                                List<CattleType> cattleTypeList = FastjsonUtil.toObjectList(((HttpResult<String>) httpResult).getDecodeData(), CattleType.class);
                                for (CattleType cattleTy : cattleTypeList) {
                                    Map items = new HashMap<String, Object>();
                                    items.put("id", cattleTy.getId());
                                    items.put("name", cattleTy.getName());
                                    alist_cattleType.add(items);
                                }
                            } else {
                                // Any other payload is treated as a list, and each element's class
                                // decides which list it joins; elements of other classes are
                                // skipped.
                                List<Object> dataList = ((HttpResult<List<Object>>) httpResult).getData();
                                for (Object temp : dataList) {
                                    if (temp instanceof CattleSex) {
                                        CattleSex cattleSexmap = (CattleSex) temp;
                                        Map items = new HashMap<String, Object>();
                                        items.put("id", cattleSexmap.value);
                                        items.put("name", cattleSexmap.name);
                                        alist_cattleSex.add(items);
                                    } else if (temp instanceof CattleColor) {
                                        CattleColor cattleColormap = (CattleColor) temp;
                                        Map items = new HashMap<String, Object>();
                                        items.put("id", cattleColormap.value);
                                        items.put("name", cattleColormap.name);
                                        alist_cattleColor.add(items);
                                    } else if (temp instanceof CattleEarNo1) {
                                        CattleEarNo1 cattleNomap = (CattleEarNo1) temp;
                                        Map items = new HashMap<String, Object>();
                                        items.put("id", cattleNomap.getId());
                                        items.put("name", cattleNomap.getEarNo());
                                        alist_cattleEarNo.add(items);
                                    } else if (temp instanceof CattleType) {
                                        CattleType cattleTypemap = (CattleType) temp;
                                        Map items = new HashMap<String, Object>();
                                        items.put("id", cattleTypemap.getId());
                                        items.put("name", cattleTypemap.getName());
                                        alist_cattleType.add(items);
                                    }

                                }

                            }
                            // Each call usually fills only one list, and these size checks stop
                            // the empty ones from overwriting entries cached by earlier calls. For
                            // example, when the sex response arrives, only "cattleSex" is written,
                            // and "cattleColor" keeps the value from its own response.
                            if (alist_cattleSex.size() > 0)
                                aCache.put("cattleSex", alist_cattleSex);
                            if (alist_cattleColor.size() > 0)
                                aCache.put("cattleColor", alist_cattleColor);
                            if (alist_cattleType.size() > 0)
                                aCache.put("cattleType", alist_cattleType);
                            if (alist_cattleEarNo.size() > 0)
                                aCache.put("cattleNo", alist_cattleEarNo);
                        }
                    }
                });

    }
}
