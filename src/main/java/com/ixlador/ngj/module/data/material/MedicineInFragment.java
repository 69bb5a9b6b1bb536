/*
 * Shows a filter form for drug intake records and renders the matching records in a SmartTable.
 * findView binds the picker rows and the select button, then runs initPage, which labels them and
 * asks DiseasePresenter for the drug list. showMedicineInfoList turns that reply into the name and
 * manufacturer picker lists. Wheel-dialog picks come back through refreshText, which stores the
 * filters, while the date picker writes straight into the date row. The select button sends record
 * type "1" with those filters, and showMedicineInDataList converts the reply into table rows.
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
import com.ixlador.ngj.model.data.material.MedicineInBean;
import com.ixlador.ngj.model.data.material.MedicineInDataBean;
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
 * 入库原材料记录
 */
public class MedicineInFragment extends BaseFragment implements View.OnClickListener, DiseaseContract.MedicineView, Callback.RefreshTextInterface {

    /**
     * Picker rows from view_material_content, a layout shared with the other material fragments;
     * findView makes only these three rows visible here.
     */
    ItemChonse itemChonseName;
    ItemChonse itemChonseDate;
    ItemChonse itemChonseProvider;
    Button btnSelect;
    TextView tvTableTitle;

    SmartTable smartTable;

    /**
     * Built in initData with this fragment as its view, so replies arrive in the show* methods
     * below; initPage calls it, so it must be set before findView runs.
     */
    DiseasePresenter diseasePresenter;
    /**
     * Picker entries as maps with "id" and "name" keys; row 0 holds the default choice entry that
     * showMedicineInfoList adds first.
     */
    private ArrayList<Map<String, Object>> nameList = new ArrayList<>();
    private ArrayList<Map<String, Object>> supplierList = new ArrayList<>();

    /**
     * Filters sent with the query: name is the picked drug name, empty when nothing or the
     * chose_item entry is picked; company is the picked manufacturer's id, not its display name.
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
        itemChonseDate.setTextView(getResources().getString(R.string.materialInDate));
        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
        tvTableTitle.setText(getResources().getString(R.string.materialIn));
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
                // The callback clears the text and restores the hint before anything else, so a
                // null date from the clear action leaves the row empty and the next query sends an
                // empty date string.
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
                // The last argument is echoed back to refreshText as its type: 2 marks the
                // manufacturer list, 1 below marks the name list.
                DialogUtil.showWheelView(mActivity, supplierList, this, 2);
                break;
            case R.id.item_name:
                DialogUtil.showWheelView(mActivity, nameList, this, 1);
                break;
            case R.id.btn_select:
                // Record type "1" asks for intake records, while the out fragment sends "2". The
                // date comes from the row's text, for example "" if no date was ever picked. The
                // reply arrives in showMedicineInDataList.
                diseasePresenter.getDrugDataList("1", name, company, itemChonseDate.tv_choseContent.getText().toString(), MainApplication.getInstance().getSid());
                break;
        }
    }

    @Override
    public void showMedicineInfoList(List<MedicineInfo> drugInfoBeanList) {
        // The default entry goes in first so that it sits at row 0, the slot initPage overwrites
        // later. Each drug adds one name entry and one manufacturer entry, so a manufacturer
        // appears once per drug. For example, two drugs from one maker give three manufacturer
        // rows: the default and that maker twice.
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

    @Override
    public void showMedicineInDataList(MedicineInDataBean medicineData) {
        // Each record becomes one table row holding the date, the unit name (left unset when the
        // drug has no unit), the drug name, the count formatted by ChartUtils.float2String, and
        // the responsible user's name.
        List<MedicineInDataBean.ListBean> drugInBeanList = medicineData.getList();
        List<MedicineInBean> medicineInBeans = new ArrayList<>();
        if (drugInBeanList != null && drugInBeanList.size() > 0) {
            for (MedicineInDataBean.ListBean drugInData : drugInBeanList) {
                MedicineInBean medicineInBean = new MedicineInBean();
                medicineInBean.setDate(drugInData.getDate());
                if (drugInData.getMedicine().getUnit() != null)
                    medicineInBean.setUnit(drugInData.getMedicine().getUnit().getName());
                medicineInBean.setName(drugInData.getMedicine().getName());
                medicineInBean.setCount(ChartUtils.float2String(drugInData.getCount()));
                medicineInBean.setDuty(drugInData.getUser().getName());
                medicineInBeans.add(medicineInBean);
            }
        } else {

            // With a null or empty list, a single blank row is added, so setTable always gets at
            // least one row.
            MedicineInBean medicineInBean = new MedicineInBean("","","","","");
            medicineInBeans.add(medicineInBean);
        }
        ChartUtils.setTable(mActivity, smartTable, medicineInBeans);
    }

    /**
     * Outgoing records belong to MedicineOutFragment; this view ignores the callback.
     */
    @Override
    public void showMedicineOutDataList(List<MedicineOutDataBean> medicineInData) {

    }

    /**
     * Handles wheel-dialog picks, with type equal to the code passed to showWheelView (1 for name,
     * 2 for manufacturer). For names the row shows the picked text even when the filter is
     * cleared: picking the chose_item entry displays that text but sets name to "". Manufacturer
     * picks store the entry's id without that check.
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
