/*
 * Static helpers that build user-related request objects and pass them to the user service from
 * HttpRetrofitService, returning the Observable the service gives back. No state is kept between
 * calls; each call builds a fresh request object. Every method except login attaches the token
 * from the inherited getToken(). Bodies are sent in one of three ways: a model wrapped in
 * BasePostRequest, a request object serialized with Gson and encrypted with AESUtil.aesEncrypt
 * into a single string argument, or, for getLogout, the token and a literal passed as separate
 * arguments.
 */
package com.ixlador.ngj.manager;

import com.google.gson.Gson;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.model.LoginInfo;
import com.ixlador.ngj.model.UploadInfo;
import com.ixlador.ngj.model.business.BaseResquest;
import com.ixlador.ngj.model.business.MenuInfo;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.information.InfoRequestBean;
import com.ixlador.ngj.model.mine.AfterServiceInfo;
import com.ixlador.ngj.model.mine.FeedbackInfo;
import com.ixlador.ngj.model.mine.HelpInfo;
import com.ixlador.ngj.model.mine.HelpListInfo;
import com.ixlador.ngj.model.mine.UserInfo;
import com.ixlador.ngj.model.mine.UserResult;
import com.ixlador.ngj.network.httpresult.BasePostRequest;
import com.ixlador.ngj.network.httpresult.HttpResult;
import com.ixlador.ngj.network.retrofit.HttpRetrofitService;

import java.util.List;

import rx.Observable;

/**
 * description:用户相关
 */

public class HttpUserManager extends HttpBaseManager {
    /**
     * 登录
     * @param loginName 用户名
     * @param password  密码
     */
    public static Observable<HttpResult<UserResult>> login(String loginName, String password) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setLoginName(loginName);
        loginInfo.setPassword(password);
        // Fixed type code "2"; getLogout sends the same literal next to the token.
        loginInfo.setType("2");
        // No token is attached here, unlike every other call in this class.
        return HttpRetrofitService.getInstance().getUserService().login(new BasePostRequest<LoginInfo>(loginInfo));
    }

    /**
     * 意见反馈
     * @param content 内容
     */
    public static Observable<HttpResult> addFeedback(String content) {
        FeedbackInfo feedbackInfo = new FeedbackInfo();
        feedbackInfo.setContent(content);
        // The feedback travels inside a BasePostRequest rather than as encrypted JSON, so the
        // service receives the model object itself.
        feedbackInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getUserService().addFeedback(new BasePostRequest<>(feedbackInfo));
    }


    /**
     * 售后电话
     */
    public static Observable<HttpResult<AfterServiceInfo>> getAfterService() {
        BaseResquest baseResquest = new BaseResquest();
        baseResquest.setToken(getToken());
        Gson gson = new Gson();
        String json = gson.toJson(baseResquest);
        // The encrypted JSON string is the whole argument to the service in place of a
        // BasePostRequest body. The same serialize-then-encrypt steps repeat in helpList,
        // helpDetail, the message calls, getAppVersionUpdateNe and getMenuByToken.
        String encryptJson = AESUtil.aesEncrypt(json);
        return HttpRetrofitService.getInstance().getUserService().getAfterService(encryptJson);
    }



    /**
     * 帮助
     */
    public static Observable<HttpResult<HelpListInfo>> helpList() {
        BaseResquest baseResquest = new BaseResquest();
        baseResquest.setToken(getToken());
        Gson gson = new Gson();
        String json = gson.toJson(baseResquest);
        String encryptJson = AESUtil.aesEncrypt(json);
        return HttpRetrofitService.getInstance().getUserService().helpList(encryptJson);
    }

    /**
     * 帮助详情
     */
    public static Observable<HttpResult<HelpInfo>> helpDetail(String id) {
        InspectStatusDTO inspectStatusDTO = new InspectStatusDTO();
        inspectStatusDTO.setToken(HttpBaseManager.getToken());
        // id is a public field on InspectStatusDTO, set directly and serialized together with the
        // token.
        inspectStatusDTO.id = id;
        Gson gson = new Gson();
        String json = gson.toJson(inspectStatusDTO);
        String encryptJson = AESUtil.aesEncrypt(json);
        return HttpRetrofitService.getInstance().getUserService().helpDetail(encryptJson);
    }

    /**
     * 上传个人中心头像
     * @param imageUrl 照片转成的字符串
     */
    public static Observable<HttpResult> uploadHeadUrl(String imageUrl,String suffixName) {
        UserInfo userInfo = new UserInfo();
        // The image string and its suffix go in separate fields of the same UserInfo and are sent
        // in one BasePostRequest.
        userInfo.setImageBase(imageUrl);
        userInfo.setSuffixName(suffixName);
        userInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getUserService().uploadHeadUrl(new BasePostRequest<>(userInfo));
    }

    /**
     * 修改密码
     */
    public static Observable<HttpResult> updateUserPassword(String oldPassword, String newPassword) {
        UserInfo userInfo = new UserInfo();
        // The old password goes into plainPassword and the new one into password; swapping these
        // two setters would send the values reversed.
        userInfo.setPlainPassword(oldPassword);
        userInfo.setPassword(newPassword);
        userInfo.setToken(getToken());
        return HttpRetrofitService.getInstance().getUserService().updateUserPassword(new BasePostRequest<>(userInfo));
    }


    /**
     * 获取未读消息数
     */
    public static Observable<HttpResult<Integer>> getUnReadMsg() {
        InfoRequestBean requesrBean = new InfoRequestBean();
        requesrBean.setToken(getToken());
        Gson gson = new Gson();
        // Gson is given InfoRequestBean.class as the type to serialize against, unlike the
        // BaseResquest calls above that pass only the object.
        String json = gson.toJson(requesrBean, InfoRequestBean.class);
        String encryptJson = AESUtil.aesEncrypt(json);
        return HttpRetrofitService.getInstance().getUserService().getUnReadMsg(encryptJson);
    }


    /**
     * 设置消息已读状态
     * @param id  id==all是全部消息
     */
    public static Observable<HttpResult> setUnReadMsgStatus(String id) {
        InfoRequestBean requesrBean = new InfoRequestBean();
        requesrBean.setToken(getToken());
        // The id string is passed through unchanged, so the special value in the doc comment
        // reaches the service as is.
        requesrBean.setId(id);
        Gson gson = new Gson();
        String json = gson.toJson(requesrBean, InfoRequestBean.class);
        String encryptJson = AESUtil.aesEncrypt(json);
        return HttpRetrofitService.getInstance().getUserService().setUnReadMsgStatus(encryptJson);
    }




    /**
     * 获取版本更新
     */
    public static Observable<HttpResult<UploadInfo>> getAppVersionUpdateNe() {
        BaseResquest uploadPost = new BaseResquest();
        uploadPost.setToken(getToken());
        Gson gson = new Gson();
        String json = gson.toJson(uploadPost, BaseResquest.class);
        String encryptJson = AESUtil.aesEncrypt(json);
        return HttpRetrofitService.getInstance().getUserService().getAppVersionUpdateNe(encryptJson);
    }

    /**
     * 退出登录
     */
    public static Observable<HttpResult> getLogout() {
        // Unlike the other calls, the token and the literal "2" go as two separate arguments, with
        // no request object and no encryption.
        return HttpRetrofitService.getInstance().getUserService().getLogout(getToken(), "2");
    }


    /**
     * 获取菜单
     */
    public static Observable<HttpResult<List<MenuInfo>>> getMenuByToken() {
        // Same token-only encrypted body as getAppVersionUpdateNe; the two differ only in the
        // service method called and the result type.
        BaseResquest uploadPost = new BaseResquest();
        uploadPost.setToken(getToken());
        Gson gson = new Gson();
        String json = gson.toJson(uploadPost, BaseResquest.class);
        String encryptJson = AESUtil.aesEncrypt(json);
        return HttpRetrofitService.getInstance().getUserService().getMenuByToken(encryptJson);
    }
}
