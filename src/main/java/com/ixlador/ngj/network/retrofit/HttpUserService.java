package com.ixlador.ngj.network.retrofit;

import com.ixlador.ngj.model.LoginInfo;
import com.ixlador.ngj.model.UploadInfo;
import com.ixlador.ngj.model.business.MenuInfo;
import com.ixlador.ngj.model.mine.AfterServiceInfo;
import com.ixlador.ngj.model.mine.FeedbackInfo;
import com.ixlador.ngj.model.mine.HelpInfo;
import com.ixlador.ngj.model.mine.HelpListInfo;
import com.ixlador.ngj.model.mine.UserInfo;
import com.ixlador.ngj.model.mine.UserResult;
import com.ixlador.ngj.network.httpresult.BasePostRequest;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户管理相关请求
 */
public interface HttpUserService {


    /**
     * 登录
     */
    @POST("login")
    Observable<HttpResult<UserResult>> login(@Body BasePostRequest<LoginInfo> jsonResult);

    /**
     * 表单方式登录
     */
    @POST("login")
    @FormUrlEncoded
    Observable<HttpResult> login(@Field("loginName") String loginName, @Field("password") String password);


    /**
     * 上传用户头像地址
     */
    @POST("user/updateUserHeadUrl")
    Observable<HttpResult> uploadHeadUrl(@Body BasePostRequest<UserInfo> jsonResult);

    /**
     * 获取当前用户已授权菜单信息
     */
    @GET("user/getMenuByToken")
    Observable<HttpResult<List<MenuInfo>>> getMenuByToken(@Query("messageStr") String json);

    /**
     * 登出
     *
     * @param token  用户token
     * @param sysKey 系统标识
     */
    @GET("logout")
    Observable<HttpResult> getLogout(@Query("token") String token, @Query("type") String sysKey);

    /**
     * 获取App端应用新版本
     */
    @GET("appVersionUpdate/getAppVersionUpdateNew")
    Observable<HttpResult<UploadInfo>> getAppVersionUpdateNe(@Query("messageStr") String messageStr);

    /**
     * 修改密码
     */
    @POST("user/updateUserPassword")
    Observable<HttpResult> updateUserPassword(@Body BasePostRequest<UserInfo> json);

    /**
     * 获取系统消息未读数量
     */
    @GET("informationNewsApp/getNoticeSum")
    Observable<HttpResult<Integer>> getUnReadMsg(@Query("messageStr") String messageStr);

    /**
     * 设置系统未读消息已阅
     */
    @GET("informationNewsApp/informationNewsApp")
    Observable<HttpResult> setUnReadMsgStatus(@Query("messageStr") String messageStr);

    /**
     * 获取帮助列表
     */
    @GET("informationNewsApp/helpListApp")
    Observable<HttpResult<HelpListInfo>> helpList(@Query("messageStr") String messageStr);

    /**
     * 获取帮助详细信息
     */
    @GET("informationNewsApp/helpApp")
    Observable<HttpResult<HelpInfo>> helpDetail(@Query("messageStr") String messageStr);

    /**
     * 获取售后服务方式
     */
    @GET("informationNewsApp/getAfterServiceApp")
    Observable<HttpResult<AfterServiceInfo>> getAfterService(@Query("messageStr") String messageStr);

    /**
     * 添加反馈信息
     */
    @POST("informationNewsApp/addFeedbackApp")
    Observable<HttpResult> addFeedback(@Body BasePostRequest<FeedbackInfo> feedbackResult);


}
