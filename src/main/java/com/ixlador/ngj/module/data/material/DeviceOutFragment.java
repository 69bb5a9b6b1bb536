/*
 * Outbound device-record tab, built on the same layout and form as the inbound tab: a device-name
 * wheel, a date picker, a hidden provider row and a query button that fills a SmartTable. initData
 * creates the presenter, and initPage asks it for the device names, which arrive in
 * showDeviceInfoList and feed the wheel. The picked name and the date row's text are sent on each
 * query. Results come back through showDeviceOutDataList, which converts every record into a
 * DeviceOutBean row.
 */
package com.ixlador.ngj.module.data.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.data.material.DeviceInDataBean;
import com.ixlador.ngj.model.data.material.DeviceOutBean;
import com.ixlador.ngj.model.data.material.DeviceOutDataBean;
import com.ixlador.ngj.module.data.diseasecontrol.DiseaseContract;
import com.ixlador.ngj.module.data.diseasecontrol.DiseasePresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DeviceOutFragment extends BaseFragment
        implements View.OnClickListener, Callback.RefreshTextInterface, DiseaseContract.DeviceView {

    ItemChonse itemChonseName;
    ItemChonse itemChonseProvider;
    ItemChonse itemChonseDate;
    TextView tvTableTitle;
    Button btnSelect;
    SmartTable smartTable;

    DiseasePresenter diseasePresenter;
    /**
     * Name filter for the query. It is empty at start and whenever the placeholder entry is chosen
     * on the wheel.
     */
    private String name = "";

    //设备名称下拉表
    private ArrayList<Map<String, Object>> list = new ArrayList<>();

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_material_content, container, false);
    }

    @Override
    protected void initData() {
        // Registering this fragment as the presenter's view routes the name list and the query
        // results to the callbacks below.
        diseasePresenter = new DiseasePresenter(getActivity(),this);
    }

    @Override
    protected void findView(View rootView) {

        itemChonseName = $(R.id.item_name);
        itemChonseDate = $(R.id.item_date);
        itemChonseProvider = $(R.id.item_provider);
        btnSelect = $(R.id.btn_select);
        tvTableTitle = $(R.id.tv_table_title);
        smartTable = $(R.id.smarttable);

        itemChonseName.setVisibility(View.VISIBLE);
        itemChonseDate.setVisibility(View.VISIBLE);
        itemChonseProvider.setVisibility(View.GONE);

        itemChonseDate.setOnClickListener(this);
        itemChonseProvider.setOnClickListener(this);
        itemChonseName.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        // initPage is called last, because it needs every row found above to set their labels.
        initPage();
    }


    private void initPage() {
        itemChonseName.setTextView(mActivity.getResources().getString(R.string.deviceName));
        itemChonseName.setChooseHint(mActivity.getResources().getString(R.string.insertName));
        itemChonseProvider.setTextView(mActivity.getResources().getString(R.string.provider));
        itemChonseProvider.setChooseHint(mActivity.getResources().getString(R.string.chooseProvider));

        itemChonseDate.setTextView(mActivity.getResources().getString(R.string.materialOutDate));
        itemChonseDate.setChooseHint(mActivity.getResources().getString(R.string.chooseDate));

        tvTableTitle.setText(mActivity.getResources().getString(R.string.materialOut));

        // The field starts as an empty list, so on first setup the device names are always
        // requested. The else branch runs only when names are already held and the default
        // entry is missing from them, and appends it.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            // The fetched names are added to this list later by showDeviceInfoList.
            diseasePresenter.getDeviceNamelist(MainApplication.getInstance().getSid());
        } else if (!list.contains(getDefaultChooseMap())) {
            list.add(getDefaultChooseMap());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_date:
                // Each pick first empties the row and resets its hint; only a non-null date is
                // then formatted into the row, so a null date leaves an empty date for the query.
                initTime.initTimePickerAndClear(getActivity(), new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date time) {
                        itemChonseDate.tv_choseContent.setText("");
                        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (time != null) {
                            itemChonseDate.tv_choseContent.setText(TimeUtil.getTime(time));
                        }
                    }
                });
                break;
            case R.id.item_name:
                // The trailing 1 is returned as what in refreshText, where it selects the name-row
                // branch.
                DialogUtil.showWheelView(getActivity(), list, DeviceOutFragment.this, 1);
                break;
            case R.id.btn_select:
                // The query uses "2" as the first argument where the inbound tab uses "1". The
                // date comes from the row's displayed text, so an unset date is sent as an empty
                // string.
                diseasePresenter.getDeviceDatalist("2", name, itemChonseDate.tv_choseContent.getText().toString(), MainApplication.getInstance().getSid());
                break;
        }
    }


    @Override
    public void refreshText(String name, String textItem_str, int what) {
        if (what == 1) {
            // When the chosen text equals the chose_item string, the placeholder was picked; the
            // stored name is cleared, but the row still shows the text.
            if (name.equals(getResources().getString(R.string.chose_item))) {
                this.name = "";
            } else {
                this.name = name;
            }
            itemChonseName.tv_choseContent.setText(name);
        }
    }

    @Override
    public void showDeviceInfoList(ArrayList<Map<String, Object>> result) {
        // The default entry goes in ahead of the server names, making it the first wheel item.
        list.add(getDefaultChooseMap());
        list.addAll(result);
    }

    @Override
    public void showDeviceOutDataList(DeviceOutDataBean result) {
        List<DeviceOutDataBean.ListBean> dataBeanList = result.getList();
        // Untyped list of DeviceOutBean rows for ChartUtils.setTable.
        ArrayList deviceBeanList = new ArrayList<>();
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (DeviceOutDataBean.ListBean listBean : dataBeanList) {
                DeviceOutBean bean = new DeviceOutBean();
                bean.setDate(listBean.getDate());
                if (listBean.getDevice() != null) {
                    bean.setName(listBean.getDevice().getName());
                }
                // The count goes through ChartUtils.float2String before it is stored on the row.
                bean.setCount(ChartUtils.float2String(listBean.getCount()));
                //todo 调拨公司？
                bean.setCompany("");
                bean.setDuty(listBean.getUser().getName());
                deviceBeanList.add(bean);
            }
        } else {
            // An empty or null result list still produces one blank row of five empty strings for
            // the table.
            deviceBeanList.add(new DeviceOutBean("", "", "", "", ""));
        }

        ChartUtils.setTable(mActivity, smartTable, deviceBeanList);
    }

    @Override
    public void showDeviceInDataList(DeviceInDataBean result) {

    }
}
