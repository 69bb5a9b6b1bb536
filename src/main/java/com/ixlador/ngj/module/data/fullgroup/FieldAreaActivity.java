/*
 * Shows per-farm field-area statistics as three charts: a bull bar chart, a three-series cow bar
 * chart and a month-age line chart. initView binds the views and fires three presenter requests.
 * The FieldAreaCowDataView callbacks only store the returned lists in fields. Tapping one of the
 * three selector texts opens a wheel dialog over the cached farm list, tagged 1, 2 or 3.
 * refreshText then routes by that tag to a show* method, which filters the stored list by the
 * chosen farm id and hands the chart values to ChartUtils.
 */
package com.ixlador.ngj.module.data.fullgroup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback.RefreshTextInterface;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.model.data.fieldarea.BullBean;
import com.ixlador.ngj.model.data.fieldarea.BullResultBean;
import com.ixlador.ngj.model.data.fieldarea.CowBean;
import com.ixlador.ngj.model.data.fieldarea.CowDataResultBean;
import com.ixlador.ngj.model.data.fieldarea.MonthAgeBean;
import com.ixlador.ngj.model.data.fieldarea.MonthAgeResultBean;
import com.ixlador.ngj.model.data.fieldarea.VarietyResultBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener, as the view for FullGroupPresenter, and as the
 * RefreshTextInterface callback target of the farm wheel dialog.
 */
public class FieldAreaActivity extends BaseActivity implements View.OnClickListener, FullGroupContract.FieldAreaCowDataView, RefreshTextInterface {
    SmartTable smtBull;
    SmartTable smtCow;
    SmartTable smtMonthAge;
    SmartTable smtVariety;
    BarChart bctBull;
    BarChart bctCow;
    LineChart lcttMonthage;
    TextView tvFieldBull;
    TextView tvFieldCow;
    TextView tvFieldMonthage;
    /**
     * Each list is null until its callback runs, and the show* methods treat null the same as
     * empty; each is replaced wholesale on every callback.
     */
    private List<CowDataResultBean> cowDataResultBeans;
    private List<BullResultBean> bullResultBeans;
    private List<MonthAgeResultBean> monthAgeResultBeans;
    /**
     * Farm entries read from the cache in initData and offered as wheel choices. The id handed
     * back to refreshText is compared with getFarm().getId() of each result bean.
     */
    private ArrayList<Map<String, Object>> farmList;
    FullGroupPresenter fullGroupPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_fieldarea;
    }

    @Override
    protected void initData() {
        // The presenter is created here because initView calls it at its end, so initView depends
        // on initData having run first.
        fullGroupPresenter = new FullGroupPresenter(this, this);
        farmList = (ArrayList<Map<String, Object>>)aCache.getAsObject("farmList");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.fieldGeneralizations));
        addBackButton();
        // The left nav area's id is handled by the rl_activity_left branch in onClick, which
        // closes the screen.
        getNavLeftRl().setOnClickListener(this);
        smtBull = $(R.id.smt_bull);
        smtCow = $(R.id.smt_cow);
        smtMonthAge = $(R.id.smt_monthage);
        smtVariety = $(R.id.smt_variety);
        bctBull = $(R.id.bct_bull);
        bctCow = $(R.id.bct_cow);
        lcttMonthage = $(R.id.lineChart_monthage);
        tvFieldBull = $(R.id.tv_bull_fieldarea);
        tvFieldBull.setOnClickListener(this);
        tvFieldCow = $(R.id.tv_cow_fieldarea);
        tvFieldCow.setOnClickListener(this);
        tvFieldMonthage = $(R.id.tv_monthage_fieldarea);
        tvFieldMonthage.setOnClickListener(this);
        // Each chart shows this grey text until a farm is picked, because no chart data is set
        // before refreshText runs.
        bctBull.setNoDataText(getResources().getString(R.string.emptyString));
        bctBull.setNoDataTextColor(Color.GRAY);
        bctCow.setNoDataText(getResources().getString(R.string.emptyString));
        bctCow.setNoDataTextColor(Color.GRAY);
        lcttMonthage.setNoDataText(getResources().getString(R.string.emptyString));
        lcttMonthage.setNoDataTextColor(Color.GRAY);
        // All three requests are fired once, at setup. Their results are only stored, so nothing
        // is drawn until the user picks a farm in a selector.
        fullGroupPresenter.getFieldBullData();
        fullGroupPresenter.getFieldAreaCowData();
        fullGroupPresenter.getFieldMonthAgeData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_activity_left) {
            finish();
        } else if (id == R.id.tv_bull_fieldarea) {
            // The last argument is a tag that the dialog passes back as tagId in refreshText, so
            // 1, 2 and 3 must stay in step with the branches there.
            DialogUtil.showWheelView(mContext, farmList, this, 1);
        } else if (id == R.id.tv_cow_fieldarea) {
            DialogUtil.showWheelView(mContext, farmList, this, 2);
        } else if (id == R.id.tv_monthage_fieldarea) {
            DialogUtil.showWheelView(mContext, farmList, this, 3);
        }
    }

    @Override
    public void showFieldAreaVarietyData(List<VarietyResultBean> varietyResultBeans) {

    }

    /**
     * Stores the list only and does not redraw, so a farm picked before this runs is not refreshed
     * automatically.
     */
    @Override
    public void showFieldAreaCowData(List<CowDataResultBean> cowDataResultBeans) {
        this.cowDataResultBeans = cowDataResultBeans;
    }

    @Override
    public void showFieldAreaBullData(List<BullResultBean> bullResultBeans) {
        this.bullResultBeans = bullResultBeans;
    }

    @Override
    public void showFieldAreaMonthData(List<MonthAgeResultBean> monthAgeResultBeans) {
        this.monthAgeResultBeans = monthAgeResultBeans;
    }

    @Override
    public void refreshText(String text, String selectedId, int tagId) {
        // Sets the chosen farm name on the tapped selector, then rebuilds only the chart that
        // belongs to that selector.
        if (tagId == 1) {
            tvFieldBull.setText(text);
            showBullData(selectedId);
        } else if (tagId == 2) {
            tvFieldCow.setText(text);
            showCowData(selectedId);
        } else if (tagId == 3) {
            tvFieldMonthage.setText(text);
            showMonthAgedata(selectedId);
        }
    }

    /**
     * 显示母牛情况柱状图
     *
     * @param farmId
     */
    private void showCowData(String farmId) {
        List<CowBean> cowBeans = new ArrayList<>();
        List<Float> xBreedVals = new ArrayList<Float>();
        List<Float> xAdultVals = new ArrayList<Float>();
        List<Float> xNoAdultVals = new ArrayList<Float>();
        // The four x-axis stage labels. Each value list is filled stage by stage in this same
        // order (breed, pregnancy, perinatal, calve), so index i of every series lines up with
        // label i.
        List<String> verticalList = new ArrayList<>();
        verticalList.add(getResources().getString(R.string.breedStr));
        verticalList.add(getResources().getString(R.string.pregnancyStr));
        verticalList.add(getResources().getString(R.string.perinatalStr));
        verticalList.add(getResources().getString(R.string.calveStr));
        String breedingCattle = getResources().getString(R.string.breedingCattle);
        String youngCow = getResources().getString(R.string.youngCow);
        String adultCow = getResources().getString(R.string.adultCow);
        // With no stored data, all three value lists stay empty and the padding after the loop
        // fills each with four zeros.
        if (cowDataResultBeans == null || cowDataResultBeans.size() == 0) {
            CowBean cowBean = new CowBean("", "", "", "", "", "");
            cowBeans.add(cowBean);
        } else {
            for (CowDataResultBean cowDataResultBean : cowDataResultBeans) {
                // Only the first farm with a matching id is used, because of the break at the end
                // of this block. If no farm matches, the lists stay empty and are zero-filled
                // below.
                if (cowDataResultBean.getFarm().getId().equals(farmId)) {
                    CowDataResultBean.MapBean map = cowDataResultBean.getMap();
                    List<CowDataResultBean.MapBean.BreedListBean> breedList = map.getBreedList();
                    List<CowDataResultBean.MapBean.CalveListBean> calveList = map.getCalveList();
                    List<CowDataResultBean.MapBean.PerinatalListBean> perinatalList = map.getPerinatalList();
                    List<CowDataResultBean.MapBean.PregnancyListBean> pregnancyList = map.getPregnancyList();
                    if (breedList.size() > 0) {
                        for (CowDataResultBean.MapBean.BreedListBean breedListBean : breedList) {
                            // The category is found by substring match on the localized label,
                            // tested in this order. breedingCattle entries go to xBreedVals,
                            // youngCow to xAdultVals and adultCow to xNoAdultVals. An entry
                            // matching none of them is dropped, and one matching several goes to
                            // the first.
                            if (breedListBean.getXname().contains(getResources().getString(R.string.breedingCattle))) {
                                try {
                                    // A num that Float.valueOf cannot parse, or that is null,
                                    // counts as 0 instead of aborting the chart.
                                    xBreedVals.add(Float.valueOf(breedListBean.getNum()));
                                } catch (Exception e) {
                                    xBreedVals.add(0f);
                                }
                            } else if (breedListBean.getXname().contains(getResources().getString(R.string.youngCow))) {
                                try {
                                    xAdultVals.add(Float.valueOf(breedListBean.getNum()));
                                } catch (Exception e) {
                                    xAdultVals.add(0f);
                                }
                            } else if (breedListBean.getXname().contains(getResources().getString(R.string.adultCow))) {
                                try {
                                    xNoAdultVals.add(Float.valueOf(breedListBean.getNum()));
                                } catch (Exception e) {
                                    xNoAdultVals.add(0f);
                                }
                            }
                        }
                        // After the breed stage each series must hold at least one value. For
                        // example, if breedList holds only a breedingCattle entry, xAdultVals and
                        // xNoAdultVals each get a 0 here. These checks only pad and never remove
                        // values.
                        if (xBreedVals.size() < 1) {
                            xBreedVals.add(0f);
                        }
                        if (xAdultVals.size() < 1) {
                            xAdultVals.add(0f);
                        }
                        if (xNoAdultVals.size() < 1) {
                            xNoAdultVals.add(0f);
                        }
                    } else {
                        // An empty stage list still takes one slot in every series, so the later
                        // stages keep their positions.
                        xBreedVals.add(0f);
                        xAdultVals.add(0f);
                        xNoAdultVals.add(0f);
                    }
                    if (pregnancyList.size() > 0) {
                        for (CowDataResultBean.MapBean.PregnancyListBean pregnancyListBean : pregnancyList) {
                            if (pregnancyListBean.getXname().contains(getResources().getString(R.string.breedingCattle))) {
                                try {
                                    xBreedVals.add(Float.valueOf(pregnancyListBean.getNum()));
                                } catch (Exception e) {
                                    xBreedVals.add(0f);
                                }
                            } else if (pregnancyListBean.getXname().contains(getResources().getString(R.string.youngCow))) {
                                try {
                                    xAdultVals.add(Float.valueOf(pregnancyListBean.getNum()));
                                } catch (Exception e) {
                                    xAdultVals.add(0f);
                                }
                            } else if (pregnancyListBean.getXname().contains(getResources().getString(R.string.adultCow))) {
                                try {
                                    xNoAdultVals.add(Float.valueOf(pregnancyListBean.getNum()));
                                } catch (Exception e) {
                                    xNoAdultVals.add(0f);
                                }
                            }
                        }
                        // The threshold grows by one for each stage (1, 2, 3, 4), so a series that
                        // had no match in pregnancyList is padded to two values here.
                        if (xBreedVals.size() < 2) {
                            xBreedVals.add(0f);
                        }
                        if (xAdultVals.size() < 2) {
                            xAdultVals.add(0f);
                        }
                        if (xNoAdultVals.size() < 2) {
                            xNoAdultVals.add(0f);
                        }
                    } else {
                        xBreedVals.add(0f);
                        xAdultVals.add(0f);
                        xNoAdultVals.add(0f);
                    }
                    if (perinatalList.size() > 0) {
                        for (CowDataResultBean.MapBean.PerinatalListBean perinatalListBean : perinatalList) {
                            if (perinatalListBean.getXname().contains(getResources().getString(R.string.breedingCattle))) {
                                try {
                                    xBreedVals.add(Float.valueOf(perinatalListBean.getNum()));
                                } catch (Exception e) {
                                    xBreedVals.add(0f);
                                }
                            } else if (perinatalListBean.getXname().contains(getResources().getString(R.string.youngCow))) {
                                try {
                                    xAdultVals.add(Float.valueOf(perinatalListBean.getNum()));
                                } catch (Exception e) {
                                    xAdultVals.add(0f);
                                }
                            } else if (perinatalListBean.getXname().contains(getResources().getString(R.string.adultCow))) {
                                try {
                                    xNoAdultVals.add(Float.valueOf(perinatalListBean.getNum()));
                                } catch (Exception e) {
                                    xNoAdultVals.add(0f);
                                }
                            }
                        }
                        // After the perinatal stage every series holds at least three values.
                        if (xBreedVals.size() < 3) {
                            xBreedVals.add(0f);
                        }
                        if (xAdultVals.size() < 3) {
                            xAdultVals.add(0f);
                        }
                        if (xNoAdultVals.size() < 3) {
                            xNoAdultVals.add(0f);
                        }
                    } else {
                        xBreedVals.add(0f);
                        xAdultVals.add(0f);
                        xNoAdultVals.add(0f);
                    }
                    if (calveList.size() > 0) {
                        for (CowDataResultBean.MapBean.CalveListBean calveListBean : calveList) {
                            if (calveListBean.getXname().contains(getResources().getString(R.string.breedingCattle))) {
                                try {
                                    xBreedVals.add(Float.valueOf(calveListBean.getNum()));
                                } catch (Exception e) {
                                    xBreedVals.add(0f);
                                }
                            } else if (calveListBean.getXname().contains(getResources().getString(R.string.youngCow))) {
                                try {
                                    xAdultVals.add(Float.valueOf(calveListBean.getNum()));
                                } catch (Exception e) {
                                    xAdultVals.add(0f);
                                }
                            } else if (calveListBean.getXname().contains(getResources().getString(R.string.adultCow))) {
                                try {
                                    xNoAdultVals.add(Float.valueOf(calveListBean.getNum()));
                                } catch (Exception e) {
                                    xNoAdultVals.add(0f);
                                }
                            }
                        }
                        // After the calve stage every series holds at least four values.
                        if (xBreedVals.size() < 4) {
                            xBreedVals.add(0f);
                        }
                        if (xAdultVals.size() < 4) {
                            xAdultVals.add(0f);
                        }
                        if (xNoAdultVals.size() < 4) {
                            xNoAdultVals.add(0f);
                        }
                    } else {
                        xBreedVals.add(0f);
                        xAdultVals.add(0f);
                        xNoAdultVals.add(0f);
                    }
                    break;
                }
            }
        }
        // Covers the paths that skip the per-stage padding: no data, or no matching farm. For
        // example, with null data each list goes from 0 to 4 zeros, so the chart always gets four
        // values per series.
        if (xBreedVals.size() < 4) {
            int breedLengh = 4 - xBreedVals.size();
            for (int i = 0; i < breedLengh; i++) {
                xBreedVals.add(0f);
            }
        }
        if (xAdultVals.size() < 4) {
            int adultLength = 4 - xAdultVals.size();
            for (int i = 0; i < adultLength; i++) {
                xAdultVals.add(0f);
            }
        }
        if (xNoAdultVals.size() < 4) {
            int noAdultLength = 4 - xNoAdultVals.size();
            for (int i = 0; i < noAdultLength; i++) {
                xNoAdultVals.add(0f);
            }
        }
        // The three trailing strings are the series names, in the same order as the value lists.
        ChartUtils.setThreeBarChart(FieldAreaActivity.this, bctCow, verticalList, xBreedVals, xAdultVals, xNoAdultVals, breedingCattle, youngCow, adultCow);
    }

    /**
     * 显示月龄折线图
     */
    private void showMonthAgedata(String farmId) {
        List<MonthAgeBean> monthAgeBeans = new ArrayList<>();
        ArrayList<String> monthList = new ArrayList<>();
        ArrayList<Integer> valueList = new ArrayList<>();
        if (monthAgeResultBeans == null || monthAgeResultBeans.size() == 0) {
            MonthAgeBean monthAgeBean = new MonthAgeBean("", "", "");
            monthAgeBeans.add(monthAgeBean);
        } else {
            // As in showCowData, only the first farm whose id matches is used. With no match, both
            // lists stay empty.
            for (MonthAgeResultBean monthAgeResultBean : monthAgeResultBeans) {
                if (monthAgeResultBean.getFarm().getId().equals(farmId)) {
                    List<MonthAgeResultBean.ListBean> list = monthAgeResultBean.getList();
                    for (MonthAgeResultBean.ListBean listBean : list) {
                        String xname = listBean.getXname();
                        // Strips the month-age label from the x name wherever it occurs, so an
                        // xname of "6" followed by that label becomes "6".
                        xname = xname.replace(getResources().getString(R.string.monthAge), "");
                        monthList.add(xname);
                        // There is no fallback here: a num that is not an integer makes
                        // Integer.valueOf throw NumberFormatException. monthList and valueList
                        // grow in step, one entry per ListBean.
                        valueList.add(Integer.valueOf(listBean.getNum()));
                    }
                    break;
                }
            }
        }
        // monthList supplies the x labels and valueList the points. Both are empty when there is
        // no data or no farm matches.
        ChartUtils.setLineChartData(FieldAreaActivity.this, lcttMonthage, monthList, valueList, getResources().getColor(R.color.pieColor2));
    }

    /**
     * 显示公牛情况柱状图
     *
     * @param farmId
     */
    private void showBullData(String farmId) {
        List<BullBean> bullBeans = new ArrayList<>();
        List<String> bullList = new ArrayList<>();
        List<Float> numList = new ArrayList<Float>();
        if (bullResultBeans == null || bullResultBeans.size() == 0) {
            BullBean bullBean = new BullBean("", "", "", "", "");
            bullBeans.add(bullBean);
        } else {
            for (BullResultBean bullResultBean : bullResultBeans) {
                // Only the first matching farm's list is charted. Each ListBean adds one bar label
                // and one value at the same index.
                if (bullResultBean.getFarm().getId().equals(farmId)) {
                    List<BullResultBean.ListBean> list = bullResultBean.getList();
                    for (BullResultBean.ListBean listBean : list) {
                        bullList.add(listBean.getXname());
                        // Float.valueOf throws on an unparseable num, since this method has none
                        // of the zero fallback that showCowData uses.
                        numList.add(Float.valueOf(listBean.getNum()));
                    }
                    break;
                }
            }
        }
        // bullList and numList are passed as labels and values of a single bar series in the green
        // bar colour.
        ChartUtils.setBarChart(mContext, bctBull, bullList, numList, getResources().getColor(R.color.barColorGreen));
    }
}
