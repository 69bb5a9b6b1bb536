/*
 * Death-analysis screen built on the same layout as the cure screen. Its sex, start-date and
 * end-date items are relabelled as variety, death date and duty. Wheel-dialog picks come back
 * through refreshText with a code from 1 to 5. The query button calls deathPresenter.getDeath, and
 * the result fills the table only. Ear numbers are loaded through getCattleInfoForDeath once a
 * house is picked, and they arrive in showCattleInfo. The house, stage, variety and duty filters
 * keep the displayed text, while the ear filter keeps the entry's id.
 */
package com.ixlador.ngj.module.data.diseasecontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bin.david.form.core.SmartTable;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.data.DeathBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 死亡分析
 */

public class DeathActivity extends BaseActivity implements View.OnClickListener , Callback.RefreshTextInterface , DiseaseContract.View ,DiseaseContract.DeathView{

    SmartTable smartTable;
    ItemChonse itemCowHouse, itemCowNumber, itemStage, itemVariety, itemDeathDate,itemDuty;
    Button btnSelect;
    /**
     * Wheel-dialog entries. houseList, stageList and varietyList are rebuilt from the cache each
     * time their dialog opens, while earList and dutyList are filled by presenter callbacks.
     */
    private List<Map<String, Object>> houseList, stageList,earList, dutyList,varietyList;
    private DiseaseContract.Presenter mPresenter,deathPresenter;
    private String houseId="", earId="", stage="", variety="", duty="";

    @Override
    protected int getLayout() {
        // This layout is shared with the treatment-analysis screen, and its item ids are given new
        // meanings in initView.
        return R.layout.activity_cure;
    }

    @Override
    protected void initData() {
        mPresenter = new DiseasePresenter(mContext, (DiseaseContract.View) this);
        deathPresenter = new DiseasePresenter(mContext, (DiseaseContract.DeathView) this);
        // If the cache has no houses, an empty list is put in place so that the later clear and
        // add calls work.
        houseList = (List<Map<String, Object>>) aCache.getAsObject("cattleHouse");
        if (houseList == null) {
            houseList = new ArrayList<>();
        }
        earList = new ArrayList<>();
        // Either of these may be null; initView puts in empty lists and fetches the data when they
        // are missing or empty.
        stageList = (List<Map<String, Object>>) aCache.getAsObject("cattleStage");
        varietyList = (List<Map<String, Object>>) aCache.getAsObject("cattleType");
        dutyList = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.deathStatistics));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);

        itemCowHouse = $(R.id.item_cowhouse);
        itemCowNumber = $(R.id.item_cownumber);
        itemStage = $(R.id.item_stage);
        // The layout's sex, start-date and end-date items are reused here for variety, death date
        // and duty.
        itemVariety = $(R.id.item_sex);
        itemDeathDate = $(R.id.item_startdate);
        itemDuty = $(R.id.item_enddate);
        btnSelect = $(R.id.btn_select);
        smartTable = $(R.id.smarttable);

        itemCowHouse.setOnClickListener(this);
        itemCowNumber.setOnClickListener(this);
        itemStage.setOnClickListener(this);
        itemVariety.setOnClickListener(this);
        itemDeathDate.setOnClickListener(this);
        itemDuty.setOnClickListener(this);
        btnSelect.setOnClickListener(this);

        itemVariety.setTextView(getResources().getString(R.string.cowVariety));
        itemVariety.setChooseHint(getResources().getString(R.string.chooseVariety));
        itemDeathDate.setTextView(getResources().getString(R.string.deathDate));
        itemDeathDate.setChooseHint(getResources().getString(R.string.chooseDate));
        itemDuty.setTextView(getResources().getString(R.string.duty));
        itemDuty.setChooseHint(getResources().getString(R.string.chooseduty));
        if( stageList == null ||  stageList.size()== 0) {
            stageList = new ArrayList<>();
            mPresenter.getStageList();
        }
        if( varietyList == null ||  varietyList.size()== 0) {
            varietyList = new ArrayList<>();
            mPresenter.getCattleType();
        }
        // The duty list is requested each time the view is set up, and it arrives in showDuty.
        deathPresenter.getDutyList(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;
            case R.id.item_cowhouse:
                // The list is rebuilt on each open: the default entry first, then the cached
                // houses. A missing cache entry makes addAll throw, and the catch leaves only the
                // default entry.
                houseList.clear();
                houseList.add(getDefaultChooseMap());
                try{
                    houseList.addAll((List<Map<String, Object>>)aCache.getAsObject("cattleHouse"));
                }catch (Exception e){

                }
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
                stageList.clear();
                stageList.add(getDefaultChooseMap());
                try {
                    stageList.addAll((List<Map<String, Object>>) aCache.getAsObject("cattleStage"));
                }catch (Exception e){

                }
                DialogUtil.showWheelView(mContext, stageList, this, 3);
                break;
            case R.id.item_sex:
                varietyList.clear();
                varietyList.add(getDefaultChooseMap());
                try {
                    varietyList.addAll((List<Map<String, Object>>) aCache.getAsObject("cattleType"));
                }catch (Exception e){

                }
                DialogUtil.showWheelView(mContext, varietyList, this, 4);
                break;
            case R.id.item_startdate:
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date time) {
                        itemDeathDate.tv_choseContent.setText("");
                        itemDeathDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (time != null) {
                            // Only a single death date is picked here, so there is no start/end
                            // ordering check.
                            itemDeathDate.tv_choseContent.setText(TimeUtil.getTime(time));
                        }
                    }
                });
                break;
            case R.id.item_enddate:
                // Code 5 marks a duty pick. dutyList stays empty until showDuty has run.
                DialogUtil.showWheelView(mContext, dutyList, this, 5);
                break;
            case R.id.btn_select:
                // The query is sent even when every filter is empty.
                deathPresenter.getDeath(houseId, earId, stage, variety, itemDeathDate.tv_choseContent.getText().toString(), duty);
                break;
        }
    }

    @Override
    public void refreshText(String text, String id, int which) {
        if (which == 1) {
            // The default entry clears the house filter. Any other pick stores the displayed text
            // as houseId and asks for that house's cattle by id. Either way, the ear filter and
            // its list are reset.
            if (text.equals(getResources().getString(R.string.chose_item))) {
                houseId = "";
            } else {
                houseId = text;
                mPresenter.getCattleInfoForDeath(id);
            }
            itemCowHouse.tv_choseContent.setText(text);
            earList.clear();
            earId = "";
            itemCowNumber.tv_choseContent.setText("");
            itemCowNumber.setChooseHint(getResources().getString(R.string.chooseCowNumber));

        } else if (which == 2) {
            itemCowNumber.tv_choseContent.setText(text);
            // The ear pick stores the id with no check for the default entry, unlike the other
            // filters.
            earId = id;
        } else if (which == 3) {
            itemStage.tv_choseContent.setText(text);
            if (text.equals(getResources().getString(R.string.chose_item))) {
                stage = "";
            } else {
                // Stage, variety and duty store the displayed text rather than the entry id.
                stage = text;
            }
        } else if (which == 4) {
            itemVariety.tv_choseContent.setText(text);
            if (text.equals(getResources().getString(R.string.chose_item))) {
                variety = "";
            } else {
                variety = text;
            }
        } else if (which == 5) {
            itemDuty.tv_choseContent.setText(text);
            if (text.equals(getResources().getString(R.string.chose_item))) {
                duty = "";
            } else {
                duty = text;
            }
        }
    }
    @Override
    public void showDict(ArrayList<Map<String, Object>> list) {

    }

    @Override
    public void showTreatmentOutcome(ArrayList<Map<String, Object>> list) {

    }

    @Override
    public void showdiseaseName(ArrayList<Map<String, Object>> list) {

    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> list) {
        // This appends to earList, which refreshText emptied when the house changed.
        earList.add(getDefaultChooseMap());
        earList.addAll(list);

    }

    @Override
    public void showDeath(List<DeathBean> list) {
        // An empty result gets one row of blank fields, added to the passed list itself. The cast
        // below assumes the presenter passes an ArrayList; any other List type would throw a
        // ClassCastException.
        if(list.size() <=0){
            list.add(new DeathBean("","","","","",""));
        }
        ChartUtils.setTable(this, smartTable, (ArrayList<DeathBean>) list);
    }

    @Override
    public void showDuty(List<Map<String, Object>> list) {
        // The list is not cleared first, so each response adds another default entry and another
        // copy of the duties.
        dutyList.add(getDefaultChooseMap());
        dutyList.addAll(list);
    }



}
