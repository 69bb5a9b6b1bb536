/*
 * Runs the four weight-gain requests. Each one subscribes on the IO scheduler and delivers on the
 * Android main thread through a ProgressSubscriber. When the response's success string equals
 * "true", list data is mapped into "id"/"name" maps and the weight info is passed through
 * unchanged, then the matching FeedView callback is called. Any other success value shows the
 * server message as a short toast. Errors are only printed and onNetworkError is empty, so in
 * those cases the view receives nothing.
 */
package com.ixlador.ngj.module.data.feeding;

import android.content.Context;

import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpDataManager;
import com.ixlador.ngj.model.CowWeightInfoBean;
import com.ixlador.ngj.model.data.CowWeightChooseBean;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe：获取牛舍、耳号及称重数据
 */

public class FeedPresenter implements FeedContract.Presenter {

    /**
     * Receives every successful result. It is called on the main thread because of observeOn.
     */
    private FeedContract.FeedView feedView;
    private Context mContext;

    public FeedPresenter(Context context, FeedContract.FeedView feedView) {
        mContext = context;
        this.feedView = feedView;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void getCowHouse(String farmId) {
        HttpDataManager
                .getWeightHouse(farmId)
                .subscribeOn(Schedulers.io())                //网络访问发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //内存数据的取出发生在主线程
                .subscribe(new ProgressSubscriber<HttpResult<List<CowWeightChooseBean.CowHouseBean>>>(mContext, "") {

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<List<CowWeightChooseBean.CowHouseBean>> t) {
                        // success is compared as text. Any value other than "true" skips the view
                        // callback and shows t.message instead.
                        if (t.success.equals("true")) {
                            List<Map<String, Object>> houseList = new ArrayList<>();
                            for (CowWeightChooseBean.CowHouseBean cowHouseBean : t.getData()) {
                                Map<String, Object> houseMap = new HashMap<>();
                                // The map keys "id" and "name" are what the wheel dialog uses. The
                                // house code is shown, and the house id comes back through
                                // refreshText.
                                houseMap.put("id", cowHouseBean.cattleHouseId);
                                houseMap.put("name", cowHouseBean.cattleHouseCode);
                                houseList.add(houseMap);
                            }
                            feedView.showCowHouse(houseList);
                        } else {
                            Toast.getInstance(mContext).showShort(t.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void getCowEar(String cowhouse) {
        HttpDataManager
                .getWeightEar(cowhouse)
                .subscribeOn(Schedulers.io())                //网络访问发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //内存数据的取出发生在主线程
                .subscribe(new ProgressSubscriber<HttpResult<List<CowWeightChooseBean.CowEarBean>>>(mContext, "") {

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<List<CowWeightChooseBean.CowEarBean>> t) {
                        if (t.success.equals("true")) {
                            List<Map<String, Object>> earList = new ArrayList<>();
                            for (CowWeightChooseBean.CowEarBean cowEarBean : t.getData()) {
                                Map<String, Object> earMap = new HashMap<>();
                                // The id is the cattle id, but WeightActivity keeps the name (the
                                // ear number) as its earId for the later requests.
                                earMap.put("id", cowEarBean.cattleId);
                                earMap.put("name", cowEarBean.cattleEarNo);
                                earList.add(earMap);
                            }
                            feedView.showCowEar(earList);
                        } else {
                            Toast.getInstance(mContext).showShort(t.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void getCowWeightDate(String earNumber) {
        HttpDataManager
                .getWeightDate(earNumber)
                .subscribeOn(Schedulers.io())                //网络访问发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //内存数据的取出发生在主线程
                .subscribe(new ProgressSubscriber<HttpResult<List<CowWeightChooseBean.CowWeightDateBean>>>(mContext, "") {

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<List<CowWeightChooseBean.CowWeightDateBean>> t) {
                        if (t.success.equals("true")) {
                            List<Map<String, Object>> dateList = new ArrayList<>();
                            for (CowWeightChooseBean.CowWeightDateBean cowWeightDateBean : t.getData()) {
                                Map<String, Object> dateMap = new HashMap<>();
                                // Here "id" holds the ear number and "name" holds the weighing
                                // date. WeightActivity uses the name as the chosen date.
                                dateMap.put("id", cowWeightDateBean.cattleEarNo);
                                dateMap.put("name", cowWeightDateBean.weightDate);
                                dateList.add(dateMap);
                            }
                            feedView.showCowWeightDate(dateList);
                        } else {
                            Toast.getInstance(mContext).showShort(t.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void getCowWeightInfo(String farmId,String earNumber,String startDate,String endDate) {
        HttpDataManager
                .getWeightInfo(farmId,earNumber,startDate,endDate)
                .subscribeOn(Schedulers.io())                //网络访问发生在IO线程
                .observeOn(AndroidSchedulers.mainThread())  //内存数据的取出发生在主线程
                .subscribe(new ProgressSubscriber<HttpResult<CowWeightInfoBean>>(mContext, "") {

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onNext0(HttpResult<CowWeightInfoBean> t) {
                        if (t.success.equals("true")) {
                            // The data is handed over as is. WeightActivity turns a null value
                            // into a single blank row.
                            feedView.showCowWeightInfo(t.getData());
                        } else {
                            Toast.getInstance(mContext).showShort(t.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
