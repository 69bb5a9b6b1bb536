/*
 * Runs the personal-center requests and sends each result to the one view interface it belongs to.
 * Every constructor stores the context and cache and binds at most one view; the context-only
 * constructor binds none. Each method subscribes a ProgressSubscriber to an HttpUserManager or
 * HttpInformationManager request on the io scheduler, receives the result on the main thread, and
 * calls its view only when success equals "true". A method must be used on a presenter built for
 * its view: uploadHeadUrl needs View, updateUserPassword UpdPassView, getDetail DetailView,
 * getUnReadMsg UnReadMsgView and getShareUrl ShareView.
 */
package com.ixlador.ngj.module.mine.personalcenter;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpInformationManager;
import com.ixlador.ngj.manager.HttpUserManager;
import com.ixlador.ngj.model.information.FavoriteDetailBean;
import com.ixlador.ngj.model.information.ShareUrlBean;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter implements MineContract.Presenter {
    private Context mContext;
    /**
     * Only the view field matching the constructor used is non-null. Nothing else assigns these
     * fields, so the others stay null for the presenter's lifetime.
     */
    private MineContract.View mView;
    private MineContract.UpdPassView updPassView;
    private Gson gson;
    private ACache aCache;
    private MineContract.DetailView detailView;
    private MineContract.UnReadMsgView unReadMsgView;
    private MineContract.ShareView shareView;

    public MinePresenter(Context mContext, MineContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Leaves every view field null, while each request method reports success through one of them.
     */
    public MinePresenter(Context mContext) {
        this.mContext = mContext;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    public MinePresenter(Context mContext, MineContract.DetailView detailView) {
        this.mContext = mContext;
        this.detailView = detailView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }


    public MinePresenter(Context mContext, MineContract.UnReadMsgView unReadMsgView) {
        this.mContext = mContext;
        this.unReadMsgView = unReadMsgView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    public MinePresenter(Context mContext, MineContract.ShareView shareView) {
        this.mContext = mContext;
        this.shareView = shareView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }


    public MinePresenter(Context mContext, MineContract.UpdPassView updPassView) {
        this.mContext = mContext;
        this.updPassView = updPassView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }


    @Override
    public void destroy() {

    }

    @Override
    public void uploadHeadUrl(String headUrl ,String directory) {
        HttpUserManager.uploadHeadUrl(headUrl, directory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true){

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult o) {
                        if (o.success.equals("true")){
                            // Hands the server's message text, not a data object, to the view.
                            mView.successUpload(o.message);
                        }else {
                            Toast.getInstance(mContext).showShort(o.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void updateUserPassword(String oldPassword, String newPassword) {
        HttpUserManager.updateUserPassword(oldPassword,newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true){

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult o) {
                        if (o.success.equals("true")){
                            updPassView.updSuccess(o.message);
                        }else {
                            // A rejected password change, for example a wrong old password, shows
                            // the server's message as a toast. updSuccess is not called.
                            Toast.getInstance(mContext).showShort(o.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });


    }

    @Override
    public void getDetail(String favoriteId) {
        HttpInformationManager.getFavoriteDetail(favoriteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<FavoriteDetailBean>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<FavoriteDetailBean> o) {
                        // There is no else branch here. A result other than "true" shows no toast
                        // and leaves the view untouched, unlike uploadHeadUrl and
                        // updateUserPassword.
                        if (o.success.equals("true")) {

                            detailView.showFavoriteDetail(o.getData());

                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void getUnReadMsg() {

        HttpUserManager.getUnReadMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Integer>>(mContext, true) {

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<Integer> o) {
                        if (o.success.equals("true")) {

                            // As in getDetail, a failed result is dropped silently. The Integer
                            // count is passed on as the response holds it.
                            unReadMsgView.showUnReadMsg(o.getData());

                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });


    }

    @Override
    public void getShareUrl(String id,String type,String title,String thumb,String desc) {

        // Only id and type go to the server. title, thumb and desc are kept by the callback and
        // returned with the URL, so a call with title T, thumb B and desc D ends in
        // showShareUrl(T, B, the response URL, D).
        HttpInformationManager.getShareUrl(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<ShareUrlBean>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<ShareUrlBean> o) {
                        if (o.success.equals("true")) {
                            shareView.showShareUrl(title,thumb,o.getData().getUrl(),desc);
                        } else {
                            // Unlike getDetail and getUnReadMsg, a failed lookup toasts the server
                            // message and shareView is not called.
                            Toast.getInstance(mContext).showShort(o.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
