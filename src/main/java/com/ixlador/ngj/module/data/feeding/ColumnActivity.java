/*
 * Lists cattle-out records for a chosen variety, optionally limited to a date range, in a
 * SmartTable. The variety wheel is filled from the "cattleType" entry in aCache, and initView asks
 * the presenter for cattle types when that entry is null or empty. Each date picker checks its
 * pick against the other date field's current text and rejects an inconsistent pair with a toast.
 * The query button sends varietyId and both date texts to DiseasePresenter.getColumn. The result
 * comes back through showColumn, which maps each record to a ColumnBean row and hands the rows to
 * ChartUtils.setTable.
 */
package com.ixlador.ngj.module.data.feeding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bin.david.form.core.SmartTable;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.DateCompareUtils;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.data.ColumnBean;
import com.ixlador.ngj.model.data.ColumnResultBean;
import com.ixlador.ngj.module.data.diseasecontrol.DiseaseContract;
import com.ixlador.ngj.module.data.diseasecontrol.DiseasePresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Describe：育肥  栏位统计
 */

public class ColumnActivity extends BaseActivity implements View.OnClickListener,
        com.ixlador.ngj.library.click.Callback.RefreshTextInterface, DiseaseContract.ColumnView {

    private ItemChonse itemVariety;//品类
    private ItemChonse itemStartDate;//开始时间
    private ItemChonse itemEndDate;//结束时间
    Button btnSelect;

    SmartTable smartTable;

    private DiseasePresenter diseasePresenter;
    /**
     * Rows for the variety wheel dialog. The cache read in initData may leave this null, so
     * initView swaps a null or empty list for a new empty list.
     */
    private List<Map<String, Object>> varietyList = new ArrayList<>();
    /**
     * Set only by refreshText. It stays "" until a variety is picked, and getColumn is then called
     * with the empty id.
     */
    private String varietyId = "";

    @Override
    protected void initData() {
        diseasePresenter = new DiseasePresenter(this, this);
        // Unchecked cast of whatever was cached under "cattleType". It is null when nothing is
        // cached, which the check in initView covers.
        varietyList = (List<Map<String, Object>>) aCache.getAsObject("cattleType");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.columnStatistics));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        itemVariety = $(R.id.item_variety);
        itemVariety.setOnClickListener(this);
        itemStartDate = $(R.id.item_startdate);
        itemStartDate.setOnClickListener(this);
        itemEndDate = $(R.id.item_enddate);
        itemEndDate.setOnClickListener(this);
        btnSelect = $(R.id.btn_select);
        btnSelect.setOnClickListener(this);
        smartTable = $(R.id.smarttable);
        // A fresh list is needed so the clear/add calls in onClick never run on null. The type
        // request is made only when the cache gave nothing usable.
        if (varietyList == null || varietyList.size() == 0) {
            varietyList = new ArrayList<>();
            //1.获取品类
            diseasePresenter.getCattleType();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_activity_left) {
            finish();
        } else if (id == R.id.item_variety) {
            // The list is rebuilt on every open: the default choose entry goes first, then a fresh
            // read of the cached types.
            varietyList.clear();
            varietyList.add(getDefaultChooseMap());
            // If the cache holds nothing, addAll(null) throws NullPointerException. The exception
            // is swallowed, so the wheel shows only the default entry.
            try {
                varietyList.addAll((List<Map<String, Object>>) aCache.getAsObject("cattleType"));
            } catch (Exception e) {
            }
            // Page 0 is passed, but refreshText ignores the page and just stores the picked name
            // and id.
            DialogUtil.showWheelView(mContext, varietyList, this, 0);
        } else if (id == R.id.item_startdate) {
            // The field is blanked before the date is checked, so a null date (a cleared picker)
            // leaves it empty with the hint.
            initTime.initTimePickerAndClear(mContext, new com.ixlador.ngj.library.click.Callback.RefreshDateInterface() {
                @Override
                public void refreshText(Date date) {
                    //设置开始栏位时间置空
                    itemStartDate.tv_choseContent.setText("");
                    itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
                    if (date != null) {
                        String startDate = TimeUtil.getTime(date);
                        String endDate = itemEndDate.tv_choseContent.getText().toString();
                        //开始日期小于等于结束日期
                        if (!TextUtils.isEmpty(endDate)) {
                            // The start date is kept only when compareDate(start, end) returns
                            // true. Otherwise it stays blank and a toast is shown. With no end
                            // date, any start is accepted.
                            boolean result = DateCompareUtils.compareDate(startDate, endDate);
                            if (result) {
                                itemStartDate.tv_choseContent.setText(startDate);
                            } else {
                                //开始日期大于结束日期
                                //设置开始日期置空
                                itemStartDate.tv_choseContent.setText("");
                                itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
                                //提示开始日期不能大于结束日期, 显示toast
                                toastShort(getResources().getString(R.string.startdatetoenddate));
                            }
                        } else {
                            itemStartDate.tv_choseContent.setText(startDate);
                        }
                    }
                }
            });
        } else if (id == R.id.item_enddate) {
            // Mirrors the start picker with the arguments in the same order, start then end. A
            // false result blanks the end date and shows a toast.
            initTime.initTimePickerAndClear(mContext, new com.ixlador.ngj.library.click.Callback.RefreshDateInterface() {
                @Override
                public void refreshText(Date date) {
                    //设置结束栏位时间置空
                    itemEndDate.tv_choseContent.setText("");
                    itemEndDate.setChooseHint(getResources().getString(R.string.chooseDate));
                    if (date != null) {
                        String startDate = itemStartDate.tv_choseContent.getText().toString();
                        String endDate = TimeUtil.getTime(date);
                        if (!TextUtils.isEmpty(startDate)) {
                            // The existing start text is compared with the new end date. With no
                            // start date, any end date is accepted.
                            boolean result = DateCompareUtils.compareDate(startDate, endDate);
                            if (result) {
                                itemEndDate.tv_choseContent.setText(endDate);
                            } else {
                                //结束日期小于开始日期, 重置结束日期, 提示结束日期不能小于开始日期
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
        } else if (id == R.id.btn_select) {
            // Dates are optional but must come in pairs. Start "" with end set shows
            // noEmptyStartDate, start set with end "" shows noEmptyEndDate, and both empty goes
            // through with two empty strings.
            String startDate = itemStartDate.tv_choseContent.getText().toString();
            String endDate = itemEndDate.tv_choseContent.getText().toString();
            if (TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                toastShort(getResources().getString(R.string.noEmptyStartDate));
                return;
            }
            if (TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(startDate)) {
                toastShort(getResources().getString(R.string.noEmptyEndDate));
                return;
            }
            //查询日期
            diseasePresenter.getColumn(
                    varietyId,
                    itemStartDate.tv_choseContent.getText().toString(),
                    itemEndDate.tv_choseContent.getText().toString()
            );
        }
    }

    /**
     * Called by the wheel dialog with the chosen entry's name and id. The name is displayed and
     * the id is kept for the next query.
     */
    @Override
    public void refreshText(String name, String id, int page) {
        this.varietyId = id;
        itemVariety.tv_choseContent.setText(name);
    }

    /**
     * A null or empty result becomes one row of four empty strings, so the table is still built.
     * Each record fills house code, ear number, out type and out date in that order.
     */
    @Override
    public void showColumn(List<ColumnResultBean> columnResultBeanList) {
        List<ColumnBean> columnBeanList = new ArrayList<>();
        if (columnResultBeanList == null || columnResultBeanList.size() == 0) {
            columnBeanList.add(new ColumnBean("", "", "", ""));
        } else {
            for (ColumnResultBean columnResultBean : columnResultBeanList) {
                ColumnBean columnBean = new ColumnBean();
                // Each getter is guarded on its own. One failing field becomes "" without dropping
                // the other fields or the row.
                try {
                    columnBean.setCowHouseNumber(columnResultBean.getHouseCode());
                } catch (Exception e) {
                    columnBean.setCowHouseNumber("");
                }
                try {
                    columnBean.setCowNumber(columnResultBean.getCattleEarNo());
                } catch (Exception e) {
                    columnBean.setCowNumber("");
                }
                try {
                    columnBean.setType(columnResultBean.getOutType());
                } catch (Exception e) {
                    columnBean.setType("");
                }
                try {
                    columnBean.setDate(columnResultBean.getOutDate());
                } catch (Exception e) {
                    columnBean.setDate("");
                }
                columnBeanList.add(columnBean);
            }
        }
        // Every call replaces the table contents with the rows just built.
        ChartUtils.setTable(this, smartTable, columnBeanList);
    }

    /**
     * Reuses the calving data layout, so that layout must contain every view id looked up in
     * initView.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_calving_data;
    }
}
