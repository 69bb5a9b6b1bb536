/*
 * Fetches help-center data and sends it back through the contract views. Each method builds an
 * HttpUserManager request, runs it on the io scheduler and delivers the result on the Android main
 * thread to a ProgressSubscriber created with the context. The string field success is compared
 * with "true": a match hands data to a view, any other value shows the server message as a toast,
 * and thrown errors are only printed. Each constructor sets just one of the two view fields, so a
 * presenter should only be used for the calls that need the view it was given.
 */
package com.ixlador.ngj.module.mine.help;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpUserManager;
import com.ixlador.ngj.model.mine.AfterServiceInfo;
import com.ixlador.ngj.model.mine.HelpInfo;
import com.ixlador.ngj.model.mine.HelpListInfo;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpPresenter implements HelpContract.Presenter {

    private Context mContext;
    private HelpContract.View mView;
    /**
     * Set only by the detail constructor, in which case mView stays null. helpDetail reports
     * through this field.
     */
    private HelpContract.DetailView detailView;
    private Gson gson;
    /**
     * Cache for this context; getAfterService writes the contact info into it.
     */
    private ACache aCache;

    public HelpPresenter(Context mContext, HelpContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    public HelpPresenter(Context mContext, HelpContract.DetailView detailView) {
        this.mContext = mContext;
        this.detailView = detailView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }


    @Override
    public void destroy() {

    }

    @Override
    public void addFeedback(String content) {
        // Both branches toast the server's message, so the user sees the reply whether or not the
        // feedback was accepted. No view is called, so either constructor works for this call.
        HttpUserManager.addFeedback(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true){

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult o) {
                        if (o.success.equals("true")){
                            Toast.getInstance(mContext).showShort(o.message);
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
    public void getAfterService() {
        HttpUserManager.getAfterService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<AfterServiceInfo>>(mContext, true){

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<AfterServiceInfo> o) {
                        if (o.success.equals("true")){
                            // Stores the contact info as a JSON string under the key
                            // "serviceinfo", then hands the same object to the view.
                            aCache.put("serviceinfo", FastjsonUtil.toJSONString(o.getData()));
                            mView.showAfterService(o.getData());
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
    public void helpList() {
        HttpUserManager.helpList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<HelpListInfo>>(mContext, true){

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<HelpListInfo> o) {
                        if (o.success.equals("true")){

                            // Passes the server's list untrimmed; HelpCenterActivity cuts it down
                            // to four rows.
                            mView.showhelpList(o.getData().getList());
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
    public void helpDetail(String id) {

        HttpUserManager.helpDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<HelpInfo>>(mContext, true){

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<HelpInfo> o) {
                        if (o.success.equals("true")){

                            // Uses detailView, so this call needs a presenter built with the
                            // DetailView constructor.
                            detailView.showhelpDetail(o.getData());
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
}
