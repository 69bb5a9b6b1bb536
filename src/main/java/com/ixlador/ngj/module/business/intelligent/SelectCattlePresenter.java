/*
 * Loads one page of cattle for a warning type and sends the outcome to the view. On success the
 * view gets the list, a rejected response gets a long toast followed by fail(), an error gets
 * showErrorPage and a network failure gets showNetworkPage. The request runs on the IO scheduler
 * and is observed on the main thread.
 */
package com.ixlador.ngj.module.business.intelligent;

import android.content.Context;

import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.warning.WarningResult;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 智能化预警事件列表共用逻辑
 *
 */
public class SelectCattlePresenter implements SelectCattleContract.Presenter {

    private Context mContext;
    private SelectCattleContract.View mView;

    public SelectCattlePresenter(SelectCattleContract.View mView) {
        // The view is cast to Context for the subscriber and the toasts, so the object passed in
        // must also be a Context, as an Activity such as HandleActivity is.
        this.mContext = (Context) mView;
        this.mView = mView;
    }

    @Override
    public void getCattleList(String warningType, String userId,int pageSize, int pageNum) {
        HttpDictionaryManager.getCattleWarnList(warningType, userId, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<WarningResult>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<WarningResult> result) {
                        if (result.success.equals("true")) {
                            WarningResult warningResult=result.getData();
                            // Only the inner list is passed on; paging fields of WarningResult, if
                            // any, are not given to the view.
                            mView.showCattleList(warningResult.getList());
                        } else {
                            Toast.getInstance(mContext).showLong(result.message);
                            // The toast is shown first, then the view switches to its no-data
                            // placeholder.
                            mView.fail();
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                        mView.showErrorPage();
                    }

                    @Override
                    protected void onNetworkError() {
                        mView.showNetworkPage();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
