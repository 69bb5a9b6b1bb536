/*
 * Shows a pregnancy statistics screen: the user filters by cattle house, ear number, test method
 * and test result, then queries matching records into a SmartTable. It reuses the shared
 * reproduction layout, with the start and end date rows relabelled as the method and result
 * pickers. One presenter, bound as a PregnancyCattleView, loads houses at start-up and loads ears
 * when a house is picked. A second presenter, bound as a PregnancyView, fetches the method and
 * result dictionaries and runs the query. The wheel dialog tags 1 to 4 route each choice back
 * through refreshText into the matching id field.
 */
package com.ixlador.ngj.module.data.reproduction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bin.david.form.core.SmartTable;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.model.data.PregnancyBean;
import com.ixlador.ngj.model.data.PregnancyResultBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 妊娠统计
 */
public class PregnancyActivity extends BaseActivity implements View.OnClickListener,
        Callback.RefreshTextInterface, ReproductionContract.PregnancyCattleView, ReproductionContract.PregnancyView {
    ItemChonse itemCowHouse;
    ItemChonse itemCowNumber;
    ItemChonse itemMethod;
    ItemChonse itemResult;
    Button btnSelect;
    SmartTable smartTable;
    /**
     * Bound as the PregnancyCattleView; it loads the house list and the ear numbers of a chosen
     * house.
     */
    private ReproductionContract.Presenter cattlePresenter;
    /**
     * Bound as the PregnancyView; it requests the test dictionaries and runs the pregnancy query.
     */
    private ReproductionContract.Presenter pregnancyPresenter;
    private List<Map<String, Object>> houseList = new ArrayList<>();//牛舍列表
    private List<Map<String, Object>> earList = new ArrayList<>();//牛耳号
    private List<Map<String, Object>> methodList = new ArrayList<>();//妊娠方法
    private List<Map<String, Object>> resultList = new ArrayList<>();//妊娠结果
    private String houseId = "";//牛舍id
    private String earId = "";//牛耳号id
    /**
     * Ids of the chosen method and result; empty strings until a choice is made, and sent as they
     * stand with the query.
     */
    private String methodId = "";//妊娠方法id
    private String resultId = "";//妊娠结果id

    @Override
    protected void initView(Bundle savedInstanceState) {
        //title
        setActivityTitle(getResources().getString(R.string.pregnancyStatistics));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        itemCowHouse = $(R.id.item_cowhouse);
        itemCowNumber = $(R.id.item_cownumber);
        // The layout's date row ids are reused: item_startdate is the method picker and
        // item_enddate is the result picker.
        itemMethod = $(R.id.item_startdate);
        itemResult = $(R.id.item_enddate);
        btnSelect = $(R.id.btn_select);
        smartTable = $(R.id.smarttable);
        itemCowHouse.setOnClickListener(this);
        itemCowNumber.setOnClickListener(this);
        itemMethod.setOnClickListener(this);
        itemResult.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        itemMethod.setTextView(getResources().getString(R.string.pregnancyMethod));
        itemMethod.setChooseHint(getResources().getString(R.string.chooseMethod));
        itemResult.setTextView(getResources().getString(R.string.pregnancyResult));
        itemResult.setChooseHint(getResources().getString(R.string.chooseResult));
        // Asks for the houses belonging to the session id held by MainApplication; they arrive in
        // showCattleHouseInfo.
        cattlePresenter.getPregnancyCattleHouse(MainApplication.getInstance().getSid());
        // The dictionaries are requested only when either cached list is missing or empty. Both
        // lists are replaced with fresh empty lists first, so later clicks can clear and refill
        // them.
        if (methodList == null||methodList.size()==0||resultList == null||resultList.size()==0) {
            methodList=new ArrayList<>();
            resultList=new ArrayList<>();
            //查询妊检方式和妊检结果
            pregnancyPresenter.getPregnancyTestDict("preeclampsia", "pregnancy_results");
        }
    }

    @Override
    protected void initData() {
        cattlePresenter = new ReproductionPresenter(mContext, (ReproductionContract.PregnancyCattleView) this);
        pregnancyPresenter = new ReproductionPresenter(mContext, (ReproductionContract.PregnancyView) this);
        // Loads the method and result dictionaries cached under the keys preeclampsia and
        // pregnancy_results.
        methodList = (List<Map<String, Object>>) aCache.getAsObject("preeclampsia");
        resultList = (List<Map<String, Object>>) aCache.getAsObject("pregnancy_results");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reproduction;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;
            case R.id.item_cowhouse:
                DialogUtil.showWheelView(mContext, houseList, this, 1);
                break;
            case R.id.item_cownumber:
                DialogUtil.showWheelView(mContext, earList, this, 2);
                break;
            case R.id.item_startdate:
                // The method list is rebuilt from the cache on every click. If the cached value is
                // null, addAll throws and the catch leaves only the default entry, so the picker
                // still opens.
                methodList.clear();
                methodList.add(getDefaultChooseMap());
                try {
                    methodList.addAll((List<Map<String, Object>>) aCache.getAsObject("preeclampsia"));
                } catch (Exception e) {
                }
                DialogUtil.showWheelView(mContext, methodList, this, 3);
                break;
            case R.id.item_enddate:
                // Same rebuild for the result list under the pregnancy_results key, shown with tag
                // 4.
                resultList.clear();
                resultList.add(getDefaultChooseMap());
                try {
                    resultList.addAll((List<Map<String, Object>>) aCache.getAsObject("pregnancy_results"));
                } catch (Exception e) {
                }
                DialogUtil.showWheelView(mContext, resultList, this, 4);
                break;
            case R.id.btn_select:
                // Unchosen filters go out as empty strings.
                pregnancyPresenter.getPregnancyData(houseId, earId, methodId, resultId);
                break;
        }
    }

    @Override
    public void refreshText(String result, String id, int viewId) {
        // Tags 1 to 4 were given to showWheelView for house, ear, method and result.
        if (viewId == 1) {
            houseId = id;
            itemCowHouse.tv_choseContent.setText(result);
            // The ear choice is reset before new ears are loaded, so a stale ear id is never
            // combined with a different house.
            earList.clear();
            earId = "";
            itemCowNumber.tv_choseContent.setText("");
            itemCowNumber.setChooseHint(getResources().getString(R.string.chooseCowNumber));
            // An empty house id sends no ear request, which leaves the ear picker empty.
            if (!TextUtils.isEmpty(houseId))
                cattlePresenter.getPregnancyCattleEar(id);
        } else if (viewId == 2) {
            itemCowNumber.tv_choseContent.setText(result);
            earId = id;
        } else if (viewId == 3) {
            itemMethod.tv_choseContent.setText(result);
            methodId = id;
        } else if (viewId == 4) {
            itemResult.tv_choseContent.setText(result);
            resultId = id;
        }
    }

    @Override
    public void showCattleHouseInfo(ArrayList<Map<String, Object>> list) {
        // Adds the default choice entry and then the received houses to houseList without clearing
        // it first.
        houseList.add(getDefaultChooseMap());
        houseList.addAll(list);
    }

    @Override
    public void showCattleEarInfo(ArrayList<Map<String, Object>> list) {
        // The list is cleared before refilling, so the default entry comes first and only the
        // latest house's ears remain.
        earList.clear();
        earList.add(getDefaultChooseMap());
        earList.addAll(list);
    }

    @Override
    public void showPregnancyData(List<PregnancyResultBean> pregnancyResultList) {
        ArrayList<PregnancyBean> pregnancyList = new ArrayList<>();
        // Each column is read in its own try block, so a null nested object, such as a missing
        // cattle house, blanks only that column. A null or empty result gives one blank row
        // instead.
        if (pregnancyResultList != null && pregnancyResultList.size() != 0)
            for (PregnancyResultBean pregnancyResultBean : pregnancyResultList) {
                PregnancyBean pregnancyBean = new PregnancyBean();
                try {
                    pregnancyBean.setCowHouseNumber(pregnancyResultBean.getCattleHouse().getCode());
                } catch (Exception e) {
                    pregnancyBean.setCowHouseNumber("");
                }
                try {
                    pregnancyBean.setCowNumber(pregnancyResultBean.getCattleInfo().getCattleEarNo().getEarNo());
                } catch (Exception e) {
                    pregnancyBean.setCowNumber("");
                }
                try {
                    pregnancyBean.setMethod(pregnancyResultBean.getPregnancyMethodName());
                } catch (Exception e) {
                    pregnancyBean.setMethod("");
                }
                try {
                    pregnancyBean.setResult(pregnancyResultBean.getPregnancyResultName());
                } catch (Exception e) {
                    pregnancyBean.setResult("");
                }
                pregnancyList.add(pregnancyBean);
            }
        else
            pregnancyList.add(new PregnancyBean("", "", "", ""));

        // Hands the rows to ChartUtils.setTable to render into smartTable.
        ChartUtils.setTable(this, smartTable, pregnancyList);
    }
}
