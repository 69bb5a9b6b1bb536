/*
 * Fetches herd-profile and field-area cattle statistics through HttpDataManager and hands each
 * reply to a view. Each request is subscribed on the RxJava IO scheduler, its result is observed
 * on the Android main thread, and it goes through a ProgressSubscriber built with the shared
 * context. Data reaches a view only when the reply's success flag equals "true". Each constructor
 * binds exactly one of the three view fields, so a caller may only invoke the fetches that report
 * to the view it supplied.
 */
package com.ixlador.ngj.module.data.fullgroup;

import android.content.Context;

import com.ixlador.ngj.manager.HttpDataManager;
import com.ixlador.ngj.model.data.fieldarea.BullResultBean;
import com.ixlador.ngj.model.data.fieldarea.CowDataResultBean;
import com.ixlador.ngj.model.data.herdprofile.HerdCowResultBean;
import com.ixlador.ngj.model.data.herdprofile.MonthAgeResultBean;
import com.ixlador.ngj.model.data.herdprofile.VarietyResultBean;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FullGroupPresenter implements FullGroupContract.Presenter{

    /**
     * Passed to every ProgressSubscriber the presenter creates.
     */
    private Context mContext;
    /**
     * Target of getCattleVarietyData only; set by the first constructor and null otherwise.
     */
    private FullGroupContract.CattleVarietyDataView calvingView;
    /**
     * Target of the four field-area fetches (cow, bull, month-age, variety); set only by the
     * second constructor.
     */
    private FullGroupContract.FieldAreaCowDataView fieldAreaCowDataView;
    /**
     * Target of getHerdCowData and getHerdMonthAgeData; set only by the third constructor.
     */
    private FullGroupContract.HerdCowDataView herdCowDataView;

    /**
     * The overload is picked by the static type of the view argument, so an object implementing
     * several view interfaces must be cast to choose one; only that one view is stored.
     */
    FullGroupPresenter(Context mContext, FullGroupContract.CattleVarietyDataView calvingView){
        this.mContext = mContext;
        this.calvingView = calvingView;
    }

    FullGroupPresenter(Context mContext, FullGroupContract.FieldAreaCowDataView fieldAreaCowDataView){
        this.mContext = mContext;
        this.fieldAreaCowDataView = fieldAreaCowDataView;
    }

    FullGroupPresenter(Context mContext, FullGroupContract.HerdCowDataView herdCowDataView){
        this.mContext = mContext;
        this.herdCowDataView = herdCowDataView;
    }

    @Override
    public void getCattleVarietyData(final String index, final String varietyType) {
        // The index is never sent to the server; the subscriber captures it and passes it
        // unchanged to showVarietyData with the list, so replies to calls made with index "0" and
        // "1" each come back tagged with their own index.
        HttpDataManager.getCattleVarietyData(varietyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<VarietyResultBean>>>(mContext,true){
                    @Override
                    public void onNext0(HttpResult<List<VarietyResultBean>> result) {
                        // This is a string comparison: only the exact value "true" reaches the
                        // view, and any other value such as "false" or "TRUE" drops the reply with
                        // no callback.
                        if (result.success.equals("true")){
                            calvingView.showVarietyData(index, result.getData());
                        }

                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Failures are only printed, and the view gets no callback, so it keeps
                        // whatever it showed before.
                        e.printStackTrace();
                    }

                    // This class adds no handling of its own for network errors.
                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getFieldAreaCowData() {
        // Same pipeline as getCattleVarietyData, but it takes no arguments and reports to
        // fieldAreaCowDataView.
        HttpDataManager.getFieldAreaCowData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CowDataResultBean>>>(mContext,true){
                    @Override
                    public void onNext0(HttpResult<List<CowDataResultBean>> result) {
                        if (result.success.equals("true")){
                            fieldAreaCowDataView.showFieldAreaCowData(result.getData());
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
    public void getHerdCowData() {
        // Unlike the other fetches, this reply carries a single HerdCowResultBean rather than a
        // list.
        HttpDataManager.getHerdCowData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<HerdCowResultBean>>(mContext,true){
                    @Override
                    public void onNext0(HttpResult<HerdCowResultBean> result) {
                        if (result.success.equals("true")){
                            herdCowDataView.showHerdCowData(result.getData());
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
    public void getHerdMonthAgeData() {
        // Also reports to herdCowDataView, so both herd fetches need a presenter built with the
        // third constructor.
        HttpDataManager.getHerdMonthAgeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<MonthAgeResultBean>>>(mContext,true){
                    @Override
                    public void onNext0(HttpResult<List<MonthAgeResultBean>> result) {
                        if (result.success.equals("true")){
                            herdCowDataView.showHerdMonthAgeData(result.getData());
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
    public void getFieldBullData() {
        // The bull list goes to showFieldAreaBullData on the same field-area view as the cow data.
        HttpDataManager.getFieldBullData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<BullResultBean>>>(mContext,true){
                    @Override
                    public void onNext0(HttpResult<List<BullResultBean>> result) {
                        if (result.success.equals("true")){
                            fieldAreaCowDataView.showFieldAreaBullData(result.getData());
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
    public void getFieldMonthAgeData() {
        // The fieldarea MonthAgeResultBean is written fully qualified because the imported
        // MonthAgeResultBean is the herdprofile one.
        HttpDataManager.getFieldMonthAgeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<com.ixlador.ngj.model.data.fieldarea.MonthAgeResultBean>>>(mContext,true){
                    @Override
                    public void onNext0(HttpResult<List<com.ixlador.ngj.model.data.fieldarea.MonthAgeResultBean>> result) {
                        if (result.success.equals("true")){
                            fieldAreaCowDataView.showFieldAreaMonthData(result.getData());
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
    public void getFieldVarietyData() {
        // The fieldarea VarietyResultBean is written fully qualified for the same reason: the
        // imported VarietyResultBean is the herdprofile type used by getCattleVarietyData.
        HttpDataManager.getFieldVarietyData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<com.ixlador.ngj.model.data.fieldarea.VarietyResultBean>>>(mContext,true){
                    @Override
                    public void onNext0(HttpResult<List<com.ixlador.ngj.model.data.fieldarea.VarietyResultBean>> result) {
                        if (result.success.equals("true")){
                            fieldAreaCowDataView.showFieldAreaVarietyData(result.getData());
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

    /**
     * The Subscriptions returned by subscribe are never stored, so this empty method cancels
     * nothing, and requests still in flight can call the view after destroy.
     */
    @Override
    public void destroy() {

    }
}
