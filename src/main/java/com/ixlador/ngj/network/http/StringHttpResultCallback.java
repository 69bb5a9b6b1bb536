package com.ixlador.ngj.network.http;

import com.ixlador.ngj.network.httpresult.HttpBasePostResponse;

import okhttp3.Request;

/**
 * HttpManager always invokes both methods on the main thread.
 */
public abstract class StringHttpResultCallback {
    /**
     * 功能描述：请求结果成功
     *
     * @param response 请求结果 经过处理之后的
     */
    public abstract void onResponse(HttpBasePostResponse response);

    /**
     * 功能描述：请求结果失败
     *
     * @param request   请求结果
     * @param exception 异常类型
     */
    public abstract void onFailure(final Request request, Exception exception);

}
