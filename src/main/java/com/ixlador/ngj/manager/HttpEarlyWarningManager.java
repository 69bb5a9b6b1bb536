/*
 * Builds the warning-count request for one farm: a WarnRequest holding the inherited token and the
 * farm id is serialized with Gson, passed through AESUtil.aesEncrypt and sent to the early-warning
 * service, whose Observable is returned unsubscribed.
 */
package com.ixlador.ngj.manager;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.model.business.warning.WarnRequest;
import com.ixlador.ngj.model.business.warning.WarningMsgInfo;
import com.ixlador.ngj.network.httpresult.HttpResult;
import com.ixlador.ngj.network.retrofit.HttpRetrofitService;

import rx.Observable;

/**
 * 获取预警信息数量
 */
public class HttpEarlyWarningManager extends HttpBaseManager {
    public static Observable<HttpResult<WarningMsgInfo>> getWarnCount(String farmId) {
        WarnRequest warnRequest = new WarnRequest();
        warnRequest.setToken(getToken());
        warnRequest.setFarmId(farmId);
        String req = AESUtil.aesEncrypt(new Gson().toJson(warnRequest));
        return HttpRetrofitService.getInstance().getEarlyWarningService().getWarnCount(req);

    }

}
