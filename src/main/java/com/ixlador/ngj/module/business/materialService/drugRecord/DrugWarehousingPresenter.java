/*
 * Runs the drug-stock network calls for a screen's View. Each method subscribes on the IO
 * scheduler, delivers on the main thread and wraps the result in a ProgressSubscriber. The two
 * list queries pass the returned MedicineInfo list to showMedicineInfoList, while the stock-in and
 * stock-out submissions show the server message. On success they also open HomeActivity and finish
 * the Context, which must therefore be an Activity. A response counts as successful only when its
 * success string equals "true"; otherwise its message is toasted.
 */
package com.ixlador.ngj.module.business.materialService.drugRecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 药品入库
 */

public class DrugWarehousingPresenter implements DrugWarehousContract.Presenter {
    /**
     * This Context is cast to Activity in the submit callbacks, so it must be an Activity when
     * addMedicine or addExportMedicine is used.
     */
    private Context mContext;
    private DrugWarehousContract.View mView;
    private Gson gson;
    private ACache aCache;

    public DrugWarehousingPresenter(Context context, DrugWarehousContract.View view) {
        this.mContext = context;
        this.mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void getDrugInfoList(String keyword, int pageNum, int pageSize) {
        HttpDictionaryManager.getDrugInfoList(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<MedicineInfo>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<MedicineInfo>> result) {
                        // success is a string field compared against "true", not a boolean.
                        if (result.success.equals("true")) {
                            mView.showMedicineInfoList(result.getData());
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable arg0) {
                        arg0.printStackTrace();
                        // Only this query sends failures back to the View. getDrugNameList and the
                        // submit calls only print the stack trace.
                        mView.showErrorPage();
                    }

                    @Override
                    protected void onNetworkError() {
                        // The network-failure case is passed back through its own View callback,
                        // separate from the general error page.
                        mView.showNetworkPage();
                    }
                });
    }

    @Override
    public void getDrugNameList(final String sid, String medicineName) {
        HttpDictionaryManager.getDrugNameList(sid, medicineName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<MedicineInfo>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<MedicineInfo>> result) {
                        if (result.success.equals("true")) {
                            mView.showMedicineInfoList(result.getData());
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable arg0) {
                        arg0.printStackTrace();

                    }

                    @Override
                    protected void onNetworkError() {
                    }
                });
    }

    @Override
    public void addMedicine(String sid, String medicineId, String stock, String productionTime, String expireTime, String warehousingTime, String recordId) {
        // Arguments are forwarded in the order they are received. The fragment passes the quantity
        // text as stock and the chosen staff id as recordId. The progress dialog shows the
        // R.string.submission text.
        HttpBusinessManager.addMedicine(sid, medicineId, stock, productionTime, expireTime, warehousingTime, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(result.message);
                            // After a successful save the home screen is opened and the current
                            // Activity is finished, which removes the form from the back stack.
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable arg0) {
                        arg0.printStackTrace();

                    }

                    @Override
                    protected void onNetworkError() {
                    }
                });
    }

    @Override
    public void addExportMedicine(String sid, String medicineId, String stock, String reduceTime, String recordId, String useName) {
        // The stock-out counterpart of addMedicine, with a single reduceTime and a useName instead
        // of the three stock-in dates. Its success and failure handling is the same.
        HttpBusinessManager.addExportMedicine(sid, medicineId, stock, reduceTime, recordId, useName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, mContext.getResources().getString(R.string.submission)) {
                    @Override
                    public void onNext0(HttpResult result) {
                        if (result.success.equals("true")) {
                            Toast.getInstance(mContext).showShort(result.message);
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            ((Activity) mContext).finish();
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable arg0) {
                        arg0.printStackTrace();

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
