/*
 * Shows an oestrus statistics screen: the user picks a cattle house, an ear number and a date
 * range, then queries matching records and shows them in a SmartTable. initData creates two
 * ReproductionPresenter instances. One is bound as a CattleHouseView and loads the ear numbers of
 * a chosen house. The other is bound as an OestrusView and runs the query. Picking a house in the
 * wheel dialog resets the ear choice and asks the first presenter for that house's ears, which
 * arrive in showCattleInfo. The query button sends the current ids and date texts to the second
 * presenter, and its results are flattened into OestrusBean rows by showOestrusData.
 */
package com.ixlador.ngj.module.data.reproduction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bin.david.form.core.SmartTable;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DateCompareUtils;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.data.OestrusBean;
import com.ixlador.ngj.model.data.OestrusResultBean;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 发情统计
 */
public class OestrusActivity extends BaseActivity implements View.OnClickListener,
        Callback.RefreshTextInterface, ReproductionContract.CattleHouseView, ReproductionContract.OestrusView {
    /**
     * Filter rows, query button and result table, all looked up from the shared reproduction
     * layout in initView.
     */
    ItemChonse itemCowHouse;
    ItemChonse itemCowNumber;
    ItemChonse itemStartDate;
    ItemChonse itemEndDate;
    Button btnSelect;
    SmartTable smartTable;
    /**
     * Bound as the CattleHouseView; this presenter only loads ear numbers for a chosen house.
     */
    private ReproductionContract.Presenter mPresenter;
    /**
     * Bound as the OestrusView; this presenter only runs the oestrus query.
     */
    private ReproductionContract.Presenter oestrusPresenter;
    private List<Map<String, Object>> houseList = new ArrayList<>();//牛舍列表
    private List<Map<String, Object>> earList = new ArrayList<>();//牛耳号
    /**
     * An empty string means no house is chosen; the cow number picker refuses to open while it is
     * empty.
     */
    private String houseId = "";//牛舍id
    /**
     * Cleared whenever a new house is chosen, so an ear id from an earlier house is never sent
     * with the query.
     */
    private String earId = "";//牛耳号id

    @Override
    protected void initView(Bundle savedInstanceState) {
        //title
        setActivityTitle(getResources().getString(R.string.oestrusStatistics));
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
        itemStartDate.setTextView(getResources().getString(R.string.oestrusStartDate));
        itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
        itemEndDate.setTextView(getResources().getString(R.string.oestrusEndDate));
        itemEndDate.setChooseHint(getResources().getString(R.string.chooseDate));
        // Puts the default choice entry at the head of the house list shown by the wheel dialog.
        if (houseList != null)
            houseList.add(getDefaultChooseMap());
    }

    @Override
    protected void initData() {
        // The casts fix which view role each presenter gets, since this activity implements both
        // view interfaces.
        mPresenter = new ReproductionPresenter(mContext, (ReproductionContract.CattleHouseView) this);
        oestrusPresenter = new ReproductionPresenter(mContext, (ReproductionContract.OestrusView) this);
        // Reads the house list stored under the key cattleHouse; the unchecked cast assumes it was
        // stored as a list of maps.
        houseList = (List<Map<String, Object>>) aCache.getAsObject("cattleHouse");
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
                // The tag 1 comes back as viewId in refreshText, which routes the picked entry to
                // the house field.
                DialogUtil.showWheelView(mContext, houseList, this, 1);
                break;
            case R.id.item_cownumber:
                // Ear numbers are only loaded after a house is picked, so without a house there is
                // nothing to choose and a toast asks for a house first.
                if (TextUtils.isEmpty(houseId)) {
                    toastShort(getResources().getString(R.string.before_choice_house));
                } else
                    DialogUtil.showWheelView(mContext, earList, this, 2);
                break;
            case R.id.item_startdate:
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date date) {
                        // The field is cleared and its hint restored first, so a cleared picker
                        // (null date) leaves the start date empty.
                        itemStartDate.tv_choseContent.setText("");
                        itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (date != null) {
                            String str_startDate = TimeUtil.getTime(date);
                            String str_endDate = itemEndDate.tv_choseContent.getText().toString();
                            // The dates are compared only when an end date is already set. For
                            // example, a start date picked while the end field is blank is taken
                            // as is. If an end date exists and compareDate returns false, the
                            // start date is dropped and a toast explains why.
                            if (!TextUtils.isEmpty(str_endDate)) {
                                boolean result = DateCompareUtils.compareDate(str_startDate, str_endDate);
                                if (result) {
                                    itemStartDate.tv_choseContent.setText(str_startDate);
                                } else {
                                    itemStartDate.tv_choseContent.setText("");
                                    itemStartDate.setChooseHint(getResources().getString(R.string.chooseDate));
                                    toastShort(getResources().getString(R.string.startdatetoenddate));
                                }
                            } else {
                                itemStartDate.tv_choseContent.setText(str_startDate);
                            }
                        }
                    }
                });
                break;
            case R.id.item_enddate:
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date date) {
                        // Mirrors the start date handler: clear first, then check the new end date
                        // against any start date already set.
                        itemEndDate.tv_choseContent.setText("");
                        itemEndDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (date != null) {
                            String str_startDate = itemStartDate.tv_choseContent.getText().toString();
                            String str_endDate = TimeUtil.getTime(date);
                            if (!TextUtils.isEmpty(str_startDate)) {
                                boolean result = DateCompareUtils.compareDate(str_startDate, str_endDate);
                                if (result) {
                                    itemEndDate.tv_choseContent.setText(str_endDate);
                                } else {
                                    itemEndDate.tv_choseContent.setText("");
                                    itemEndDate.setChooseHint(getResources().getString(R.string.chooseDate));
                                    toastShort(getResources().getString(R.string.enddatetostartdate));
                                }
                            } else {
                                itemEndDate.tv_choseContent.setText(str_endDate);
                            }
                        }
                    }
                });
                break;
            case R.id.btn_select:
                // Unchosen filters go out as empty strings: the ids stay empty and blank date
                // fields give empty text.
                oestrusPresenter.getOestrusData(houseId, earId, itemStartDate.tv_choseContent.getText().toString(),
                        itemEndDate.tv_choseContent.getText().toString());
                break;
        }
    }

    @Override
    public void refreshText(String result, String id, int viewId) {
        // viewId matches the tag given to showWheelView: 1 for the house picker, 2 for the ear
        // picker.
        if (viewId == 1) {
            itemCowHouse.tv_choseContent.setText(result);
            houseId = id;
            // The ear state is reset before new ears are requested, so the ear picker and earId
            // never hold entries from the previous house.
            earList.clear();
            earId = "";
            itemCowNumber.tv_choseContent.setText("");
            itemCowNumber.setChooseHint(getResources().getString(R.string.chooseCowNumber));
            mPresenter.getCattleInfo(id);
        } else if (viewId == 2) {
            itemCowNumber.tv_choseContent.setText(result);
            earId = id;
        }
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> list) {
        // earList is cleared first, so a late reply for another house leaves nothing behind and
        // the default choice entry ends up first, ahead of the loaded ears.
        earList.clear();
        earList.add(getDefaultChooseMap());
        earList.addAll(list);
    }

    @Override
    public void showOestrusData(List<OestrusResultBean> oestrusList) {
        ArrayList<OestrusBean> oestrusBeanList = new ArrayList<>();
        // Each record becomes one table row; a null or empty result takes the else branch instead.
        if (oestrusList != null && oestrusList.size() != 0)
            for (OestrusResultBean oestrusResultBean : oestrusList) {
                OestrusBean oestrusBean = new OestrusBean();
                // Each column is read in its own try block, so a missing nested object only blanks
                // that column. For example, a record whose getCattleInfo() returns null throws
                // while the ear number is read, giving a row with the house code and an empty cow
                // number.
                try {
                    oestrusBean.setCowHouseNumber(oestrusResultBean.getCattleHouse().getCode());
                } catch (Exception e) {
                    oestrusBean.setCowHouseNumber("");
                }
                try {
                    oestrusBean.setCowNumber(oestrusResultBean.getCattleInfo().getCattleEarNo().getEarNo());
                } catch (Exception e) {
                    oestrusBean.setCowNumber("");
                }
                // Day and count columns are always left blank; only house, ear number and oestrus
                // type come from the record.
                oestrusBean.setOesDay("");
                try {
                    oestrusBean.setOesType(oestrusResultBean.getEstrusTypeName());
                } catch (Exception e) {
                    oestrusBean.setOesType("");
                }
                oestrusBean.setOesCount("");
                oestrusBeanList.add(oestrusBean);
            }
        else
            oestrusBeanList.add(new OestrusBean("", "", "", "", ""));
        // Hands the finished rows to ChartUtils.setTable to render into smartTable.
        ChartUtils.setTable(this, smartTable, oestrusBeanList);
    }

}
