/*
 * Shows a vertical list of statistics entries built by DataUtils.getData from the application's
 * menu list. The list is drawn once in findView without display flags, then rebuilt in
 * showAPPIsShowInfo when the presenter answers. That answer comes from the getAPPIsShow request
 * made in onStart, which needs mPresenter to have been set in initData. The other presenter
 * callbacks are empty.
 */
package com.ixlador.ngj.module.data;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.data.DataAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.model.APPIsShowInfo;
import com.ixlador.ngj.model.business.warning.WarningMsgInfo;
import com.ixlador.ngj.model.warning.ReminderMessageInfo;
import com.ixlador.ngj.module.business.BusinessContract;
import com.ixlador.ngj.module.business.BusinessPresenter;
import com.ixlador.ngj.util.DataUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 数据统计
 */

public class DataStatisticsFragment extends BaseFragment implements BusinessContract.ViewFarm {

    private RecyclerView recyclerView;
    private DataAdapter adapter;
    private  BusinessContract.Presenter mPresenter;
    /**
     * The name goes into the arguments under the key "name"; nothing in this class reads it back.
     */
    public static DataStatisticsFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name",name);
        DataStatisticsFragment fragment=new DataStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the list is rebuilt with fresh display flags each time the
        // fragment becomes visible. mPresenter must already be set by initData, or this call
        // throws a NullPointerException.
        mPresenter.getAPPIsShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datastatistics, container, false);
    }

    @Override
    protected void initData() {
        // Passing this makes the fragment the receiver of the presenter's callbacks, such as
        // showAPPIsShowInfo.
        mPresenter = new BusinessPresenter(mActivity, this);
    }

    @Override
    protected void findView(View view) {
      recyclerView = $(R.id.rcv_data);
      // This first adapter has no display flags, so the list shows before the presenter answers.
      adapter= new DataAdapter(mActivity, DataUtils.getData(mActivity,  MainApplication.getInstance().getMenuList()));
      LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }




    @Override
    public void showAPPIsShowInfo(APPIsShowInfo list) {
        // A new adapter and layout manager replace the first ones instead of updating them. The
        // menu data is rebuilt from the application instance and passed in with the received
        // flags.
        adapter= new DataAdapter(mActivity, DataUtils.getData(mActivity,  MainApplication.getInstance().getMenuList()),list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showFarmList(ArrayList<Map<String, Object>> list) {

    }

    @Override
    public void showWarningMsg(WarningMsgInfo list) {

    }

    @Override
    public void showWarnInfo(ReminderMessageInfo list) {

    }

    /**
     * Failures do nothing, so a failed flag request leaves the adapter from findView on screen.
     */
    @Override
    public void fail(String msg) {

    }




}
