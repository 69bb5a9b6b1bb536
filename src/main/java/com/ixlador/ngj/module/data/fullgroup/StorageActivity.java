/*
 * Shows live stock counts on two bar charts, bctBull and bctCow. initView sends two variety
 * requests through one presenter, and both results return through showVarietyData. There, the type
 * string alone decides which chart and which bar colour a result gets.
 */
package com.ixlador.ngj.module.data.fullgroup;

import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.data.herdprofile.VarietyResultBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时存栏页面
 */

public class StorageActivity extends BaseActivity implements View.OnClickListener, FullGroupContract.CattleVarietyDataView {
    BarChart bctBull;
    BarChart bctCow;
    FullGroupPresenter fullGroupPresenter;
    @Override
    protected int getLayout() {
        return R.layout.activity_storage;
    }

    @Override
    protected void initData() {
        // The activity serves as both the context and the variety view for this presenter.
        fullGroupPresenter = new FullGroupPresenter(this,this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.realTimeStorage));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        bctBull = $(R.id.bct_bull);
        bctCow = $(R.id.bct_cow);
        // The types "1" and "2" sent here are the values that showVarietyData routes on.
        fullGroupPresenter.getCattleVarietyData("1","1");
        fullGroupPresenter.getCattleVarietyData("2","2");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_activity_left) {
            finish();
        }
    }

    @Override
    public void showVarietyData(String varietyType, List<VarietyResultBean> data) {
        // Types other than "1" and "2" are ignored. Float.valueOf accepts decimal counts, so "3.5"
        // becomes 3.5f, while HerdActivity parses counts as int.
        if (varietyType.equals("1")) {
            List<String> xAxisValue = new ArrayList<>();
            List<Float> yAxisValue = new ArrayList<>();
            for (VarietyResultBean datum : data) {
                xAxisValue.add(datum.getXname());
                yAxisValue.add(Float.valueOf(datum.getNum()));
            }
            ChartUtils.setBarChart(mContext,bctBull,xAxisValue,yAxisValue,getResources().getColor(R.color.barColor));
        }else if (varietyType.equals("2")) {
            List<String> xAxisValue = new ArrayList<>();
            List<Float> yAxisValue = new ArrayList<>();
            for (VarietyResultBean datum : data) {
                xAxisValue.add(datum.getXname());
                yAxisValue.add(Float.valueOf(datum.getNum()));
            }
            ChartUtils.setBarChart(mContext,bctCow,xAxisValue,yAxisValue,getResources().getColor(R.color.barCowColor));
        }
    }
}
