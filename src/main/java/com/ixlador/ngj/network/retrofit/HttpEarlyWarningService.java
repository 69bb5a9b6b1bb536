/*
 * Retrofit interface with one GET call that fetches the warning count as a WarningMsgInfo, sending
 * the caller's string as messageStr.
 */
package com.ixlador.ngj.network.retrofit;

import com.ixlador.ngj.model.business.warning.WarningMsgInfo;
import com.ixlador.ngj.network.httpresult.HttpResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpEarlyWarningService {


    /**
     * 预警数量
     *
     * @param parameter
     * @return
     */
    @GET("app/warn/getWarnCount")
    Observable<HttpResult<WarningMsgInfo>> getWarnCount(@Query("messageStr") String parameter);


}
