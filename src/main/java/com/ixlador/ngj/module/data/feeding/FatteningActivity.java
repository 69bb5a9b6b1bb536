/*
 * Shows fattening statistics for the current user's sid as a bar chart. initView hides the chart
 * and requests the data straight away. showFattening turns each bean into a bar label and a float
 * value and draws them through ChartUtils.setBarChart. An empty result keeps the chart hidden and
 * shows the empty-text view instead.
 */
package com.ixlador.ngj.module.data.feeding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.data.FatteningBean;
import com.ixlador.ngj.module.data.diseasecontrol.DiseaseContract;
import com.ixlador.ngj.module.data.diseasecontrol.DiseasePresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：育肥情况统计
 */

public class FatteningActivity extends BaseActivity implements View.OnClickListener, DiseaseContract.FatteningView {

    BarChart bctBull;

    TextView tvEmpty;

    DiseasePresenter diseasePresenter;

    @Override
    protected void initData() {
        diseasePresenter = new DiseasePresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.fatteningStatistics));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        bctBull = $(R.id.bct_fattening);
        // The chart stays hidden until showFattening has data to draw.
        bctBull.setVisibility(View.GONE);
        tvEmpty = $(R.id.tv_empty);
        //查询育肥情况统计
        diseasePresenter.getFattening(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_activity_left) {
            finish();
        }
    }

    @Override
    public void showFattening(List<FatteningBean> fatteningBeanList) {
        if (fatteningBeanList.size() > 0) {
            bctBull.setVisibility(View.VISIBLE);
            //圖表類型
            List<String> listName = new ArrayList<>();
            //數量集合
            List<Float> listCount = new ArrayList<>();
            // listName and listCount are filled in the same loop, so index i of both lists
            // describes the same bar.
            for (FatteningBean fatteningBean : fatteningBeanList) {
                listName.add(fatteningBean.getTypeName());
                listCount.add(Float.valueOf(fatteningBean.getCount()));
            }
            ChartUtils.setBarChart(mContext, bctBull, listName, listCount, getResources().getColor(R.color.barColor));
        } else {
            bctBull.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fattening;
    }
}
