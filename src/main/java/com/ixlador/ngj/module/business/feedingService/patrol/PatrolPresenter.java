/*
 * Fetches patrolled or not-yet-patrolled cattle houses for a session id and hands them to the
 * view. Each request runs on the io scheduler and delivers on the Android main thread, so
 * setRetValue can update widgets directly. A reply whose success string equals "true" goes to the
 * view; any other reply shows its message in a short toast, and other errors only print a stack
 * trace.
 */
package com.ixlador.ngj.module.business.feedingService.patrol;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PatrolPresenter implements PatrolContract.Presenter {

    private Context mContext;
    private PatrolContract.View mView;
    private Gson gson;
    private ACache aCache;

    public PatrolPresenter(Context mContext, PatrolContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }


    /**
     * Loads houses already patrolled; called by fragments whose flag is not 1.
     */
    @Override
    public void getCattleHouseIsSee(String sid) {
        HttpBusinessManager.getCattleHouseIsSee(sid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult<List<CattleHouseDTO>>>(mContext, true) {
            @Override
            public void onNext0(HttpResult<List<CattleHouseDTO>> listHttpResult) {
                // success is a string field, and equals("true") is case sensitive, so "TRUE" takes
                // the toast branch.
                if (listHttpResult.success.equals("true")) {
                    mView.setRetValue(listHttpResult.getData());

                } else {
                    Toast.getInstance(mContext).showShort(listHttpResult.message);
                }
            }

            @Override
            protected void onNetworkError() {

            }

            @Override
            public void onError0(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Same pipeline as getCattleHouseIsSee but against the not-yet-patrolled endpoint; called by
     * the fragment with flag 1.
     */
    @Override
    public void getCattleHouseNotSee(String sid) {
        HttpBusinessManager.getCattleHouseNotSee(sid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult<List<CattleHouseDTO>>>(mContext, true) {
            @Override
            public void onNext0(HttpResult<List<CattleHouseDTO>> listHttpResult) {
                if (listHttpResult.success.equals("true")) {
                    mView.setRetValue(listHttpResult.getData());

                } else {
                    Toast.getInstance(mContext).showShort(listHttpResult.message);
                }
            }

            @Override
            protected void onNetworkError() {

            }

            @Override
            public void onError0(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void destroy() {
    }
}
