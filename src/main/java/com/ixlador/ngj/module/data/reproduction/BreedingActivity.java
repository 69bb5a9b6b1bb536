/*
 * Shows breeding statistics in a table, filtered by cattle house, cow ear number, breeding date
 * and breeding type. Two ReproductionPresenter instances serve different views: mPresenter loads
 * the houses and, once a house is picked, its ear numbers; breedPresenter runs the query, and its
 * result arrives in showBreedData. Breeding types come from the cache under "breed_type", and
 * DictionaryPresenter is asked for them when the cache holds none. Picks from the wheel dialogs
 * return through refreshText, where picking a house resets the cow pick, so the ear list follows
 * the chosen house.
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
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.data.BreedResultBean;
import com.ixlador.ngj.model.data.BreedingBean;
import com.ixlador.ngj.module.business.dictionary.DictionaryPresenter;
import com.ixlador.ngj.util.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 配种统计
 */

public class BreedingActivity extends BaseActivity implements View.OnClickListener,
        Callback.RefreshTextInterface, ReproductionContract.BreedCattleView, ReproductionContract.BreedView {
    ItemChonse itemCowHouse;
    ItemChonse itemCowNumber;
    ItemChonse itemDate;
    ItemChonse itemType;
    Button btnSelect;
    SmartTable smartTable;

    private List<Map<String, Object>> houseList = new ArrayList<>();
    private ArrayList<Map<String, Object>> earList = new ArrayList<>();
    private ArrayList<Map<String, Object>> typeList = new ArrayList<>();
    /**
     * Each presenter is built with a different view cast, so its results reach a different
     * callback.
     */
    private ReproductionContract.Presenter mPresenter, breedPresenter;
    private DictionaryPresenter typePresenter;
    /**
     * Ids of the current picks, sent as they are by the query; an empty string means no pick.
     */
    private String houseId = "", earId = "", type = "";
    @Override
    protected void initData() {
        mPresenter = new ReproductionPresenter(mContext, (ReproductionContract.BreedCattleView) this);
        typePresenter = new DictionaryPresenter(mContext);
        breedPresenter = new ReproductionPresenter(mContext, (ReproductionContract.BreedView) this);
        // This is null when nothing is cached; initView handles that case.
        typeList = (ArrayList<Map<String, Object>>) aCache.getAsObject("breed_type");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.breedingStatistic));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        itemCowHouse = $(R.id.item_cowhouse);
        itemCowNumber = $(R.id.item_cownumber);
        itemDate = $(R.id.item_startdate);
        // The layout's item_enddate view serves as the breeding-type picker.
        itemType = $(R.id.item_enddate);
        btnSelect = $(R.id.btn_select);
        smartTable = $(R.id.smarttable);
        itemCowHouse.setOnClickListener(this);
        itemCowNumber.setOnClickListener(this);
        itemDate.setOnClickListener(this);
        itemType.setOnClickListener(this);
        btnSelect.setOnClickListener(this);

        itemDate.setTextView(getResources().getString(R.string.breedingDate));
        itemDate.setChooseHint(getResources().getString(R.string.chooseDate));
        itemType.setTextView(getResources().getString(R.string.breedingType));
        itemType.setChooseHint(getResources().getString(R.string.chooseType));

        mPresenter.getCattleHouse(MainApplication.getInstance().getSid());
        // A missing or empty cache gives a fresh list, so the later clear call does not fail on
        // null, and the types are requested.
        if (typeList == null || typeList.size() == 0){
            typeList = new ArrayList<>();
            typePresenter.getBreedType("breed_type");
        }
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
                initTime.initTimePickerAndClear(mContext, new Callback.RefreshDateInterface() {
                    @Override
                    public void refreshText(Date date) {
                        itemDate.tv_choseContent.setText("");
                        itemDate.setChooseHint(getResources().getString(R.string.chooseDate));
                        if (date != null) {
                            itemDate.tv_choseContent.setText(TimeUtil.getTime(date));
                        }
                    }
                });
                break;
            case R.id.item_enddate:
                // The list is rebuilt from the cache each time the picker opens, with the default
                // entry first. If the cache still holds nothing, addAll(null) throws and the empty
                // catch leaves only the default entry.
                typeList.clear();
                typeList.add(getDefaultChooseMap());
                try {
                    typeList.addAll((ArrayList<Map<String, Object>>) aCache.getAsObject("breed_type"));
                }catch (Exception e){

                }
                DialogUtil.showWheelView(mContext, typeList, this, 3);
                break;
            case R.id.btn_select:
                // An unset date is sent as the field's empty text.
                breedPresenter.getBreedData(houseId,earId,itemDate.tv_choseContent.getText().toString(),type);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshText(String text, String info, int tag) {
        if (tag == 1) {
            houseId = info;
            itemCowHouse.tv_choseContent.setText(text);
            // A new house makes the old ear list and ear id stale, so both are reset before the
            // new list is requested; an empty house id requests nothing and leaves the ear picker
            // empty.
            earList.clear();
            earId = "";
            itemCowNumber.tv_choseContent.setText("");
            itemCowNumber.setChooseHint(getResources().getString(R.string.chooseCowNumber));
            if (!TextUtils.isEmpty(houseId)) {
                mPresenter.getCattleEar(info);
            }
        }else if (tag == 2){
            itemCowNumber.tv_choseContent.setText(text);
            earId = info;
        }else if (tag == 3){
            itemType.tv_choseContent.setText(text);
            type = info;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reproduction;
    }

    @Override
    public void showCattleHouseInfo(ArrayList<Map<String, Object>> list) {
        // Appends to houseList, after a default first entry, without clearing it.
        houseList.add(getDefaultChooseMap());
        houseList.addAll(list);
    }

    @Override
    public void showCattleEarInfo(ArrayList<Map<String, Object>> list) {
        // Cleared here as well as in refreshText, so a reply for an earlier house replaces the
        // list instead of adding to it.
        earList.clear();
        earList.add(getDefaultChooseMap());
        earList.addAll(list);
    }

    @Override
    public void showBreedData(List<BreedResultBean> breedResultBean) {
        List<BreedingBean> breedingBeans = new ArrayList<>();
        if (breedResultBean != null && breedResultBean.size() != 0) {
            for (BreedResultBean b : breedResultBean) {
                BreedingBean breedingBean = new BreedingBean();
                // Each nested field is read in its own try, so a missing house, cow or ear record
                // becomes an empty cell instead of dropping the row.
                try {
                    breedingBean.setCowHouseNumber(b.getCattleHouse().getCode());
                }catch (Exception e){
                    breedingBean.setCowHouseNumber("");
                }
                try {
                    breedingBean.setCowNumber(b.getFemaleCattle().getCattleEarNo().getEarNo());
                }catch (Exception e){
                    breedingBean.setCowNumber("");
                }
                // The day column is always empty on this screen.
                breedingBean.setDay("");
                try {
                    breedingBean.setType(b.getBreedTypeName());
                }catch (Exception e){
                    breedingBean.setType("");
                }
                breedingBeans.add(breedingBean);
            }
        } else {
            // An empty or null result becomes one blank row of four empty strings.
            breedingBeans.add(new BreedingBean("","","",""));
        }
        ChartUtils.setTable(BreedingActivity.this, smartTable, breedingBeans);
    }

}
