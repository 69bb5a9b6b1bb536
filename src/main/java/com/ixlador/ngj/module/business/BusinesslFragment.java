/*
 * Shows the business menu as a vertical RecyclerView and adds warning data to it. On each start it
 * asks the presenter whether warnings are enabled; if they are and a sid exists, it requests the
 * warning count and the warning details. Each result rebuilds the BusinessAdapter from the menu
 * list plus the latest warning and visibility info, and the count is rebroadcast on EventBus.
 * Warning details become notifications, numbered across feed items first and then medicine items.
 */
package com.ixlador.ngj.module.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.BusinessAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.library.model.EventMessage;
import com.ixlador.ngj.library.util.EventBusUtil;
import com.ixlador.ngj.model.APPIsShowInfo;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.model.business.warning.WarningMsgInfo;
import com.ixlador.ngj.model.warning.ReminderMessageInfo;
import com.ixlador.ngj.network.websocket.OnlineNotificationProcess;
import com.ixlador.ngj.util.BusinessDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinesslFragment extends BaseFragment implements BusinessContract.ViewFarm ,BusinessContract.ViewCattleHouse{
    private BusinessContract.Presenter mPresenter;
    private RecyclerView recyclerView;
    private BusinessAdapter adapter;
    private WarningMsgInfo info;
    private APPIsShowInfo isShowInfo;

    public static BusinesslFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        BusinesslFragment fragment = new BusinesslFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View setContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_business, container, false);
    }

    @Override
    protected void initData() {
        // Built with this fragment as both the farm view and the cattle-house view; unread-count
        // callbacks are not wired.
        mPresenter = new BusinessPresenter(mActivity,this,this);

    }

    @Override
    protected void findView(View view) {

        recyclerView= $(R.id.rcv_business);
        // Uses the warning info held at this point, which stays null until showWarningMsg or an
        // event sets it; visibility info is not passed to this adapter.
        adapter = new BusinessAdapter(mActivity, BusinessDataUtils.getBusinessData(mActivity, MainApplication.getInstance().getMenuList()),info);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFarmList(ArrayList<Map<String, Object>> farmList) {

    }

    @Override
    public void showCattleHouseList(String code, List<CattleHouseDTO> data) {

    }

    @Override
    public void showFindUserInfo(ArrayList<Map<String, Object>> userInfoList) {

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtil.register(this);
        // Each start queries visibility again, and that result starts the warning requests, so
        // returning to the fragment refreshes the warnings.
        mPresenter.getAPPIsShow();
    }

    @Override
    public void showWarningMsg(WarningMsgInfo info) {
        this.info = info;
        // Builds a new adapter instead of updating the old one, so the menu data is reloaded and
        // combined with the latest visibility info.
        adapter = new BusinessAdapter(mActivity, BusinessDataUtils.getBusinessData(mActivity, MainApplication.getInstance().getMenuList()),info,isShowInfo);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Posts "warning_message_flag1"; this fragment's own handler checks for
        // "warning_message_flag" without the 1, so it does not react to its own post.
        EventBus.getDefault().post(new EventMessage("warning_message_flag1",info,isShowInfo));
    }

    @Override
    public void showAPPIsShowInfo(APPIsShowInfo info) {
        this.isShowInfo = info;
        // getWarn() is compared as the string "true"; any other value posts a bare flag1 event
        // with no data.
        if(info.getWarn().equals("true")){
            // Without a sid, no warning requests are made and the warning info stays unchanged.
            if(MainApplication.getInstance().getSid()!=null){
                mPresenter.getWarnCount(MainApplication.getInstance().getSid());
                mPresenter.getWarnInfo(MainApplication.getInstance().getSid(), JPushInterface.getRegistrationID(mActivity));
            }
        } else {
            EventBus.getDefault().post(new EventMessage("warning_message_flag1"));
        }

        // Rebuilds the adapter with null warning info. Because results are delivered on the main
        // thread, the count requested above can only arrive after this method returns, and then
        // showWarningMsg replaces this adapter.
        adapter = new BusinessAdapter(mActivity, BusinessDataUtils.getBusinessData(mActivity, MainApplication.getInstance().getMenuList()),null,isShowInfo);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showWarnInfo(ReminderMessageInfo info) {
        List<ReminderMessageInfo.WarnForage> warnForageList = info.getWarnForageList();
        // i counts across both loops: with 2 feed and 3 medicine warnings, the feed items get 1
        // and 2 and the medicine items get 3 to 5. The second argument to process is 1 for feed
        // and 2 for medicine.
        int i=0;
        for (int y=0;y<warnForageList.size();y++){
            i=i+1;
            ReminderMessageInfo.WarnForage warnForage = warnForageList.get(y);
            new OnlineNotificationProcess().process(warnForage,1, i, 0);
        }
        for (ReminderMessageInfo.WarnForage warnForage : warnForageList) {

        }

        List<ReminderMessageInfo.WarnMedicine> warnMedicineList = info.getWarnMedicineList();
        for (int x=0;x<warnMedicineList.size();x++){
            i=i+1;
            ReminderMessageInfo.WarnMedicine warnMedicine = warnMedicineList.get(x);
            new OnlineNotificationProcess().process(warnMedicine,2, i, 0);
        }
        for (ReminderMessageInfo.WarnMedicine warnMedicine : warnMedicineList) {

        }
    }

    @Override
    public void fail(String info) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        if (message != null) {
            if(message.getMessage().equals("warning_message_flag")){
                WarningMsgInfo info = (WarningMsgInfo) message.getData();
                APPIsShowInfo isShowInfo = (APPIsShowInfo) message.getData1();
                // Updates only when both payloads are present; otherwise the current adapter is
                // kept.
                if(info!=null&&isShowInfo!=null){
                    this.info = info;
                    adapter = new BusinessAdapter(mActivity, BusinessDataUtils.getBusinessData(mActivity, MainApplication.getInstance().getMenuList()),info,isShowInfo);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; onStart and onStop do the same.
        EventBusUtil.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusUtil.unregister(this);
    }
}
