/*
 * Shows line charts of the CO2, SO2, NH3 and CH4 readings for one sensor house. initView takes the
 * "code" extra as the title and sends the "id" extra to the presenter, whose answer arrives in
 * success. For each of the four series, success builds two parallel lists, one of time labels and
 * one of integer values, and hands them to ChartUtils.setLineChartData with that series' chart and
 * color. The label above each chart is set from the series' first reading. A series with no
 * readings is skipped, so its chart and label keep their layout defaults.
 */
package com.ixlador.ngj.module.business.hardware.acquisition;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.business.hardware.AcquisitionDetailBean;
import com.ixlador.ngj.module.business.hardware.surveillance.SurveillanceContract;
import com.ixlador.ngj.module.business.hardware.surveillance.SurveillancePresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AcquisitionDetailActivity extends BaseActivity implements
        SurveillanceContract.SensorDetailView {

    /**
     * Created in initData, before initView calls getSensorDetail on it.
     */
    SurveillancePresenter surveillancePresenter;

    /**
     * Each chart is paired with the TextView of the same gas below.
     */
    LineChart mLineChartCO2;
    LineChart mLineChartSO2;
    LineChart mLineChartNH3;
    LineChart mLineChartCH4;

    TextView tvCO2;
    TextView tvSO2;
    TextView tvNH3;
    TextView tvCH4;

    @Override
    protected int getLayout() {
        return R.layout.activity_acquisition_detail;
    }

    @Override
    protected void initData() {
        surveillancePresenter = new SurveillancePresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLineChartCO2 = $(R.id.lineChart_co2);
        mLineChartSO2 = $(R.id.lineChart_so2);
        mLineChartNH3 = $(R.id.lineChart_nh3);
        mLineChartCH4 = $(R.id.lineChart_ch4);

        tvCO2 = $(R.id.tv_co2);
        tvSO2 = $(R.id.tv_so2);
        tvNH3 = $(R.id.tv_nh3);
        tvCH4 = $(R.id.tv_ch4);

        Intent intent = getIntent();
        // Without an intent, no title is set and no detail request is made, so success is never
        // reached from here.
        if (intent != null) {
            setActivityTitle(intent.getStringExtra("code"));
            surveillancePresenter.getSensorDetail(intent.getStringExtra("id"));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void success(AcquisitionDetailBean bean) {
        if (!bean.getCo2().isEmpty()) {
            // strings and integers are parallel: index i in both comes from the same reading,
            // which keeps labels aligned with points.
            ArrayList<String> strings = new ArrayList<>();
            ArrayList<Integer> integers = new ArrayList<>();

            for (AcquisitionDetailBean.Co2Bean co2Bean : bean.getCo2()) {
                strings.add(getString2DateString(co2Bean.getCollectTime()));
                integers.add(Integer.valueOf(co2Bean.getValue()));
            }
            // The label takes its sensor type and unit from the first reading, e.g. type "CO2" and
            // unit "ppm" give "CO2(ppm)".
            if (bean.getCo2().size() > 0) {
                tvCO2.setText(bean.getCo2().get(0).getSensorType() + "(" + bean.getCo2().get(0).getUnit() + ")");
            }
            // Each series uses its own color resource so the four charts can be told apart.
            ChartUtils.setLineChartData(AcquisitionDetailActivity.this, mLineChartCO2, strings, integers, getResources().getColor(R.color.pieColor));
        }

        // Same steps as the CO2 block, applied to the SO2 readings.
        if (!bean.getSo2().isEmpty()) {
            ArrayList<String> so2 = new ArrayList<>();
            ArrayList<Integer> integers = new ArrayList<>();

            for (AcquisitionDetailBean.So2Bean so2Bean : bean.getSo2()) {
                so2.add(getString2DateString(so2Bean.getCollectTime()));
                integers.add(Integer.valueOf(so2Bean.getValue()));
            }
            if (bean.getSo2().size() > 0) {
                tvSO2.setText(bean.getSo2().get(0).getSensorType() + "(" + bean.getSo2().get(0).getUnit() + ")");
            }

            ChartUtils.setLineChartData(AcquisitionDetailActivity.this, mLineChartSO2, so2, integers, getResources().getColor(R.color.pieColor1));
        }

        // Same steps again for the NH3 readings.
        if (!bean.getNh3().isEmpty()) {
            ArrayList<String> nh3 = new ArrayList<>();
            ArrayList<Integer> integers = new ArrayList<>();

            for (AcquisitionDetailBean.Nh3Bean nh3Bean : bean.getNh3()) {
                nh3.add(getString2DateString(nh3Bean.getCollectTime()));
                integers.add(Integer.valueOf(nh3Bean.getValue()));
            }
            if (bean.getNh3().size() > 0) {
                tvNH3.setText(bean.getNh3().get(0).getSensorType() + "(" + bean.getNh3().get(0).getUnit() + ")");
            }

            ChartUtils.setLineChartData(AcquisitionDetailActivity.this, mLineChartNH3, nh3, integers, getResources().getColor(R.color.pieColor2));
        }

        // Same steps again for the CH4 readings.
        if (!bean.getCh4().isEmpty()) {
            ArrayList<String> ch4 = new ArrayList<>();
            ArrayList<Integer> integers = new ArrayList<>();

            for (AcquisitionDetailBean.Ch4Bean ch4Bean : bean.getCh4()) {
                ch4.add(getString2DateString(ch4Bean.getCollectTime()));
                integers.add(Integer.valueOf(ch4Bean.getValue()));
            }

            if (bean.getCh4().size() > 0) {
                tvCH4.setText(bean.getCh4().get(0).getSensorType() + "(" + bean.getCh4().get(0).getUnit() + ")");
            }
            ChartUtils.setLineChartData(AcquisitionDetailActivity.this, mLineChartCH4, ch4, integers, getResources().getColor(R.color.pieColor4));
        }
    }

    // Falls back to the original text when it cannot be parsed
    private String getString2DateString(String creatTime){
        // New formatters are built on each call, so none is shared between calls; both use the
        // default time zone, so the clock time is not shifted.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss");
        String date = creatTime;
        try {
            // Only hours, minutes and seconds are kept, dropping the date and the milliseconds.
            date = format2.format(format1.parse(creatTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
