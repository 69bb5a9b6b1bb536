/*
 * Fetches cattle, house, dictionary and reproduction statistics lists over HTTP and hands each
 * result either to a screen view or to the local cache. Each constructor binds exactly one of
 * seven view interfaces, so an instance can deliver results only to the screen it was built for;
 * the methods aimed at other views either skip delivery behind a null check or call their view
 * field directly. Every request follows one pattern: an Observable from HttpBusinessManager or
 * HttpDataManager is subscribed on the io scheduler, observed on the Android main thread and
 * consumed by a ProgressSubscriber that checks the string success flag. Selector lists are
 * flattened into maps with "id" and "name" keys, while dictionary and cattle-type lists are
 * written to ACache under fixed keys instead of being shown.
 */
package com.ixlador.ngj.module.data.reproduction;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDataManager;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.dictionaries.Preeclampsia;
import com.ixlador.ngj.model.business.dictionaries.PregnancyResult;
import com.ixlador.ngj.model.data.BreedResultBean;
import com.ixlador.ngj.model.data.CalvingResultBean;
import com.ixlador.ngj.model.business.oestrus.CattleType;
import com.ixlador.ngj.model.data.OestrusResultBean;
import com.ixlador.ngj.model.data.PregnancyResultBean;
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
 * 描述: 繁殖Presenter
 */

public class ReproductionPresenter implements ReproductionContract.Presenter{
    /**
     * Context shared by the progress subscribers, the Toast messages, the string resource lookup
     * and the cache lookup.
     */
    private Context mContext;
    
    /**
     * Exactly one of these seven view fields is assigned, by whichever constructor was used; the
     * other six stay null for the life of the instance.
     */
    private ReproductionContract.CalvingView calvingView;
    private ReproductionContract.CattleHouseView houseView;
    private ReproductionContract.BreedView    breedView;
    private ReproductionContract.OestrusView  oestrusView;
    private ReproductionContract.PregnancyView pregnancyView;
    private ReproductionContract.BreedCattleView breedCattleView;
    private ReproductionContract.PregnancyCattleView pregnancyCattleView;
    
    private Gson  gson;
    /**
     * Per-context cache taken in every constructor; getPregnancyTestDict and getCattleType store
     * their id/name lists here under the keys preeclampsia, pregnancy_results and cattleType.
     */
    private ACache aCache;

    /**
     * Binds the calving screen; getCalvingData is the only method that delivers to this view.
     */
    public ReproductionPresenter(Context context,ReproductionContract.CalvingView view){
        mContext = context;
        calvingView = view;
        gson = new Gson();
        aCache = ACache.get(context);
    }

    /**
     * Binds the cattle-house screen; only getCattleInfo delivers to this view.
     */
    public ReproductionPresenter(Context context,ReproductionContract.CattleHouseView view){
        mContext = context;
        houseView = view;
        gson = new Gson();
        aCache = ACache.get(context);
    }
    
    /**
     * Binds the breeding statistics screen; only getBreedData delivers to this view.
     */
    public ReproductionPresenter(Context context,ReproductionContract.BreedView view){
        mContext = context;
        breedView = view;
        gson = new Gson();
        aCache = ACache.get(context);
    }
    
    /**
     * Binds the oestrus statistics screen; only getOestrusData delivers to this view.
     */
    public ReproductionPresenter(Context context,ReproductionContract.OestrusView view){
        mContext = context;
        oestrusView = view;
        gson = new Gson();
        aCache = ACache.get(context);
    }

    /**
     * Binds the pregnancy statistics screen; only getPregnancyData delivers to this view.
     */
    public ReproductionPresenter(Context context,ReproductionContract.PregnancyView view){
        mContext = context;
        pregnancyView = view;
        gson = new Gson();
        aCache = ACache.get(context);
    }

    /**
     * Binds the breeding selector screen, which receives both the house list from getCattleHouse
     * and the ear list from getCattleEar.
     */
    public ReproductionPresenter(Context context,ReproductionContract.BreedCattleView view){
        mContext = context;
        breedCattleView = view;
        gson = new Gson();
        aCache = ACache.get(context);
    }

    /**
     * Binds the pregnancy selector screen, which receives both the house list from
     * getPregnancyCattleHouse and the ear list from getPregnancyCattleEar.
     */
    public ReproductionPresenter(Context context,ReproductionContract.PregnancyCattleView view){
        mContext = context;
        pregnancyCattleView = view;
        gson = new Gson();
        aCache = ACache.get(context);
    }
    
    /**
     * Loads the cattle of one house from HttpBusinessManager and turns each into an id/name pair,
     * where the name is the earNo held in its cattleEarNo.
     */
    @Override
    public void getCattleInfo(String houseId) {
        // The request runs on the io scheduler so the network call stays off the main thread, and
        // results are observed on the main thread because the callbacks touch views and show
        // Toasts.
        HttpBusinessManager.getCattleList(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext,true){  
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> listHttpResult) {
                        // The flag is compared as a string and case-sensitively, so any value
                        // other than exactly "true" takes the branch that shows the server's
                        // message.
                        if(listHttpResult.success.equals("true")){
                            List<CattleDTO> data = listHttpResult.getData();
                            ArrayList<Map<String,Object>> items = new ArrayList<>();
                            // One map per cattle, in server order; for example two cattle with ids
                            // 5 and 9 yield two maps, each holding its id under "id" and its earNo
                            // under "name".
                            for(CattleDTO cattle : data){
                                Map<String,Object> item = new HashMap<>();
                                item.put("id",cattle.id);
                                item.put("name",cattle.cattleEarNo.earNo);
                                items.add(item);
                            }
                            // Only a presenter built with the CattleHouseView constructor has
                            // houseView set; any other instance still fetches the list but
                            // discards it here.
                            if(houseView != null){
                                houseView.showCattleInfo(items);
                            }
                        }else{
                            Toast.getInstance(mContext).showShort(listHttpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {
                        
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();;
                    }
                });
    }

    /**
     * Loads the house list for breeding from HttpDataManager.getBreedCattleList, filtered by the
     * given type, and maps each house's code to "name".
     */
    @Override
    public void getCattleHouse(String type) {
        HttpDataManager.getBreedCattleList(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleHouseDTO>>>(mContext,true){
                    @Override
                    public void onNext0(HttpResult<List<CattleHouseDTO>> listHttpResult) {
                        if(listHttpResult.success.equals("true")){
                            List<CattleHouseDTO> data = listHttpResult.getData();
                            ArrayList<Map<String, Object>> items = new ArrayList<>();
                            for(CattleHouseDTO cattle : data){
                                Map<String,Object> item = new HashMap<>();
                                item.put("id",cattle.id);
                                item.put("name",cattle.code);
                                items.add(item);
                            }
                            // Only an instance built with the BreedCattleView constructor shows
                            // this list; the others drop it after the fetch.
                            if(breedCattleView != null){
                                breedCattleView.showCattleHouseInfo(items);
                            }
                        }else{
                            Toast.getInstance(mContext).showShort(listHttpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();;
                    }
                });
    }

    /**
     * Same mapping as getCattleInfo, but the list comes from HttpDataManager.getBreedEarList and
     * goes to the breeding selector view instead of the house view.
     */
    @Override
    public void getCattleEar(String houseId) {
        HttpDataManager.getBreedEarList(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext,true){
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> listHttpResult) {
                        if(listHttpResult.success.equals("true")){
                            List<CattleDTO> data = listHttpResult.getData();
                            ArrayList<Map<String,Object>> items = new ArrayList<>();
                            for(CattleDTO cattle : data){
                                Map<String,Object> item = new HashMap<>();
                                item.put("id",cattle.id);
                                item.put("name",cattle.cattleEarNo.earNo);
                                items.add(item);
                            }
                            if(breedCattleView != null){
                                breedCattleView.showCattleEarInfo(items);
                            }
                        }else{
                            Toast.getInstance(mContext).showShort(listHttpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();;
                    }
                });
    }

    /**
     * Pregnancy counterpart of getCattleHouse: houses come from getPregnancyCattleList and are
     * mapped to their id and code.
     */
    @Override
    public void getPregnancyCattleHouse(String type) {
        HttpDataManager.getPregnancyCattleList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleHouseDTO>>>(mContext,true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleHouseDTO>> listHttpResult) {
                        if(listHttpResult.success.equals("true")){
                            List<CattleHouseDTO> data = listHttpResult.getData();
                            ArrayList<Map<String,Object>> items = new ArrayList<>();
                            for(CattleHouseDTO  cattleHouseDTO :data){
                                Map<String,Object> item = new HashMap<>();
                                item.put("id",cattleHouseDTO.id);
                                item.put("name",cattleHouseDTO.code);
                                items.add(item);
                            }
                            // Only an instance built with the PregnancyCattleView constructor
                            // receives the house list; the others discard it.
                            if(pregnancyCattleView != null){
                                pregnancyCattleView.showCattleHouseInfo(items);
                            }
                        }else{
                            Toast.getInstance(mContext).showShort(listHttpResult.message);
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
     * Pregnancy counterpart of getCattleEar: cattle come from getPregnancyEarList and each is
     * named by its earNo.
     */
    @Override
    public void getPregnancyCattleEar(String houseId) {
        HttpDataManager.getPregnancyEarList(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext,true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> listHttpResult) {
                        if(listHttpResult.success.equals("true")){
                            List<CattleDTO> data = listHttpResult.getData();
                            ArrayList<Map<String,Object>> items = new ArrayList<>();
                            for(CattleDTO cattle : data){
                                Map<String,Object> item = new HashMap<>();
                                item.put("id",cattle.id);
                                item.put("name",cattle.cattleEarNo.earNo);
                                items.add(item);
                            }
                            if(pregnancyCattleView != null){
                                pregnancyCattleView.showCattleEarInfo(items);
                            }
                        }else{
                            Toast.getInstance(mContext).showShort(listHttpResult.message);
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
     * Fetches the preeclampsia and pregnancy result dictionaries and caches each as id/name maps;
     * nothing is passed to any view.
     */
    @Override
    public void getPregnancyTestDict(String preeclampsia, String result) {
        // Both dictionaries arrive through one merged stream; each result is sorted by element type
        Observable.merge(HttpBusinessManager.getPregnancyTestDict(preeclampsia)
                    ,HttpBusinessManager.getPregnancyResult(result))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mContext,true) {
                        // merge forwards every emission of both sources to this one callback, so
                        // it runs once per dictionary response, in whichever order the responses
                        // arrive, and each call sees only that response's list.
                        @Override
                        public void onNext0(HttpResult httpResult) {
                            // On failure nothing is cached and, unlike the list loaders above, no
                            // message is shown.
                            if(httpResult.success.equals("true")){
                                List<Map<String,Object>> preeclampsiaList =new ArrayList<>();
                                List<Map<String,Object>> resultList = new ArrayList<>(); 
                                // The subscriber is raw-typed because the two sources carry
                                // different element types, so each element's runtime type decides
                                // which list it joins.
                                List<Object>  data = (List<Object>)httpResult.getData();
                                for(Object object : data){
                                    // A dictionary entry's value becomes the map's "id" and its
                                    // name becomes "name"; elements that are neither Preeclampsia
                                    // nor PregnancyResult are skipped.
                                    if(object instanceof Preeclampsia){
                                        Preeclampsia  preeclampsia = (Preeclampsia) object;
                                        Map<String,Object> map = new HashMap<>();
                                        map.put("id",preeclampsia.value);
                                        map.put("name",preeclampsia.name);
                                        preeclampsiaList.add(map);
                                    }else if(object instanceof PregnancyResult){
                                        PregnancyResult result = (PregnancyResult) object;
                                        Map<String,Object> map = new HashMap<>();
                                        map.put("id",result.value);
                                        map.put("name",result.name);
                                        resultList.add(map);
                                    }
                                }
                                // Because each call holds only one dictionary, the other list is
                                // empty; these size checks keep that empty list from overwriting
                                // the entry the other response stored. For example, a first call
                                // with three Preeclampsia entries writes only preeclampsia, and a
                                // second call with two PregnancyResult entries writes only
                                // pregnancy_results.
                                if(preeclampsiaList.size()>0) 
                                    aCache.put("preeclampsia",(ArrayList<Map<String, Object>>)preeclampsiaList);
                                // The cast holds because resultList was created as an ArrayList.
                                if(resultList.size()>0)
                                    aCache.put("pregnancy_results",(ArrayList) resultList);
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
    public void getCattleType() {
        // Uses the ProgressSubscriber constructor that takes a loading text from the
        // loading_obtain string resource instead of the boolean flag the other requests pass.
        HttpDataManager.getCattleType().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleType>>>(mContext,mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult<List<CattleType>> listHttpResult) {
                        if(listHttpResult.success.equals("true")){
                            // Each cattle type's getId and getName values become one id/name map,
                            // kept in server order.
                            List<Map<String,Object>> items = new ArrayList<>();
                            List<CattleType> cattleTypes =  listHttpResult.getData();
                            for(CattleType cattleType :cattleTypes){
                                Map<String,Object> map =new HashMap<>();
                                map.put("id",cattleType.getId());
                                map.put("name",cattleType.getName());
                                items.add(map);
                            }
                            // The cattleType entry is replaced on every successful response,
                            // including one with an empty list, since no size check guards this
                            // write.
                            aCache.put("cattleType",(ArrayList<Map<String,Object>>) items);
                        }else{
                            Toast.getInstance(mContext).showShort(listHttpResult.message);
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
     * Passes the calving records for the given start, end and term straight to calvingView without
     * reshaping them.
     */
    @Override
    public void getCalvingData(String start, String end, String term) {
        HttpDataManager.getCalvingData(start,end,term).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CalvingResultBean>>>(mContext,true) {
                    @Override
                    public void onNext0(HttpResult<List<CalvingResultBean>> listHttpResult) {
                        if(listHttpResult.success.equals("true")){
                            // calvingView is called without a null check, so this method expects
                            // the instance to have been built with the CalvingView constructor.
                            calvingView.showCalvingData(listHttpResult.getData());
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
    public void getBreedData(String startDate, String endDate, String countType, String breedType) {
        HttpDataManager.getBreedData(startDate,endDate,countType,breedType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<BreedResultBean>>>(mContext,true) {
                    @Override
                    public void onNext0(HttpResult<List<BreedResultBean>> listHttpResult) {
                        // A response whose flag is not "true" is ignored with no message, as in
                        // the other statistics loaders below.
                        if(listHttpResult.success.equals("true")){
                            // breedView is used without a null check, so only an instance built
                            // with the BreedView constructor should call this method.
                            breedView.showBreedData(listHttpResult.getData());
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
     * Same pattern as getBreedData with the same date range, count type and breed type parameters,
     * but the records go to oestrusView.
     */
    @Override
    public void getOestrusData(String startDate, String endDate, String countType, String breedType) {
        HttpDataManager.getOestrusData(startDate,endDate,countType,breedType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<OestrusResultBean>>>(mContext,true) {
                    @Override
                    public void onNext0(HttpResult<List<OestrusResultBean>> listHttpResult) {
                        if(listHttpResult.success.equals("true")){
                            // oestrusView is used directly, so the instance must come from the
                            // OestrusView constructor.
                            oestrusView.showOestrusData(listHttpResult.getData());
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
     * Same pattern again for pregnancy records, delivered unchanged to pregnancyView.
     */
    @Override
    public void getPregnancyData(String startDate, String endDate, String countType, String breedType) {
        HttpDataManager.getPregnancyData(startDate,endDate,countType,breedType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<PregnancyResultBean>>>(mContext,true) {
                    @Override
                    public void onNext0(HttpResult<List<PregnancyResultBean>> listHttpResult) {
                        if(listHttpResult.success.equals("true")){
                            // pregnancyView is used directly, so the instance must come from the
                            // PregnancyView constructor.
                            pregnancyView.showPregnancyData(listHttpResult.getData());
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
     * The subscriptions created above are not kept in any field, so this method has nothing to
     * release.
     */
    @Override
    public void destroy() {
        
    }
}
