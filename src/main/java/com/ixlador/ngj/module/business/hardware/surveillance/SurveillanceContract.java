/*
 * Pairs the view callbacks of the hardware screens with the presenter operations that feed them.
 * Each view interface has a single success method and is typed to the shared Presenter. In the
 * activities shown, getHardwareHouseList answers HouseListView, getSensorCattleHouseList answers
 * SensorHouseView and getSensorDetail answers SensorDetailView.
 */
package com.ixlador.ngj.module.business.hardware.surveillance;

import com.ixlador.ngj.library.base.BasePresenter;
import com.ixlador.ngj.library.base.BaseView;
import com.ixlador.ngj.model.business.hardware.AcquisitionDetailBean;
import com.ixlador.ngj.model.business.hardware.AcquisitionHouseBean;
import com.ixlador.ngj.model.business.hardware.SurveillanceVideoBean;
import com.ixlador.ngj.model.business.hardware.VideoHouseBean;
import com.ixlador.ngj.model.business.hardware.VideoSurveillanceInfo;

import java.util.List;

public interface SurveillanceContract {
    interface VideoListView extends BaseView<Presenter> {
        void success(List<VideoSurveillanceInfo.ListBean> list);
    }

    interface VideoHouseView extends BaseView<Presenter> {
        void success(List<SurveillanceVideoBean> videoBeans);
    }

    /**
     * Receives the rows already taken out of their bean.
     */
    interface HouseListView extends BaseView<Presenter> {
        void success(List<VideoHouseBean.ListBean> videoBeans);
    }

    /**
     * Receives the whole bean; AcquisitionActivity takes the rows from it with getList.
     */
    interface SensorHouseView extends BaseView<Presenter> {
        void success(AcquisitionHouseBean houseBean);
    }

    interface SensorDetailView extends BaseView<Presenter> {
        void success(AcquisitionDetailBean bean);
    }

    /**
     * Every operation takes a String id; the callers shown pass either the application's sid or a
     * row's id.
     */
    interface Presenter extends BasePresenter {
        void getHardwareVideoList(String id);

        void getHouseVideoList(String id);

        void getHardwareHouseList(String id);

        void getSensorCattleHouseList(String id);

        void getSensorDetail(String id);
    }
}
