/*
 * Sets up MPAndroidChart bar, line and pie charts, a custom pie view with a label grid, and
 * SmartTable tables, all from plain lists passed in by the caller. Each public setter styles the
 * view's axes, legend and description first and then attaches data. When a chart already holds
 * data sets, their values are replaced in place and the chart is notified, so a second call on the
 * same view keeps the first call's colors, labels and formatters. Grouped bars depend on a fixed
 * order: set the bar width, then the x range, then groupBars. An empty label list skips all
 * styling and only posts a no-data text 100 ms later through a Handler on the calling thread.
 */
package com.ixlador.ngj.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lwb.piechart.PieChartView;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.data.PieLableAdapter;
import com.ixlador.ngj.module.data.fullgroup.HerdActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state: every method works only on the views and lists it receives. Methods that build a
 * Handler need a thread with a Looper, normally the main thread, because a no-argument Handler
 * binds to the current thread's Looper.
 */
public class ChartUtils {

    /**
     * 父指标：饼图
     *
     */
    public static void setPieChart(Context context, PieChartView mTypePieChart, RecyclerView recyclerView,
                                   ArrayList<HerdActivity.PieChartBean> mDatas) {

        // Adds one chart item per bean, in list order, using the bean's name, value and color, so
        // the slices follow the same order as the label grid built below.
        for (HerdActivity.PieChartBean bean : mDatas) {
            mTypePieChart.addItemType(new PieChartView.ItemType(bean.getName(), bean.getValue(), bean.getColor()));
        }
        mTypePieChart.setCell(3);
        mTypePieChart.setItemTextSize(40);

        // The same bean list feeds the three-column label grid, so each label lines up with the
        // slice made from that bean.
        PieLableAdapter adapter = new PieLableAdapter(context, mDatas);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 子指标：饼图
     *
     */
    public static void setPieChart1(Context context, PieChartView mTypePieChart, RecyclerView recyclerView,
                                    ArrayList<HerdActivity.PieChartBean> mDatas) {

        for (HerdActivity.PieChartBean bean : mDatas) {
            // Passes an empty name, so the slices carry no text; the names appear only in the
            // label grid under the chart.
            mTypePieChart.addItemType(new PieChartView.ItemType("", bean.getValue(), bean.getColor()));
        }
        mTypePieChart.setCell(3);
        mTypePieChart.setItemTextSize(40);
        // Apart from the empty names, this inner radius is the only setting that differs from the
        // parent-indicator variant.
        mTypePieChart.setInnerRadius(0.4f);

        PieLableAdapter adapter = new PieLableAdapter(context, mDatas);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 单柱状图
     *
     */
    public static void setBarChart(final Context context, final BarChart barChart,
                                   List<String> xString, List<Float> yFloat, int color) {
        // With no categories, no data or styling is applied. The no-data text and gray color are
        // set 100 ms later on the calling thread's Looper, followed by a redraw. yFloat is not
        // checked here.
        if (xString.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    barChart.setNoDataText(context.getResources().getString(R.string.emptyString));
                    barChart.setNoDataTextColor(Color.GRAY);
                    barChart.invalidate();
                }
            }, 100);
            return;
        }
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        // Maps x value i to xString.get(i). Bars are placed at x = 0, 1, 2… by setBarChartData,
        // and granularity 1 keeps labels on whole indices only, so xString and yFloat must be in
        // the same order.
        final IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xString);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextSize(14f);
        // Asks for one label per category, so every bar is labelled before any zoom is applied.
        xAxis.setLabelCount(xString.size());
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Keeps the bars growing from zero whatever the smallest value is.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(true);    //获取网格线
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.enableGridDashedLine(6, 3, 0);
        // Only the left scale is drawn; the right axis would repeat it.
        barChart.getAxisRight().setEnabled(false);

        //获取标记文字
        Legend legend = barChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        // Form size 0 hides the colored square beside the legend label; the single data set is
        // created with an empty label.
        legend.setFormSize(0);
        legend.setTextSize(16f);
        // Data is attached after the axes and legend are configured, and the extra offsets are set
        // after the data.
        setBarChartData(barChart, yFloat, color);
        barChart.setExtraBottomOffset(20f);
        barChart.setExtraTopOffset(5f);
        // More than seven categories get a fixed 2.2x horizontal scale written straight into the
        // viewport matrix, so about n / 2.2 bars show at once; for example 11 categories show
        // about five, and the rest are reached by dragging. Pinch and double-tap zoom are turned
        // off again so the user cannot change this scale.
        if (xString.size() > 7) {
            barChart.invalidate();
            Matrix matrix = new Matrix();
            matrix.postScale(2.2f, 1f);
            barChart.getViewPortHandler().refresh(matrix, barChart, false);
            barChart.setPinchZoom(false);
            barChart.setDoubleTapToZoomEnabled(false);
        }
        // Grows the bars vertically over 1000 ms; the animation also triggers the redraw.
        barChart.animateY(1000);
    }

    /**
     * Builds one BarEntry per value at x = index, then either refills the chart's existing first
     * data set or creates a new one. The color is boxed so that null can select the default bar
     * color resource.
     */
    private static void setBarChartData(BarChart barChart, List<Float> yList, Integer color) {
        ArrayList<BarEntry> yValue = new ArrayList<>();
        final int size = yList.size();
        for (int i = 0; i < size; i++) {
            yValue.add(new BarEntry(i, yList.get(i)));
        }
        // Reuse path: only the values change. The color, value formatter and bar width chosen when
        // the set was first created stay as they were, even if the number of bars differs now.
        // notifyDataChanged recomputes the data bounds and notifyDataSetChanged recalculates the
        // chart from them.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setHighLightAlpha(0);
            set1.setValues(yValue);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yValue, "");
            // A null color falls back to R.color.barColor; any other value is used as given.
            if (color == null) {
                set1.setColor(ContextCompat.getColor(barChart.getContext(), R.color.barColor));
            } else {
                set1.setColor(color);
            }
            // Highlight alpha 0 makes a tapped bar look the same as an untapped one.
            set1.setHighLightAlpha(0);
            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(set1);
            BarData data = new BarData(barDataSets);
            data.setValueTextSize(10f);
            // Each value drawn above a bar is truncated to an integer by float2String, for example
            // 12.9 shows as "12".
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {
                    return float2String(value);
                }
            });
            // Narrower bars for short lists, so a lone bar does not fill its whole slot of width
            // 1.0: one value gives 0.15, two give 0.3, three give 0.4, and any other count,
            // including an empty list, gives 0.5.
            if (yList.size() > 0 && yList.size() == 1) {
                data.setBarWidth(.15f);
            } else if (yList.size() == 2) {
                data.setBarWidth(.3f);
            } else if (yList.size() == 3) {
                data.setBarWidth(.4f);
            } else {
                data.setBarWidth(0.5f);
            }
            barChart.setData(data);
        }
    }

    /**
     * 双柱状图
     *
     */
    public static void setDoubleBarChart(final Context context, final BarChart mBarChart, List<String> xString,
                                         List<Float> yFloat1, List<Float> yFloat2, String type1, String type2) {
        // Same empty-label path as the single bar chart: only a delayed no-data text, then return.
        if (xString.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBarChart.setNoDataText(context.getResources().getString(R.string.emptyString));
                    mBarChart.setNoDataTextColor(Color.GRAY);
                    mBarChart.invalidate();
                }
            }, 100);
            return;
        }

        mBarChart.getDescription().setEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setExtraBottomOffset(10f);
        mBarChart.setExtraTopOffset(10f);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(14f);
        xAxis.setLabelCount(xString.size());
        // Centers each label under its group. groupBars lays group i across x from i to i + 1, so
        // uncentered labels would sit on the group edges.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(6, 3, 0);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xString));

        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setAxisMinimum(0f);    //设置Y轴最小值为0
        axisLeft.setDrawGridLines(true);    //获取网格线
        axisLeft.setDrawLabels(true);
        axisLeft.enableGridDashedLine(6, 3, 0);
        axisLeft.setDrawAxisLine(true);

        mBarChart.getAxisRight().setEnabled(false);

        // Collections.min and max throw NoSuchElementException on an empty list, so both value
        // lists must be non-empty whenever xString is non-empty.
        Float minY1 = Collections.min(yFloat1);
        Float minY2 = Collections.min(yFloat2);
        Float maxY1 = Collections.max(yFloat1);
        Float maxY2 = Collections.max(yFloat2);
        Float leftMin = minY1 < minY2 ? minY1 : minY2;
        // The lower bound is one tenth of the smaller of the two minimums, and the upper bound is
        // 1.1 times the larger maximum. For example, minimums 40 and 60 with maximums 150 and 200
        // give an axis from 4 to 220. This replaces the zero minimum set above.
        double minDouble = leftMin * 0.1;
        Float left = Double.valueOf(minDouble).floatValue();
        Float leftMax = maxY1 > maxY2 ? maxY1 : maxY2;
        double maxDouble = leftMax * 1.1;
        Float maxLeft = Double.valueOf(maxDouble).floatValue();
        axisLeft.setAxisMaximum(maxLeft);
        axisLeft.setAxisMinimum(left);
        mBarChart.getAxisRight().setEnabled(false);

        //获取底部的标记文字
        Legend legend = mBarChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // Unlike the single and triple bar charts, this legend sits below the chart; it shows the
        // two series names type1 and type2.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(14f);
        // The helper sets the bar width, the x-axis range and the grouping, so those settings must
        // come from there rather than here.
        setDoubleBarChartData(context, mBarChart, xString, yFloat1, yFloat2, type1, type2);

        // More than five groups get a fixed 2.0x horizontal scale, so about half the groups fit on
        // screen; for example 10 groups show about five. Zoom gestures are disabled afterwards so
        // the scale holds.
        if (xString.size() > 5) {
            mBarChart.invalidate();
            Matrix matrix = new Matrix();
            matrix.postScale(2.0f, 1f);
            mBarChart.getViewPortHandler().refresh(matrix, mBarChart, false);
            mBarChart.setPinchZoom(false);
            mBarChart.setDoubleTapToZoomEnabled(false);
        }
        mBarChart.animateY(1000);
        // A final redraw after the animation starts, so the grouped layout is drawn.
        mBarChart.invalidate();
    }

    /**
     * The spacing pair is chosen by the length of yFloat1, and every pair makes a group exactly
     * 1.0 wide: groupSpace + 2 × (barSpace + 0.02). For example 0.4 + 2 × 0.30 = 1.0, and 0.74 + 2
     * × 0.13 = 1.0. barSpace is what ends up as the bar width.
     */
    private static void setDoubleBarChartData(Context context, BarChart barChart, List<String> xString,
                                              List<Float> yFloat1, List<Float> yFloat2, String type1, String type2) {
        final float groupSpace;
        final float barSpace;
        if (yFloat1.size() == 1) {
            groupSpace = 0.74f;  //两柱之间的间距
            barSpace = 0.11f;   //宽度
        } else if (yFloat1.size() == 2) {
            groupSpace = 0.56f;  //两柱之间的间距
            barSpace = 0.2f;   //宽度
        } else if (yFloat1.size() == 3) {
            groupSpace = 0.52f;  //两柱之间的间距
            barSpace = 0.22f;   //宽度
        } else {
            groupSpace = 0.4f;  //两柱之间的间距
            barSpace = 0.28f;   //宽度
        }

        ArrayList<BarEntry> yValue1 = new ArrayList<>();
        ArrayList<BarEntry> yValue2 = new ArrayList<>();
        // The loop runs over xString's length and reads both value lists at each index, so each
        // list needs at least that many items.
        final int size = xString.size();

        for (int i = 0; i < size; i++) {
            yValue1.add(new BarEntry(i, yFloat1.get(i)));
            yValue2.add(new BarEntry(i, yFloat2.get(i)));
        }
        // Reuse path: the chart is expected to hold the two sets created in the else branch, at
        // indexes 0 and 1, and only their values are replaced.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(yValue1);
            set2.setValues(yValue2);
            set1.setHighLightAlpha(0);
            set2.setHighLightAlpha(0);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yValue1, type1);
            BarDataSet set2 = new BarDataSet(yValue2, type2);
            // The first series uses the bar color resource and the second the green one; legend
            // labels come from type1 and type2.
            set1.setColor(context.getResources().getColor(R.color.barColor));
            set2.setColor(context.getResources().getColor(R.color.barColorGreen));
            set1.setHighLightAlpha(0);
            set2.setHighLightAlpha(0);
            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(set1);
            barDataSets.add(set2);
            BarData data = new BarData(barDataSets);
            data.setValueTextSize(12f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {
                    return float2String(value);
                }
            });
            barChart.setData(data);
        }

        // This runs on both paths, so a reused chart also gets the width for the current group
        // count. The x maximum is group width times the group count, for example 1.0 × 4 = 4.0.
        // groupBars(0, …) then starts the first group at x = 0 using the width just set, so this
        // order must be kept.
        barChart.getBarData().setBarWidth(barSpace);
        barChart.getXAxis().setAxisMinimum(0f);
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(groupSpace, 0.02f) * xString.size());
        barChart.groupBars(0f, groupSpace, 0.02f);
    }

    /**
     * 三柱状图
     *
     */
    public static void setThreeBarChart(final Context context, BarChart barChart, List<String> xString, List<Float> yFloat1,
                                        List<Float> yFloat2, List<Float> yFloat3, String type1, String type2, String type3) {
        // Same empty-label early return as the other bar charts.
        if (xString.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    barChart.setNoDataText(context.getResources().getString(R.string.emptyString));
                    barChart.setNoDataTextColor(Color.GRAY);
                    barChart.invalidate();
                }
            }, 100);
            return;
        }

        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setExtraBottomOffset(10f);
        barChart.setExtraTopOffset(10f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(14f);
        xAxis.setLabelCount(xString.size());
        // Labels are centered for the same reason as in the double chart: groups span [i, i + 1)
        // after groupBars.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.enableGridDashedLine(6, 3, 0);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xString));

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setAxisMinimum(0f);    //设置Y轴最小值为0
        axisLeft.setDrawGridLines(true);    //获取网格线
        axisLeft.setDrawLabels(true);
        axisLeft.enableGridDashedLine(6, 3, 0);
        axisLeft.setDrawAxisLine(true);

        barChart.getAxisRight().setEnabled(false);

        // Each value list must be non-empty, or Collections.min and max throw.
        Float minY1 = Collections.min(yFloat1);
        Float minY2 = Collections.min(yFloat2);
        Float minY3 = Collections.min(yFloat3);
        Float maxY1 = Collections.max(yFloat1);
        Float maxY2 = Collections.max(yFloat2);
        Float maxY3 = Collections.max(yFloat3);
        // Takes the smallest minimum and the largest maximum across the three series with two
        // comparisons each.
        Float leftMin = minY1;
        if (leftMin > minY2) {
            leftMin = minY2;
        }
        if (leftMin > minY3) {
            leftMin = minY3;
        }
        // The lower bound is 0.9 times the smallest value and the upper bound is 1.1 times the
        // largest. For example, a minimum of 50 and a maximum of 200 give an axis from 45 to 220.
        // This replaces the zero minimum set above.
        double minDouble = leftMin * 0.9;
        Float left = Double.valueOf(minDouble).floatValue();
        Float leftMax = maxY1;
        if (leftMax < maxY2) {
            leftMax = maxY2;
        }
        if (leftMax < maxY3) {
            leftMax = maxY3;
        }
        double maxDouble = leftMax * 1.1;
        Float maxLeft = Double.valueOf(maxDouble).floatValue();
        axisLeft.setAxisMinimum(left);
        axisLeft.setAxisMaximum(maxLeft);
        barChart.getAxisRight().setEnabled(false);

        //获取标记文字
        Legend legend = barChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(14f);
        // The helper handles the bar width, the x range and the grouping for the three series.
        setThreeBarChartData(context, barChart, xString, yFloat1, yFloat2, yFloat3, type1, type2, type3);

        // More than five groups get a fixed 2.0x horizontal scale with zoom gestures then
        // disabled, as in the double chart.
        if (xString.size() > 5) {
            barChart.invalidate();
            Matrix matrix = new Matrix();
            matrix.postScale(2.0f, 1f);
            barChart.getViewPortHandler().refresh(matrix, barChart, false);
            barChart.setPinchZoom(false);
            barChart.setDoubleTapToZoomEnabled(false);
        }
        barChart.animateY(1000);
        barChart.invalidate();
    }

    /**
     * The spacing pairs again make each group exactly 1.0 wide, now with three bars: groupSpace +
     * 3 × (barSpace + 0.02). For example 0.25 + 3 × 0.25 = 1.0, and 0.73 + 3 × 0.09 = 1.0.
     */
    private static void setThreeBarChartData(Context context, BarChart barChart, List<String> xString, List<Float> yFloat1,
                                             List<Float> yFloat2, List<Float> yFloat3, String type1, String type2, String type3) {
        final float groupSpace;
        final float barSpace;

        if (yFloat1.size() == 1) {
            groupSpace = 0.73f;  //两柱之间的间距
            barSpace = 0.07f;   //宽度
        } else if (yFloat1.size() == 2) {
            groupSpace = 0.55f;  //两柱之间的间距
            barSpace = 0.13f;   //宽度
        } else if (yFloat1.size() == 3) {
            groupSpace = 0.43f;  //两柱之间的间距
            barSpace = 0.17f;   //宽度
        } else {
            groupSpace = 0.25f;  //两柱之间的间距
            barSpace = 0.23f;   //宽度
        }

        ArrayList<BarEntry> yValue1 = new ArrayList<>();
        ArrayList<BarEntry> yValue2 = new ArrayList<>();
        ArrayList<BarEntry> yValue3 = new ArrayList<>();
        // All three value lists are read at every index up to xString's length, so each needs at
        // least that many items.
        final int size = xString.size();

        for (int i = 0; i < size; i++) {
            yValue1.add(new BarEntry(i, yFloat1.get(i)));
            yValue2.add(new BarEntry(i, yFloat2.get(i)));
            yValue3.add(new BarEntry(i, yFloat3.get(i)));
        }

        // Reuse path: expects the three sets at indexes 0 to 2 from an earlier call, and replaces
        // only their values.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            BarDataSet set3 = (BarDataSet) barChart.getData().getDataSetByIndex(2);
            set1.setValues(yValue1);
            set2.setValues(yValue2);
            set3.setValues(yValue3);
            set1.setHighLightAlpha(0);
            set2.setHighLightAlpha(0);
            set3.setHighLightAlpha(0);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yValue1, type1);
            BarDataSet set2 = new BarDataSet(yValue2, type2);
            BarDataSet set3 = new BarDataSet(yValue3, type3);

            // The three series use the bar, green and yellow color resources in that order.
            set1.setColor(context.getResources().getColor(R.color.barColor));
            set2.setColor(context.getResources().getColor(R.color.barColorGreen));
            set3.setColor(context.getResources().getColor(R.color.barColorYellow));

            set1.setHighLightAlpha(0);
            set2.setHighLightAlpha(0);
            set3.setHighLightAlpha(0);

            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(set1);
            barDataSets.add(set2);
            barDataSets.add(set3);
            BarData data = new BarData(barDataSets);
            data.setValueTextSize(12f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {
                    return float2String(value);
                }
            });
            barChart.setData(data);
        }

        // Applied on both paths; with a group width of 1.0 the x axis runs from 0 to the group
        // count, and grouping starts at x = 0.
        barChart.getBarData().setBarWidth(barSpace);
        barChart.getXAxis().setAxisMinimum(0f);
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(groupSpace, 0.02f) * xString.size());
        barChart.groupBars(0f, groupSpace, 0.02f);
    }

    /**
     * Formats with the default locale, at most two fraction digits and no thousands separators,
     * then strips trailing zero digits after a '.'. For example 2.456 becomes "2.46" and 3.0
     * becomes "3". Where the locale's decimal separator is not '.', the formatted text is returned
     * as it is.
     */
    private static String double2String(double d) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setGroupingUsed(false);
        String s = nf.format(d);
        if (s.contains(".")) {
            String s1 = s.split("\\.")[0];
            String s2 = s.split("\\.")[1];
            // Scans the fraction from its last digit backwards and cuts after the first non-zero
            // digit. If every fraction digit is zero, only the integer part is returned.
            for (int i = s2.length(); i > 0; i--) {
                String tail = s2.substring(i - 1, i);
                if (!tail.equals("0")) {
                    return s1 + "." + s2.substring(0, i);
                }
            }
            return s1;
        } else {
            return s;
        }
    }

    /**
     * Java's narrowing cast truncates toward zero, so 7.9 gives "7" and -7.9 gives "-7". NaN gives
     * "0", and values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
     */
    public static String double2String2(double d) {
        int i = (int) d;
        return String.valueOf(i);
    }

    /**
     * Same truncation for floats; every bar-value formatter in this class uses it, so bar labels
     * never show decimals.
     */
    public static String float2String(float f) {
        int i = (int) f;
        return String.valueOf(i);
    }

    /**
     * 统计表,带背景
     */
    public static <T> void setTable(final Activity mActivity, SmartTable mSmartTable, List<T> datas) {
        // Hides the row and column sequence headers and the table title, and gives the column
        // header a colored background with white text at size 48.
        TableConfig config = mSmartTable.getConfig();
        config.setShowXSequence(false);
        config.setShowYSequence(false);
        BaseBackgroundFormat baseBackgroundFormat1 = new BaseBackgroundFormat(mActivity.getResources().getColor(R.color.ground_color_shadow));
        config.setColumnTitleBackground(baseBackgroundFormat1);
        config.setColumnTitleStyle(new FontStyle().setTextColor(Color.WHITE).setTextSize(48));
        config.setShowTableTitle(false);
        // The minimum width is the display width minus 40 pixels, the same width given to the
        // layout params below.
        config.setMinTableWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40);
        config.setVerticalPadding(10);
        config.setHorizontalPadding(10);
        config.setContentStyle(new FontStyle().setTextColor(mActivity.getResources().getColor(R.color.barContent)).setTextSize(44));

        // The height is set in pixels from the row count. 1 to 9 rows get (n + 1) × 80, for
        // example 5 rows give 480, with one extra row for the header. 10 to 19 rows get n × 80,
        // for example 12 give 960. 20 or more get n × 76, for example 25 give 1900. An empty list
        // falls into the last branch and gets height 0. The params are LinearLayout params, which
        // fit a table whose parent is a LinearLayout.
        if (datas.size() > 0 && datas.size() < 10) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40, (datas.size() + 1) * 40 * 2);
            mSmartTable.setLayoutParams(layoutParams);
        } else if (datas.size() >= 10 && datas.size() < 20) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40, datas.size() * 40 * 2);
            mSmartTable.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40, datas.size() * 38 * 2);
            mSmartTable.setLayoutParams(layoutParams);
        }
        // Data is set last, after the config and size are in place.
        mSmartTable.setData(datas);
    }

    /**
     * 统计表,去背景
     */
    public static <T> void setTable1(final Activity mActivity, SmartTable mSmartTable, ArrayList<T> datas) {
        // Same layout rules as setTable, but with a transparent column header, dark title text and
        // gray content text.
        TableConfig config = mSmartTable.getConfig();
        config.setShowXSequence(false);
        config.setShowYSequence(false);
        BaseBackgroundFormat baseBackgroundFormat1 = new BaseBackgroundFormat(mActivity.getResources().getColor(R.color.transparent));
        config.setColumnTitleBackground(baseBackgroundFormat1);
        config.setColumnTitleStyle(new FontStyle().setTextColor(mActivity.getResources().getColor(R.color.tit_black)).setTextSize(48));
        config.setShowTableTitle(false);
        config.setMinTableWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40);
        config.setVerticalPadding(10);
        config.setHorizontalPadding(10);
        config.setContentStyle(new FontStyle().setTextColor(mActivity.getResources().getColor(R.color.gray_text)).setTextSize(44));

        // Same height rule as setTable: (n + 1) × 80 below 10 rows, n × 80 up to 19, n × 76 from
        // 20, and 0 for an empty list.
        if (datas.size() > 0 && datas.size() < 10) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40, (datas.size() + 1) * 40 * 2);
            mSmartTable.setLayoutParams(layoutParams);
        } else if (datas.size() >= 10 && datas.size() < 20) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40, datas.size() * 40 * 2);
            mSmartTable.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40, datas.size() * 38 * 2);
            mSmartTable.setLayoutParams(layoutParams);
        }

        mSmartTable.setData(datas);
    }

    /**
     * 折线图
     *
     * @param date       列表day
     * @param mData      列表count
     */
    public static void setLineChartData(Context context, final LineChart mLineChart, final ArrayList<String> date,
                                        final ArrayList<Integer> mData, int color) {
        // Empty dates give only the delayed no-data text; nothing else on the chart is changed.
        if (date.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLineChart.setNoDataText(context.getResources().getString(R.string.emptyString));
                    mLineChart.setNoDataTextColor(Color.GRAY);
                    mLineChart.invalidate();
                }
            }, 100);
            return;
        }
        mLineChart.getDescription().setEnabled(false);
        // The later setDrawGridBackground(false) in this block is the setting that holds.
        mLineChart.setDrawGridBackground(true);    //表格是否带背景
        mLineChart.setTouchEnabled(true);    //是否允许触摸
        mLineChart.setDragDecelerationFrictionCoef(0.9f);    //拖拽减速摩擦系数[0,1)值越大，减速越慢
        mLineChart.setDragEnabled(true);    //是否允许拖动
        mLineChart.setScaleEnabled(false);    //禁止表格缩放
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);
        mLineChart.setPinchZoom(true);
        mLineChart.setBackgroundColor(Color.WHITE);
        // The scale is reset first, so calling this again on the same chart does not compound the
        // zoom. The factor is chosen so about six points fit on screen, e.g. 18 dates gives 3x.
        // With fewer than six points the factor is below 1, which cannot zoom out past the full
        // view.
        mLineChart.fitScreen();
        mLineChart.zoom(date.size() / 6f, 1f, 0, 0);
        mLineChart.animateXY(1500, 1500, Easing.EasingOption.EaseInSine,
                Easing.EasingOption.EaseInSine);
        Legend l = mLineChart.getLegend();
        l.setEnabled(false);

        // X轴
        final IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(date);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(context.getResources().getColor(R.color.gray_disable));
        xAxis.setGridLineWidth(1f);
        xAxis.setDrawAxisLine(true);    //是否绘制轴线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(formatter);    //设置数字
        // Asks for about six labels, in line with the roughly six points the zoom above puts on
        // screen.
        xAxis.setLabelCount(6);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(1f);
        mLineChart.invalidate();

        // Y轴(左)
        YAxis leftYAxis = mLineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The left axis starts at zero, so counts are drawn from the base of the chart.
        leftYAxis.setStartAtZero(true);
        leftYAxis.setDrawTopYLabelEntry(true);    //值是否显示在顶端
        leftYAxis.setXOffset(20f);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.enableGridDashedLine(10f, 10f, 1f);
        leftYAxis.setGridColor(context.getResources().getColor(R.color.gray_disable));
        leftYAxis.setGridLineWidth(1f);
        leftYAxis.setGranularityEnabled(true);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setTextSize(12f);
        leftYAxis.setTextColor(Color.BLACK);
        leftYAxis.setEnabled(true);
        leftYAxis.setAxisLineColor(Color.GRAY);
        leftYAxis.setAxisLineWidth(2f);

        // Y轴(右)
        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setEnabled(false);    //是否绘制右边轴线及所对应刻度值

        // Past the early return only mData can be empty here; a new Description is enabled by
        // default, so its text is shown and replaces the disabled one.
        if (date.isEmpty() || mData.isEmpty()) {
            Description mDes = new Description();
            mDes.setText(context.getResources().getString(R.string.emptyString));
            mLineChart.setDescription(mDes);
        }

        mLineChart.setExtraBottomOffset(10f);    //向下偏移量

        // One Entry per date at x = index, with y taken from mData at the same index; mData needs
        // at least as many items as date.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            entries.add(new Entry(i, mData.get(i)));
        }

        //添加数据
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            LineDataSet newSet = new LineDataSet(entries, "");
            newSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            // The line, the circles and the circle holes all use the caller's color, and no hole
            // is drawn, so the dots are solid.
            newSet.setColors(new int[]{color});    //统计线、点颜色
            newSet.setCircleColor(color);    //圆点颜色
            newSet.setCircleColorHole(color);    //圆点内颜色
            newSet.setLineWidth(2f);    //统计线宽度
            newSet.setCircleRadius(4f);    //圆点大小
            newSet.setHighLightColor(Color.WHITE);
            newSet.setHighlightEnabled(true);    //触摸时是否出现边线
            newSet.setDrawCircleHole(false);
            newSet.setDrawFilled(false);

            LineData data = new LineData(newSet);
            data.setDrawValues(true);    //统计点上文字显示
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(14f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {
                    // Point values are truncated to integers, for example 3.7 shows as "3".
                    int i = (int) value;
                    return String.valueOf(i);
                }
            });
            // Extra offsets are left 0, top 10, right 40 and bottom 10. They are applied only when
            // the data set is first created, and they set the bottom offset again to 10.
            mLineChart.setExtraOffsets(0f, 10f, 40f, 10f);
            mLineChart.setData(data);
            mLineChart.invalidate();
        }
    }

    /**
     * 折线图1
     *
     * @param mLineChart 折线填充图1
     * @param date       列表day
     * @param mData      列表count
     */
    public static void setLineChartData1(Context context, final LineChart mLineChart, final ArrayList<String> date,
                                         final ArrayList<Integer> mData, int color) {
        // Same setup as setLineChartData, but there is no empty-date early return. It uses gray
        // axis text, no vertical grid lines, hollow circles and a filled area under the line.
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(true);    //表格是否带背景
        mLineChart.setTouchEnabled(true);    //是否允许触摸
        mLineChart.setDragDecelerationFrictionCoef(0.9f);    //拖拽减速摩擦系数[0,1)值越大，减速越慢
        mLineChart.setDragEnabled(true);    //是否允许拖动
        mLineChart.setScaleEnabled(false);    //禁止表格缩放
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);
        mLineChart.setPinchZoom(true);
        mLineChart.setBackgroundColor(Color.WHITE);
        // Zoom aimed at about six visible points, e.g. 12 dates gives 2x. The scale is reset first
        // so it does not compound, and with an empty list the factor is 0.
        mLineChart.fitScreen();
        mLineChart.zoom(date.size() / 6f, 1f, 0, 0);
        mLineChart.animateXY(1500, 1500, Easing.EasingOption.EaseInSine,
                Easing.EasingOption.EaseInSine);
        Legend l = mLineChart.getLegend();
        l.setEnabled(false);

        // X轴
        final IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(date);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(context.getResources().getColor(R.color.gray1_color));
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(context.getResources().getColor(R.color.gray_color));
        xAxis.setGridLineWidth(1f);
        xAxis.setDrawAxisLine(true);    //是否绘制轴线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(formatter);    //设置数字
        xAxis.setLabelCount(6);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setAxisLineWidth(1f);
        // The redraw comes before the y axis is configured; the data branches below redraw again
        // once data is set.
        mLineChart.invalidate();

        // Y轴(左)
        YAxis leftYAxis = mLineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setStartAtZero(true);
        leftYAxis.setDrawTopYLabelEntry(true);    //值是否显示在顶端
        leftYAxis.setXOffset(20f);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridColor(context.getResources().getColor(R.color.gray_color));
        leftYAxis.setGridLineWidth(1f);
        leftYAxis.setGranularityEnabled(true);
        leftYAxis.setGranularity(1f);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setTextSize(12f);
        leftYAxis.setTextColor(context.getResources().getColor(R.color.gray1_color));
        leftYAxis.setEnabled(true);
        leftYAxis.setAxisLineColor(Color.GRAY);
        leftYAxis.setAxisLineWidth(2f);

        // Y轴(右)
        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setEnabled(false);    //是否绘制右边轴线及所对应刻度值

        // Here date can be empty. The chart then gets a description with the empty-data text,
        // while the entry list stays empty.
        if (date.isEmpty() || mData.isEmpty()) {
            Description mDes = new Description();
            mDes.setText(context.getResources().getString(R.string.emptyString));
            mLineChart.setDescription(mDes);
        }

        mLineChart.setExtraBottomOffset(10f);    //向下偏移量

        // mData is read at each date index, so it must be at least as long as date.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            entries.add(new Entry(i, mData.get(i)));
        }

        //添加数据
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            LineDataSet newSet = new LineDataSet(entries, "");
            newSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            newSet.setColors(new int[]{color});    //统计线、点颜色
            newSet.setCircleColor(color);    //圆点颜色
            // The hole radius of 2 inside a radius of 4 leaves a ring, because drawing the hole is
            // enabled below.
            newSet.setCircleHoleRadius(2f);
            newSet.setLineWidth(2f);    //统计线宽度
            newSet.setCircleRadius(4f);    //圆点大小
            newSet.setHighLightColor(Color.WHITE);
            newSet.setHighlightEnabled(true);    //触摸时是否出现边线
            newSet.setDrawCircleHole(true);
            newSet.setDrawFilled(true);
            // A fill alpha of 60 out of 255 draws the ground color at about a quarter of full
            // opacity under the line.
            newSet.setFillAlpha(60);
            newSet.setFillColor(context.getResources().getColor(R.color.ground_color));

            LineData data = new LineData(newSet);
            data.setDrawValues(true);    //统计点上文字显示
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(14f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {
                    int i = (int) value;
                    return String.valueOf(i);
                }
            });
            // These offsets are set only on first creation; a reused chart keeps whatever it had.
            mLineChart.setExtraOffsets(0f, 10f, 40f, 10f);
            mLineChart.setData(data);
            mLineChart.invalidate();
        }
    }

    /**
     * 折线图2
     *
     * @param mLineChart 折线填充图1
     * @param date       列表day
     * @param mData      列表count
     */
    public static void setLineChartData2(Context context, final LineChart mLineChart, final ArrayList<String> date,
                                         final ArrayList<Integer> mData, int color) {
        // Differs from setLineChartData1 in a few ways: about four points per screen, a visible
        // legend, drawn y-axis and zero lines, and a blank no-data text.
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(true);    //表格是否带背景
        mLineChart.setTouchEnabled(true);    //是否允许触摸
        mLineChart.setDragDecelerationFrictionCoef(0.9f);    //拖拽减速摩擦系数[0,1)值越大，减速越慢
        mLineChart.setDragEnabled(true);    //是否允许拖动
        mLineChart.setScaleEnabled(false);    //禁止表格缩放
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);
        mLineChart.setPinchZoom(true);
        mLineChart.setBackgroundColor(Color.WHITE);
        // This variant fits about four points per screen, e.g. 12 dates gives 3x. The scale is
        // reset first, so any earlier zoom does not carry over.
        mLineChart.fitScreen();
        mLineChart.zoom(date.size() / 4f, 1f, 0, 0);
        mLineChart.animateXY(1500, 1500, Easing.EasingOption.EaseInSine,
                Easing.EasingOption.EaseInSine);
        // An empty no-data text means a chart without data draws no placeholder message.
        mLineChart.setNoDataText("");
        Legend l = mLineChart.getLegend();
        // Unlike the other two line variants, the legend is shown; it displays the fixed label
        // given to the data set below.
        l.setEnabled(true);

        // X轴
        final IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(date);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(context.getResources().getColor(R.color.gray1_color));
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(context.getResources().getColor(R.color.gray_color));
        xAxis.setGridLineWidth(1f);
        xAxis.setDrawAxisLine(true);    //是否绘制轴线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(formatter);    //设置数字
        xAxis.setLabelCount(6);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.gray_color));
        xAxis.setAxisLineWidth(1f);
        mLineChart.invalidate();

        // Y轴(左)
        YAxis leftYAxis = mLineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setStartAtZero(true);
        leftYAxis.setDrawTopYLabelEntry(true);    //值是否显示在顶端
        leftYAxis.setXOffset(20f);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridColor(context.getResources().getColor(R.color.gray_color));
        leftYAxis.setGridLineWidth(1f);
        leftYAxis.setGranularityEnabled(true);
        leftYAxis.setGranularity(1f);
        // The left axis line and the zero line are drawn here, both in the gray color resource at
        // width 1.
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setDrawZeroLine(true);
        leftYAxis.setTextSize(12f);
        leftYAxis.setTextColor(context.getResources().getColor(R.color.gray1_color));
        leftYAxis.setEnabled(true);
        leftYAxis.setAxisLineColor(context.getResources().getColor(R.color.gray_color));
        leftYAxis.setAxisLineWidth(1f);

        // Y轴(右)
        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setEnabled(false);    //是否绘制右边轴线及所对应刻度值

        // date is not checked earlier, so an empty list reaches this point and sets the
        // description with the empty-data text.
        if (date.isEmpty() || mData.isEmpty()) {
            Description mDes = new Description();
            mDes.setText(context.getResources().getString(R.string.emptyString));
            mLineChart.setDescription(mDes);
        }

        mLineChart.setExtraBottomOffset(10f);    //向下偏移量

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            entries.add(new Entry(i, mData.get(i)));
        }

        //添加数据
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // The data set gets a fixed label, which is what the enabled legend shows.
            LineDataSet newSet = new LineDataSet(entries, "产犊数量");
            newSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            newSet.setColors(new int[]{color});    //统计线、点颜色
            newSet.setCircleColor(color);    //圆点颜色
            newSet.setCircleHoleRadius(2f);
            newSet.setLineWidth(2f);    //统计线宽度
            newSet.setCircleRadius(4f);    //圆点大小
            newSet.setHighLightColor(Color.WHITE);
            newSet.setHighlightEnabled(true);    //触摸时是否出现边线
            newSet.setDrawCircleHole(true);
            newSet.setDrawFilled(true);
            newSet.setFillAlpha(60);    //填充色透明度
            newSet.setFillColor(context.getResources().getColor(R.color.ground_color));

            LineData data = new LineData(newSet);
            data.setDrawValues(true);    //统计点上文字显示
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(14f);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {
                    int i = (int) value;

                    return String.valueOf(i);
                }
            });
            mLineChart.setExtraOffsets(0f, 10f, 40f, 10f);
            mLineChart.setData(data);
            mLineChart.invalidate();
        }
    }

    /**
     * 饼图
     *
     */
    public static void setPieChart(final Context context, PieChart mPieChart, List<PieEntry> entries, List<Integer> colors,
                                   LegendEntry[] legendEntries, RecyclerView recyclerView, ArrayList<HerdActivity.PieChartBean> datas) {
        // No entries: only a delayed no-data text is shown, and the label grid is left untouched.
        if (entries.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPieChart.setNoDataText(context.getResources().getString(R.string.emptyString));
                    mPieChart.setNoDataTextColor(Color.GRAY);
                    mPieChart.invalidate();
                }
            }, 100);
            return;
        }
        PieDataSet mPieDataSet = new PieDataSet(entries, "");
        // Colors are applied to slices in entry order; MPAndroidChart cycles the color list when
        // there are more slices than colors.
        mPieDataSet.setColors(colors);    //扇形占位颜色
        PieData mPieData = new PieData(mPieDataSet);

        Description description = new Description();
        description.setEnabled(false);
        mPieChart.setDescription(description);

        // A 60 percent hole with a transparent color turns the pie into a ring that shows the
        // background through its middle.
        mPieChart.setHoleRadius(60f);    //中心圆半径大小
        mPieChart.setHoleColor(Color.TRANSPARENT);    //中心圆颜色
        mPieChart.setRotationAngle(-120f);    //起始角度
        mPieDataSet.setSliceSpace(1f);    //每个扇区间间隔
        mPieDataSet.setHighlightEnabled(true);    //如果每个扇区点击是否有出现选中的标志

        Legend legend = mPieChart.getLegend();
        // The legend is disabled, so the custom entries and styling below are kept but not drawn;
        // the RecyclerView grid at the end serves as the legend.
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        legend.setTextSize(14f);
        legend.setCustom(legendEntries);

        // Adds 26 on the left and right and 5 on the top and bottom around the ring; values are
        // drawn outside the slices on connecting lines.
        mPieChart.setExtraOffsets(26, 5, 26, 5);
        mPieChart.setRotationEnabled(false);    //是否可以旋转
        mPieChart.setHighlightPerTapEnabled(false);    //点击某个条目，是否突出显示为饼状图
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);    //负责旋转动画

        /**
         * 百分占比
         */
        mPieChart.setDrawEntryLabels(true);    //设置是否在扇区中绘制 X轴数值
        mPieChart.setDrawCenterText(false);    //设置是否在中心绘制文字
        // Each value line begins at 80 percent of the slice radius and is drawn in light gray.
        mPieDataSet.setValueLinePart1OffsetPercentage(80f);
        mPieDataSet.setValueLineColor(Color.LTGRAY);    //设置或者创建百分比折线
        mPieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);    //设置Y轴显示百分比的位置

        /**
         * 设置 Y 轴数值，即饼图上文字
         */
        mPieData.setDrawValues(true);    //设置是否在扇区中绘制 Y轴数值
        // PercentFormatter prints each value with one decimal and a percent sign, for example 25
        // becomes "25.0 %".
        mPieData.setValueFormatter(new PercentFormatter());
        mPieData.setValueTextSize(14f);    //Y轴数值字体大小
        mPieData.setValueTextColor(Color.DKGRAY);

        mPieChart.setData(mPieData);
        // postInvalidate schedules the redraw on the UI thread.
        mPieChart.postInvalidate();

        // The label grid is built from datas, not from entries, so the caller must keep both lists
        // in the same order for labels to match slices.
        PieLableAdapter adapter = new PieLableAdapter(context, datas);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }
}
