/*
 * Form for recording cattle leaving the herd: cowshed, leaving type, ear numbers, weight, date and
 * recorder. Cowshed and recorder lists come from the aCache entries "cattleHouse" and
 * "recordStaff"; leaving types come from the "such_type" entry, fetched through the dictionary
 * presenter when absent and cached in successInfo. Each wheel dialog reports back through
 * refreshText with a type code of 1, 2 or 3 that decides which field is filled. Ear numbers are
 * picked in ChoiceEarNumActivity, whose result arrives in onActivityResult, and btn_handle sends
 * everything through FeedingPresenter.addCattleOut once checkMessage passes.
 */
package com.ixlador.ngj.module.business.feedingService;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.module.business.dictionary.DictionaryContract;
import com.ixlador.ngj.module.business.dictionary.DictionaryPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 出栏记录
 */

public class ColumnRecordActivity extends BaseActivity implements View.OnClickListener, Callback.RefreshTextInterface, DictionaryContract.ViewInfo {
    private ItemChonse item_where_cowshed;
    private ItemChonse item_column_type;
    private ItemChonse item_choice_earNum;
    private ItemEdit item_column_weight;
    private ItemChonse item_column_date;
    private ItemChonse item_recordPersonnel;
    private Button btn_handle;
    private FeedingContract.Presenter addPresenter;
    /**
     * Set by the cowshed wheel (type 1); passed to ChoiceEarNumActivity and to addCattleOut.
     */
    private String cowshedId;
    /**
     * Leaving type id from wheel type 2; "1" opens the ear-number picker in single-select mode and
     * "2" in multi-select mode.
     */
    private String typeId;
    /**
     * Filled from the picker's result text after its brackets are removed.
     */
    private String cattleId;
    private DictionaryContract.Presenter mPresenter;
    /**
     * Leaving types; null until read from the cache or fetched.
     */
    private ArrayList<Map<String, Object>> list;
    public final int ACTIVITY_REQUEST_CODE_LIST = 1;
    private String recordPersonnelId;

    @Override
    protected void initData() {
        mPresenter = new DictionaryPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);
        // Null on first use; initView then requests the list.
        list = (ArrayList<Map<String, Object>>) aCache.getAsObject("such_type");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_columnrecord;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.columnRecord);//标题
        addBackButton().setOnClickListener(this);//返回

        item_where_cowshed = $(R.id.item_where_cowshed);//哪个牛舍
        item_column_type = $(R.id.item_column_type);//出栏类型
        item_choice_earNum = $(R.id.item_choice_earNum);//选择耳号
        item_column_weight = $(R.id.item_column_weight);//出栏重量
        item_column_date = $(R.id.item_column_date);//出栏日期
        item_recordPersonnel = $(R.id.item_recordPersonnel);//记录人员
        btn_handle = $(R.id.btn_handle);//处理

        RxClickUtil.bindClick(item_where_cowshed, this);
        RxClickUtil.bindClick(item_column_type, this);
        RxClickUtil.bindClick(item_choice_earNum, this);
        RxClickUtil.bindClick(item_column_date, this);
        RxClickUtil.bindClick(item_recordPersonnel, this);
        RxClickUtil.bindClick(btn_handle, this);

        if (list == null) {
            mPresenter.getInspectStatus("such_type");
        }
    }

    @Override
    public void onClick(View v) {
        // Read before the switch, so it is taken on every click but only used by btn_handle.
        String weight = item_column_weight.editText.getText().toString();
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
            case R.id.item_where_cowshed:
                List<Map<String, Object>> cattleHouse = (List<Map<String, Object>>) aCache.getAsObject("cattleHouse");
                // Type code 1 routes the pick to the cowshed branch of refreshText.
                DialogUtil.showWheelView(mContext, cattleHouse, ColumnRecordActivity.this, 1);
                break;
            case R.id.item_column_type:
                // If the type fetch has not returned yet, list is still null when handed to the
                // dialog.
                DialogUtil.showWheelView(mContext, list, ColumnRecordActivity.this, 2);
                break;
            case R.id.item_choice_earNum:
                Bundle bundle = new Bundle();
                // Both picker launches use request code 2 and resource 1; only flag differs.
                if (typeId != null) {
                    if (typeId.equals("1")) {
                        bundle.putInt("resource", 1);
                        bundle.putInt("flag", 1);
                        bundle.putString("cowshedId", cowshedId);
                        openActivityForResult(ChoiceEarNumActivity.class, 2, bundle);
                    } else if (typeId.equals("2")) {
                        bundle.putInt("resource", 1);
                        bundle.putInt("flag", 2);
                        bundle.putString("cowshedId", cowshedId);
                        openActivityForResult(ChoiceEarNumActivity.class, 2, bundle);
                    } else if (item_column_type.tv_choseContent.getText().toString().isEmpty()) {
                        toastShort(getResources().getString(R.string.choice_type));
                    }
                } else {
                    toastShort(getResources().getString(R.string.choice_type));
                }
                break;
            case R.id.item_column_date:
                initTime.initTimePicker(mContext, item_column_date.tv_choseContent);
                break;
            case R.id.item_recordPersonnel:
                List<Map<String, Object>> staff = (List<Map<String, Object>>) aCache.getAsObject("recordStaff");
                DialogUtil.showWheelView(mContext, staff, ColumnRecordActivity.this, 3);
                break;
            case R.id.btn_handle:
                // Weight is passed as typed and may be empty, since checkMessage covers only the
                // pickers.
                if (checkMessage()) {
                    addPresenter.addCattleOut(MainApplication.getInstance().getSid(),
                            cowshedId, cattleId, typeId, weight,
                            item_column_date.tv_choseContent.getText().toString(),
                            recordPersonnelId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code ChoiceEarNumActivity sets on a pick; leaving it by back sets no result,
        // so nothing changes.
        if (requestCode == 2 && resultCode == 200) {
            String earNum = data.getStringExtra("earNum");
            String typeId = data.getStringExtra("id");
            // Removes the List.toString brackets, e.g. "[A1, A2]" becomes "A1, A2"; single-select
            // text has none and stays as it is.
            earNum = earNum.replace("[", "");
            earNum = earNum.replace("]", "");
            typeId = typeId.replace("[", "");
            typeId = typeId.replace("]", "");

            item_choice_earNum.tv_choseContent.setText(earNum);
            cattleId = earNum;
        }
    }

    /**
     * 选择返回
     */
    @Override
    public void refreshText(String typeName, String typeId, int type) {
        // Changing cowshed or type empties the ear-number label so checkMessage forces a new pick;
        // cattleId keeps its old value until that pick.
        if (type == 1) {
            item_where_cowshed.tv_choseContent.setText(typeName);
            cowshedId = typeId;
            item_choice_earNum.tv_choseContent.setText("");
        } else if (type == 2) {
            this.typeId = typeId;
            item_column_type.tv_choseContent.setText(typeName);
            item_choice_earNum.tv_choseContent.setText("");
        } else if (type == 3) {
            recordPersonnelId = typeId;
            item_recordPersonnel.tv_choseContent.setText(typeName);
        }
    }

    @Override
    public void successInfo(ArrayList<Map<String, Object>> retValue) {
        this.list = retValue;
        // Cached so the next opening of this form skips the fetch.
        aCache.put("such_type", this.list);
    }

    /**
     * Checks the five picker labels in form order and stops at the first empty one with a toast;
     * true means all are filled.
     */
    private boolean checkMessage() {
        if (TextUtils.isEmpty(item_where_cowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(item_column_type.tv_choseContent.getText().toString())) {
            toast("请选择出栏类型", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(item_choice_earNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(item_column_date.tv_choseContent.getText().toString())) {
            toast("请选择出栏日期", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }
}
