/*
 * Treatment-analysis screen: the user sets filters for house, ear number, stage, sex and a start
 * and end date, then asks for disease counts. The result is drawn as a two-series bar chart and a
 * table. Three DiseasePresenter instances are each bound to a different view interface.
 * Wheel-dialog picks come back through refreshText, tagged with a code from 1 to 4. The query is
 * only sent once showInspectStatus has set cureId, and ear numbers can only be picked after a
 * house has been chosen and its ears loaded.
 */
package com.ixlador.ngj.module.data.diseasecontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bin.david.form.core.SmartTable;
import com.github.mikephil.charting.charts.BarChart;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DateCompareUtils;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.data.CureAnalysisInfoBean;
import com.ixlador.ngj.model.data.CureBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 治疗分析
 */

public class CureActivity extends BaseActivity implements View.OnClickListener , Callback.RefreshTextInterface , DiseaseContract.View, DiseaseContract.CureAnalysisInfoView , DiseaseContract.CureCattleView {

    SmartTable smartTable;
    BarChart barchartCure;
    ItemChonse itemCowHouse, itemCowNumber, itemStage, itemSex, itemStartDate, itemEndDate;
    Button btnSelect;
    /**
     * These hold the wheel-dialog entries. Every list built here starts with the entry from
     * getDefaultChooseMap, followed by the real choices.
     */
    private List<Map<String, Object>> sexList, stageList,houseList;
    private DiseaseContract.Presenter mPresenter,curePresenter,cattlePresenter;
    /**
     * Ear entries for the chosen house; the list is emptied whenever the house changes and
     * refilled by showCattleEarInfo.
     */
    private ArrayList<Map<String,Object>> earList;
    /**
     * Filter values passed to getCureAnalysisInfo; an empty string means that filter is not set.
     * If cureId stays empty, the query button does nothing.
     */
    private String houseId="", earId="", stage="", sex="",cureId="";

    @Override
    protected int getLayout() {
        return R.layout.activity_cure;
    }

    @Override
    protected void initData() {
        // The casts choose which view interface each presenter reports to, so each one delivers
        // its results through a different set of callbacks.
        mPresenter = new DiseasePresenter(mContext, (DiseaseContract.View) this);
        curePresenter = new DiseasePresenter(mContext, (DiseaseContract.CureAnalysisInfoView) this);
        cattlePresenter = new DiseasePresenter(mContext, (DiseaseContract.CureCattleView) this);
        houseList = new ArrayList<>();
        earList = new ArrayList<>();
        // Either cached list may be null here; initView checks for that before the lists are used.
        sexList = (List<Map<String, Object>>) aCache.getAsObject("cattleSex");
        stageList = (List<Map<String, Object>>) aCache.getAsObject("cattleStage");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.cureStatistics));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);

        itemCowHouse = $(R.id.item_cowhouse);
        itemCowNumber = $(R.id.item_cownumber);
        itemStage = $(R.id.item_stage);
        itemSex = $(R.id.item_sex);
        itemStartDate = $(R.id.item_startdate);
        itemEndDate = $(R.id.item_enddate);
        btnSelect = $(R.id.btn_select);
        smartTable = $(R.id.smarttable);
        barchartCure = $(R.id.barchart_cure);
        barchartCure.setVisibility(View.VISIBLE);

        itemCowHouse.setOnClickListener(this);
        itemCowNumber.setOnClickListener(this);
        itemStage.setOnClickListener(this);
        itemSex.setOnClickListener(this);
        itemStartDate.setOnClickListener(this);
        itemEndDate.setOnClickListener(this);
        btnSelect.setOnClickListener(this);

        itemSex.setTextView(getResources().getString(R.string.sex));
        itemSex.setChooseHint(getResources().getString(R.string.chooseSex));
        itemStartDate.setTextView(getResources().getString(R.string.incidenceStartDate));
        itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
        itemEndDate.setTextView(getResources().getString(R.string.incidenceEndDate));
        itemEndDate.setChooseHint(getResources().getString(R.string.chooseDate));
        // The house list and the inspect statuses are requested up front. The statuses are what
        // set cureId.
        cattlePresenter.getCureCattleHouse(MainApplication.getInstance().getSid());
        curePresenter.getInspectStatus();
        // When the cache has no stages, an empty list is put in place so that the later clear and
        // add calls have something to work on, and the stages are fetched.
        if( stageList == null ||  stageList.size()== 0) {
            stageList = new ArrayList<>();
            mPresenter.getStageList();
        }
        if( sexList == null ||  sexList.size()== 0) {
            sexList = new ArrayList<>();
            mPresenter.getCattleSex("bull_sex");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;
            case R.id.item_cowhouse:
                // Code 1 marks a house pick. houseList stays empty until showCattleHouseInfo has
                // run.
                DialogUtil.showWheelView(mContext, houseList, this, 1);
                break;
            case R.id.item_cownumber:
                if (TextUtils.isEmpty(houseId)) {
                    toastShort(getResources().getString(R.string.before_choice_house));
                } else {
                    DialogUtil.showWheelView(mContext, earList, this, 2);
                }
                break;
            case R.id.item_stage:
                // The stage list is rebuilt from the cache each time the dialog opens. If the
                // cache entry is missing, addAll(null) throws and the catch leaves only the
                // default entry.
                stageList.clear();
                stageList.add(getDefaultChooseMap());
                try {
                    stageList.addAll((List<Map<String, Object>>) aCache.getAsObject("cattleStage"));
                }catch (Exception e){

                }
                DialogUtil.showWheelView(mContext, stageList, this, 3);
                break;
            case R.id.item_sex:
                sexList.clear();
                sexList.add(getDefaultChooseMap());
                try {
                    sexList.addAll((List<Map<String, Object>>) aCache.getAsObject("cattleSex"));
                }catch (Exception e){

                }
                DialogUtil.showWheelView(mContext, sexList, this, 4);
                break;
            case R.id.item_startdate:
                // The callback always clears the field first, so a null date leaves it empty. A
                // start date is kept only if compareDate(start, end) passes against an end date
                // that is already set; otherwise the field stays empty and a toast is shown.
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date time) {
                        itemStartDate.tv_choseContent.setText("");
                        itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (time != null) {
                            String startTime = TimeUtil.getTime(time);
                            String endTime = itemEndDate.tv_choseContent.getText().toString();
                            if (!TextUtils.isEmpty(endTime)) {
                                if (DateCompareUtils.compareDate(startTime,endTime)){
                                    itemStartDate.tv_choseContent.setText(startTime);
                                } else {
                                    itemStartDate.tv_choseContent.setText("");
                                    itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
                                    toastShort(getResources().getString(R.string.startdatetoenddate));
                                }
                            } else {
                                itemStartDate.tv_choseContent.setText(startTime);
                            }
                        }
                    }
                });
                break;
            case R.id.item_enddate:
                // This mirrors the start-date picker. The new end date is checked against any
                // start date already chosen, using the same compareDate argument order.
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date time) {
                        itemEndDate.tv_choseContent.setText("");
                        itemEndDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (time != null) {
                            String startTime = itemStartDate.tv_choseContent.getText().toString();
                            String endTime = TimeUtil.getTime(time);
                            if (!TextUtils.isEmpty(startTime)) {
                                if (DateCompareUtils.compareDate(startTime,endTime)){
                                    itemEndDate.tv_choseContent.setText(endTime);
                                } else {
                                    itemEndDate.tv_choseContent.setText("");
                                    itemEndDate.setChooseHint(getResources().getString(R.string.chooseDate));
                                    toastShort(getResources().getString(R.string.enddatetostartdate));
                                }
                            } else {
                                itemEndDate.tv_choseContent.setText(endTime);
                            }
                        }
                    }
                });
                break;
            case R.id.btn_select:
                // Until showInspectStatus has matched the cure status, pressing the button sends
                // nothing and shows nothing.
                if(!TextUtils.isEmpty(cureId)) {
                    // The dates are read from the displayed text of each field, which is empty
                    // when no date is chosen.
                    curePresenter.getCureAnalysisInfo(cureId, houseId, earId, stage, sex, itemStartDate.tv_choseContent.getText().toString(), itemEndDate.tv_choseContent.getText().toString());
                }
                break;
        }
    }

    @Override
    public void refreshText(String text, String id, int which) {
        // Changing the house resets the ear filter and its list, then loads that house's ears. The
        // ears are only requested when the picked id is not empty.
        if (which == 1) {
            itemCowHouse.tv_choseContent.setText(text);
            this.houseId = id;
            earList.clear();
            earId = "";
            itemCowNumber.tv_choseContent.setText("");
            itemCowNumber.setChooseHint(getResources().getString(R.string.chooseCowNumber));
            if( !TextUtils.isEmpty(houseId)) {
                cattlePresenter.getCureCattleEar(MainApplication.getInstance().getSid(),id);
            }
        } else if (which == 2) {
            itemCowNumber.tv_choseContent.setText(text);
            // When the picked text equals the chose_item string, the filter is cleared instead of
            // being set to that entry's id. Stage and sex below follow the same rule.
            if (text.equals(getResources().getString(R.string.chose_item))) {
                earId = "";
            } else {
                earId = id;
            }
        } else if (which == 3) {
            itemStage.tv_choseContent.setText(text);
            if (text.equals(getResources().getString(R.string.chose_item))) {
                stage = "";
            } else {
                stage = id;
            }
        } else if (which == 4) {
            itemSex.tv_choseContent.setText(text);
            if (text.equals(getResources().getString(R.string.chose_item))) {
                sex = "";
            } else {
                sex = id;
            }
        }
    }


    @Override
    public void showCureAnalysisInfo(List<CureAnalysisInfoBean> list) {
        // A single pass fills the table rows and both chart series in the same order. For example,
        // two diseases give two rows and two bar pairs.
        ArrayList<CureBean> tableList = new ArrayList<>();
        List<String> xName= new ArrayList<>();
        List<Float> xValue1= new ArrayList<>();
        List<Float> xValue2= new ArrayList<>();
        if(list !=null && list.size()>0){
            for(CureAnalysisInfoBean info:list){
                CureBean bean =new CureBean();
                bean.setName(info.getDiseaseName());
                bean.setSum(info.getMorbidityNum());
                bean.setSum2(info.getCureNum());
                tableList .add(bean);
                xName.add(info.getDiseaseName());
                xValue1.add(Float.valueOf(info.getMorbidityNum()));
                xValue2.add(Float.valueOf(info.getCureNum()));
            }
            barchartCure.setVisibility(View.VISIBLE);
            // The chart is cleared before it is redrawn, so bars from the previous query do not
            // stay.
            barchartCure.clear();
            ChartUtils.setDoubleBarChart(this, barchartCure, xName, xValue1,xValue2, getResources().getString(R.string.cowIncidenceSum),getResources().getString(R.string.cowCureSum));
        } else{
            // An empty or null result adds one row of empty strings to the table and hides the
            // chart.
            tableList.add(new CureBean("","",""));
            barchartCure.setVisibility(View.GONE);
        }
        ChartUtils.setTable(this, smartTable, tableList);
    }

    @Override
    public void showDict(ArrayList<Map<String, Object>> list) {
        // The incoming list replaces stageList, but opening the stage dialog rebuilds that list
        // from the cache again.
        stageList= list;
    }
    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> list) {

    }

    @Override
    public void showCattleHouseInfo(ArrayList<Map<String,Object>> list) {
        // The list is not cleared first, so each response adds another default entry and another
        // copy of the houses.
        houseList.add(getDefaultChooseMap());
        houseList.addAll(list);

    }
    @Override
    public void showCattleEarInfo(ArrayList<Map<String,Object>> list) {
        // Clearing first means that switching houses replaces the previous house's ears.
        earList.clear();
        earList.add(getDefaultChooseMap());
        earList.addAll(list);

    }
    @Override
    public void showInspectStatus(List<InspectStatusDTO> list) {
        // The first status whose name equals the cureStr string sets cureId, and later ones are
        // ignored. With no match, cureId stays empty and queries are never sent.
        for(InspectStatusDTO info :list){
            if(info.name.equals(getResources().getString(R.string.cureStr))){
                cureId=info.id;
                return;
            }

        }
    }
    @Override
    public void showTreatmentOutcome(ArrayList<Map<String, Object>> list) {

    }

    @Override
    public void showdiseaseName(ArrayList<Map<String, Object>> list) {

    }


}
