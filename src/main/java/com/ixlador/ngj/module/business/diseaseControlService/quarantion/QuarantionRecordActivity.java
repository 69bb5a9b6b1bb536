/*
 * Lets the user fill in a quarantine record by picking a cattle house, a cow by ear number, a
 * quarantine type and method, a date and a recording person, plus a typed medicine, then submits
 * it through QuarantionPresenter. initData creates the presenter and preloads the type and method
 * lists from ACache; initView wires the clicks and asks for fresh dictionaries, whose show
 * callbacks replace those lists. Each wheel dialog returns its choice through refreshText with a
 * code from 1 to 5, which stores the id and shows the name. checkQuar gates the submission on the
 * shown texts.
 */
package com.ixlador.ngj.module.business.diseaseControlService.quarantion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 检疫记录
 */

public class QuarantionRecordActivity extends BaseActivity implements View.OnClickListener, Callback.RefreshTextInterface, QuarantionContract.View {
    /**
     * Form rows; the text in each row's tv_choseContent is what checkQuar tests and, for the date,
     * what gets submitted.
     */
    private ItemChonse item_whereCowshed, item_choiceEarNum,
            item_quarantineType, item_quarantineMode, item_quarantineDate,
            item_recordPersonnel;
    private ItemEdit item_medicine;
    private Button btn_handle;
    private QuarantionContract.Presenter mPresenter;
    /**
     * Ids of the current choices, set in refreshText and sent on submit; cattleInfo_id is reset
     * whenever the cattle house changes.
     */
    private String cattleHouse_id;
    private String cattleInfo_id;
    private String typeId;
    private String mdthodId;
    private String recordPersonnelId;
    /**
     * Picker sources: mapList holds the cattle of the chosen house and is null until
     * showCattleInfo has run; typeList and mdthodList start from the cached copies and are
     * replaced when the presenter delivers new ones.
     */
    private ArrayList<Map<String,Object>> mapList;
    private ArrayList<Map<String,Object>> typeList;
    private ArrayList<Map<String,Object>> mdthodList;

    @Override
    protected int getLayout() {
        return R.layout.activity_quarantionrecord;
    }

    @Override
    protected void initData() {
        mPresenter=new QuarantionPresenter(mContext,this);
        // Cached lists from an earlier visit let the type and method pickers work before the
        // dictionary request returns.
        typeList=(ArrayList<Map<String, Object>>) aCache.getAsObject("getDictByType");
        mdthodList=(ArrayList<Map<String, Object>>) aCache.getAsObject("getProductDictByType");
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.quarantineRecord);
        addBackButton().setOnClickListener(this);

        item_whereCowshed = $(R.id.item_whereCowshed);
        item_choiceEarNum = $(R.id.item_choiceEarNum);
        item_quarantineType = $(R.id.item_quarantineType);
        item_quarantineMode = $(R.id.item_quarantineMode);
        item_quarantineDate = $(R.id.item_quarantineDate);
        item_recordPersonnel = $(R.id.item_recordPersonnel);
        item_medicine = $(R.id.item_medicine);

        btn_handle = $(R.id.btn_handle);
        item_whereCowshed.setOnClickListener(this);
        item_choiceEarNum.setOnClickListener(this);
        item_quarantineType.setOnClickListener(this);
        item_quarantineMode.setOnClickListener(this);
        item_quarantineDate.setOnClickListener(this);
        item_recordPersonnel.setOnClickListener(this);
        btn_handle.setOnClickListener(this);
        // The keys name the dictionaries to fetch: quarantine_type for the type list and
        // quarantine_method for the method list.
        mPresenter.getProductDictByType("quarantine_type","quarantine_method");

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The medicine text is read on every click, though only the submit branch uses it.
        String medicine = item_medicine.editText.getText().toString();
        if (viewId == R.id.img_activity_left) {
            finish();
        } else if (viewId == R.id.item_whereCowshed) {
            //牛舍
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"), this, 1);
        } else if (viewId == R.id.item_choiceEarNum) {
            // The last argument is the code refreshText receives back: 1 house, 2 ear number, 3
            // type, 4 method, 5 recording person. The ear number list here belongs to the house
            // chosen earlier.
            DialogUtil.showWheelView(mContext, mapList, this, 2);
        } else if (viewId == R.id.item_quarantineType) {

            DialogUtil.showWheelView(mContext,typeList, this, 3);

        } else if (viewId == R.id.item_quarantineMode) {
            DialogUtil.showWheelView(mContext, mdthodList, this, 4);
        } else if (viewId == R.id.item_quarantineDate) {
            // The time picker writes the chosen date straight into the date row's text, and that
            // text is what is submitted.
            initTime.initTimePicker(mContext, item_quarantineDate.tv_choseContent);
        } else if (viewId == R.id.item_recordPersonnel) {
            // Cattle houses and recording staff are read from ACache under "cattleHouse" and
            // "recordStaff"; this screen does not request them itself.
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 5);
        } else if (viewId == R.id.btn_handle) {
            if(checkQuar()){
                mPresenter.addCattleQuarantine(MainApplication.getInstance().getSid(),cattleHouse_id,cattleInfo_id,typeId,mdthodId,
                        medicine,item_quarantineDate.tv_choseContent.getText().toString(),recordPersonnelId);
            }

        }
    }

    @Override
    public void refreshText(String name, String id, int type) {
        // Choosing a house clears the chosen cow and its shown ear number, so a cow from the
        // previous house cannot be submitted, then requests the new house's cattle for the ear
        // number picker.
        if (type == 1) {
            cattleHouse_id = id;
            item_whereCowshed.tv_choseContent.setText(name);
            cattleInfo_id = null;
            item_choiceEarNum.tv_choseContent.setText("");
            //获取牛信息
            mPresenter.getCattleInfo(cattleHouse_id);
        } else if (type == 2) {
            cattleInfo_id = id;
            item_choiceEarNum.tv_choseContent.setText(name);
        } else if (type == 3) {
            typeId=id;
            item_quarantineType.tv_choseContent.setText(name);
        } else if (type == 4) {
            mdthodId=id;
            item_quarantineMode.tv_choseContent.setText(name);
        } else if (type == 5) {
            recordPersonnelId=id;
            item_recordPersonnel.tv_choseContent.setText(name);
        }
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String,Object>> data) {
       // These replace the picker sources; the new lists are used the next time the matching row
       // is tapped.
       mapList=data;
    }

    @Override
    public void showQuarantineType(ArrayList<Map<String,Object>> data) {
        typeList=data;
    }

    @Override
    public void showQuarantineMethod(ArrayList<Map<String,Object>> data) {
        mdthodList=data;
    }

    /**
     * Checks the rows in form order and stops at the first empty one with a toast naming it. The
     * medicine field is not checked, so it may be submitted empty, and the test is on the shown
     * text, not on the stored ids.
     */
    private boolean checkQuar(){
        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())){
            toast("请选择牛舍",1);
            return false;
        }else if (TextUtils.isEmpty(item_choiceEarNum.tv_choseContent.getText().toString())){
            toast("请选择耳号",1);
            return false;
        }else if (TextUtils.isEmpty(item_quarantineType.tv_choseContent.getText().toString())){
            toast("请选择检疫类型",1);
            return false;
        }else if (TextUtils.isEmpty(item_quarantineMode.tv_choseContent.getText().toString())){
            toast("请选择检疫方式",1);
            return false;
        }else if (TextUtils.isEmpty(item_quarantineDate.tv_choseContent.getText().toString())){
            toast("请选择检疫日期",1);
            return false;
        }else if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())){
            toast("请选择记录人员",1);
            return false;
        }else {
            return true;
        }
    }
}
