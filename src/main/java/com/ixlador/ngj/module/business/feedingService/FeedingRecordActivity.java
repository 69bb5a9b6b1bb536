/*
 * Records one cowshed feeding. The user picks a cowshed from CheckCowListActivity, picks a formula
 * and a feeder from wheel dialogs filled with DictionaryPresenter data, types the consumption and
 * picks a date. The form is then submitted through FeedingPresenter.addCattleHouseFeed. The wheel
 * dialogs report back through refreshText, tagged 1 for formula and 2 for feeder, and the cowshed
 * comes back through onActivityResult. The chosen ids are kept in fields, while the consumption
 * and date are read from the views at submit time, and only after checkMessage finds every field
 * filled.
 */
package com.ixlador.ngj.module.business.feedingService;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.module.business.dictionary.DictionaryContract;
import com.ixlador.ngj.module.business.dictionary.DictionaryPresenter;
import com.ixlador.ngj.module.business.diseaseControlService.CheckCowListActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

//喂料记录
public class FeedingRecordActivity extends BaseActivity implements View.OnClickListener,DictionaryContract.View, Callback.RefreshTextInterface,Callback.RefreshDateInterface  {

    private Button btn_handle;
    private ItemChonse item_chose_cowshed;
    private ItemChonse item_useFormula;
    private ItemEdit item_feeding_consumption;
    private ItemChonse item_feeding_Personnel;
    private ItemChonse item_feeding_date;

    /**
     * Loads the formula and feeder lists for the wheel dialogs. It is created with this activity
     * as its view.
     */
    private DictionaryContract.Presenter mPresenter;
    private FeedingContract.Presenter addPresenter;
    /**
     * Stays null until successFormulaList receives a non-empty list. The formula dialog is given
     * whatever this holds at the moment of the click.
     */
    private ArrayList<Map<String, Object>> formulaList;
    private ArrayList<Map<String, Object>> feedUserList;
    /**
     * Holds the ear-number text returned by the cowshed picker, not its id extra.
     */
    private String cattleHouse_id;
    private String formula_id;
    private String feedUser_id;
    private Date add_date;

    @Override
    protected void initData() {
        mPresenter = new DictionaryPresenter(mContext,this);
        // FeedingPresenter casts its context to Activity after a successful submit, so mContext
        // here must be this activity.
        addPresenter = new FeedingPresenter(mContext);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setActivityTitle(R.string.feedingRecord);
        addBackButton().setOnClickListener(this);
        item_chose_cowshed = $(R.id.item_chose_cowshed);
        item_useFormula = $(R.id.item_useFormula);
        item_feeding_Personnel = $(R.id.item_feeding_Personnel);
        item_feeding_date = $(R.id.item_feeding_date);
        item_feeding_consumption = $(R.id.item_feeding_consumption);
        btn_handle = $(R.id.btn_handle);
        RxClickUtil.bindClick(item_chose_cowshed,this);
        RxClickUtil.bindClick(item_useFormula,this);
        RxClickUtil.bindClick(item_feeding_Personnel,this);
        RxClickUtil.bindClick(item_feeding_date,this);
        RxClickUtil.bindClick(btn_handle,this);
        // Fetches the feeding dictionary data for the current session id as soon as the view is
        // built.
        mPresenter.getFeedingMsg(MainApplication.getInstance().getSid());
    }



    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Read on every click, including back and the picker clicks, but used only by the submit
        // branch.
        String consumption = item_feeding_consumption.editText.getText().toString();
        if (i == R.id.img_activity_left) {
            finish();

        }else if (i == R.id.item_chose_cowshed) {
            // Request code 1 is the one matched in onActivityResult.
            openActivityForResult(CheckCowListActivity.class,1);

        }else if (i == R.id.item_useFormula) {
            // The trailing 1 here and 2 below are tags that come back as id2 in refreshText, which
            // is how formula and feeder are told apart.
            DialogUtil.showWheelView(mContext,formulaList,this,1);//配方选择

        }else if (i == R.id.item_feeding_Personnel) {
            DialogUtil.showWheelView(mContext,feedUserList,this,2);//人员选择

        }else if (i == R.id.item_feeding_date) {
            // The picker writes straight into the date view's text, and the submit branch sends
            // that text.
            initTime.initTimePicker(mContext,item_feeding_date.tv_choseContent);//饲喂日期

        }else if (i == R.id.btn_handle) {
            if(checkMessage()){
                addPresenter.addCattleHouseFeed(MainApplication.getInstance().getSid(),cattleHouse_id,formula_id,consumption,feedUser_id,item_feeding_date.tv_choseContent.getText().toString());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // 200 is the picker's own success code rather than RESULT_OK, so any other result
            // leaves the cowshed unchanged.
            if (resultCode == 200) {
                // Brackets are stripped in case the extra arrives list-formatted. For example,
                // "[A12]" becomes "A12", and "[A1, A2]" becomes "A1, A2".
                String mEarNO = data.getStringExtra("earNum").replace("[", "").replace("]", "");
                String uuid = data.getStringExtra("id").replace("[", "").replace("]", "");
                item_chose_cowshed.tv_choseContent.setText(mEarNO);
                // The ear-number text, not the id extra, becomes the cowshed id sent on submit.
                cattleHouse_id = mEarNO;
            }
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedingrecord;
    }



    //配方列表
    @Override
    public void successFormulaList(ArrayList<Map<String, Object>> result) {
        // An empty reply keeps the previous list instead of clearing it.
        if (result.size() > 0) {
            formulaList = result;
        }
    }

    //人员列表
    @Override
    public void successFeedUserList(ArrayList<Map<String, Object>> result) {
        if (result.size() > 0) {
            feedUserList = result;
        }
    }

    @Override
    public void refreshText(String text, String id, int id2) {
        // Any tag other than 1 or 2 is ignored.
        if(id2 == 1){
            item_useFormula.tv_choseContent.setText(text);
            formula_id = id;
        }else if(id2 == 2){
            item_feeding_Personnel.tv_choseContent.setText(text);
            feedUser_id = id;
        }
    }

    @Override
    public void refreshText(Date date) {
        add_date = date;
        item_feeding_date.tv_choseContent.setText(TimeUtil.getTime(date));
    }

    /**
     * Checks the fields in on-screen order and stops at the first empty one, toasting the prompt
     * for that field. Only the visible texts are tested, so the stored ids are never checked
     * directly.
     */
    private boolean checkMessage(){
        if(TextUtils.isEmpty(item_chose_cowshed.tv_choseContent.getText().toString())){
            toast("请选择牛舍",1);
            return false;
        }
        if(TextUtils.isEmpty(item_useFormula.tv_choseContent.getText().toString())){
            toast("请选择配方",1);
            return false;
        }
        if(TextUtils.isEmpty(item_feeding_consumption.editText.getText().toString())){
            toast("请输入饲喂用量",1);
            return false;
        }
        if(TextUtils.isEmpty(item_feeding_Personnel.tv_choseContent.getText().toString())){
            toast("请选择饲喂人员",1);
            return false;
        }
        if(TextUtils.isEmpty(item_feeding_date.tv_choseContent.getText().toString())){
            toast("请选择饲喂日期",1);
            return false;
        }
        return true;
    }

}
