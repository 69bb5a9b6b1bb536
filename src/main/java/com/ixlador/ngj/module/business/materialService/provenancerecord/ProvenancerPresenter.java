/*
 * Runs the seed-source network calls for both record fragments. Each method subscribes to an
 * observable from HttpDictionaryManager or HttpBusinessManager on the io scheduler and observes on
 * the main thread, so view updates, toasts and activity changes run on the UI thread. A reply
 * counts as success only when its success field equals the string "true"; otherwise its message is
 * toasted. The two list calls pass the list to the view, while the two submissions toast the
 * message, start HomeActivity and finish the context, so that context must be an Activity.
 */
package com.ixlador.ngj.module.business.materialService.provenancerecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.material.souric.SouricResult;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProvenancerPresenter implements ProvenancerContract.Presenter {


    /**
     * Must be an Activity, since the submit callbacks cast it to finish the screen; it is also
     * handed to every ProgressSubscriber and Toast.
     */
    private Context mContext;
    private ProvenancerContract.View mView;
    private Gson gson;
    private ACache aCache;

    public ProvenancerPresenter(Context context, ProvenancerContract.View view) {
        mContext = context;
        mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void getSourclist(String sid, int page_id, int page_size) {
        // page_id and page_size are passed straight through to the request.
        HttpDictionaryManager.getSourc(sid, page_id, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<SouricResult>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<SouricResult> sourcResultHttpResult) {
                        if (sourcResultHttpResult.success.equals("true")) {
                            SouricResult data = sourcResultHttpResult.getData();
                            mView.showSourclist(data.getList());
                        } else {
                            Toast.getInstance(mContext).showShort(sourcResultHttpResult.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Errors are only printed as a stack trace; no view method is called.
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }
                });
    }

    @Override
    public void getSourcNamelist(String sid, String sourcName) {
        // Handles the reply the same way as getSourclist; only the request differs, taking a name
        // instead of paging values.
        HttpDictionaryManager.getSourcName(sid, sourcName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<SouricResult>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<SouricResult> sourcResultHttpResult) {
                        if (sourcResultHttpResult.success.equals("true")) {
                            SouricResult data = sourcResultHttpResult.getData();
                            mView.showSourclist(data.getList());
                        } else {
                            Toast.getInstance(mContext).showShort(sourcResultHttpResult.message);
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
    public void addSourc(String sid, String sourceId, String addNumber, String addDate, String staffId) {

        // Sends the inbound record, and the subscriber is given the submission string as its
        // progress text.
        HttpBusinessManager.addSourc(sid, sourceId, addNumber, addDate, staffId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext,mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            // On success the home screen is started and the host activity
                            // finished, so the form closes; on failure the form stays open with
                            // its entries for another try.
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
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
    public void addExportSourc(String sid, String sourceId, String exportNumber, String exportDate, String staffId) {
        // Same flow as addSourc, but sends an outbound record with exportNumber and exportDate.
        HttpBusinessManager.addExportSourc(sid, sourceId, exportNumber, exportDate, staffId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext,mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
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
     * Holds no cleanup, since the subscriptions above are not kept.
     */
    @Override
    public void destroy() {

    }
}
