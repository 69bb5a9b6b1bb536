/*
 * Shows resource out-bound statistics in a table, filtered by type, number, supplier and out date.
 * On setup, initPage asks the DiseasePresenter for the resource info list, and showSourceInfoList
 * turns that list into three picker lists. Picks made in the wheel dialogs come back through
 * refreshText, which stores each chosen id in type, number or company; the date picker writes its
 * text straight into the date field. The query button sends these values with the session id, and
 * showSourceOutDataList turns the reply into table rows. The presenter made in initData must exist
 * before findView runs, because initPage calls it.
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
import com.ixlador.ngj.model.data.material.SourceInDataBean;
import com.ixlador.ngj.model.data.material.SourceInfoBean;
import com.ixlador.ngj.model.data.material.SourceOutBean;
import com.ixlador.ngj.model.data.material.SourceOutDataBean;
import com.ixlador.ngj.module.data.diseasecontrol.DiseaseContract;
import com.ixlador.ngj.module.data.diseasecontrol.DiseasePresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 资源出库统计
 */

public class SourceOutFragment extends BaseFragment implements View.OnClickListener, Callback.RefreshTextInterface,DiseaseContract.SourceView {
    ItemChonse itemChonseType;
    ItemChonse itemChonseProvider;
    ItemChonse itemChooseName;
    ItemChonse itemChonseDate;
    Button btnSelect;
    TextView tvTableTitle;
    SmartTable smartTable;
    /**
     * Choices for the wheel dialogs, each entry a map with "id" and "name" keys; only
     * showSourceInfoList fills them, and it puts a default entry first.
     */
    private ArrayList<Map<String, Object>> typeList = new ArrayList<>();
    private ArrayList<Map<String, Object>> numberList = new ArrayList<>();
    private ArrayList<Map<String, Object>> supplierList = new ArrayList<>();
    /**
     * Ids of the current picks; they stay empty strings until a choice is made and are sent as
     * they are by the query.
     */
    private String type = "";
    private String number = "";
    private String company = "";

    DiseasePresenter diseasePresenter;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_material_content,container,false);
    }

    @Override
    protected void initData() {
        // Must be set here, because initPage, run from findView, calls this presenter at once.
        diseasePresenter = new DiseasePresenter(getActivity(),this);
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
        // All four pickers are made visible, whatever the layout sets as their default.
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
        itemChonseDate.setTextView(getResources().getString(R.string.materialOutDate));
        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
        tvTableTitle.setText(getResources().getString(R.string.materialOut));
        // Loads the data behind the three wheel dialogs; until showSourceInfoList runs, those
        // dialogs get empty lists.
        diseasePresenter.getSourcInfolist(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_date:
                initTime.initTimePickerAndClear(getActivity(), new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date date) {
                        // The field is cleared first, so a null date from the picker leaves it
                        // empty with the hint showing, and a later query then sends an empty date.
                        itemChonseDate.tv_choseContent.setText("");
                        itemChonseDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (date != null) {
                            itemChonseDate.tv_choseContent.setText(TimeUtil.getTime(date));
                        }
                    }
                });
                break;
            case R.id.item_sourcetype:
                // Tag 1 is the value refreshText checks to store the pick in type; tags 2 and 3
                // below map to number and company.
                DialogUtil.showWheelView(mActivity,typeList,this,1);
                break;
            case R.id.item_provider:
                DialogUtil.showWheelView(mActivity,supplierList,this,3);
                break;
            case R.id.btn_select:
                // The date is sent as the field's text, which is empty when no date is set; the
                // other filters are sent as the stored ids.
                diseasePresenter.getSourcDatalist("2",type,number,itemChonseDate.tv_choseContent.getText().toString(),
                        company, MainApplication.getInstance().getSid());
                break;
            case R.id.item_name:
                DialogUtil.showWheelView(mActivity,numberList,this,2);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshText(String text, String info,int tag) {
        // Tags outside 1 to 3 change nothing.
        if (tag == 1){
            type = info;
            itemChonseType.tv_choseContent.setText(text);
        }else if (tag == 2){
            number = info;
            itemChooseName.tv_choseContent.setText(text);
        }else if (tag == 3){
            company = info;
            itemChonseProvider.tv_choseContent.setText(text);
        }
    }

    @Override
    public void showSourceInfoList(SourceInfoBean bean) {
        // Each list starts with the default entry, then gets one entry per item, in item order.
        // Nothing is de-duplicated, so two items of the same type give two type entries, and a
        // second call appends to the existing lists.
        typeList.add(getDefaultChooseMap());
        numberList.add(getDefaultChooseMap());
        supplierList.add(getDefaultChooseMap());
        if (bean.getList() != null && bean.getList().size() > 0){
            for (SourceInfoBean.ListBean b : bean.getList()){
                Map<String,Object> stringMap = new ArrayMap<>();
                stringMap.put("id",b.getType().getValue());
                stringMap.put("name",b.getType().getName());
                typeList.add(stringMap);
                Map<String,Object> stringMap1 = new ArrayMap<>();
                // The code serves as both the id and the display name.
                stringMap1.put("id",b.getCode());
                stringMap1.put("name",b.getCode());
                numberList.add(stringMap1);
                Map<String,Object> stringMap2 = new ArrayMap<>();
                stringMap2.put("id",b.getSupplier().getId());
                stringMap2.put("name",b.getSupplier().getName());
                supplierList.add(stringMap2);
            }
        }
    }

    @Override
    public void showSourceInDataList(SourceInDataBean bean) {

    }

    @Override
    public void showSourceOutDataList(SourceOutDataBean bean) {
        List<SourceOutDataBean.ListBean> list = bean.getList();
        List<SourceOutBean> outEntities = new ArrayList<>();
        if (list != null && list.size() > 0){
            for (SourceOutDataBean.ListBean b : list){
                SourceOutBean outBean = new SourceOutBean();
                outBean.setDate(b.getOutDate());
                // Number and type stay unset when the nested record or its type is missing; the
                // date and count are copied for every item.
                if (b.getZhongyuan() != null){
                    outBean.setNumber(b.getZhongyuan().getCode());
                    if (b.getZhongyuan().getType() != null){
                        outBean.setType(b.getZhongyuan().getType().getName());
                    }
                }
                outBean.setCount(ChartUtils.float2String(b.getExportCount()));
                if (b.getOutUser() != null){
                    outBean.setDuty(b.getOutUser().getName());
                }
                outEntities.add(outBean);
            }
        }else {
            // An empty or null reply yields one row of five empty strings, so the table gets a
            // blank row instead of an empty list.
            outEntities.add(new SourceOutBean("","","","",""));
        }
        ChartUtils.setTable(mActivity,smartTable,outEntities);
    }
}
