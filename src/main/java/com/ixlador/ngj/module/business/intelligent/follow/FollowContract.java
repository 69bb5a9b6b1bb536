/*
 * Pairs the follow-list screen with its presenter. The presenter loads the list, unfollows a row
 * and extends a follow period, and the view receives the list, the error and network states, and a
 * success call for each submit.
 */
package com.ixlador.ngj.module.business.intelligent.follow;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.warning.FocusInfo;

import java.util.List;

/**
 * 特殊关注
 */

public interface FollowContract {
    interface Presenter extends BasePresenter {
        void getFollowList(String sid);

        void isFollow(String id);
        void extensionFollowPeriod(String id, String days);
    }

    interface View extends BaseView<Presenter> {
        void showCattleList(List<FocusInfo> focusInfoList);

        void showErrorPage();

        void showNetworkPage();

        void success();
        void updatasuccess();
    }
}
