/*
 * Shows a three-column grid of warning categories that BusinessDataUtils builds from warning
 * statistics, and opens HandleActivity for the tapped category. The grid is first built with
 * warningMsgInfo still null. getWarnCount then fetches the statistics with the session id and, on
 * success, rebuilds the list and installs a new adapter. Each grid item is a map whose "title" and
 * "position" values are passed on as extras, and HandleActivity reads "position" as its warning
 * type.
 */
package com.ixlador.ngj.module.business.intelligent;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.IntelligentAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpEarlyWarningManager;
import com.ixlador.ngj.model.business.warning.WarningMsgInfo;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;
import com.ixlador.ngj.util.BusinessDataUtils;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntelligentActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rcvIntelligent;
    private ArrayList<Map<String, Object>> list;
    private IntelligentAdapter adapter;
    /**
     * Null until a getWarnCount response with success "true" assigns it.
     */
    private WarningMsgInfo warningMsgInfo;

    @Override
    protected void initData() {
        getIntent().getExtras();
        // At this point warningMsgInfo has not been assigned by any response, so the list is built
        // from a null value.
        list = BusinessDataUtils.getIntelligentData(mContext, warningMsgInfo);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_intelligent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.warningMessage);
        addBackButton().setOnClickListener(this);
        rcvIntelligent = $(R.id.rcv_intelligent);
        adapter = new IntelligentAdapter(list);
        rcvIntelligent.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        rcvIntelligent.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The click listener uses the adapter passed to it, so it keeps working after getWarnCount
        // swaps in a new adapter.
        rcvIntelligent.addOnItemTouchListener(onItemClickListener);
        getWarnCount();
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Map<String, Object> map = (Map<String, Object>) adapter.getData().get(position);
            String title = (String) map.get("title");
            // The map's "position" value must be an Integer, because it is unboxed here and
            // becomes HandleActivity's flag, which selects operation screens 1 to 9.
            int flag = (int) map.get("position");
            Bundle bundle = new Bundle();
            bundle.putInt("position", flag);
            bundle.putString("title", title);
            openActivity(HandleActivity.class, bundle);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left://返回
                finish();
                break;
        }
    }


    /**
     * 获取告警消息的统计信息
     */
    private void getWarnCount() {
        HttpEarlyWarningManager.getWarnCount(MainApplication.getInstance().getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult resultData) {
                        if (resultData.success.equals("true")) {
                            warningMsgInfo = (WarningMsgInfo) resultData.getData();
                            list = BusinessDataUtils.getIntelligentData(mContext, warningMsgInfo);
                            // A fresh adapter is built around the rebuilt list instead of updating
                            // the old one, and it replaces the adapter set in initView.
                            adapter = new IntelligentAdapter(list);
                            rcvIntelligent.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.getInstance(mContext).showShort(resultData.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // A failed count request is only logged, and the grid keeps the list built
                        // from the null statistics.
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }
                });
    }

}
