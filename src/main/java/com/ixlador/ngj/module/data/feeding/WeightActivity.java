/*
 * Looks up weight gain for one animal through chained pickers. initView requests the farm's
 * houses. Picking a house requests its ear numbers, and picking an ear number requests its
 * weighing dates, which feed the start and end pickers. The presenter callbacks only store the
 * lists, and each picker opens with the list held at that moment. refreshText tells the pickers
 * apart by page codes 1 to 4. Any pick hides the result table until the next query fills it with a
 * single row.
 */
package com.ixlador.ngj.module.data.feeding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bin.david.form.core.SmartTable;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.DateCompareUtils;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.model.CowWeightInfoBean;
import com.ixlador.ngj.model.data.WeightBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe：增重分析
 */

public class WeightActivity extends BaseActivity implements View.OnClickListener,
        com.ixlador.ngj.library.click.Callback.RefreshTextInterface, FeedContract.FeedView {

    ItemChonse itemCowHouse;//牛舍号
    ItemChonse itemCowNumber;//牛号
    ItemChonse itemStartDate;//称重开始时间
    ItemChonse itemEndDate;//称重结束时间
    Button btnSelect;
    SmartTable smartTable;


    /**
     * Holds this activity as its view, so results come back through the show* callbacks below.
     */
    private FeedPresenter feedPresenter;
    //牛舍号集合
    private List<Map<String, Object>> houseList;
    //耳号集合
    private List<Map<String, Object>> earList;
    //称重日期集合
    private List<Map<String, Object>> dateList;
    //牛舍id
    private String houseId;
    //牧场id
    private String farmId;
    //牛耳号
    private String earId;
    //开始称重日期
    private String startDate;
    //结束称重日期
    private String endDate;


    @Override
    protected void initData() {
        feedPresenter = new FeedPresenter(mContext, this);
        // The farm id is the application's sid and is used for both the house request and the
        // weight query.
        farmId = MainApplication.getInstance().getSid();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.weightGainAnalysis));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        itemCowHouse = $(R.id.item_cowhouse);
        itemCowNumber = $(R.id.item_cownumber);
        itemStartDate = $(R.id.item_startdate);
        itemEndDate = $(R.id.item_enddate);
        btnSelect = $(R.id.btn_select);
        smartTable = $(R.id.smarttable);
        itemCowHouse.setOnClickListener(this);
        itemCowNumber.setOnClickListener(this);
        itemStartDate.setOnClickListener(this);
        itemEndDate.setOnClickListener(this);
        btnSelect.setOnClickListener(this);

        //获取牛舍号
        feedPresenter.getCowHouse(farmId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_activity_left) {
            finish();
        } else if (id == R.id.item_cowhouse) {
            //选择牛舍号
            DialogUtil.showWheelView(mContext, houseList, this, 1);
        } else if (id == R.id.item_cownumber) {
            //选择牛耳号
            if (TextUtils.isEmpty(houseId)) {
                toastShort(getResources().getString(R.string.before_choice_house));
            } else {
                DialogUtil.showWheelView(mContext, earList, this, 2);
            }
        } else if (id == R.id.item_startdate) {
            //选择称重开始时间
            if (TextUtils.isEmpty(earId)) {
                toastShort(getResources().getString(R.string.before_choice_ear));
            } else {
                DialogUtil.showWheelView(mContext, dateList, this, 3);
            }
        } else if (id == R.id.item_enddate) {
            //选择称重结束时间
            if (TextUtils.isEmpty(earId)) {
                toastShort(getResources().getString(R.string.before_choice_ear));
            } else {
                DialogUtil.showWheelView(mContext, dateList, this, 4);
            }
        } else if (id == R.id.btn_select) {
            //查询称重信息
            if (TextUtils.isEmpty(farmId) || TextUtils.isEmpty(earId) ||
                    TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate))
                return;
            feedPresenter.getCowWeightInfo(farmId, earId, startDate, endDate);
        }
    }

    @Override
    public void refreshText(String name, String id, int page) {
        // Page 1 means a house was chosen. The held ear list is cleared in place and the ear
        // choice reset, so the old house's ears are not offered before showCowEar replaces the
        // list.
        if (page == 1) {
            itemCowHouse.tv_choseContent.setText(name);
            houseId = id;
            //牛舍号改变之后重置牛号
            if (earList != null)
                earList.clear();
            earId = "";
            itemCowNumber.tv_choseContent.setText("");
            itemCowNumber.setChooseHint(getResources().getString(R.string.chooseCowNumber));
            //查询牛号
            feedPresenter.getCowEar(houseId);

        } else if (page == 2) {
            itemCowNumber.tv_choseContent.setText(name);
            // earId stores the ear number text, not the map's id, and that text is what the date
            // and info requests receive.
            earId = name;
            //牛号改变之后重置称重日期
            if (dateList != null)
                dateList.clear();
            // Both dates are reset because the weighing dates belong to the previously chosen ear.
            startDate = "";
            endDate = "";
            itemStartDate.tv_choseContent.setText("");
            itemEndDate.tv_choseContent.setText("");
            //查询称重日期
            feedPresenter.getCowWeightDate(earId);

        } else if (page == 3) {
            // A start date that fails compareDate against the current end date is rejected with a
            // toast. The previous start date and its text stay.
            if (!TextUtils.isEmpty(endDate)) {
                //开始日期小于等于结束日期
                boolean result = DateCompareUtils.compareDate(name, endDate);
                if (result) {
                    itemStartDate.tv_choseContent.setText(name);
                    startDate = name;
                } else {
                    //开始日期大于结束日期
                    toastShort(getResources().getString(R.string.startdatetoenddate));
                }
            } else {
                itemStartDate.tv_choseContent.setText(name);
                startDate = name;
            }

        } else if (page == 4) {
            // Mirror of page 3: the new end date is compared with the stored start date, and a
            // rejected pick keeps the old end date.
            if (!TextUtils.isEmpty(startDate)) {
                boolean result = DateCompareUtils.compareDate(startDate, name);
                if (result) {
                    itemEndDate.tv_choseContent.setText(name);
                    endDate = name;
                } else {
                    //结束日期小于开始日期, toast提示
                    toastShort(getResources().getString(R.string.enddatetostartdate));
                }
            } else {
                itemEndDate.tv_choseContent.setText(name);
                endDate = name;
            }
        }
        // Any picker change hides the table so a result for the old selection isn't shown.
        // showCowWeightInfo makes it visible again.
        smartTable.setVisibility(View.GONE);
    }

    /**
     * Replaces the held reference. A later house pick clears this same list in place.
     */
    @Override
    public void showCowHouse(List<Map<String, Object>> houseList) {
        this.houseList = houseList;
    }

    @Override
    public void showCowEar(List<Map<String, Object>> earList) {
        this.earList = earList;
    }

    @Override
    public void showCowWeightDate(List<Map<String, Object>> dateList) {
        this.dateList = dateList;
    }

    /**
     * Builds exactly one row. Weights go through ChartUtils.float2String, and a null bean gives a
     * row of six empty strings.
     */
    @Override
    public void showCowWeightInfo(CowWeightInfoBean cowWeightInfoBean) {
        smartTable.setVisibility(View.VISIBLE);
        List<WeightBean> list = new ArrayList<>();
        if (cowWeightInfoBean != null) {
            //上一次称重
            String lastWeight = ChartUtils.float2String(cowWeightInfoBean.getLastWeight());
            //最新称重
            String nowWeight = ChartUtils.float2String(cowWeightInfoBean.getNowWeight());
            //称重日均增加
            String weight = ChartUtils.float2String(cowWeightInfoBean.getDayAddWeight());
            //实际月均增加
            String monthAddWeight = ChartUtils.float2String(cowWeightInfoBean.getMonthAddWeight());

            WeightBean weightBean = new WeightBean();
            weightBean.setCowNumber(cowWeightInfoBean.getCattleEarNo());//耳号
            weightBean.setCowHouseNumber(cowWeightInfoBean.getCattleHouseCode());//牛舍号
            weightBean.setLastWeight(lastWeight);//上次称重
            weightBean.setCurrentWeight(nowWeight);//最新称重
            weightBean.setDayWeight(weight);//称重日均增重
            weightBean.setMonthWeight(monthAddWeight);//实际月均增重
            list.add(weightBean);
        } else {
            list.add(new WeightBean("", "", "", "", "",""));
        }
        ChartUtils.setTable(this, smartTable, list);
    }

    /**
     * This screen has its own layout, which must contain the ids looked up in initView.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_weight;
    }
}
