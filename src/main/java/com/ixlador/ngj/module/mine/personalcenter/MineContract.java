/*
 * Declares the contract between the personal-center screens and one presenter. The presenter
 * covers avatar upload, password change, favorite detail, unread-message count and share-link
 * lookup, and each view interface receives the result of one of these calls. View, UpdPassView and
 * Presenter are package-private, while DetailView, UnReadMsgView and ShareView are public.
 */
package com.ixlador.ngj.module.mine.personalcenter;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.information.FavoriteDetailBean;

public class MineContract {

    interface View extends BaseView<Presenter>{

        void successUpload(String message);

    }

    interface UpdPassView extends BaseView<Presenter>{

        void updSuccess(String message);
    }

    public interface DetailView extends BaseView<Presenter>{

        void showFavoriteDetail(FavoriteDetailBean info);

    }

    public interface UnReadMsgView extends BaseView<Presenter>{

        void showUnReadMsg(Integer unReadMsgCount);

    }

    public interface ShareView extends BaseView<Presenter>{

        /**
         * Receives the server's share URL together with the title, thumbnail and description the
         * caller gave to getShareUrl, passed back unchanged.
         */
        void showShareUrl(String title,String thumb,String url,String desc);

    }

    interface Presenter extends BasePresenter{


        void  uploadHeadUrl(String headUrl, String directory);


        void  updateUserPassword(String oldPassword,String newPassword);


        void getDetail(String favoriteId);

        void  getUnReadMsg();

        void getShareUrl(String id, String type,String title,String thumb,String desc);

    }


}
