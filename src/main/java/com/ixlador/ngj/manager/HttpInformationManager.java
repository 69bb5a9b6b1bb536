/*
 * Static helpers for news and favorites: list, detail, banner, favorite-list and notification
 * queries, adding and removing favorites, and fetching share links. Every method fills a fresh
 * InfoRequestBean with the inherited token and its own fields, serializes it with Gson against the
 * InfoRequestBean type, passes the JSON through AESUtil.aesEncrypt and hands the string to the
 * information service, returning its Observable without subscribing. The methods differ mainly in
 * which slot carries the caller's value: the top-level id, the nested newsType value, the nested
 * news id, or the page strings.
 */
package com.ixlador.ngj.manager;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.model.information.BannerBean;
import com.ixlador.ngj.model.information.FavoriteDetailBean;
import com.ixlador.ngj.model.information.InfoRequestBean;
import com.ixlador.ngj.model.information.InformationBean;
import com.ixlador.ngj.model.information.InformationDetailBean;
import com.ixlador.ngj.model.information.ShareUrlBean;
import com.ixlador.ngj.model.mine.FavoriteBean;
import com.ixlador.ngj.model.mine.MessageBean;
import com.ixlador.ngj.network.httpresult.HttpResult;
import com.ixlador.ngj.network.retrofit.HttpRetrofitService;

import java.util.List;

import rx.Observable;

public class HttpInformationManager extends HttpBaseManager {


    /**
     * The id parameter goes into newsType.value, not the top-level id; pageNum and pageSize are
     * passed through as strings without checks.
     */
    public static Observable<HttpResult<InformationBean>> getInformationList(String id, String pageNum, String pageSize) {
        InfoRequestBean rule = new InfoRequestBean();
        rule.setPageNum(pageNum);
        rule.setPageSize(pageSize);
        rule.getNewsType().setValue(id);
        rule.setToken(getToken());
        // Passing InfoRequestBean.class makes Gson serialize the object by that declared type.
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().getInformationList(params);
    }

    /**
     * The detail, banner-detail and favorite-detail queries build identical bodies with the id at
     * the top level; only the service method and the reply type differ.
     */
    public static Observable<HttpResult<InformationDetailBean>> getInformationDetail(String id) {
        InfoRequestBean rule = new InfoRequestBean();
        rule.setId(id);
        rule.setToken(getToken());
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().getInformationDetail(params);
    }


    public static Observable<HttpResult<BannerBean>> getBannerDetail(String id) {
        InfoRequestBean rule = new InfoRequestBean();
        rule.setId(id);
        rule.setToken(getToken());
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().getBannerDetail(params);
    }

    public static Observable<HttpResult<FavoriteDetailBean>> getFavoriteDetail(String id) {
        InfoRequestBean rule = new InfoRequestBean();
        rule.setId(id);
        rule.setToken(getToken());
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().getFavoriteDetail(params);
    }


    /**
     * Only the token is sent, with no id or paging.
     */
    public static Observable<HttpResult<List<BannerBean>>> getBanner() {
        InfoRequestBean rule = new InfoRequestBean();
        rule.setToken(getToken());
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().getBanner(params);
    }

    /**
     * Pages favorites with the caller's page strings, and sets a nested user id before the token.
     */
    public static Observable<HttpResult<FavoriteBean>> getFavoriteList(String pageNum, String pageSize) {
        InfoRequestBean rule = new InfoRequestBean();
        rule.setPageNum(pageNum);
        rule.setPageSize(pageSize);
        rule.getUser().setId("");
        rule.setToken(getToken());
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().getFavoriteList(params);
    }
    /**
     * Removes by the top-level id, whereas deleteNewsFavoriteNewsApp below puts the id into
     * news.id; the raw HttpResult means no typed payload is read from the reply.
     */
    public static Observable<HttpResult>deleteMineFavoriteNewsApp(String id){
        InfoRequestBean rule =new InfoRequestBean();
        rule.setToken(getToken());
        rule.setId(id);
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().deleteMineFavoriteNewsApp(params);
    }

    public static Observable<HttpResult>deleteNewsFavoriteNewsApp(String id){
        InfoRequestBean rule =new InfoRequestBean();
        rule.setToken(getToken());
        rule.getNews().setId(id);
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().deleteNewsFavoriteNewsApp(params);
    }

    /**
     * Uses the same body shape as deleteNewsFavoriteNewsApp, with the news id nested under news,
     * but calls addFavoriteNewsApp.
     */
    public static Observable<HttpResult>addFavoriteNewsApp(String id){
        InfoRequestBean rule =new InfoRequestBean();
        rule.setToken(getToken());
        rule.getNews().setId(id);
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().addFavoriteNewsApp(params);
    }

    /**
     * Notifications are selected by the value in newsType.value, the same slot getInformationList
     * uses for its category.
     */
    public static Observable<HttpResult<MessageBean>> getMessageNotification(String id){
        InfoRequestBean rule =new InfoRequestBean();
        rule.setToken(getToken());
        rule.getNewsType().setValue(id);
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().getMessageNotification(params);
    }

    /**
     * Share links need both the item id at the top level and the type in newsType.value.
     */
    public static Observable<HttpResult<ShareUrlBean>> getShareUrl(String type, String id){
        InfoRequestBean rule =new InfoRequestBean();
        rule.setToken(getToken());
        rule.setId(id);
        rule.getNewsType().setValue(type);
        String params = AESUtil.aesEncrypt(new Gson().toJson(rule, InfoRequestBean.class));
        return HttpRetrofitService.getInstance().getInformationService().getShareUrl(params);
    }

}
