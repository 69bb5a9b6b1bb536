/*
 * An OkHttp interceptor that passes every request on unchanged and returns the response as it is.
 */
package com.ixlador.ngj.network.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SessionTimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
