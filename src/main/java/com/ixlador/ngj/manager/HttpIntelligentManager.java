/*
 * Static helpers for followed items in intelligent warnings: listing what a farm follows, sending
 * a follow id to be deleted, and extending a follow period, all through the business service. The
 * list and delete calls serialize their body with Gson and pass it through AESUtil.aesEncrypt. The
 * extension call instead wraps its FollowResquest in a BasePostRequest and hands that object to
 * the service.
 */
package com.ixlador.ngj.manager;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.model.business.cattle.BaseData;
import com.ixlador.ngj.model.business.warning.FocusInfo;
import com.ixlador.ngj.model.business.warning.FollowResquest;
import com.ixlador.ngj.network.httpresult.BasePostRequest;
import com.ixlador.ngj.network.httpresult.HttpResult;
import com.ixlador.ngj.network.retrofit.HttpRetrofitService;

import java.util.List;

import rx.Observable;

public class HttpIntelligentManager extends HttpBaseManager {


    /**
     * 智能预警关注列表接口
     */
    public static Observable<HttpResult<List<FocusInfo>>> getFollowList(String farmId) {
        BaseData baseData = new BaseData();
        baseData.setToken(getToken());
        baseData.getFarm().id = farmId;
        // Gson is given the body's runtime class, so the fields serialized are those of the actual
        // object.
        String request = AESUtil.aesEncrypt(new Gson().toJson(baseData, baseData.getClass()));
        return HttpRetrofitService.getInstance().getBusinessService().followList(request);
    }

    /**
     * 取消关注
     */
    public static Observable<HttpResult> isFollow(String id) {
        FollowResquest deleteData = new FollowResquest();
        deleteData.setToken(getToken());
        deleteData.setId(id);
        String request = AESUtil.aesEncrypt(new Gson().toJson(deleteData, deleteData.getClass()));
        // Despite the method's name, the id is sent to followDel.
        return HttpRetrofitService.getInstance().getBusinessService().followDel(request);
    }

    /**
     * 延长关注期限
     */
    public static Observable<HttpResult> extensionFollowPeriod(String id,String focusDay){
        FollowResquest deleteData = new FollowResquest();
        deleteData.setToken(getToken());
        deleteData.setId(id);
        deleteData.setFocusDay(focusDay);
        // No Gson or AESUtil step runs here; the DTO, carrying id and focusDay, is wrapped in a
        // BasePostRequest and passed to followSave.
        return HttpRetrofitService.getInstance().getBusinessService().followSave(new BasePostRequest<>(deleteData));
    }

}
