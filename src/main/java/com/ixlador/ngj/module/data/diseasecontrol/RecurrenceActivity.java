/*
 * Shows recurrence statistics for cattle. The user picks optional filters (house, ear tag, stage,
 * sex and an incidence date range) through wheel dialogs and date pickers, then runs a query that
 * fills a table and a two-series bar chart. Three presenters each call back into this same
 * activity through a different view interface, and those callbacks fill the choice lists and the
 * query key. `initView` sends requests through presenters built in `initData`, so `initData` must
 * run first. The query button does nothing until `showInspectStatus` has found the recurrence
 * status id.
 */
package com.ixlador.ngj.module.data.diseasecontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.ixlador.ngj.model.data.RecurrenceBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements several presenter view interfaces, so each presenter's callbacks land on the matching
 * show method of this one instance; the callbacks with empty bodies are ignored here.
 */
public class RecurrenceActivity extends BaseActivity implements OnClickListener, Callback.RefreshTextInterface, DiseaseContract.View, DiseaseContract.CureAnalysisInfoView, DiseaseContract.RecurrenceCattleView {

    SmartTable smartTable;
    BarChart barchartRecurrence;
    ItemChonse itemCowHouse;
    ItemChonse itemCowNumber;
    ItemChonse itemStage;
    ItemChonse itemSex;
    ItemChonse itemStartDate;
    ItemChonse itemEndDate;
    Button btnSelect;
    /**
     * Filled by `showCattleHouseInfo`, with a default "choose" entry first; it is never cleared,
     * so each extra house response appends to it.
     */
    private List<Map<String, Object>> houseList;
    /**
     * Holds the ear tags of the currently chosen house only; it is emptied whenever the house
     * changes.
     */
    private ArrayList<Map<String, Object>> earList;
    private List<Map<String, Object>> stageList;
    /**
     * Built in `initData` and never reassigned.
     */
    private DiseaseContract.Presenter mPresenter;
    private DiseaseContract.Presenter recurrencePresenter;
    private DiseaseContract.Presenter cattlePresenter;
    /**
     * Filter ids: an empty string means the filter is off, and each is passed as it stands to
     * `getCureAnalysisInfo`.
     */
    private String houseId = "";
    private String earId = "";
    private String stage = "";
    /**
     * Id of the inspect status whose name matches the recurrence string; while it is empty,
     * `btn_select` does nothing.
     */
    private String result = "";
    private String sex = "";
    private List<Map<String, Object>> sexList;

    @Override
    protected void initData() {
        // Each cast picks the presenter constructor for one view interface, which sets which show
        // methods that presenter calls back.
        this.mPresenter = new DiseasePresenter(mContext, (DiseaseContract.View) this);
        this.recurrencePresenter = new DiseasePresenter(mContext, (DiseaseContract.CureAnalysisInfoView) this);
        this.cattlePresenter = new DiseasePresenter(mContext, (DiseaseContract.RecurrenceCattleView) this);
        houseList = new ArrayList<>();
        earList = new ArrayList<>();
        // The cache may hold nothing for these keys; `initView` then falls back to fetching the
        // lists.
        sexList = (List<Map<String, Object>>) aCache.getAsObject("cattleSex");
        stageList = (List<Map<String, Object>>) aCache.getAsObject("cattleStage");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.recurrenceStatistics));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);

        itemCowHouse = $(R.id.item_cowhouse);
        itemCowNumber = $(R.id.item_cownumber);
        itemStage = $(R.id.item_stage);
        itemSex = $(R.id.item_sex);
        // The sex item and the bar chart are made visible in code on this screen.
        itemSex.setVisibility(View.VISIBLE);
        itemStartDate = $(R.id.item_startdate);
        itemEndDate = $(R.id.item_enddate);
        btnSelect = $(R.id.btn_select);
        smartTable = $(R.id.smarttable);
        barchartRecurrence = $(R.id.barchart_cure);
        barchartRecurrence.setVisibility(View.VISIBLE);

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

        // Only houses are loaded up front; ear tags are requested per house in `refreshText`.
        cattlePresenter.getRecurrenceCattleHouse(MainApplication.getInstance().getSid());
        recurrencePresenter.getInspectStatus();

        // Fetches only when the cache gave nothing; `showDict` then replaces `stageList`.
        if (stageList == null || stageList.size() == 0) {
            stageList = new ArrayList<>();
            mPresenter.getStageList();
        }
        if (sexList == null || sexList.size() == 0) {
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
            case R.id.item_cowhouse://栏舍
                // The last argument is the `textId` that `refreshText` receives to tell which
                // field was picked.
                DialogUtil.showWheelView(mContext, houseList, this, 1);
                break;
            case R.id.item_cownumber://耳号
                // Ear tags depend on the chosen house, so without one the ear list would be empty.
                if (TextUtils.isEmpty(houseId)) {
                    toastShort(getResources().getString(R.string.before_choice_house));
                    return;
                }
                DialogUtil.showWheelView(mContext, earList, this, 2);
                break;
            case R.id.item_stage://牧场阶段
                // The list is rebuilt from the cache each time the dialog opens, with the default
                // entry first. If the cache entry is missing, `addAll` throws, the catch swallows
                // it, and the dialog shows only the default entry.
                stageList.clear();
                stageList.add(getDefaultChooseMap());
                try {
                    stageList.addAll((List<Map<String, Object>>) aCache.getAsObject("cattleStage"));
                } catch (Exception e) {

                }
                DialogUtil.showWheelView(mContext, stageList, this, 3);
                break;
            case R.id.item_sex://性别
                sexList.clear();
                sexList.add(getDefaultChooseMap());
                try {
                    sexList.addAll((List<Map<String, Object>>) aCache.getAsObject("cattleSex"));
                } catch (Exception e) {

                }
                DialogUtil.showWheelView(mContext, sexList, this, 4);
                break;
            case R.id.item_startdate:
                // The picker passes null when the user clears the date. The field is emptied
                // first, so a cleared or rejected date leaves it blank.
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date bean) {
                        itemStartDate.tv_choseContent.setText("");
                        itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (bean != null) {
                            String startDate = TimeUtil.getTime(bean);
                            String endDate = itemEndDate.tv_choseContent.getText().toString();
                            if (!TextUtils.isEmpty(endDate)) {
                                // The new start date is kept only when `compareDate` accepts the
                                // order against an end date that is already set; otherwise the
                                // field stays blank and a toast explains why.
                                if (DateCompareUtils.compareDate(startDate, endDate)) {
                                    itemStartDate.tv_choseContent.setText(startDate);
                                } else {
                                    itemStartDate.tv_choseContent.setText("");
                                    itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
                                    toastShort(getResources().getString(R.string.startdatetoenddate));
                                }
                            } else {
                                itemStartDate.tv_choseContent.setText(startDate);
                            }
                        }
                    }
                });
                break;
            case R.id.item_enddate:
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date bean) {
                        itemEndDate.tv_choseContent.setText("");
                        itemEndDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (bean != null) {
                            String endDate = TimeUtil.getTime(bean);
                            String startDate = itemStartDate.tv_choseContent.getText().toString();
                            if (!TextUtils.isEmpty(startDate)) {
                                // Mirrors the start-date check, with the new end date compared
                                // against an existing start date.
                                if (DateCompareUtils.compareDate(startDate, endDate)) {
                                    itemEndDate.tv_choseContent.setText(endDate);
                                } else {
                                    itemEndDate.tv_choseContent.setText("");
                                    itemEndDate.setChooseHint(getResources().getString(R.string.chooseDate));
                                    toastShort(getResources().getString(R.string.enddatetostartdate));
                                }
                            } else {
                                itemEndDate.tv_choseContent.setText(endDate);
                            }
                        }
                    }
                });
                break;
            case R.id.btn_select:
                // The status id comes from `showInspectStatus`; a tap before it arrives, or when
                // no status matched, is silently ignored.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // The dates are sent as the displayed text, so an unset date is sent as an empty
                // string.
                recurrencePresenter.getCureAnalysisInfo(result, houseId, earId, stage, sex, itemStartDate.tv_choseContent.getText().toString(), itemEndDate.tv_choseContent.getText().toString());
                break;
        }
    }

    /**
     * 刷新文本
     *
     * @param text
     * @param id     选中项的 id
     * @param textId 1 栏舍 2 耳号 3 阶段 4 性别
     */
    @Override
    public void refreshText(String text, String id, int textId) {
        // Choosing a house resets the ear-tag choice, since the old tag belongs to another house.
        // If the chosen entry's id is empty, no ears are requested, `earList` stays empty, and the
        // ear dialog opens with nothing to pick.
        if (textId == 1) {
            itemCowHouse.tv_choseContent.setText(text);
            this.houseId = id;

            earList.clear();
            earId = "";
            itemCowNumber.tv_choseContent.setText("");
            itemCowNumber.setChooseHint(getResources().getString(R.string.chooseCowNumber));

            if (!TextUtils.isEmpty(this.houseId))
                cattlePresenter.getRecurrenceCattleEar(MainApplication.getInstance().getSid(), id);
        } else if (textId == 2) {
            itemCowNumber.tv_choseContent.setText(text);
            // Picking the default "choose" entry is detected by its text and turns the filter off,
            // whatever that entry's id is.
            if (text.equals(getResources().getString(R.string.chose_item))) {
                earId = "";
            } else {
                earId = id;
            }
        } else if (textId == 3) {
            itemStage.tv_choseContent.setText(text);
            if (text.equals(getResources().getString(R.string.chose_item))) {
                stage = "";
            } else {
                stage = id;
            }
        } else if (textId == 4) {
            itemSex.tv_choseContent.setText(text);
            if (text.equals(getResources().getString(R.string.chose_item))) {
                sex = "";
            } else {
                sex = id;
            }
        }
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> list) {

    }

    @Override
    public void showTreatmentOutcome(ArrayList<Map<String, Object>> list) {

    }

    @Override
    public void showdiseaseName(ArrayList<Map<String, Object>> list) {

    }

    @Override
    public void showCattleHouseInfo(ArrayList<Map<String, Object>> list) {
        // Appends without clearing, unlike `showCattleEarInfo`; the default entry goes first so
        // the user can pick "no house".
        houseList.add(getDefaultChooseMap());
        houseList.addAll(list);
    }

    @Override
    public void showCattleEarInfo(ArrayList<Map<String, Object>> list) {
        // Cleared again here because `refreshText` may already have cleared it and a second
        // response must not duplicate entries.
        earList.clear();
        earList.add(getDefaultChooseMap());
        earList.addAll(list);
    }


    @Override
    public void showDict(ArrayList<Map<String, Object>> list) {
        // Replaces the reference; the next stage-dialog open clears this list and refills it from
        // the cache.
        this.stageList = list;
    }

    @Override
    public void showInspectStatus(List<InspectStatusDTO> bean) {
        // Matches on the localized display name, and the first match wins. With no match, `result`
        // stays empty and querying stays disabled.
        for (InspectStatusDTO elem : bean) {
            if (elem.name.equals(getResources().getString(R.string.recurrenceStr))) {
                result = elem.id;
                break;
            }
        }
    }

    @Override
    public void showCureAnalysisInfo(List<CureAnalysisInfoBean> list) {
        // Builds the table rows and three parallel chart lists in which index i describes the same
        // disease. For example, rows A(incidence 5, cure 2) and B(3, 1) give x=[A,B], y=[5,3] and
        // z=[2,1].
        List<RecurrenceBean> dataSource = new ArrayList();
        List<String> xValusList = new ArrayList<>();
        List<Float> yValusList = new ArrayList<>();
        List<Float> zValusList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (CureAnalysisInfoBean bean : list) {
                RecurrenceBean bean1 = new RecurrenceBean();
                bean1.setName(bean.getDiseaseName());
                bean1.setSum(bean.getMorbidityNum());
                bean1.setSum2(bean.getCureNum());
                dataSource.add(bean1);

                xValusList.add(bean.getDiseaseName());
                // `y` feeds the first bar series and `z` the second; `setDoubleBarChart` labels
                // them with the two strings passed below.
                yValusList.add(Float.valueOf(bean.getMorbidityNum()));
                zValusList.add(Float.valueOf(bean.getCureNum()));
            }

            barchartRecurrence.setVisibility(View.VISIBLE);
            // Clears the previous query's data before drawing the new one.
            barchartRecurrence.clear();
            ChartUtils.setDoubleBarChart(this, barchartRecurrence, xValusList, yValusList, zValusList, getResources().getString(R.string.cowIncidenceSum), getResources().getString(R.string.cowRecurrenceSum));
        } else {
            // With no results, one row of empty strings keeps the table showing and the chart is
            // hidden.
            dataSource.add(new RecurrenceBean("", "", ""));

            barchartRecurrence.setVisibility(View.GONE);
        }

        // Runs in both branches, so the table always shows the latest query, even an empty one.
        ChartUtils.setTable(this, smartTable, dataSource);
    }


}
