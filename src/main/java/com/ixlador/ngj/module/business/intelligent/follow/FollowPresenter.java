/*
 * Runs the three follow-list requests through HttpIntelligentManager, each subscribed on the io
 * scheduler with results delivered on the main thread through a ProgressSubscriber. On success the
 * matching view callback is called: showCattleList, success or updatasuccess. Otherwise the
 * server's message is shown as a long toast. The list request reports failures to the view as
 * error or network pages, while the two submit requests only print the error and toast it. The
 * view is also used as the Context for toasts and progress, so it must be a Context.
 */
package com.ixlador.ngj.module.business.intelligent.follow;

import android.content.Context;

import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpIntelligentManager;
import com.ixlador.ngj.model.business.warning.FocusInfo;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 特殊关注
 */

public class FollowPresenter implements FollowContract.Presenter {

    private Context mContext;
    private FollowContract.View mView;

    public FollowPresenter(FollowContract.View view) {
        // The cast throws ClassCastException unless the view is a Context, as FollowActivity is.
        this.mContext = (Context) view;
        mView = view;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getFollowList(String sid) {
        HttpIntelligentManager.getFollowList(sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<FocusInfo>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<FocusInfo>> listHttpResult) {
                        // The string comparison is case-sensitive, so only exactly "true" shows
                        // the list, and a null success field throws here. The submit requests use
                        // Boolean.parseBoolean instead.
                        if (listHttpResult.success.equals("true")) {
                            List<FocusInfo> listFollow = listHttpResult.getData();
                            mView.showCattleList(listFollow);
                        } else {
                            Toast.getInstance(mContext).showLong(listHttpResult.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                        // Any failure other than a network error replaces the screen with the
                        // error page.
                        mView.showErrorPage();
                    }

                    @Override
                    protected void onNetworkError() {
                        // Network failures get their own page, separate from other errors.
                        mView.showNetworkPage();
                    }
                });
    }

    @Override
    public void isFollow(String id) {
        HttpIntelligentManager.isFollow(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, "提交中") {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        // Boolean.parseBoolean ignores case and returns false for null, so "TRUE"
                        // counts as success and a missing flag falls through to the message toast.
                        if (Boolean.parseBoolean(httpResult.success)) {
                            Toast.getInstance(mContext).showLong(httpResult.message);
                            // The server message is toasted before the view removes the stored
                            // row.
                            mView.success();
                        } else {
                            Toast.getInstance(mContext).showLong(httpResult.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Errors are printed and toasted; the view is not told, so the row stays
                        // in the list.
                        e.printStackTrace();
                        Toast.getInstance(mContext).showLong("提交失败");
                    }
                });
    }

    @Override
    public void extensionFollowPeriod(String id, String days) {
        HttpIntelligentManager.extensionFollowPeriod(id, days)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, "提交中") {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (Boolean.parseBoolean(httpResult.success)) {
                            Toast.getInstance(mContext).showLong(httpResult.message);
                            // The view reacts by reloading the list, which runs a second request
                            // after this one.
                            mView.updatasuccess();
                        } else {
                            Toast.getInstance(mContext).showLong(httpResult.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Failures are printed and toasted only, so the list stays as it was.
                        e.printStackTrace();
                        Toast.getInstance(mContext).showLong("提交失败");
                    }
                });
    }
}
