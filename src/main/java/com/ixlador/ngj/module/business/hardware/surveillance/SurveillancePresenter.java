/*
 * Fetches hardware surveillance data for five screens: video codes of a hardware house, hardware
 * houses of a farm, sensor cattle houses of a farm, sensor details of a house and the videos of a
 * house. Each constructor binds exactly one of five view types, and each request method reports
 * only to its own view, so an instance serves only the method matching the view it was built with;
 * the other view fields stay null. Every request runs on the IO scheduler, is observed on the main
 * thread under a progress subscriber showing the loading string, and reaches the view only when
 * the response's success string equals "true"; otherwise the server message is toasted.
 */
package com.ixlador.ngj.module.business.hardware.surveillance;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.model.business.hardware.AcquisitionDetailBean;
import com.ixlador.ngj.model.business.hardware.AcquisitionHouseBean;
import com.ixlador.ngj.model.business.hardware.SurveillanceVideoBean;
import com.ixlador.ngj.model.business.hardware.VideoHouseBean;
import com.ixlador.ngj.model.business.hardware.VideoSurveillanceInfo;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurveillancePresenter implements SurveillanceContract.Presenter {
    private Context mContext;
    private SurveillanceContract.HouseListView houseListView;
    private SurveillanceContract.VideoListView videoListView;
    private SurveillanceContract.SensorHouseView sensorHouseView;
    private SurveillanceContract.SensorDetailView sensorDetailView;
    private SurveillanceContract.VideoHouseView videoHouseView;
    private ACache aCache;
    private Gson gson;

    /**
     * Binds the video-code list view, so an instance built here is for getHardwareVideoList only.
     */
    public SurveillancePresenter(Context context, SurveillanceContract.VideoListView videoListView) {
        this.mContext = context;
        this.videoListView = videoListView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the hardware house list view, for getHardwareHouseList only.
     */
    public SurveillancePresenter(Context context, SurveillanceContract.HouseListView houseListView) {
        this.mContext = context;
        this.houseListView = houseListView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the sensor cattle house view, for getSensorCattleHouseList only.
     */
    public SurveillancePresenter(Context context, SurveillanceContract.SensorHouseView sensorHouseView) {
        this.mContext = context;
        this.sensorHouseView = sensorHouseView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the sensor detail view, for getSensorDetail only.
     */
    public SurveillancePresenter(Context context, SurveillanceContract.SensorDetailView sensorDetailView) {
        this.mContext = context;
        this.sensorDetailView = sensorDetailView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * Binds the per-house video view, for getHouseVideoList only.
     */
    public SurveillancePresenter(Context context, SurveillanceContract.VideoHouseView videoHouseView) {
        this.mContext = context;
        this.videoHouseView = videoHouseView;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    /**
     * 获取视频监控编码
     *
     * @param hardwareHouseId
     */
    @Override
    public void getHardwareVideoList(String hardwareHouseId) {
        // The response wraps a list, and the view receives only the inner list from getList(), not
        // the wrapper.
        HttpBusinessManager.getHardwareVideoList(hardwareHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<VideoSurveillanceInfo>>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult<VideoSurveillanceInfo> resultData) {
                        if (resultData.success.equals("true")) {
                            videoListView.success(resultData.getData().getList());
                        } else {
                            Toast.getInstance(mContext).showShort(resultData.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Failures are only logged; no view callback runs, so the screen keeps
                        // whatever it showed before the request.
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getHardwareHouseList(String farmId) {
        // As with the video codes, the view gets only the inner list from the response data.
        HttpBusinessManager.getHardwareHouseList(farmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<VideoHouseBean>>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult<VideoHouseBean> resultData) {
                        if (resultData.success.equals("true")) {
                            houseListView.success(resultData.getData().getList());
                        } else {
                            Toast.getInstance(mContext).showShort(resultData.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getSensorCattleHouseList(String farmId) {
        HttpBusinessManager.getSensorCattleHouseList(farmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<AcquisitionHouseBean>>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult<AcquisitionHouseBean> resultData) {
                        if (resultData.success.equals("true")) {
                            // Unlike the list requests, the view receives the whole response data
                            // object.
                            sensorHouseView.success(resultData.getData());
                        } else {
                            Toast.getInstance(mContext).showShort(resultData.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getSensorDetail(String houseId) {
        HttpBusinessManager.getSensorDetail(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<AcquisitionDetailBean>>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult<AcquisitionDetailBean> resultData) {
                        if (resultData.success.equals("true")) {
                            // The whole detail object goes to the view unchanged.
                            sensorDetailView.success(resultData.getData());
                        } else {
                            Toast.getInstance(mContext).showShort(resultData.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void getHouseVideoList(String houseId) {
        // The response data is itself the list of videos, so it is handed to the view without
        // unwrapping.
        HttpBusinessManager.getVideoHouseList(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<SurveillanceVideoBean>>>(mContext, mContext.getResources().getString(R.string.loading_obtain)) {
                    @Override
                    public void onNext0(HttpResult<List<SurveillanceVideoBean>> resultData) {
                        if (resultData.success.equals("true")) {
                            videoHouseView.success(resultData.getData());
                        } else {
                            Toast.getInstance(mContext).showShort(resultData.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {

                    }
                });
    }

    @Override
    public void destroy() {

    }
}
