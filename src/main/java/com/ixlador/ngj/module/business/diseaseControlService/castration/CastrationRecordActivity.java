/*
 * Records the castration of one animal, picked by cowshed and ear number, along with method,
 * prescription, date and responsible vet. Cowshed, prescription and vet options are read from the
 * "cattleHouse", "prescription" and "doctors" cache keys when each picker opens; castration
 * methods start from cache and are refreshed by the presenter. Picking a cowshed asks the
 * presenter for that house's cattle, which arrive in showCattleInfo and feed the ear-number
 * picker. refreshText keeps each picked id and label, and submit sends the ids once
 * checkDCastration finds every label filled.
 */
package com.ixlador.ngj.module.business.diseaseControlService.castration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback.RefreshTextInterface;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 去势记录
 */

public class CastrationRecordActivity extends BaseActivity implements View.OnClickListener, RefreshTextInterface, CastrationContract.View {
    // 选择框回调类型
    private static final int chose_WhereCowshed = 1;
    /**
     * Type tags handed to DialogUtil.showWheelView and matched in refreshText; each must be
     * distinct.
     */
    private static final int chose_EarNum = 2;
    private static final int chose_castrationMethod = 3;
    private static final int chose_usePrescription = 4;
    private static final int chose_responsibleVeterinarian = 5;

    private CastrationContract.Presenter mPresenter;
    private ItemChonse item_whereCowshed;
    private ItemChonse item_choiceEarNum;
    private ItemChonse item_castrationMethod;
    private ItemChonse item_usePrescription;
    private ItemChonse item_castrationDate;
    private ItemChonse item_responsibleVeterinarian;
    private Button btn_handle;
    /**
     * These ids are set only in refreshText and sent on submit.
     */
    private String cattleHouse_id;
    private String cattleInfo_id;
    private String castrateMethodId;
    private String prescriptionId;
    private String vetId;
    /**
     * Ear-number options for the cowshed picked last, replaced each time showCattleInfo arrives.
     */
    private ArrayList<Map<String, Object>> mapList;
    /**
     * Castration-method options, seeded from cache and replaced by showCastrateMethod.
     */
    private ArrayList<Map<String, Object>> castrateMethodList;

    @Override
    protected void initData() {
        mPresenter = new CastrationPresenter(mContext,this);
        // Seeding from cache lets the method picker show options before getProductDictByType
        // returns.
        castrateMethodList = (ArrayList<Map<String, Object>>) aCache.getAsObject("castrateMethod");
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_castrationrecord;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.castrationRecord);
        addBackButton().setOnClickListener(this);
        item_whereCowshed = $(R.id.item_whereCowshed);
        item_choiceEarNum = $(R.id.item_choiceEarNum);
        item_castrationMethod = $(R.id.item_castrationMethod);
        item_usePrescription = $(R.id.item_usePrescription);
        item_castrationDate = $(R.id.item_castrationDate);
        item_responsibleVeterinarian = $(R.id.item_responsibleVeterinarian);
        btn_handle = $(R.id.btn_handle);
        item_whereCowshed.setOnClickListener(this);
        item_choiceEarNum.setOnClickListener(this);
        item_castrationMethod.setOnClickListener(this);
        item_usePrescription.setOnClickListener(this);
        item_castrationDate.setOnClickListener(this);
        item_responsibleVeterinarian.setOnClickListener(this);
        btn_handle.setOnClickListener(this);
        // Both loads run on every open: methods come back through showCastrateMethod, and
        // prescriptions only through the cache.
        mPresenter.getProductDictByType("castration_method");
        mPresenter.getPrescription();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
            case R.id.btn_handle:
                if (checkDCastration()) {
                    // The session id is passed as the first argument, which the presenter forwards
                    // as the cattle owner id.
                    mPresenter.addCattleCastrate(
                            MainApplication.getInstance().getSid(),
                            cattleHouse_id,
                            cattleInfo_id,
                            castrateMethodId,
                            prescriptionId,
                            item_castrationDate.tv_choseContent.getText().toString(),
                            vetId
                    );
                }
                break;
            case R.id.item_whereCowshed:
                // The cowshed options come only from cache; this screen does not load them.
                DialogUtil.showWheelView(mContext, (List<Map<String, Object>>)aCache.getAsObject("cattleHouse"), this, chose_WhereCowshed);
                break;
            case R.id.item_choiceEarNum:
                // Shows the cattle loaded for the cowshed picked last.
                DialogUtil.showWheelView(mContext, mapList, this, chose_EarNum);
                break;
            case R.id.item_castrationMethod:
                DialogUtil.showWheelView(mContext,castrateMethodList,this,chose_castrationMethod);
                break;
            case R.id.item_usePrescription:
                // Reading the cache at click time picks up the list getPrescription cached after
                // this screen opened.
                DialogUtil.showWheelView(mContext,(List<Map<String, Object>>) aCache.getAsObject("prescription"),this,chose_usePrescription);
                break;
            case R.id.item_castrationDate:
                // The picker fills the label directly, and that text is what gets submitted.
                initTime.initTimePicker(mContext, item_castrationDate.tv_choseContent);

                break;
            case R.id.item_responsibleVeterinarian:
                DialogUtil.showWheelView(mContext,(List<Map<String, Object>>)aCache.getAsObject("doctors"),this,chose_responsibleVeterinarian);
                break;
        }
    }


    @Override
    public void refreshText(String text, String id, int type) {
        if (type == chose_WhereCowshed) {
            cattleHouse_id = id;
            item_whereCowshed.tv_choseContent.setText(text);
            cattleInfo_id = null;
            item_choiceEarNum.tv_choseContent.setText("");
            // Picking a cowshed fetches its cattle with group status "2". The ear-number label and
            // cattleInfo_id are cleared until a new ear number is picked.
            mPresenter.getCattleInfo(cattleHouse_id,"2");
        } else if (type == chose_EarNum) {
            // The ear number's id is the cattle id built by the presenter from CattleDTO.id.
            cattleInfo_id = id;
            item_choiceEarNum.tv_choseContent.setText(text);
        } else if (type == chose_castrationMethod) {
            castrateMethodId = id;
            item_castrationMethod.tv_choseContent.setText(text);
        } else if (type == chose_usePrescription) {
            prescriptionId = id;
            item_usePrescription.tv_choseContent.setText(text);
        } else if (type == chose_responsibleVeterinarian) {
            vetId = id;
            item_responsibleVeterinarian.tv_choseContent.setText(text);
        }
    }


    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> mapList) {
        // Only stores the list; the picker shows it the next time it opens.
        this.mapList=mapList;
    }

    @Override
    public void showCastrateMethod(ArrayList<Map<String, Object>> mapList) {
        // Replaces the cached seed with the fresh list from the presenter.
        this.castrateMethodList = mapList;
    }

    /**
     * Checks the labels in screen order and stops at the first empty one with a toast naming it;
     * clearing the ear-number label after a new cowshed pick makes this fail until an ear number
     * is chosen again.
     */
    private boolean checkDCastration() {
        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", 1);
            return false;
        } else if (TextUtils.isEmpty(item_choiceEarNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", 1);
            return false;
        } else if (TextUtils.isEmpty(item_castrationMethod.tv_choseContent.getText().toString())) {
            toast("请选择去势方法", 1);
            return false;
        } else if (TextUtils.isEmpty(item_usePrescription.tv_choseContent.getText().toString())) {
            toast("请选择处方", 1);
            return false;
        } else if (TextUtils.isEmpty(item_castrationDate.tv_choseContent.getText().toString())) {
            toast("请选择去势日期", 1);
            return false;
        } else if (TextUtils.isEmpty(item_responsibleVeterinarian.tv_choseContent.getText().toString())) {
            toast("请选择责任兽医", 1);
            return false;
        }
        return true;
    }
}
