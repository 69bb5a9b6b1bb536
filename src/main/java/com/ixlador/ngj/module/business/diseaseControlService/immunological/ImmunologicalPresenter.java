/*
 * Fetches choice lists for the immunization record screen and submits the record, turning each
 * server result into a list of maps with "id" and "name" keys before handing it to the view. Every
 * request subscribes on the io scheduler and observes on the Android main thread, so view calls
 * and toasts run on the UI thread. Immunization names are also written to the ACache under
 * "getImmName", which the activity reads when it starts. A successful submission opens the home
 * screen and finishes the current one, so the context given to the constructor must be an
 * Activity.
 */
package com.ixlador.ngj.module.business.diseaseControlService.immunological;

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
import com.ixlador.ngj.model.business.diseasecontrol.QuarantineType;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImmunologicalPresenter implements ImmunologicalContract.Presenter {

    /**
     * Used for progress dialogs, toasts and string resources, and after a successful submission to
     * start the home screen and finish itself.
     */
    private Context mContext;
    private ImmunologicalContract.View mView;
    private Gson gson;
    /**
     * Cache shared by key with the activity; this class writes the immunization name list into it.
     */
    private ACache aCache;

    public ImmunologicalPresenter(Context context, ImmunologicalContract.View view){
        mContext = context;
        mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void getDictByType(String type) {
    }

    /**
     * 获取字典类型
     * @param type
     */
    @Override
    public void getProductDictByType(String type) {
        // Requests the product dictionary entries for the given type; the activity passes
        // "immune_name".
        HttpDictionaryManager.getImmName(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext,mContext.getResources().getString(R.string.loading_obtain))
                    {
                        @Override
                        protected void onNetworkError() {

                        }

                        @Override
                        public void onNext0(HttpResult httpResult) {
                            // success is compared as a string, so any value other than exactly
                            // "true" takes the failure branch and only shows the server message.
                            if (httpResult.success.equals("true")){
                                // The cast is unchecked, and the loop walks the elements as plain
                                // Objects with an instanceof test, so an element of another type
                                // is skipped instead of raising a ClassCastException.
                                List<QuarantineType> itemLists = (List<QuarantineType>)httpResult.getData();
                                ArrayList<Map<String, Object>> arrayList = new ArrayList<Map<String, Object>>();
                                for (Object obj:itemLists) {
                                    if (obj instanceof QuarantineType){
                                        QuarantineType itemList = (QuarantineType) obj;
                                        Map<String,Object> map = new HashMap<String, Object>();
                                        map.put("id",itemList.getId());
                                        map.put("name",itemList.getName());
                                        arrayList.add(map);
                                    }
                                }
                                // An empty result neither overwrites the cache nor replaces the
                                // view's list, so whatever names were cached earlier stay in use.
                                if (arrayList.size() > 0){
                                    aCache.put("getImmName",arrayList);
                                    mView.showImmunName(arrayList);
                                }
                                // The server message is shown on success as well as on failure.
                                Toast.getInstance(mContext).showLong(httpResult.message);
                            }else {
                                Toast.getInstance(mContext).showLong(httpResult.message);
                            }
                        }

                        @Override
                        public void onError0(Throwable e) {
                            // Errors are only logged; the view keeps whatever list it already had.
                            e.printStackTrace();
                        }
                    });
    }

    @Override
    public void getCattleInfo(String streamId) {
        HttpBusinessManager.getCattleList(streamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext,true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> httpResult) {
                        // Unlike the name request, success shows no toast here; only failure
                        // messages reach the user.
                        if (httpResult.success.equals("true")){
                            List<CattleDTO> itemLists = httpResult.getData();
                            ArrayList<Map<String, Object>> arrayList = new ArrayList<Map<String, Object>>();
                            for (CattleDTO itemList:itemLists) {
                                Map<String,Object> map = new HashMap<String, Object>();
                                // The id is the cattle record id, which the activity later submits
                                // as the cattle id, and the display name is the cow's ear number.
                                map.put("id",itemList.id);
                                map.put("name",itemList.cattleEarNo.earNo);
                                arrayList.add(map);
                            }
                            if (mView != null) {
                                mView.showCattleInfo(arrayList);
                            }
                        }else {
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
    public void addCattleImmune(String farmId, String streamId, String id, String productDictId, String productId,
                        String medicinesQuantity, String executeDate, String productOperatorId) {
        // Arguments are forwarded in the order received; the activity puts the chosen prescription
        // id in the fifth position.
        HttpBusinessManager.addCattleImmune(farmId, streamId, id, productDictId, productId,
                medicinesQuantity, executeDate, productOperatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext,mContext.getResources().getString(R.string.submission)) {

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        // On success the home screen is started and this screen finished, so the
                        // filled form is gone; on failure the form stays as it was for another
                        // attempt.
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // A thrown error leaves the screen open with all its entries intact.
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
