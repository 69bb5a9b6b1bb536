/*
 * Runs the business screens' network requests and routes each result to the view that was
 * supplied. Every method subscribes to an Observable from an HTTP manager on the io scheduler and
 * observes on the Android main thread through a ProgressSubscriber. It then checks the response's
 * success string against "true" and either calls a view callback, stores id/name maps in ACache
 * under fixed keys, or shows the server message as a toast. The four constructors each set a
 * different set of view fields and leave the rest null, so a method works only on a presenter
 * built with the view it reports to. Errors are only printed, and every onNetworkError here does
 * nothing.
 */
package com.ixlador.ngj.module.business;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.manager.HttpEarlyWarningManager;
import com.ixlador.ngj.manager.HttpUserManager;
import com.ixlador.ngj.model.APPIsShowInfo;
import com.ixlador.ngj.model.business.FarmDTO;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.dictionaries.FeedingStaffDTO;
import com.ixlador.ngj.model.business.diseasecontrol.Doctors;
import com.ixlador.ngj.model.business.diseasecontrol.Prescription;
import com.ixlador.ngj.model.business.warning.WarningMsgInfo;
import com.ixlador.ngj.model.warning.ReminderMessageInfo;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessPresenter implements BusinessContract.Presenter {
    private Context mContext;
    /**
     * Set only by the ViewFarm constructors; getFarmList, getWarnCount, getAPPIsShow and
     * getWarnInfo report here.
     */
    private BusinessContract.ViewFarm mView;
    /**
     * Set only by the ViewCattleHouse constructors; both getCattleHouseList overloads report here.
     */
    private BusinessContract.ViewCattleHouse viewCattleHouse;
    /**
     * Set only by the UnReadMsgView constructor; getUnReadMsg is the only method that reports
     * here.
     */
    private BusinessContract.UnReadMsgView unReadMsgView;
    private Gson gson;
    /**
     * Keys written in this class are "cattleHouse", "farmList", "recordStaff", "doctors" and
     * "prescription", each holding a list of id/name maps.
     */
    private ACache aCache;

    /**
     * Leaves mView and unReadMsgView null, so only the cattle-house requests and getFindUserInfo
     * can be used with this instance.
     */
    public BusinessPresenter(Context mContext, BusinessContract.ViewCattleHouse viewCattleHouse) {
        this.mContext = mContext;
        this.gson = new Gson();
        aCache = ACache.get(mContext);
        this.viewCattleHouse = viewCattleHouse;
    }

    public BusinessPresenter(Context mContext, BusinessContract.ViewFarm viewFarm) {
        this.mContext = mContext;
        this.gson = new Gson();
        aCache = ACache.get(mContext);
        this.mView = viewFarm;
    }

    /**
     * The constructor BusinesslFragment uses: both farm and cattle-house callbacks are wired, but
     * unReadMsgView stays null.
     */
    public BusinessPresenter(Context mContext, BusinessContract.ViewFarm mView, BusinessContract.ViewCattleHouse viewCattleHouse) {
        this.mContext = mContext;
        this.mView = mView;
        this.viewCattleHouse = viewCattleHouse;
        this.gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Leaves mView and viewCattleHouse null, so from the view callbacks only getUnReadMsg can
     * report on this instance.
     */
    public BusinessPresenter(Context mContext, BusinessContract.UnReadMsgView unReadMsgView) {
        this.mContext = mContext;
        this.unReadMsgView = unReadMsgView;
        this.gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void getCattleHouseList(String farmId) {
        // Fetches the houses for one farm, caches them as id/name maps and then hands the view the
        // raw DTO list. The cache write comes first, so the "cattleHouse" entry already holds the
        // new list when the view callback runs.
        HttpBusinessManager.getCattleHouseList(farmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleHouseDTO>>>(mContext, "") {
                    @Override
                    public void onNext0(HttpResult<List<CattleHouseDTO>> result) {
                        // success is a string, so any value other than exactly "true" (for example
                        // "TRUE" or "1") takes the toast branch.
                        if (result.success.equals("true")) {
                            ArrayList<Map<String, Object>> cattleHouseList = new ArrayList<>();
                            Map<String, Object> cattleHouseMap = null;
                            // An empty data list still produces an empty list that overwrites the
                            // cached "cattleHouse" entry, unlike getFindUserInfo, which skips
                            // empty lists.
                            for (CattleHouseDTO cattleHouseDTO : result.getData()) {
                                cattleHouseMap = new HashMap<>();
                                cattleHouseMap.put("id", cattleHouseDTO.id);
                                // The map's "name" entry takes the house code, not a separate name
                                // field.
                                cattleHouseMap.put("name", cattleHouseDTO.code);
                                cattleHouseList.add(cattleHouseMap);
                            }

                            aCache.put("cattleHouse", cattleHouseList);

                            // The first argument is the success string, which is always "true" on
                            // this branch.
                            viewCattleHouse.showCattleHouseList(result.success, result.getData());
                        } else {
                            // On failure the view is not called; the user sees only the server's
                            // message.
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Errors are printed only; the view is not told, so it keeps whatever it
                        // showed before.
                        e.printStackTrace();
                    }
                });
    }
    @Override
    public void getCattleHouseList(String farmId,String userId) {
        // Same flow as the single-argument overload, but the request is also filtered by userId;
        // the caching and the view call are identical.
        HttpBusinessManager.getCattleHouseList(farmId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleHouseDTO>>>(mContext, "") {
                    @Override
                    public void onNext0(HttpResult<List<CattleHouseDTO>> result) {
                        if (result.success.equals("true")) {
                            ArrayList<Map<String, Object>> cattleHouseList = new ArrayList<>();
                            Map<String, Object> cattleHouseMap = null;
                            for (CattleHouseDTO cattleHouseDTO : result.getData()) {
                                cattleHouseMap = new HashMap<>();
                                cattleHouseMap.put("id", cattleHouseDTO.id);
                                cattleHouseMap.put("name", cattleHouseDTO.code);
                                cattleHouseList.add(cattleHouseMap);
                            }

                            aCache.put("cattleHouse", cattleHouseList);

                            viewCattleHouse.showCattleHouseList(result.success, result.getData());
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
    public void getFarmList() {
        // Maps each farm to an id/name map, gives the list to the farm view and then caches it
        // under "farmList".
        HttpBusinessManager.getFarmList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<FarmDTO>>>(mContext, false) {
                    @Override
                    public void onNext0(HttpResult<List<FarmDTO>> result) {
                        if (result.success.equals("true")) {
                            ArrayList<Map<String, Object>> farmList = new ArrayList<>();
                            Map<String, Object> farmMap = null;
                            for (FarmDTO farmDTO : result.getData()) {
                                farmMap = new HashMap<>();
                                farmMap.put("id", farmDTO.id);
                                farmMap.put("name", farmDTO.name);
                                farmList.add(farmMap);
                            }

                            // The view is notified before the cache write, the opposite order from
                            // getCattleHouseList.
                            mView.showFarmList(farmList);
                            aCache.put("farmList", farmList);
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
    public void getFindUserInfo(final String userId) {
        // Merges four independent requests into one stream, so onNext0 runs once per response in
        // arrival order rather than once for all. The element type of each response's data, not
        // which call it came from, decides the target list.
        Observable.merge(
                HttpBusinessManager.getCattleHouseList(userId),
                HttpDictionaryManager.getFindUserInfo(userId),
                HttpDictionaryManager.getUserList(userId),
                HttpDictionaryManager.getPrescription())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, false) {
                    @Override
                    public void onNext0(HttpResult result) {
                        // Each response is checked on its own: a failed one shows a long toast
                        // while the others are still processed.
                        if (result.success.equals("true")) {
                            Map<String, Object> map = null;
                            ArrayList<Map<String, Object>> cattleHouseList = new ArrayList<>();//单元id
                            ArrayList<Map<String, Object>> staffList = new ArrayList<>();//用户列表
                            ArrayList<Map<String, Object>> doctorsList = new ArrayList<>();//医生列表
                            ArrayList<Map<String, Object>> prescriptionList = new ArrayList<>();//处方列表
                            // This cast requires data to be a List; elements of any type other
                            // than the four checked below are ignored.
                            for (Object obj : (List<Object>) result.getData()) {
                                if (obj instanceof CattleHouseDTO) {
                                    CattleHouseDTO cattleHouseDTO = (CattleHouseDTO) obj;
                                    map = new HashMap<>();
                                    map.put("id", cattleHouseDTO.id);
                                    map.put("name", cattleHouseDTO.code);
                                    cattleHouseList.add(map);
                                } else if (obj instanceof FeedingStaffDTO) {
                                    FeedingStaffDTO staffDTO = (FeedingStaffDTO) obj;
                                    map = new HashMap<>();
                                    map.put("id", staffDTO.id);
                                    map.put("name", staffDTO.name);
                                    staffList.add(map);
                                } else if (obj instanceof Doctors) {
                                    Doctors doctors = (Doctors) obj;
                                    map = new HashMap<>();
                                    map.put("id", doctors.getId());
                                    map.put("name", doctors.getName());
                                    doctorsList.add(map);
                                } else if (obj instanceof Prescription){
                                    Prescription prescription = (Prescription) obj;
                                    map = new HashMap<>();
                                    map.put("id", prescription.getId());
                                    map.put("name", prescription.getName());
                                    prescriptionList.add(map);
                                }
                            }

                            // Only non-empty lists are written, so each response replaces just its
                            // own key and leaves the others intact. Example: a cattle-house
                            // response with 3 houses gives cattleHouseList size 3 and the other
                            // lists size 0, so only "cattleHouse" is written. Nothing in this
                            // method calls a view; the results reach screens only through the
                            // cache.
                            if (cattleHouseList.size() > 0) {
                                aCache.put("cattleHouse", cattleHouseList);
                            }

                            if (staffList.size() > 0) {
                                aCache.put("recordStaff", staffList);
                            }

                            if (doctorsList.size() > 0) {
                                aCache.put("doctors", doctorsList);
                            }
                            
                            if (prescriptionList.size() > 0) {
                                aCache.put("prescription", prescriptionList);
                            }
                        } else {
                            Toast.getInstance(mContext).showLong(result.message);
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
    public void getWarnCount(String sid) {
        // Loads the warning count for the given sid and always calls showWarningMsg, either with
        // the data or with null.
        HttpEarlyWarningManager.getWarnCount(sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<WarningMsgInfo>>(mContext, false) {
                    @Override
                    public void onNext0(HttpResult<WarningMsgInfo> result) {

                        if (result.success.equals("true")) {
                            WarningMsgInfo info = result.getData();
                            mView.showWarningMsg(info);
                        } else {
                            // On failure the view gets null instead of a toast, so showWarningMsg
                            // must accept null.
                            mView.showWarningMsg(null);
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
    public void getAPPIsShow() {
        // Asks which features are shown; only a successful response reaches the view, and a
        // failure is silent.
        HttpBusinessManager.getAPPIsShow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<APPIsShowInfo>>(mContext, false) {
                    @Override
                    public void onNext0(HttpResult<APPIsShowInfo> result) {
                        if (result.success.equals("true")) {
                            APPIsShowInfo info = result.getData();
                            mView.showAPPIsShowInfo(info);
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
    public void getUnReadMsg() {
        // Requires a presenter built with an UnReadMsgView; this is the only request here whose
        // ProgressSubscriber is given true.
        HttpUserManager.getUnReadMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Integer>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<Integer> result) {
                        if(result.success.equals("true")){
                            // getData() is passed through as an Integer, so the view receives
                            // whatever the server sent, including null.
                            unReadMsgView.showUnReadMsg(result.getData());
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
    public void getWarnInfo(String xtid, String sid) {
        // Passes both ids through unchanged; the view gets the reminder info only on success, and
        // a failure is silent.
        HttpBusinessManager.getWarnInfo(xtid,sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<ReminderMessageInfo>>(mContext, false) {
                    @Override
                    public void onNext0(HttpResult<ReminderMessageInfo> result) {
                        if (result.success.equals("true")) {
                            ReminderMessageInfo reminderMessageInfo = result.getData();
                            mView.showWarnInfo(reminderMessageInfo);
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
     * No subscriptions are stored, so there is nothing here to unsubscribe.
     */
    @Override
    public void destroy() {

    }


}
