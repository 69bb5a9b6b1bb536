/*
 * Declares the presenter and view interfaces for favorites, message notifications, favorite
 * detail, avatar upload, read status and sharing. One Presenter interface serves every view role.
 * Each view interface extends BaseView typed on that Presenter, and a presenter reports its
 * results to whichever view it was built with.
 */
package com.ixlador.ngj.module.mine;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.information.FavoriteDetailBean;
import com.ixlador.ngj.model.mine.FavoriteBean;
import com.ixlador.ngj.model.mine.MessageBean;

import java.util.List;

public class InformationContract {
    interface Presenter extends BasePresenter {

        /**
         * 获取收藏列表数据
         *
         * @param type
         * @param pageNO
         * @param refreshLayout
         * @param isRefresh
         * @param isLoadMore
         */
        void getFavoriteList(String type, String pageNO, SmartRefreshLayout refreshLayout, boolean isRefresh, boolean isLoadMore);

        /**
         * 取消收藏
         *
         * @param favId
         * @param position
         */
        void deleteFavoriteNewsApp(String favId, int position);

        /**
         * 获取消息信息
         *
         * @param type
         * @param refreshLayout
         * @param isRefresh
         */
        void getCompanyMessageNotification(String type, SmartRefreshLayout refreshLayout, boolean isRefresh);

        /**
         * Fetches one favorite detail. The result goes to DetailView.showFavoriteDetail.
         */
        void getDetail(String id);

        /**
         * Sends a new avatar URL for a user. No view method reports the outcome.
         */
        void uploadHeadUrl(String headUrl, String userId);

        /**
         * Marks a message as read on the server. pos is only carried back to UnReadMsgStatusView
         * so the caller can locate the row.
         */
        void setUnReadMsgStatus(int pos, String id);

        /**
         * Only the platform type and id select the share URL. Title, cover image and content are
         * returned unchanged together with that URL to ShareView.showShareUrl.
         */
        void getShareUrl(String platfromType, String platformId, String title, String coverImage, String content);
    }


    interface ShareView extends BaseView<Presenter> {
        /**
         * 显示分享Url
         *
         * @param title
         * @param imgUrl
         * @param url
         * @param desc
         */
        void showShareUrl(String title, String imgUrl, String url, String desc);
    }

    public interface UnReadMsgStatusView extends BaseView<Presenter> {
        /**
         * Receives the same position that was given to setUnReadMsgStatus.
         */
        void showUnReadMsgStatus(int pos);
    }

    interface DetailView extends BaseView<Presenter> {
        void showFavoriteDetail(FavoriteDetailBean favoriteDetailBeanList);
    }

    interface View extends BaseView<Presenter> {

        /**
         * 显示收藏列表
         *
         * @param favoriteBean
         * @param isRefresh
         * @param isLoadMore
         */
        void showFavoriteList(FavoriteBean favoriteBean, boolean isRefresh, boolean isLoadMore);

        /**
         * 取消收藏
         *
         * @param pos
         */
        void deleteFavoriteNewsApp(int pos);
    }

    interface MessageNotificationView extends BaseView<Presenter> {
        /**
         * 显示消息通知列表
         *
         * @param msgList
         */
        void showMessageNotification(List<MessageBean.ListBean> msgList);

    }
}
