/*
 * Loads the source list, the inspection-status dictionary and the cattle list for the breeding
 * form, and submits the breed record. Each request runs on the IO scheduler and its result is
 * handled on the main thread. Loaded lists are turned into maps with id and name keys, pushed to
 * the view and, for some, stored in the shared ACache under fixed keys. A successful submission
 * closes the handle and intelligent screens, starts a new intelligent screen and finishes the
 * current one.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.acowoperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.ActivityStackManager;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;
import com.ixlador.ngj.model.business.material.souric.SouricResult;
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

public class ToBEPresenter implements ToBEContract.Presenter {
    private Context mContext;
    private ToBEContract.View mView;
    private Gson gson;
    /**
     * Cache obtained for the context; this presenter writes under source_code, allSourList and
     * breed_type.
     */
    private ACache aCache;

    /**
     * The context must be an Activity, because addBreed casts it to finish the screen after a
     * successful submission.
     */
    public ToBEPresenter(Context mContext, ToBEContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void getSourclist(String sid) {
        // The argument is forwarded unchanged to the source lookup. The view gets the raw list,
        // while the cache gets both the raw list and an id/name projection of it.
        HttpDictionaryManager.getSourc(sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<SouricResult>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult result) {
                        // success is compared to the string true; any other value only toasts the
                        // server message.
                        if (result.success.equals("true")) {
                            SouricResult data = (SouricResult) result.getData();
                            List<SouricInfoList> list_source = data.getList();

                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (SouricInfoList info : list_source) {
                                Map<String, Object> map = new HashMap<>();
                                // The id comes from the entry's cattle type rather than the entry
                                // itself, so two entries of one type share an id while keeping
                                // different code names.
                                map.put("id", info.getCattleType().getId());
                                map.put("name", info.getCode());
                                list.add(map);
                            }
                            aCache.put("source_code", list);
                            aCache.put("allSourList", (Serializable) data.getList());
                            mView.showSourList(data.getList());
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

    @Override
    public void getSourceType(String source_type) {

    }

    /**
     * 同时请求字典数据与牛只列表
     *
     * @param type
     * @param sid
     */
    @Override
    public void getToBECattle(String type, String sid) {
        // merge emits each response separately as it arrives, in no fixed order. onNext0 therefore
        // runs once per request and must tell the two payloads apart by their data.
        Observable.merge(HttpDictionaryManager.getInspectStatus(type),
                HttpBusinessManager.cattleBullList(sid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            ArrayList<Map<String, Object>> source_typeList = new ArrayList<>();
                            ArrayList<Map<String, Object>> source_codeList = new ArrayList<>();

                            // A String payload is read through getDecodeData and parsed as a list
                            // of status entries.
                            if (result.getData() instanceof String) {
                                List<InspectStatusDTO> list = FastjsonUtil.toObjectList(result.getDecodeData(), InspectStatusDTO.class);
                                for (InspectStatusDTO dto1 : list) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", dto1.value);
                                    map.put("name", dto1.name);
                                    source_typeList.add(map);
                                }

                            } else {
                                // Otherwise the data is a list, and each element is routed by its
                                // runtime type: status entries go to the type list and cattle go
                                // to the code list. Elements of any other type are ignored.
                                List list = (List) result.getData();
                                for (Object object : list) {
                                    if (object instanceof InspectStatusDTO) {
                                        InspectStatusDTO dto = (InspectStatusDTO) object;
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", dto.value);
                                        map.put("name", dto.name);
                                        source_typeList.add(map);
                                    } else if (object instanceof CattleDTO) {
                                        CattleDTO dto2 = (CattleDTO) object;
                                        Map<String, Object> map2 = new HashMap<>();
                                        map2.put("id", dto2.id);
                                        // The cattle's ear number is used as the shown name, so
                                        // cattleEarNo must be set on every cattle entry.
                                        map2.put("name", dto2.cattleEarNo.earNo);
                                        source_codeList.add(map2);
                                    }
                                }
                            }
                            // Only non-empty lists reach the view, so the response carrying one
                            // list never calls the view with an empty list for the other.
                            if (source_typeList.size() > 0) {
                                mView.showBreedType(source_typeList);
                                aCache.put("breed_type", source_typeList);
                            }

                            if (source_codeList.size() > 0)
                                mView.showToBECattle(source_codeList);
                            // This toast runs on each successful emission, so when both requests
                            // succeed the message is shown twice.
                            Toast.getInstance(mContext).showShort(result.message);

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

    @Override
    public void addBreed(String breedoperationSid, String cattleNum, String source_code, String source_type, String inspectDate,
                         String inspectType, String testPlace, String mateDate, String sperm, String opt_inseminate, String breedDate, String vetId) {

        // Arguments go to the server in the declared order and are not validated here.
        HttpBusinessManager.addBreedWarn(breedoperationSid, cattleNum, source_code, source_type, inspectDate, inspectType, testPlace, mateDate, sperm, opt_inseminate, breedDate, vetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            // The handle and intelligent screens are closed before a fresh
                            // intelligent screen starts, so the new one takes their place. The
                            // following finish call casts mContext to Activity.
                            ActivityStackManager.finishActivity(HandleActivity.class);
                            ActivityStackManager.finishActivity(IntelligentActivity.class);
                            mContext.startActivity(new Intent(mContext, IntelligentActivity.class));
                            ((Activity) mContext).finish();
                            Toast.getInstance(mContext).showShort(result.message);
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

    @Override
    public void destroy() {

    }
}
