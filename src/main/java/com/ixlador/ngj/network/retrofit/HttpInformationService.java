package com.ixlador.ngj.network.retrofit;

import com.ixlador.ngj.model.information.BannerBean;
import com.ixlador.ngj.model.information.FavoriteDetailBean;
import com.ixlador.ngj.model.information.InformationBean;
import com.ixlador.ngj.model.information.InformationDetailBean;
import com.ixlador.ngj.model.information.ShareUrlBean;
import com.ixlador.ngj.model.mine.FavoriteBean;
import com.ixlador.ngj.model.mine.MessageBean;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 消息中心
 */
public interface HttpInformationService {

        /**
         * 我的收藏-添加收藏接口
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/addFavoriteNewsApp")
        Observable<HttpResult> addFavoriteNewsApp(@Query("messageStr") String parameter);

        /**
         * 我的收藏-删除收藏接口(消息中心)
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/deleteFavoriteNewsApp")
        Observable<HttpResult> deleteMineFavoriteNewsApp(@Query("messageStr") String parameter);

        /**
         * 详情收藏-删除收藏接口（新闻中心）
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/deleteFavoriteNewsApp")
        Observable<HttpResult> deleteNewsFavoriteNewsApp(@Query("messageStr") String parameter);

        /**
         * 收藏列表
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/favoriteListNewsApp")
        Observable<HttpResult<FavoriteBean>> getFavoriteList(@Query("messageStr") String parameter);

        /**
         * 收藏详情
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/informationNewsApp")
        Observable<HttpResult<FavoriteDetailBean>> getFavoriteDetail(@Query("messageStr") String parameter);

        /**
         * 获取资讯详情
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/informationNewsApp")
        Observable<HttpResult<InformationDetailBean>> getInformationDetail(@Query("messageStr") String parameter);

        /**
         * 获取会议推广分享链接
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/updateNewsShareCount")
        Observable<HttpResult<ShareUrlBean>> getShareUrl(@Query("messageStr") String parameter);

        /**
         * 获取粮改饲培训会议轮播图列表
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/rotationNewsAppList")
        Observable<HttpResult<List<BannerBean>>> getBanner(@Query("messageStr") String parameter);

        /**
         * 获取粮改饲培训会议轮播图明细
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/rotationNewsApp")
        Observable<HttpResult<BannerBean>> getBannerDetail(@Query("messageStr") String parameter);

        /**
         * 获取消息列表
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/noticeAppList")
        Observable<HttpResult<MessageBean>> getMessageNotification(@Query("messageStr") String parameter);

        /**
         * 获取咨询列表
         *
         * @param parameter
         * @return
         */
        @GET( "informationNewsApp/informationAppList")
        Observable<HttpResult<InformationBean>> getInformationList(@Query("messageStr") String parameter);
}
