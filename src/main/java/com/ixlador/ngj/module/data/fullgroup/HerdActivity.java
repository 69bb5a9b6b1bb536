/*
 * Shows herd statistics on four widgets: a variety pie chart with a matching table, a bar chart of
 * counts per stage that three tabs switch between, and a month-age line chart. initView uses the
 * two presenters that initData creates, so initData must have run first. Both presenters wrap this
 * activity, one as the variety view and one as the herd-cow view. initView sends three requests,
 * and their results come back through showVarietyData, showHerdCowData and showHerdMonthAgeData.
 * showHerdCowData keeps each tab's axis values in fields, and onClick later redraws the bar chart
 * from the lists of the tab that was picked.
 */
package com.ixlador.ngj.module.data.fullgroup;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.data.herdprofile.CowProfileBean;
import com.ixlador.ngj.model.data.herdprofile.HerdCowResultBean;
import com.ixlador.ngj.model.data.herdprofile.MonthAgeBean;
import com.ixlador.ngj.model.data.herdprofile.MonthAgeResultBean;
import com.ixlador.ngj.model.data.herdprofile.VarietyBean;
import com.ixlador.ngj.model.data.herdprofile.VarietyResultBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 牛只全群的统计页面
 */

public class HerdActivity extends BaseActivity implements View.OnClickListener, FullGroupContract.CattleVarietyDataView, FullGroupContract.HerdCowDataView {
    RelativeLayout rlNavLeft;
    PieChart pieChart;
    RecyclerView rcvPieLable;
    SmartTable smtVariety;
    private BarChart bctCowprofile;
    /**
     * The three tab containers; a click on any of them goes to onClick, which picks that tab's bar
     * series.
     */
    private LinearLayout linearBreedingCattle,linearYoungCow,linearAdultCow;
    /**
     * Tab labels; onClick gives the chosen tab's label ground_color and the other two labels
     * gray1_color.
     */
    private TextView tvBreedingCattle,tvYoungCow,tvAdultCow;
    /**
     * Underlines under the tab labels, coloured in the same way as the labels.
     */
    private View lineBreedingCattle,lineYoungCow,lineAdultCow;
    /**
     * One PieChartBean per variety row. It is appended to by showVarietyData and never cleared.
     */
    ArrayList<PieChartBean> pieList = new ArrayList<>();
    /**
     * Slice values for pieChart, appended in the same loop and order as pieList, so index i in
     * both lists describes the same variety.
     */
    ArrayList<PieEntry> pieEntries = new ArrayList<>();
    /**
     * Eleven colours, filled in initData. showVarietyData indexes this list by item position,
     * wrapping round once the eleven colours are used up.
     */
    ArrayList<Integer> pieColorList = new ArrayList<>();
    private LineChart lineChartMonthage;
    /**
     * Both presenters are the same class; they differ only in which view interface of this
     * activity they are given.
     */
    FullGroupPresenter fullGroupPresenter;
    FullGroupPresenter cowPresenter;
    /**
     * Axis values for the breeding-cattle tab; pair 2 is for the young-cow tab and pair 3 for the
     * adult-cow tab. Label k in an x list belongs to value k in the matching y list.
     * showHerdCowData fills them and onClick reads them.
     */
    List<String> xAxisValue1 = new ArrayList<>();
    List<Float> yAxisValue1 = new ArrayList<>();
    List<String> xAxisValue2 = new ArrayList<>();
    List<Float> yAxisValue2 = new ArrayList<>();
    List<String> xAxisValue3 = new ArrayList<>();
    List<Float> yAxisValue3 = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_herd;
    }

    @Override
    protected void initData() {
        // The casts choose which of the two implemented view interfaces each presenter receives.
        fullGroupPresenter = new FullGroupPresenter(this,(FullGroupContract.CattleVarietyDataView) this);
        cowPresenter = new FullGroupPresenter(this,(FullGroupContract.HerdCowDataView) this);
        // The order of these adds fixes the colour for each item index, so item 0 always gets
        // pieColor and item 1 gets pieColor1.
        pieColorList.add(getResources().getColor(R.color.pieColor));
        pieColorList.add(getResources().getColor(R.color.pieColor1));
        pieColorList.add(getResources().getColor(R.color.pieColor2));
        pieColorList.add(getResources().getColor(R.color.pieColor3));
        pieColorList.add(getResources().getColor(R.color.pieColor4));
        pieColorList.add(getResources().getColor(R.color.pieColor5));
        pieColorList.add(getResources().getColor(R.color.pieColor6));
        pieColorList.add(getResources().getColor(R.color.pieColor7));
        pieColorList.add(getResources().getColor(R.color.pieColor8));
        pieColorList.add(getResources().getColor(R.color.pieColor9));
        pieColorList.add(getResources().getColor(R.color.pieColor10));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.herdGeneralizations));
        addBackButton();
        rlNavLeft = $(R.id.rl_activity_left);
        // A click on the left navigation area reaches onClick, which closes the activity.
        rlNavLeft.setOnClickListener(this);
        pieChart = $(R.id.pie_chart);
        rcvPieLable = $(R.id.rcv_pie_lable);
        smtVariety = $(R.id.smt_variety);
        bctCowprofile = $(R.id.bct_cowprofile);
        linearBreedingCattle = $(R.id.linear_breedingCattle);
        linearYoungCow = $(R.id.linear_youngCow);
        linearAdultCow = $(R.id.linear_adultCow);
        tvBreedingCattle = $(R.id.tv_breedingCattle);
        tvYoungCow = $(R.id.tv_youngCow);
        tvAdultCow = $(R.id.tv_adultCow);
        lineBreedingCattle = $(R.id.line_breedingCattle);
        lineYoungCow = $(R.id.line_youngCow);
        lineAdultCow = $(R.id.line_adultCow);
        lineChartMonthage = $(R.id.lineChart_monthage);
        // The requests are sent only after every chart and table has been bound, because the
        // callbacks draw straight into these views.
        cowPresenter.getHerdCowData();
        cowPresenter.getHerdMonthAgeData();
        // Both arguments are empty strings here, while StorageActivity sends "1","1" and "2","2"
        // to the same method.
        fullGroupPresenter.getCattleVarietyData("","");
        linearBreedingCattle.setOnClickListener(this);
        linearYoungCow.setOnClickListener(this);
        linearAdultCow.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each tab branch highlights its own label and underline, greys the other two, and redraws
        // bctCowprofile from that tab's cached lists. Before showHerdCowData has run, those lists
        // are empty and the chart gets no bars.
        int i = v.getId();
        if (i == R.id.rl_activity_left) {
            finish();
        } else if (i == R.id.linear_breedingCattle) {
            tvBreedingCattle.setTextColor(getResources().getColor(R.color.ground_color));
            lineBreedingCattle.setBackgroundResource(R.color.ground_color);
            tvYoungCow.setTextColor(getResources().getColor(R.color.gray1_color));
            lineYoungCow.setBackgroundResource(R.color.gray1_color);
            tvAdultCow.setTextColor(getResources().getColor(R.color.gray1_color));
            lineAdultCow.setBackgroundResource(R.color.gray1_color);
            ChartUtils.setBarChart(mContext,bctCowprofile,xAxisValue1,yAxisValue1,getResources().getColor(R.color.ground_color));


        } else if (i == R.id.linear_youngCow) {
            tvYoungCow.setTextColor(getResources().getColor(R.color.ground_color));
            lineYoungCow.setBackgroundResource(R.color.ground_color);
            tvBreedingCattle.setTextColor(getResources().getColor(R.color.gray1_color));
            lineBreedingCattle.setBackgroundResource(R.color.gray1_color);
            tvAdultCow.setTextColor(getResources().getColor(R.color.gray1_color));
            lineAdultCow.setBackgroundResource(R.color.gray1_color);
            ChartUtils.setBarChart(mContext,bctCowprofile,xAxisValue2,yAxisValue2,getResources().getColor(R.color.ground_color));


        } else if (i == R.id.linear_adultCow) {
            tvAdultCow.setTextColor(getResources().getColor(R.color.ground_color));
            lineAdultCow.setBackgroundResource(R.color.ground_color);
            tvYoungCow.setTextColor(getResources().getColor(R.color.gray1_color));
            lineYoungCow.setBackgroundResource(R.color.gray1_color);
            tvBreedingCattle.setTextColor(getResources().getColor(R.color.gray1_color));
            lineBreedingCattle.setBackgroundResource(R.color.gray1_color);
            ChartUtils.setBarChart(mContext,bctCowprofile,xAxisValue3,yAxisValue3,getResources().getColor(R.color.ground_color));

        }
    }

    /**
     * Holds one pie slice's name, count and colour. showVarietyData builds it and hands it,
     * together with rcvPieLable, to ChartUtils.setPieChart.
     */
    public class PieChartBean {
        String name;
        int value;
        int color;

        PieChartBean(String name, int value, int color) {
            super();
            this.name = name;
            this.value = value;
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public int getColor() {
            return color;
        }
    }

    /**
     * 显示品种数据
     */
    @Override
    public void showVarietyData(String type, List<VarietyResultBean> data) {
        // Null or empty data leaves the table, the pie chart and the pie lists as they were.
        if(data == null || data.size() <= 0){

        } else {
            // The total is the sum of every num parsed as an int. A non-integer num such as "2.5"
            // throws NumberFormatException, and the method ends before anything is drawn.
            int count = 0;
            for (VarietyResultBean item : data) {
                count += Integer.valueOf(item.getNum());
            }
            ArrayList<VarietyBean> varietyBeans = new ArrayList<>();
            for (VarietyResultBean varietyResultBean : data) {
                // Each item's share of the total, as a percentage. For nums "1" and "2" the total
                // is 3, giving 33.33 and 66.66.
                float v = Float.valueOf(varietyResultBean.getNum()) / count * 100;
                String percent = String.valueOf(v);
                String format = String.format("%.2f", Float.valueOf(percent));
                String str = varietyResultBean.getXname();
                String num = ChartUtils.float2String(Float.valueOf(varietyResultBean.getNum()));
                // The int cast truncates instead of rounding, so 33.33 and 66.66 become "33%" and
                // "66%". The shown shares can therefore add up to less than 100%.
                String percent1 = String.valueOf(((int) v) + "%");
                varietyBeans.add(new VarietyBean(str, num, percent1));
            }

            //饼状图数据的处理
            ChartUtils.setTable1(this, smtVariety, varietyBeans);
            // Entry, legend and list item i all use the same pieColorList entry, so each slice and its
            // label keep the same colour. The legend form is a circle of size 14 with no line
            // width and no dash effect.
            LegendEntry[] legendEntrys = new LegendEntry[data.size()];
            for (int i = 0; i < data.size(); i++) {
                // The slice value comes from parsing num again, so slice sizes match the counts in
                // the table.
                float v = Integer.parseInt(data.get(i).num);
                PieEntry pieEntry = new PieEntry(v);
                String xName = data.get(i).getXname();
                Legend.LegendForm form = Legend.LegendForm.CIRCLE;
                // With eleven colours, index 11 gives 11 % 11 = 0 and takes item 0's colour, and
                // index 12 takes pieColor1.
                int color = pieColorList.get(i % pieColorList.size());
                LegendEntry legendEntry = new LegendEntry(xName, form, 14, 0, null, color);
                // pieEntries and pieList are fields, so these appends add to whatever the lists
                // already hold.
                pieEntries.add(pieEntry);
                legendEntrys[i] = legendEntry;
                pieList.add(new PieChartBean(data.get(i).xname, Integer.parseInt(data.get(i).num), color));
            }

            ChartUtils.setPieChart(mContext, pieChart, pieEntries, pieColorList, legendEntrys, rcvPieLable, pieList);

        }
    }

    /**
     * Turns the four status lists in herdCowResultBean into one bar series per stage. Each row is
     * matched by its xname against the three stage strings. A match sets one field of that stage's
     * profile and adds a {type, num} entry to that stage's bracket list. The brackets are then
     * converted into the axis fields, and the breeding-cattle series is drawn.
     */
    @Override
    public void showHerdCowData(HerdCowResultBean herdCowResultBean) {
        ArrayList<CowProfileBean> cowProfileBeans = new ArrayList<>();
        ArrayList<Map<String,String>> bracket1s = new ArrayList<>();
        ArrayList<Map<String,String>> bracket2s = new ArrayList<>();
        ArrayList<Map<String,String>> bracket3s = new ArrayList<>();
        // With no result the bracket lists stay empty. Nothing is added to the axis fields, and
        // the chart is drawn from whatever they already hold.
        if (herdCowResultBean == null) {
            cowProfileBeans.add(new CowProfileBean("", "", "", "", ""));
        }else {
            CowProfileBean cowProfileBean1 = new CowProfileBean();
            CowProfileBean cowProfileBean2 = new CowProfileBean();
            CowProfileBean cowProfileBean3 = new CowProfileBean();
            cowProfileBean1.setStage(getResources().getString(R.string.breedingCattle));
            cowProfileBean2.setStage(getResources().getString(R.string.youngCow));
            cowProfileBean3.setStage(getResources().getString(R.string.adultCow));
            List<HerdCowResultBean.BreedListBean> breedList = herdCowResultBean.getBreedList();
            List<HerdCowResultBean.CalveListBean> calveList = herdCowResultBean.getCalveList();
            List<HerdCowResultBean.PerinatalListBean> perinatalList = herdCowResultBean.getPerinatalList();
            List<HerdCowResultBean.PregnancyListBean> pregnancyList = herdCowResultBean.getPregnancyList();

            // The loop order fixes the bar order within each stage: 待配种, then 待妊检, 待围产 and 待产犊. A
            // stage with rows missing from some lists simply gets fewer bars.
            for (HerdCowResultBean.BreedListBean breedListBean : breedList) {
                // xname must equal the localized stage string exactly; rows matching no stage are
                // skipped. A second row for the same stage overwrites the profile field but adds a
                // further bar.
                if (breedListBean.getXname().equals(getResources().getString(R.string.breedingCattle))) {
                    try {
                        cowProfileBean1.setUnpaired(breedListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待配种");
                        map.put("num",breedListBean.getNum());
                        bracket1s.add(map);
                    } catch (Exception e) {
                        // If anything in the try throws, the field becomes "" and no bar is added,
                        // because the bracket entry is added last.
                        cowProfileBean1.setUnpaired("");
                    }
                } else if (breedListBean.getXname().equals(getResources().getString(R.string.youngCow))) {
                    try {
                        cowProfileBean2.setUnpaired(breedListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待配种");
                        map.put("num",breedListBean.getNum());
                        bracket2s.add(map);
                    } catch (Exception e) {
                        cowProfileBean2.setUnpaired("");
                    }
                } else if (breedListBean.getXname().equals(getResources().getString(R.string.adultCow))) {
                    try {
                        cowProfileBean3.setUnpaired(breedListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待配种");
                        map.put("num",breedListBean.getNum());
                        bracket3s.add(map);
                    } catch (Exception e) {
                        cowProfileBean3.setUnpaired("");
                    }
                }
            }

            // Rows from pregnancyList go into setPaired and become 待妊检 bars.
            for (HerdCowResultBean.PregnancyListBean pregnancyListBean : pregnancyList) {
                if (pregnancyListBean.getXname().equals(getResources().getString(R.string.breedingCattle))) {
                    try {
                        cowProfileBean1.setPaired(pregnancyListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待妊检");
                        map.put("num",pregnancyListBean.getNum());
                        bracket1s.add(map);
                    } catch (Exception e) {
                        cowProfileBean1.setPaired("");
                    }
                } else if (pregnancyListBean.getXname().equals(getResources().getString(R.string.youngCow))) {
                    try {
                        cowProfileBean2.setPaired(pregnancyListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待妊检");
                        map.put("num",pregnancyListBean.getNum());
                        bracket2s.add(map);
                    } catch (Exception e) {
                        cowProfileBean2.setPaired("");
                    }
                } else if (pregnancyListBean.getXname().equals(getResources().getString(R.string.adultCow))) {
                    try {
                        cowProfileBean3.setPaired(pregnancyListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待妊检");
                        map.put("num",pregnancyListBean.getNum());
                        bracket3s.add(map);
                    } catch (Exception e) {
                        cowProfileBean3.setPaired("");
                    }
                }
            }

            // Rows from perinatalList go into setNopregnant and become 待围产 bars.
            for (HerdCowResultBean.PerinatalListBean perinatalListBean : perinatalList) {
                if (perinatalListBean.getXname().equals(getResources().getString(R.string.breedingCattle))) {
                    try {
                        cowProfileBean1.setNopregnant(perinatalListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待围产");
                        map.put("num",perinatalListBean.getNum());
                        bracket1s.add(map);
                    } catch (Exception e) {
                        cowProfileBean1.setNopregnant("");
                    }
                } else if (perinatalListBean.getXname().equals(getResources().getString(R.string.youngCow))) {
                    try {
                        cowProfileBean2.setNopregnant(perinatalListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待围产");
                        map.put("num",perinatalListBean.getNum());
                        bracket2s.add(map);
                    } catch (Exception e) {
                        cowProfileBean2.setNopregnant("");
                    }
                } else if (perinatalListBean.getXname().equals(getResources().getString(R.string.adultCow))) {
                    try {
                        cowProfileBean3.setNopregnant(perinatalListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待围产");
                        map.put("num",perinatalListBean.getNum());
                        bracket3s.add(map);
                    } catch (Exception e) {
                        cowProfileBean3.setNopregnant("");
                    }
                }
            }

            // Rows from calveList go into setPregnancy and become 待产犊 bars.
            for (HerdCowResultBean.CalveListBean calveListBean : calveList) {
                if (calveListBean.getXname().equals(getResources().getString(R.string.breedingCattle))) {
                    try {
                        cowProfileBean1.setPregnancy(calveListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待产犊");
                        map.put("num",calveListBean.getNum());
                        bracket1s.add(map);
                    } catch (Exception e) {
                        cowProfileBean1.setPregnancy("");
                    }
                } else if (calveListBean.getXname().equals(getResources().getString(R.string.youngCow))) {
                    try {
                        cowProfileBean2.setPregnancy(calveListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待产犊");
                        map.put("num",calveListBean.getNum());
                        bracket2s.add(map);
                    } catch (Exception e) {
                        cowProfileBean2.setPregnancy("");
                    }
                } else if (calveListBean.getXname().equals(getResources().getString(R.string.adultCow))) {
                    try {
                        cowProfileBean3.setPregnancy(calveListBean.getNum());
                        Map<String,String> map = new HashMap<>();
                        map.put("type","待产犊");
                        map.put("num",calveListBean.getNum());
                        bracket3s.add(map);
                    } catch (Exception e) {
                        cowProfileBean3.setPregnancy("");
                    }
                }
            }
            // The profiles are added in stage order: breeding cattle, young cows, adult cows.
            cowProfileBeans.add(cowProfileBean1);
            cowProfileBeans.add(cowProfileBean2);
            cowProfileBeans.add(cowProfileBean3);
        }
        // Each bracket becomes an x label and a y value at the same index; for example, num "12"
        // becomes 12.0f. A non-integer num throws NumberFormatException before the chart is drawn.
        // The values are appended to the fields, not put in place of what is there.
        for (Map<String, String> bracket : bracket1s) {
            xAxisValue1.add(bracket.get("type"));
            float v = Integer.valueOf(bracket.get("num"));
            yAxisValue1.add(v);
        }

        for (Map<String, String> bracket : bracket2s) {
            xAxisValue2.add(bracket.get("type"));
            float v = Integer.valueOf(bracket.get("num"));
            yAxisValue2.add(v);
        }

        for (Map<String, String> bracket : bracket3s) {
            xAxisValue3.add(bracket.get("type"));
            float v = Integer.valueOf(bracket.get("num"));
            yAxisValue3.add(v);
        }

        // The first draw shows the breeding-cattle series, the same chart a click on
        // linear_breedingCattle gives.
        ChartUtils.setBarChart(mContext,bctCowprofile,xAxisValue1,yAxisValue1,getResources().getColor(R.color.ground_color));

    }

    /**
     * Draws the month-age line chart. Labels are the xname with "月龄" removed, and the values are
     * num parsed as Integer. Null or empty input sends empty lists to the chart. Unlike the bar
     * chart, the lists are local, so each call draws only the values it was given.
     */
    @Override
    public void showHerdMonthAgeData(List<MonthAgeResultBean> monthAgeResultBeans) {
        ArrayList<MonthAgeBean> monthAgeBeans = new ArrayList<>();
        ArrayList<String> xAxisValue = new ArrayList<>();
        ArrayList<Integer> yAxisValue = new ArrayList<>();
        if (monthAgeResultBeans == null || monthAgeResultBeans.size() == 0) {
            monthAgeBeans.add(new MonthAgeBean("", ""));
        } else {
            for (MonthAgeResultBean monthAgeResultBean : monthAgeResultBeans) {
                MonthAgeBean monthAgeBean = new MonthAgeBean();
                // The try blocks are separate, so a bad name drops only its own axis value, while a
                // bad number also drops that row's x value. A bad name can therefore still leave
                // the x and y lists with different lengths.
                boolean nameAdded = false;
                try {
                    monthAgeBean.setMonthage(monthAgeResultBean.getXname());
                    // For example, "6月龄" becomes the label "6".
                    xAxisValue.add(monthAgeResultBean.getXname().replace("月龄",""));
                    nameAdded = true;
                } catch (Exception e) {
                    monthAgeBean.setMonthage("");
                }
                try {
                    monthAgeBean.setSum(monthAgeResultBean.getNum());
                    // "8" gives 8, but "8.5" throws NumberFormatException and goes to the catch.
                    yAxisValue.add(Integer.valueOf(monthAgeResultBean.getNum()));
                } catch (Exception e) {
                    monthAgeBean.setSum("");
                    // The check stops the catch from removing the previous row's label when this
                    // row added no label of its own.
                    if (nameAdded) {
                        xAxisValue.remove(xAxisValue.size() - 1);
                    }
                }

                monthAgeBeans.add(monthAgeBean);
            }
        }
        // xAxisValue and yAxisValue are passed in the same order, so label k goes with count k.
        ChartUtils.setLineChartData1(this,lineChartMonthage, xAxisValue, yAxisValue, getResources().getColor(R.color.ground_color));
    }
}
