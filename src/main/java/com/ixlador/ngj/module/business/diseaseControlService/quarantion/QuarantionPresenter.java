/*
 * Loads the data the quarantine form needs and submits the finished record. Each request runs on
 * the IO scheduler and its reply is handled on the Android main thread through a
 * ProgressSubscriber. Cattle lists and the quarantine type and method dictionaries are flattened
 * into lists of maps with "id" and "name" keys and handed to the view. The two dictionary lists
 * are also stored in ACache under "getDictByType" and "getProductDictByType", where the record
 * activity reads them back at start-up. A successful submission leaves the screen for
 * HomeActivity.
 */
package com.ixlador.ngj.module.business.diseaseControlService.quarantion;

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

public class QuarantionPresenter implements QuarantionContract.Presenter {
    private Context mContext;
    private QuarantionContract.View mView;
    private Gson gson;
    /**
     * Cache bound to mContext; keeps the dictionary lists so a later opening of the form can fill
     * its pickers before the network replies.
     */
    private ACache aCache;

    public QuarantionPresenter(Context context, QuarantionContract.View view) {
        this.mContext = context;
        this.mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getCattleInfo(String sid) {
        // Requests the cattle of the given house; the activity passes the selected cattle house
        // id. success is a string, so only the exact value "true" counts as success, and anything
        // else shows the server message as a toast.
        HttpBusinessManager.getCattleList(sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> listHttpResult) {
                        if (listHttpResult.success.equals("true")) {
                            List<CattleDTO> list = listHttpResult.getData();
                            ArrayList<Map<String, Object>> mapList = new ArrayList<>();
                            // Each cow becomes a map of its id and its ear number as "name", the
                            // shape the wheel picker dialogs take; e.g. a cow with id 12 and ear
                            // number A01 becomes id=12, name=A01.
                            for (CattleDTO c : list
                                    ) {
                                Map<String, Object> m = new HashMap<>();
                                m.put("id", c.id);
                                m.put("name", c.cattleEarNo.earNo);
                                mapList.add(m);
                            }
                            if (mView != null)
                                mView.showCattleInfo(mapList);

                        } else {
                            Toast.getInstance(mContext).showShort(listHttpResult.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                       // Failures are only printed with printStackTrace; the view is not told, so
                       // the ear number picker keeps whatever list it had.
                       e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getDictByType(String key) {

    }

    @Override
    public void getProductDictByType(String key,String method) {

        // merge subscribes to both dictionary requests and emits each reply as it arrives, in
        // whichever order they complete, so onNext0 runs once per reply.
        Observable.merge(HttpDictionaryManager.getDictByType(key), HttpDictionaryManager.getProductDictByType(method))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            // Both lists are rebuilt for each reply, so a reply fills only the
                            // list its own data belongs to and the other stays empty.
                            ArrayList<Map<String, Object>> typelist = new ArrayList<>();
                            ArrayList<Map<String, Object>> mdthodList = new ArrayList<>();
                            // A string payload is decoded with getDecodeData and parsed as
                            // InspectStatusDTO items, which are treated as quarantine methods.
                            if(httpResult.getData() instanceof String) {
                                List<InspectStatusDTO> inspectStatusDTOS = FastjsonUtil.toObjectList(httpResult.getDecodeData(), InspectStatusDTO.class);
                                for (InspectStatusDTO d : inspectStatusDTOS
                                ) {
                                    Map<String, Object> m = new HashMap<>();
                                    m.put("id", d.id);
                                    m.put("name", d.name);
                                    mdthodList.add(m);
                                }
                            }else {
                                // Otherwise the data is taken as a parsed list and sorted by
                                // element class: QuarantineType items go to the type list,
                                // InspectStatusDTO items to the method list, and other elements
                                // are ignored.
                                List list = (List) httpResult.getData();
                                for (Object obj : list
                                ) {
                                    if (obj instanceof QuarantineType) {
                                        QuarantineType type = (QuarantineType) obj;
                                        Map<String, Object> m = new HashMap<>();
                                        m.put("id", type.getId());
                                        m.put("name", type.getName());
                                        typelist.add(m);

                                    } else if (obj instanceof InspectStatusDTO) {
                                        InspectStatusDTO d = (InspectStatusDTO) obj;
                                        Map<String, Object> m = new HashMap<>();
                                        m.put("id", d.id);
                                        m.put("name", d.name);
                                        mdthodList.add(m);
                                    }
                                }
                            }

                            // Only non-empty lists are cached and shown, so the reply for one
                            // dictionary does not wipe the list the other reply delivered or the
                            // cached copy from an earlier run.
                            if (typelist.size() > 0) {
                                aCache.put("getDictByType", typelist);
                                mView.showQuarantineType(typelist);
                            }
                            if (mdthodList.size() > 0) {
                                aCache.put("getProductDictByType", mdthodList);
                                mView.showQuarantineMethod(mdthodList);
                            }
                            // The server message is shown on success as well as on failure.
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
    public void addCattleQuarantine(String sid, String cattleHouse_id, String cattleInfo_id, String type_id, String mdthod_id, String medicine, String date, String recordPersonnel_id) {
        // Sends the ids the activity collected; the date is the text shown in the date row.
        HttpBusinessManager.addCattleQuarantine(sid, cattleHouse_id, cattleInfo_id, type_id, mdthod_id, medicine, date, recordPersonnel_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        // On success the app opens HomeActivity and finishes this screen, which
                        // requires mContext to be an Activity; on failure the form stays open with
                        // its entries.
                        if (httpResult.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();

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
}
