/*
 * Sends farm business records to the server and reacts to the reply on screen. Each public method
 * passes its arguments unchanged to the matching HttpBusinessManager call. It runs that request on
 * the Rx io scheduler and delivers the result on the Android main thread to a ProgressSubscriber
 * labelled with the submission string. Every reply takes the same path: when the success field is
 * exactly "true", the server message is toasted, HomeActivity is started and the calling screen is
 * finished; otherwise only the message is toasted. The network-error and error callbacks show
 * nothing to the user. The only shared state is the context given at construction, and it must be
 * an Activity.
 */
package com.ixlador.ngj.module.business.feedingService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.model.business.oestrus.CalfData;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the feeding contract's presenter with one submit method per record type. No method
 * returns a value, so callers learn the outcome only from the toast and the screen change that
 * follow the reply.
 */
public class FeedingPresenter implements  FeedingContract.Presenter{

    /**
     * Serves four uses: the progress subscriber, the toasts, starting HomeActivity, and, after a
     * cast to Activity, finishing the screen. If the context is not an Activity, a successful
     * reply throws ClassCastException at the finish step, after HomeActivity has already been
     * started.
     */
    private Context mContext;

    /**
     * Stores the context as given. No request is made until one of the submit methods is called.
     */
    public FeedingPresenter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Submits a fattening record built from the session id, the cowshed, the live-cattle query and
     * three further strings. All of them are forwarded without any checks, so validation has to
     * happen in the calling screen before this is called.
     */
    @Override
    public void addCattleFatten(String sid,String cowshed_id,String query_livecow,String addBean,String openBox,String box_id) {
        // subscribeOn moves the network call off the UI thread, and observeOn brings the callbacks
        // back to the main thread. Without observeOn, the toast, startActivity and finish in
        // onNext0 would run on an io thread.
        HttpBusinessManager.addCattleFatten(sid,cowshed_id,query_livecow,addBean,openBox,box_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    // ProgressSubscriber is built with the context and the submission text. Its
                    // onNext0 hook receives the parsed HttpResult on the main thread.
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        // The comparison is exact and case-sensitive. A success value of "true"
                        // takes the home branch, while "false", "TRUE" or any other string falls
                        // to the else branch and keeps the user on the form.
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            // Home is started first and this screen is finished right after.
                            // Because the form is gone, pressing back from home does not return to
                            // the record that was just submitted.
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
                            // On a rejected submission, the server message is the only feedback.
                            // The form and the values entered in it stay in place, so the user can
                            // correct them and submit again.
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }
                    // Left empty, so a network failure adds nothing here beyond whatever
                    // ProgressSubscriber does on its own.
                    @Override
                    protected void onNetworkError() {
                    }
                    // The error is only printed as a stack trace. The user gets no toast and stays
                    // on the form.
                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                });
    }

    /**
     * FeedingRecordActivity calls this with the cowshed text, the chosen formula id, the typed
     * consumption, the chosen feeder id and the date text shown on screen. The reply is handled
     * exactly as in addCattleFatten.
     */
    @Override
    public void addCattleHouseFeed(String sid,String cattleHouse_id,String formula_id,String consumption,String feedUser_id,String date) {
        HttpBusinessManager.addCattleHouseFeed(sid,cattleHouse_id,formula_id,consumption,feedUser_id,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Sends a weaning record with the source and target cowsheds plus four more strings, in the
     * order given. Every parameter is a plain String, so the order must match the
     * HttpBusinessManager.addCattleWeaning signature; a swapped pair still compiles.
     */
    @Override
    public void addCattleWeaning(String  sid,String cowshed_id,String cowshed_to_id,String query_livecow,String playCallback,String factoryCallback,String moveOut,String gzxCallback) {
        HttpBusinessManager.addCattleWeaning(sid,cowshed_id,cowshed_to_id,query_livecow,playCallback,factoryCallback,moveOut,gzxCallback)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Sends a transfer record from cowshed_id to cowshed_to_id for the queried cattle. Success,
     * failure and error handling are the same as in the other submit methods.
     */
    @Override
    public void addCattleMove(String sid,String cowshed_id,String cowshed_to_id,String query_livecow,String playCallback,String factoryCallback) {
        HttpBusinessManager.addCattleMove(sid,cowshed_id,cowshed_to_id,query_livecow,playCallback,factoryCallback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Sends a weight record that carries the minimum and maximum kilogram bounds as text. Nothing
     * here parses them as numbers or checks that the minimum is not above the maximum.
     */
    @Override
    public void addCattleWeight(String sid,String cowshed_id,String cowshed_to_id,String query_livecow,String min_weight_kg,String max_weight_kg,String previousCowType) {
        HttpBusinessManager.addCattleWeight(sid,cowshed_id,cowshed_to_id,query_livecow,min_weight_kg,max_weight_kg,previousCowType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Sends an outbound record with the depot id and two further strings, all forwarded unchanged
     * to HttpBusinessManager.addCattleOut.
     */
    @Override
    public void addCattleOut(String sid,String cowshed_id,String cowshed_to_id,String query_livecow,String depot_id,String snowflake_freezeGingWeight,String brother_snowflake) {
        HttpBusinessManager.addCattleOut(sid,cowshed_id,cowshed_to_id,query_livecow,depot_id,snowflake_freezeGingWeight,brother_snowflake)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * This is the only method here that takes a java.util.Date. The Date object itself is handed
     * on, so how it is formatted for the request is decided in HttpBusinessManager. firstDate and
     * callbackDays stay strings.
     */
    @Override
    public void addAbortion(String sid,String cowshed_id,String cowshed_to_id,String query_livecow,Date time,String firstDate,String callbackDays) {
        HttpBusinessManager.addAbortion(sid,cowshed_id,cowshed_to_id,query_livecow,time,firstDate,callbackDays)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Sends a breeding record with ten String arguments, the longest parameter list in this class.
     * Argument order at call sites is therefore the easiest thing to get wrong, and the compiler
     * cannot catch a swap.
     */
    @Override
    public void addBreed(String sid,String cowshed_id, String cowshed_to_id,String query_livecow,String sire_id,String checkHotNoNum,String vitro_tubeCode,String vitro_tatoo,String freeze_gingTag,String time) {
        HttpBusinessManager.addBreed(sid,cowshed_id,cowshed_to_id,query_livecow,sire_id,checkHotNoNum,vitro_tubeCode,vitro_tatoo,freeze_gingTag,time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Sends a calving record with the CalfData list passed as received. An empty list is not
     * rejected here, and its contents are not inspected.
     */
    @Override
    public void addCalve(String sid,String cowshed_id, String cowshed_to_id,String query_livecow,String lp_number,String callbackDays,List<CalfData> bnumList) {
        HttpBusinessManager.addCalve(sid,cowshed_id,cowshed_to_id,query_livecow,lp_number,callbackDays,bnumList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Sends a pregnancy record with the check method, the creation date text and one more string,
     * forwarded in the order declared.
     */
    @Override
    public void addPregnancy(String sid,String cowshed_id, String cowshed_to_id,String query_livecow,String cowcheck_method,String create_date,String bCattle) {
        HttpBusinessManager.addPregnancy(sid,cowshed_id,cowshed_to_id,query_livecow,cowcheck_method,create_date,bCattle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * This is the smallest submit: it sends only the session id, the two cowshed ids and the
     * cattle query.
     */
    @Override
    public void addInspect(String sid,String cowshed_id, String cowshed_to_id,String query_livecow) {
        HttpBusinessManager.addInspect(sid,cowshed_id,cowshed_to_id,query_livecow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Unlike the transfer-style methods, this one takes no target cowshed. It forwards the cattle
     * query, the disease and abortion strings, the time text and the operator.
     */
    @Override
    public void addPregnancyTest(String sid,String cowshed_id,String query_livecow,String diseaseCattle,String abortion_type,String time,String operator) {
        HttpBusinessManager.addPregnancyTest(sid,cowshed_id,query_livecow,diseaseCattle,abortion_type,time,operator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Sends a disinfection record for one cowshed with the disinfectant, material name, dosage,
     * date and operator, all as text.
     */
    @Override
    public void addHouseDisinfection(String sid,String cowshed_id,String disinfectant,String materialsName,String useDosage,String disinfection_date,String operator) {
        HttpBusinessManager.addHouseDisinfection(sid,cowshed_id,disinfectant,materialsName,useDosage,disinfection_date,operator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")){
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity)mContext).finish();
                        }else{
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
     * Does nothing. No Subscription returned by the calls above is stored, so there is nothing
     * here to unsubscribe.
     */
    @Override
    public void destroy() {

    }
}
