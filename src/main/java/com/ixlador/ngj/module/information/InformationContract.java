package com.ixlador.ngj.module.information;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.information.BannerBean;
import com.ixlador.ngj.model.information.InformationBean;
import com.ixlador.ngj.model.information.InformationDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Groups the view and presenter interfaces of the information module. Each view interface extends
 * BaseView<Presenter> and holds one group of callbacks, while the single Presenter interface
 * declares every request. This lets one presenter type serve several screens, and the activities
 * implement several views, building one presenter per view. The isRefresh and isLoadMore flags of
 * getInformationWithType match those of showInformation, which the list screen uses to choose
 * between replacing and appending. addFavorite and deleteFavorite carry a list position that
 * matches the FavoriteView callbacks, and getShareUrl pairs with showShareUrl.
 */
public class InformationContract {
    interface View extends BaseView<Presenter> {
        void getBanner(List<BannerBean> bannerBeans);

        void showHeadLine(List<InformationBean.ListBean> listBeans, boolean isRefresh, boolean isLoadMore);

        void showProfile(List<InformationBean.ListBean> listBeans, boolean isRefresh, boolean isLoadMore);

        void showKnowledge(List<InformationBean.ListBean> listBeans, boolean isRefresh, boolean isLoadMore);

        void showInstury(List<InformationBean.ListBean> listBeans, boolean isRefresh, boolean isLoadMore);

        void showDict(ArrayList<Map<String, Object>> columnsBeans);

    }

    interface InformationsView extends BaseView<Presenter> {

        void showInformation(List<InformationBean.ListBean> result, boolean isRefresh, boolean isLoadMore);
    }

    interface InfoDetailView extends BaseView<Presenter> {
        void showInformationDetail(InformationDetailBean informationDetailBean);

    }

    interface BannerDetailView extends BaseView<Presenter> {
        void showBannerDetail(BannerBean bannerDetailBean);
    }

    interface FavoriteView extends BaseView<Presenter> {

        void deleteFavorite(String id, int position);

        void addFavorite(String id, int position);
    }

    interface ShareView extends BaseView<Presenter> {

        void showShareUrl(String url, String summary, String title, String thumb);
    }

    interface Presenter extends BasePresenter {
        void getBanner(SmartRefreshLayout smartRefreshLayout, boolean noData);

        void getInformationWithType(String flag_tab, String pageNum, String pageSize, SmartRefreshLayout smartRefreshLayout, boolean isRefresh, boolean isLoadMore);

        void getInfoDetail(String id);

        void getBannerDetail(String id);

        void addFavorite(String type, int position, String id);

        void deleteFavorite(String type, int position, String id);

        void getInformationDict(String flag_tab);

        void getShareUrl(String isNewOrInfo, String url, String title, String thumb, String desc);

    }
}
