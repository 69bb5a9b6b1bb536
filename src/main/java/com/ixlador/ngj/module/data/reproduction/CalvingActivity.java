/*
 * Shows calving statistics as a line chart, filtered by breed and by a start and end date. Breeds
 * come from the cache under "cattleType", the presenter is asked for them when the cache is empty,
 * and the breed pick returns through refreshText. Each date picker checks its new date against the
 * other field with DateCompareUtils and writes placeholder text back into the field when the pair
 * is rejected. For that reason, later checks test for the placeholder rather than for an empty
 * field. The query button validates the dates and calls the presenter, and showCalvingData then
 * either plots the counts against the calving dates or shows the empty-data image.
 */
package com.ixlador.ngj.module.data.reproduction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.AdaptionSizeTextView;
import com.ixlador.ngj.library.util.DateCompareUtils;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.data.CalvingBean;
import com.ixlador.ngj.model.data.CalvingResultBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 产犊统计
 */

public class CalvingActivity extends BaseActivity implements View.OnClickListener,
        Callback.RefreshTextInterface, ReproductionContract.CalvingView {
    AdaptionSizeTextView itemVariety;
    AdaptionSizeTextView itemStartDate;
    AdaptionSizeTextView itemEndDate;
    Button btnSelect;
    LineChart lineChartCalving;
    /**
     * Shown in place of the chart when a query returns nothing.
     */
    ImageView ivEmptydata;
    private ReproductionPresenter calvingPresenter;
    private List<Map<String, Object>> varietyList = new ArrayList<>();
    /**
     * Breed id from the last pick; it stays empty until a pick is made.
     */
    private String varietyId = "";

    @Override
    protected void initData() {
        calvingPresenter = new ReproductionPresenter(this,this);
        // This is null when nothing is cached; initView replaces it with an empty list.
        varietyList = (List<Map<String, Object>>) aCache.getAsObject("cattleType");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.calvingStatistics));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        itemVariety = $(R.id.tv_variety);
        itemVariety.setOnClickListener(this);
        itemStartDate = $(R.id.item_startdate);
        itemStartDate.setOnClickListener(this);
        itemEndDate = $(R.id.item_enddate);
        itemEndDate.setOnClickListener(this);
        btnSelect = $(R.id.btn_select);
        btnSelect.setOnClickListener(this);
        lineChartCalving = $(R.id.lineChart_calving);
        ivEmptydata = $(R.id.iv_emptydata);

        if (varietyList == null || varietyList.size() == 0){
            varietyList = new ArrayList<>();
            calvingPresenter.getCattleType();
        }
        // The empty no-data text keeps the blank chart from showing a message before the first
        // query.
        lineChartCalving.setNoDataText("");
        lineChartCalving.invalidate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;
            case R.id.tv_variety:
                // Rebuilt from the cache each time the picker opens, with the default entry first;
                // a null cache value makes addAll throw, and the empty catch then leaves only the
                // default entry.
                varietyList.clear();
                varietyList.add(getDefaultChooseMap());
                try {
                    varietyList.addAll((List<Map<String,Object>>)aCache.getAsObject("cattleType"));
                }catch (Exception e){
                }
                // Tag 0 is passed, but refreshText does not test the tag and treats every pick as
                // a breed.
                DialogUtil.showWheelView(mContext,varietyList,this,0);
                break;
            case R.id.item_startdate:
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date date) {
                        // Cleared first, so a null date leaves the field empty with its hint
                        // showing.
                        itemStartDate.setText("");
                        itemStartDate.setHint("开始日期");
                        if (date != null){
                            String startDate = TimeUtil.getTime(date);
                            String endDate = itemEndDate.getText().toString();
                            // The end field counts as set only when it is non-empty and lacks the
                            // placeholder, because a rejected pick writes the placeholder as text.
                            if (!TextUtils.isEmpty(endDate) && !endDate.contains("结束日期")){
                                // compareDate receives start then end; when it returns true the
                                // new start date is kept, otherwise the start field is reset and a
                                // toast explains the conflict.
                                boolean isCompare = DateCompareUtils.compareDate(startDate,endDate);
                                if (isCompare){
                                    itemStartDate.setText(startDate);
                                }else {
                                    // The placeholder is written as text, not only as the hint, so
                                    // the query treats this field as unset.
                                    itemStartDate.setText("开始日期");
                                    itemStartDate.setHint("开始日期");
                                    toastShort(getResources().getString(R.string.startdatetoenddate));
                                }
                            }else {
                                itemStartDate.setText(startDate);
                            }
                        }
                    }
                });
                break;
            case R.id.item_enddate:
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date date) {
                        itemEndDate.setText("");
                        itemEndDate.setHint("结束日期");
                        if (date != null){
                            // Works like the start picker: the start field is compared only when
                            // it holds a real date, and the argument order is again start, then
                            // end.
                            String startDate = itemStartDate.getText().toString();
                            String endDate = TimeUtil.getTime(date);
                            if (!TextUtils.isEmpty(startDate) && !startDate.contains("开始日期")){
                                boolean isCompare = DateCompareUtils.compareDate(startDate,endDate);
                                if (isCompare){
                                    itemEndDate.setText(endDate);
                                }else {
                                    itemEndDate.setText("结束日期");
                                    itemEndDate.setHint("结束日期");
                                    toastShort(getResources().getString(R.string.enddatetostartdate));
                                }
                            }else {
                                itemEndDate.setText(endDate);
                            }
                        }
                    }
                });
                break;
            case R.id.btn_select:
                // The placeholder strings or an empty field mark an unset date. If exactly one
                // date is unset, the query is blocked. If both dates and the breed are unset, an
                // unfiltered query is sent.
                String startTime = itemStartDate.getText().toString();
                // An empty field is mapped to the placeholder, so the checks below need only test
                // with contains.
                if (TextUtils.isEmpty(startTime)) {
                    startTime = "开始日期";
                }
                String endTime = itemEndDate.getText().toString();
                if (TextUtils.isEmpty(endTime)) {
                    endTime = "结束日期";
                }
                if (startTime.contains("开始日期") && !endTime.contains("结束日期")){
                    toastShort(getResources().getString(R.string.noEmptyStartDate));
                    return;
                }
                if (endTime.contains("结束日期") && !startTime.contains("开始日期")){
                    toastShort(getResources().getString(R.string.noEmptyEndDate));
                    return;
                }
                // The breed counts as unset while its text still contains "品种"; once a breed is
                // picked, the else branch runs even when no dates are set.
                if (startTime.contains("开始日期") && endTime.contains("结束日期")
                        && itemVariety.getText().toString().contains("品种")) {
                    calvingPresenter.getCalvingData("","","");
                }else {
                    // Any other combination sends the breed id and both dates, with unset dates
                    // sent empty.
                    calvingPresenter.getCalvingData(varietyId,startTime.contains("开始日期") ? "" : startTime,endTime.contains("结束日期") ? "" : endTime);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshText(String text, String code, int position) {
        // The picked code becomes the breed id sent by the next query.
        varietyId = code;
        itemVariety.setText(text);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_calvingstatistics;
    }

    @Override
    public void showCalvingData(List<CalvingResultBean> list) {
        List<CalvingBean> calvingBeans = new ArrayList<>();
        ArrayList<String> xDatas = new ArrayList<>();
        ArrayList<Integer> yDatas = new ArrayList<>();
        // A null or empty list hides the chart and shows the empty-data image.
        if (list != null && list.size() != 0) {
            for (CalvingResultBean b : list) {
                CalvingBean bean = new CalvingBean();
                // Each field is read in its own try, so one missing nested record blanks only its
                // own cell.
                try {
                    bean.setCowHouseNumber(b.getCattleHouse().getCode());
                }catch (Exception e){
                    bean.setCowHouseNumber("");
                }
                try {
                    bean.setCowNumber(b.getCattleInfo().getCattleEarNo().getEarNo());
                }catch (Exception e){
                    bean.setCowNumber("");
                }
                try {
                    // The count goes to the y values and the converted calve date below goes to
                    // the x labels, one pair per record in list order.
                    bean.setSum(""+b.getCount());
                    yDatas.add(b.getCount());
                }catch (Exception e){
                    bean.setSum("");
                }
                try {
                    // stampToDate turns the calve date stamp into the text used both in the row
                    // and as the x label.
                    bean.setDate(DateCompareUtils.stampToDate(b.getCalveDate()));
                    xDatas.add(DateCompareUtils.stampToDate(b.getCalveDate()));
                }catch (Exception e){
                    bean.setDate("");
                }
                calvingBeans.add(bean);
            }
            lineChartCalving.setVisibility(View.VISIBLE);
            ivEmptydata.setVisibility(View.GONE);
            // The chart is made visible before it is filled, and the ground_color resource is
            // passed as its colour.
            ChartUtils.setLineChartData2(CalvingActivity.this,lineChartCalving,xDatas,yDatas,getResources().getColor(R.color.ground_color));
        } else {
            calvingBeans.add(new CalvingBean("","","",""));
            ivEmptydata.setVisibility(View.VISIBLE);
            lineChartCalving.setVisibility(View.GONE);
        }

    }

}
