/*
 * Application interceptor that forwards the request and returns the response as received. It also
 * holds a check that treats status 403 as an expired token and a helper that logs in through
 * HttpUserManager to fetch a new one.
 */
package com.ixlador.ngj.network.http;

import com.ixlador.ngj.library.constants.BaseApplication;
import com.ixlador.ngj.manager.HttpUserManager;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        isTokenExpired(response);
        return response;
    }

    /**
     * 根据Response，判断Token是否失效
     *
     * @param response
     * @return
     */
    private boolean isTokenExpired(Response response) {
        // 403 is also the status that ProgressSubscriber.onError treats as an expired login.
        return response.code() == 403;
    }

    /**
     * 登录获取最新的Token
     *
     * @return
     */
    private String getNewToken() throws IOException {
        // A one-element array lets the anonymous subscriber write the token, because captured
        // locals must be effectively final.
        final String[] token = new String[1];
        // Login runs on the io scheduler and is observed on the main thread, with no progress
        // dialog; the token is stored only when success parses as true, and Boolean.parseBoolean
        // gives false for null or any text other than true in any letter case.
        HttpUserManager.login("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(BaseApplication.getInstance(), false) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        boolean success = Boolean.parseBoolean(httpResult.success);
                        if (success) {
                            token[0] = (String) httpResult.getData();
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
        return token[0];
    }

}
