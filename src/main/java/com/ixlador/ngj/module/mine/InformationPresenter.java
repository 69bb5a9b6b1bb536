/*
 * Implements InformationContract.Presenter on RxJava. Each method issues an HttpInformationManager
 * or HttpUserManager request, subscribes on the io scheduler, observes on the Android main thread,
 * and handles the HttpResult in a ProgressSubscriber. When the string success flag equals true,
 * the data goes to a view callback where the method has one. Most methods show the server message
 * as a toast otherwise. Each constructor binds exactly one of five view fields, so an instance can
 * serve only the methods that report to that view, and the list loads also end the caller's
 * SmartRefreshLayout indicator.
 */
package com.ixlador.ngj.module.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpInformationManager;
import com.ixlador.ngj.manager.HttpUserManager;
import com.ixlador.ngj.model.information.FavoriteDetailBean;
import com.ixlador.ngj.model.information.ShareUrlBean;
import com.ixlador.ngj.model.mine.FavoriteBean;
import com.ixlador.ngj.model.mine.MessageBean;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformationPresenter implements InformationContract.Presenter {
    /**
     * Only the view passed to the constructor is ever set; the other view fields stay null for the
     * life of the instance.
     */
    private Context mContext;
    private InformationContract.DetailView detailView;
    private InformationContract.View mView;
    private InformationContract.MessageNotificationView messageNotificationView;
    private InformationContract.UnReadMsgStatusView unReadMsgStatusView;
    private InformationContract.ShareView shareView;

    private Gson gson;

    private ACache aCache;

    /**
     * Binds the favorites list view, which getFavoriteList and deleteFavoriteNewsApp report to.
     */
    public InformationPresenter(Context mContext, InformationContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the message list view, which getCompanyMessageNotification reports to.
     */
    public InformationPresenter(Context mContext, InformationContract.MessageNotificationView messageNotificationView) {
        this.mContext = mContext;
        this.messageNotificationView = messageNotificationView;
        this.gson = new Gson();
        aCache = ACache.get(mContext);
    }

    public
    InformationPresenter(Context context, InformationContract.DetailView detailView) {
        this.mContext = context;
        this.detailView = detailView;
        this.gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the read-status view, which setUnReadMsgStatus reports to.
     */
    public InformationPresenter(Context context, InformationContract.UnReadMsgStatusView unReadMsgStatusView) {
        this.mContext = context;
        this.unReadMsgStatusView = unReadMsgStatusView;
        this.gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the share view, which getShareUrl reports to.
     */
    public InformationPresenter(Context context, InformationContract.ShareView shareView) {
        this.mContext = context;
        this.shareView = shareView;
        this.gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void getFavoriteList(String type, String pageNO, SmartRefreshLayout refreshLayout, boolean isRefresh, boolean isLoadMore) {
        HttpInformationManager.getFavoriteList(type, pageNO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<FavoriteBean>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {
                        // A network failure only ends the indicator; no message is shown from
                        // here.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else if (isLoadMore) {
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onNext0(HttpResult<FavoriteBean> httpResult) {
                        // success is a string, so the check compares text with the literal true.
                        // The indicator is ended before the view receives the data, and both flags
                        // are passed on so the view knows which kind of load this was.
                        if (httpResult.success.equals("true")) {
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else if (isLoadMore) {
                                refreshLayout.finishLoadmore();
                            }
                            mView.showFavoriteList(httpResult.getData(), isRefresh, isLoadMore);
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else if (isLoadMore) {
                            refreshLayout.finishLoadmore();
                        }
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void deleteFavoriteNewsApp(String favId, int position) {
        HttpInformationManager.deleteMineFavoriteNewsApp(favId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            mView.deleteFavoriteNewsApp(position);
                        } else {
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
    public void getCompanyMessageNotification(String type, SmartRefreshLayout refreshLayout, boolean isRefresh) {
        HttpInformationManager.getMessageNotification(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<MessageBean>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext0(HttpResult<MessageBean> httpResult) {
                        if (httpResult.success.equals("true")) {
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            }
                            // The view receives the list held inside the MessageBean, not the bean
                            // itself.
                            messageNotificationView.showMessageNotification(httpResult.getData().getList());
                        } else {
                            Toast.getInstance(mContext).showShort(httpResult.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Like onNetworkError, a failed request ends the refresh indicator.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        }
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void getDetail(String type) {
        HttpInformationManager.getFavoriteDetail(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<FavoriteDetailBean>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<FavoriteDetailBean> httpResult) {
                        if (httpResult.success.equals("true")) {
                            detailView.showFavoriteDetail(httpResult.getData());
                        } else {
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
    public void uploadHeadUrl(String headUrl, String userId) {
        HttpUserManager.uploadHeadUrl(headUrl, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (!httpResult.success.equals("true")) {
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
    public void setUnReadMsgStatus(int pos, String id) {
        HttpUserManager.setUnReadMsgStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult httpResult) {
                        if (httpResult.success.equals("true")) {
                            unReadMsgStatusView.showUnReadMsgStatus(pos);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void getShareUrl(String platfromType, String platformId, String title, String coverImage, String content) {
        HttpInformationManager.getShareUrl(platfromType, platformId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<ShareUrlBean>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<ShareUrlBean> httpResult) {
                        if (httpResult.success.equals("true")) {
                            shareView.showShareUrl(title, coverImage, httpResult.getData().getUrl(), content);
                        } else {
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
    public void destroy() {

    }
}
