/*
 * Shows a filter form for source intake records and renders the matches in a SmartTable. findView
 * binds four picker rows and runs initPage, which labels them and requests the source info list.
 * showSourceInfoList turns that reply into the type, code and supplier pickers. Wheel picks return
 * through refreshText, which stores ids in type, number and company, and the date picker fills its
 * row directly. The select button sends record type "1" with those filters, and
 * showSourceInDataList builds the table rows.
 */
package com.ixlador.ngj.module.data.material;

import android.os.Bundle;
import android.util.ArrayMap;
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
import com.ixlador.ngj.model.data.material.SourceInBean;
import com.ixlador.ngj.model.data.material.SourceInDataBean;
import com.ixlador.ngj.model.data.material.SourceInfoBean;
import com.ixlador.ngj.model.data.material.SourceOutDataBean;
import com.ixlador.ngj.module.data.diseasecontrol.DiseaseContract;
import com.ixlador.ngj.module.data.diseasecontrol.DiseasePresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 来源入库记录
 */
public class SourceInFragment extends BaseFragment implements View.OnClickListener, Callback.RefreshTextInterface, DiseaseContract.SourceView {

    /**
     * Rows of the shared view_material_content layout; this fragment also makes the source type
     * row visible, giving four rows.
     */
    ItemChonse itemChonseType;
    ItemChonse itemChooseName;
    ItemChonse itemChonseDate;
    ItemChonse itemChonseProvider;
    Button btnSelect;
    TextView tvTableTitle;

    SmartTable smartTable;

    /**
     * Built in initData with this fragment as its SourceView, so replies come to
     * showSourceInfoList and the show*DataList methods.
     */
    DiseasePresenter diseasePresenter;
    /**
     * Picker entries as "id"/"name" maps, with the default entry at row 0 of each list.
     */
    private ArrayList<Map<String, Object>> typeList = new ArrayList<>();
    private ArrayList<Map<String, Object>> numberList = new ArrayList<>();
    private ArrayList<Map<String, Object>> supplierList = new ArrayList<>();
    /**
     * Filters sent with the query: type holds the type's value, number holds the source code, and
     * company holds the supplier id.
     */
    private String type = "";
    private String number = "";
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
        itemChonseType = $(R.id.item_sourcetype);
        itemChooseName = $(R.id.item_name);
        itemChonseDate = $(R.id.item_date);
        itemChonseProvider = $(R.id.item_provider);
        btnSelect = $(R.id.btn_select);
        tvTableTitle = $(R.id.tv_table_title);
        smartTable = $(R.id.smarttable);
        itemChooseName.setVisibility(View.VISIBLE);
        itemChonseDate.setVisibility(View.VISIBLE);
        itemChonseType.setVisibility(View.VISIBLE);
        itemChonseProvider.setVisibility(View.VISIBLE);


        itemChonseDate.setOnClickListener(this);
        itemChonseType.setOnClickListener(this);
        itemChonseProvider.setOnClickListener(this);
        itemChooseName.setOnClickListener(this);
        btnSelect.setOnClickListener(this);

        initPage();
    }

    private void initPage() {
        itemChooseName.setTextView(getResources().getString(R.string.sourceNumber));
        itemChooseName.setChooseHint(getResources().getString(R.string.insertNumber));
        itemChonseType.setTextView(getResources().getString(R.string.sourceType));
        itemChonseType.setChooseHint(getResources().getString(R.string.chooseType));
        itemChonseProvider.setTextView(getResources().getString(R.string.provider));
        itemChonseProvider.setChooseHint(getResources().getString(R.string.chooseProvider));
        itemChonseDate.setTextView(getResources().getString(R.string.materialInDate));
        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
        tvTableTitle.setText(getResources().getString(R.string.materialIn));
        // Every call requests the source list, and showSourceInfoList appends the reply to the
        // three picker lists.
        diseasePresenter.getSourcInfolist(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_date:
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
            case R.id.item_sourcetype:
                // Codes passed here come back as refreshText's type: 1 for source type, 3 for
                // provider, and 2 for the code list below.
                DialogUtil.showWheelView(mActivity, typeList, this, 1);
                break;
            case R.id.item_provider:
                DialogUtil.showWheelView(mActivity, supplierList, this, 3);
                break;
            case R.id.btn_select:
                // Filters are passed in the order type, number, date, company, which differs from
                // getDrugDataList, so keep this order when editing. The reply arrives in
                // showSourceInDataList.
                diseasePresenter.getSourcDatalist("1", type, number, itemChonseDate.tv_choseContent.getText().toString(), company, MainApplication.getInstance().getSid());
                break;
            case R.id.item_name:
                DialogUtil.showWheelView(mActivity, numberList, this, 2);
                break;

        }
    }

    /**
     * Every branch stores the entry's id, not its display name, and shows the name; a type outside
     * 1 to 3 is ignored.
     */
    @Override
    public void refreshText(String name, String id, int type) {
        if (type == 1) {
            this.type = id;
            itemChonseType.tv_choseContent.setText(name);
        } else if (type == 2) {
            number = id;
            itemChooseName.tv_choseContent.setText(name);
        } else if (type == 3) {
            company = id;
            itemChonseProvider.tv_choseContent.setText(name);
        }
    }

    @Override
    public void showSourceInfoList(SourceInfoBean sourceInfoBean) {
        // Defaults are added before the null check, so an empty or null reply still leaves each
        // picker with its default row. Each source then adds one entry to all three lists, so
        // types and suppliers repeat when shared. For example, two sources of one type give the
        // type list three rows. The code serves as both id and name.
        typeList.add(getDefaultChooseMap());
        numberList.add(getDefaultChooseMap());
        supplierList.add(getDefaultChooseMap());
        if (sourceInfoBean.getList() != null && sourceInfoBean.getList().size() > 0) {
            for (SourceInfoBean.ListBean data : sourceInfoBean.getList()) {
                // android.util.ArrayMap is used here as a plain Map, where the medicine fragments
                // use HashMap.
                Map<String, Object> typeMap = new ArrayMap<>();
                typeMap.put("id", data.getType().getValue());
                typeMap.put("name", data.getType().getName());
                typeList.add(typeMap);
                Map<String, Object> numberMap = new ArrayMap<>();
                numberMap.put("id", data.getCode());
                numberMap.put("name", data.getCode());
                numberList.add(numberMap);
                Map<String, Object> supplierMap = new ArrayMap<>();
                supplierMap.put("id", data.getSupplier().getId());
                supplierMap.put("name", data.getSupplier().getName());
                supplierList.add(supplierMap);
            }
        }
    }

    @Override
    public void showSourceInDataList(SourceInDataBean sourInData) {
        // Each record becomes one row. The code and type come from getZhongyuan() only when it is
        // non-null, and the type name also needs a non-null type. The duty field is filled only
        // when there is an in-user, and the count is formatted by ChartUtils.float2String.
        List<SourceInDataBean.ListBean> sourceInBeanList = sourInData.getList();
        List<SourceInBean> sourceInBeans = new ArrayList<>();
        if (sourceInBeanList != null && sourceInBeanList.size() > 0) {
            for (SourceInDataBean.ListBean drugInData : sourceInBeanList) {
                SourceInBean sourceInBean = new SourceInBean();
                sourceInBean.setDate(drugInData.getInDate());
                if (drugInData.getZhongyuan() != null) {
                    sourceInBean.setNumber(drugInData.getZhongyuan().getCode());
                    if (drugInData.getZhongyuan().getType() != null)
                        sourceInBean.setType(drugInData.getZhongyuan().getType().getName());
                }
                sourceInBean.setCount(ChartUtils.float2String(drugInData.getImportCount()));
                if(drugInData.getInUser() != null)
                    sourceInBean.setDuty(drugInData.getInUser().getName());
                sourceInBeans.add(sourceInBean);
            }
        } else {
            // With no records, one row of empty strings is added, so setTable always gets at least
            // one row.
            SourceInBean sourceInBean = new SourceInBean("","","","","");
            sourceInBeans.add(sourceInBean);
        }
        ChartUtils.setTable(mActivity, smartTable, sourceInBeans);
    }

    /**
     * Outgoing source records are not handled by this view; the callback is empty.
     */
    @Override
    public void showSourceOutDataList(SourceOutDataBean sourOutData) {

    }
}
