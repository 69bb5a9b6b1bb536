/*
 * Shows a filter form for drug outgoing records and renders the matches in a SmartTable. findView
 * binds the picker rows and runs initPage, which labels them and requests the drug list from
 * DiseasePresenter. showMedicineInfoList builds the name and manufacturer pickers from that reply.
 * Picks return through refreshText into the name and company filters, and the date picker fills
 * the date row directly. The select button sends record type "2", and showMedicineOutDataList
 * turns the returned list into table rows.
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
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;
import com.ixlador.ngj.model.data.material.MedicineInDataBean;
import com.ixlador.ngj.model.data.material.MedicineOutBean;
import com.ixlador.ngj.model.data.material.MedicineOutDataBean;
import com.ixlador.ngj.module.data.diseasecontrol.DiseaseContract;
import com.ixlador.ngj.module.data.diseasecontrol.DiseasePresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出库原材料记录
 */
public class MedicineOutFragment extends BaseFragment implements View.OnClickListener, DiseaseContract.MedicineView, Callback.RefreshTextInterface {

    /**
     * Rows of the shared view_material_content layout; only name, date and provider are made
     * visible in findView.
     */
    ItemChonse itemChonseName;
    ItemChonse itemChonseDate;
    ItemChonse itemChonseProvider;
    Button btnSelect;
    TextView tvTableTitle;

    SmartTable smartTable;

    /**
     * Created in initData with this fragment as the callback view; initPage calls it, so it must
     * exist before findView runs.
     */
    DiseasePresenter diseasePresenter;
    /**
     * Each entry is a map with "id" and "name"; row 0 is the default entry added first by
     * showMedicineInfoList.
     */
    private ArrayList<Map<String, Object>> nameList = new ArrayList<>();
    private ArrayList<Map<String, Object>> supplierList = new ArrayList<>();

    /**
     * Query filters: name holds the drug name, reset to "" for the chose_item entry, and company
     * holds the manufacturer id.
     */
    private String name = "";
    private String company = "";

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_material_content, container, false);
    }

    @Override
    protected void initData() {
        diseasePresenter = new DiseasePresenter(getActivity(), this);
    }

    @Override
    protected void findView(View view) {
        itemChonseName = $(R.id.item_name);
        itemChonseDate = $(R.id.item_date);
        itemChonseProvider = $(R.id.item_provider);
        btnSelect = $(R.id.btn_select);
        tvTableTitle = $(R.id.tv_table_title);
        smartTable = $(R.id.smarttable);
        itemChonseName.setVisibility(View.VISIBLE);
        itemChonseDate.setVisibility(View.VISIBLE);
        itemChonseProvider.setVisibility(View.VISIBLE);

        itemChonseDate.setOnClickListener(this);
        itemChonseProvider.setOnClickListener(this);
        itemChonseName.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        initPage();
    }

    private void initPage() {
        itemChonseName.setTextView(getResources().getString(R.string.medicineName));
        itemChonseName.setChooseHint(getResources().getString(R.string.insertName));
        itemChonseProvider.setTextView(getResources().getString(R.string.manufacturer));
        itemChonseProvider.setChooseHint(getResources().getString(R.string.choice_manufacturer));
        itemChonseDate.setTextView(getResources().getString(R.string.materialOutDate));
        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
        tvTableTitle.setText(getResources().getString(R.string.materialOut));
        // A non-empty list means the lists are left over from an earlier view. In that case only
        // the default entry at row 0 is refreshed and no request is sent. Otherwise the drug list
        // is requested, and showMedicineInfoList fills both pickers.
        if (nameList != null && nameList.size() != 0) {
            nameList.set(0, getDefaultChooseMap());
        } else {
            nameList = new ArrayList<>();
            diseasePresenter.getDrugInfoList(MainApplication.getInstance().getSid());
        }
        if (supplierList != null && supplierList.size() != 0) {
            supplierList.set(0, getDefaultChooseMap());
        } else {
            supplierList = new ArrayList<>();
            diseasePresenter.getSupplierList("1");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_date:
                // Text is cleared and the hint reset before the null check, so clearing the picker
                // leaves the date filter as an empty string.
                initTime.initTimePickerAndClear(getActivity(), new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date date) {
                        itemChonseDate.tv_choseContent.setText("");
                        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (date != null)
                            itemChonseDate.tv_choseContent.setText(TimeUtil.getTime(date));
                    }
                });
                break;
            case R.id.item_provider:
                // Code 2 routes the pick to the manufacturer branch of refreshText; code 1 below
                // routes it to the name branch.
                DialogUtil.showWheelView(mActivity, supplierList, this, 2);
                break;
            case R.id.item_name:
                DialogUtil.showWheelView(mActivity, nameList, this, 1);
                break;
            case R.id.btn_select:
                // Record type "2" asks for outgoing records, with the same filter order as the
                // intake fragment; the reply comes to showMedicineOutDataList.
                diseasePresenter.getDrugDataList("2", name, company, itemChonseDate.tv_choseContent.getText().toString(), MainApplication.getInstance().getSid());
                break;
        }
    }

    @Override
    public void showMedicineInfoList(List<MedicineInfo> drugInfoBeanList) {
        // The default entry is added before the drugs so that it occupies row 0. Every drug then
        // adds one entry to each list, so the manufacturer list has one row per drug. For example,
        // three drugs give four rows in each picker.
        nameList.add(getDefaultChooseMap());
        supplierList.add(getDefaultChooseMap());
        for (MedicineInfo data : drugInfoBeanList) {
            Map<String, Object> nameMap = new HashMap<>();
            nameMap.put("id", data.getId());
            nameMap.put("name", data.getName());
            nameList.add(nameMap);
            Map<String, Object> providerMap = new HashMap<>();
            providerMap.put("id", data.getManufacturer().getId());
            providerMap.put("name", data.getManufacturer().getName());
            supplierList.add(providerMap);
        }
    }

    /**
     * Intake records are shown by MedicineInFragment; this view leaves the callback empty.
     */
    @Override
    public void showMedicineInDataList(MedicineInDataBean drugInDataBean) {

    }

    @Override
    public void showMedicineOutDataList(List<MedicineOutDataBean> drugOutDataList) {
        // The reply is a plain list rather than the wrapped bean used for intake, so it is checked
        // directly for null or empty.
        List<MedicineOutBean> medicineOutBeans = new ArrayList<>();

        if (drugOutDataList != null && drugOutDataList.size() > 0) {
            // Each record maps to a row with the date, the unit name (only when the drug has a
            // unit), the drug name, the count formatted by ChartUtils.float2String, and the user's
            // name.
            for (MedicineOutDataBean drugInData : drugOutDataList) {
                MedicineOutBean medicineInBean = new MedicineOutBean();
                medicineInBean.setDate(drugInData.getDate());
                if (drugInData.getMedicine().getUnit() != null)
                    medicineInBean.setUnit(drugInData.getMedicine().getUnit().getName());
                medicineInBean.setName(drugInData.getMedicine().getName());
                medicineInBean.setCount(ChartUtils.float2String(drugInData.getCount()));
                medicineInBean.setDuty(drugInData.getUser().getName());
                medicineOutBeans.add(medicineInBean);
            }
        }else {
            // No records yields one row of empty strings, so setTable always receives a non-empty
            // list.
            MedicineOutBean medicineInBean = new MedicineOutBean("","","","","");
            medicineOutBeans.add(medicineInBean);
        }
        ChartUtils.setTable(mActivity, smartTable, medicineOutBeans);
    }

    /**
     * The type values match the showWheelView codes: 1 stores the drug name, or "" when the
     * chose_item text is picked, while the row still shows the picked text; 2 stores the
     * manufacturer id and shows its name.
     */
    @Override
    public void refreshText(String name, String id, int type) {
        if (type == 1) {
            if (name.equals(getResources().getString(R.string.chose_item))) {
                this.name = "";
            } else {
                this.name = name;
            }
            itemChonseName.tv_choseContent.setText(name);
        } else if (type == 2) {
            company = id;
            itemChonseProvider.tv_choseContent.setText(name);
        }
    }
}
