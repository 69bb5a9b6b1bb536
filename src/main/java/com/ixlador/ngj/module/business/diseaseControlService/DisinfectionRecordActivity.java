/*
 * Records a disinfection of a cowshed: the user fills six fields and a submit button sends them
 * through a feeding presenter as one request. Wheel-dialog picks come back through refreshText,
 * which keeps the picked id in a field and shows its label, while the cowshed comes back from
 * CheckCowListActivity through onActivityResult. Option lists are read from ACache and refreshed
 * by the dictionary presenter's callbacks, which write them back to cache for later opens.
 * checkDis must pass before anything is sent, and it checks the visible labels, not the stored
 * ids.
 */
package com.ixlador.ngj.module.business.diseaseControlService;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback.RefreshTextInterface;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.module.business.dictionary.DictionaryContract;
import com.ixlador.ngj.module.business.dictionary.DictionaryPresenter;
import com.ixlador.ngj.module.business.feedingService.FeedingContract;
import com.ixlador.ngj.module.business.feedingService.FeedingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消毒记录
 */

public class DisinfectionRecordActivity extends BaseActivity implements View.OnClickListener, DictionaryContract.View, RefreshTextInterface {
    // 选择框回调类型
    private static final int chose_disinfectant = 1;
    /**
     * Together with chose_disinfectant these are the type tags passed to DialogUtil.showWheelView
     * and handed back to refreshText to say which field was picked, so each must be distinct.
     */
    private static final int chose_disinfectant_type = 2;
    private static final int chose_disinfectantPersonnel = 3;

    private ItemChonse item_whereCowshed;
    private ItemChonse item_disinfectant;
    private ItemEdit item_amountUse;
    private ItemChonse item_disinfectant_type;
    private ItemChonse item_disinfectantDate;
    private ItemChonse item_disinfectantPersonnel;
    private Button btn_handle;
    /**
     * Submits the finished record, while mPresenter only loads dictionary data for the pickers.
     */
    private FeedingContract.Presenter addPresenter;
    private DictionaryContract.Presenter mPresenter;
    /**
     * Disinfection-method options, seeded from cache in initData and replaced by
     * successFormulaList.
     */
    private ArrayList<Map<String, Object>> list;
    /**
     * The three ids are set only in refreshText and are sent as they stand on submit.
     */
    private String disinfectantId;
    private String disinfectantTypeId;
    private String disinfectantPersonnelId;
    /**
     * Disinfectant options shown by the disinfectant picker, filled by successFeedUserList and
     * cached under "drugList".
     */
    private ArrayList<Map<String, Object>> drug_list;
    /**
     * Holds the cowshed label text returned by CheckCowListActivity, with its brackets stripped,
     * and is sent as the house code.
     */
    private String cattleHouseCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_disinfectionrecord;
    }

    @Override
    protected void initData() {
        mPresenter = new DictionaryPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);
        // Reading the cache first lets the method picker show options from an earlier visit before
        // the network reply arrives.
        list = (ArrayList<Map<String, Object>>) aCache.getAsObject("disinfection_method");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.disinfectionRecord);
        addBackButton().setOnClickListener(this);
        item_whereCowshed = $(R.id.item_whereCowshed);
        item_disinfectant = $(R.id.item_disinfectant);
        item_amountUse = $(R.id.item_amountUse);
        item_disinfectant_type = $(R.id.item_disinfectant_type);
        item_disinfectantDate = $(R.id.item_disinfectantDate);
        item_disinfectantPersonnel = $(R.id.item_disinfectantPersonnel);
        btn_handle = $(R.id.btn_handle);
        item_whereCowshed.setOnClickListener(this);
        item_disinfectant.setOnClickListener(this);
        item_disinfectant_type.setOnClickListener(this);
        item_disinfectantDate.setOnClickListener(this);
        item_disinfectantPersonnel.setOnClickListener(this);
        btn_handle.setOnClickListener(this);
        // The session id and the dictionary type go to the presenter, whose replies come back
        // through the two success callbacks below.
        mPresenter.getDisinfection(MainApplication.getInstance().getSid(), "disinfection_method");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
            case R.id.btn_handle:
                // Nothing is sent unless every label on screen is filled in.
                if (checkDis()) {
                    // The amount is sent as the raw edit-text string, with no number parsing here.
                    String used_num =item_amountUse.editText.getText().toString();
                    addPresenter.addHouseDisinfection(MainApplication.getInstance().getSid(),
                            cattleHouseCode,
                            disinfectantId,
                            used_num,
                            disinfectantTypeId,
                            item_disinfectantDate.tv_choseContent.getText().toString(),
                            disinfectantPersonnelId);
                }

                break;
            case R.id.item_whereCowshed:
                // Request code 1 is the one onActivityResult waits for; changing it here means
                // changing it there too.
                openActivityForResult(CheckCowListActivity.class,1);
                break;
            case R.id.item_disinfectant:
                DialogUtil.showWheelView(mContext, drug_list, this, chose_disinfectant);
                break;
            case R.id.item_disinfectant_type:
                DialogUtil.showWheelView(mContext, list, this, chose_disinfectant_type);
                break;
            case R.id.item_disinfectantDate:
                // The picker writes its result straight into the label, so no id field is kept for
                // the date.
                initTime.initTimePicker(mContext, item_disinfectantDate.tv_choseContent);
                break;
            case R.id.item_disinfectantPersonnel:
                // Staff options are read from cache at click time, so they reflect whatever is
                // cached when the picker opens.
                DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, chose_disinfectantPersonnel);
                break;
        }
    }


    @Override
    public void successFormulaList(ArrayList<Map<String, Object>> mapList) {
        // Replaces the options in memory and caches them so the next initData starts with this
        // list.
        list = mapList;
        aCache.put("disinfection_method",list);
    }

    @Override
    public void successFeedUserList(ArrayList<Map<String, Object>> mapList) {
        drug_list = mapList;
        aCache.put("drugList",drug_list);
    }

    @Override
    public void refreshText(String text, String id, int type) {
        // Dispatches on the tag given when the dialog was opened, storing the id for submission
        // and the text for display and validation.
        if (type == chose_disinfectant) {
            disinfectantId = id;
            item_disinfectant.tv_choseContent.setText(text);
        } else if (type == chose_disinfectant_type) {
            disinfectantTypeId = id;
            item_disinfectant_type.tv_choseContent.setText(text);
        } else if (type == chose_disinfectantPersonnel) {
            disinfectantPersonnelId = id;
            item_disinfectantPersonnel.tv_choseContent.setText(text);
        }
    }

    //回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //获取返回的编号及对应ID
        if (requestCode==1&&resultCode==200){
            String number = intent.getStringExtra("earNum");
            String number_id = intent.getStringExtra("id");
            // Strips square brackets from both extras, e.g. "[A01, A02]" becomes "A01, A02" after
            // removing "[" and then "]".
            number = number.replace("[","").replace("]","");
            number_id = number_id.replace("[","").replace("]","");
            //显示到所在牛舍
            item_whereCowshed.tv_choseContent.setText(number);
            // The cleaned label text itself, not the id extra, becomes the house code that is
            // submitted.
            cattleHouseCode = number;
        }
    }

    /**
     * Checks the labels in screen order and returns false at the first empty one after a toast
     * naming that field, so the user sees one message at a time.
     */
    private boolean checkDis(){

        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())){
            toast("请选择牛舍",1);
            return false;
        }else if (TextUtils.isEmpty(item_disinfectant.tv_choseContent.getText().toString())){
            toast("请选择消毒剂",1);
            return false;
        }else if (TextUtils.isEmpty(item_amountUse.editText.getText().toString())){
            toast("请输入使用量",1);
            return false;
        }else if (TextUtils.isEmpty(item_disinfectant_type.tv_choseContent.getText().toString())){
            toast("请选择消毒方式",1);
            return false;
        }else if (TextUtils.isEmpty(item_disinfectantDate.tv_choseContent.getText().toString())){
            toast("请选择消毒日期",1);
            return false;
        }else if (TextUtils.isEmpty(item_disinfectantPersonnel.tv_choseContent.getText().toString())){
            toast("请选择消毒人员",1);
            return false;
        }

        return true;
    }
}
