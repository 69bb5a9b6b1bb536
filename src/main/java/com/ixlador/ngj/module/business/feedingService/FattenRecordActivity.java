/*
 * Form for a fattening record: cowshed, one cattle by ear number, weight, date and feeder. Picking
 * a cowshed (wheel type 1) clears any chosen cattle and asks the reproduction presenter for that
 * cowshed's cattle with the extra "7" argument; the answer lands in showCattleInfo and becomes the
 * list for the ear-number wheel (type 2). Feeder choices come from the cached "recordStaff" list
 * and return as type 3. btn_handle passes the ids and field values to
 * FeedingPresenter.addCattleFatten once checkMessage finds every picker filled.
 */
package com.ixlador.ngj.module.business.feedingService;

import android.os.Bundle;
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
import com.ixlador.ngj.module.business.reproductiveService.ReproductionContract;
import com.ixlador.ngj.module.business.reproductiveService.ReproductionPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FattenRecordActivity extends BaseActivity implements View.OnClickListener, Callback.RefreshTextInterface, ReproductionContract.View {
    private ItemChonse item_where_cowshed;
    private ItemChonse item_choice_earNum;
    private ItemChonse item_cattleDate;
    private ItemChonse item_recordPersonnel;
    private ItemEdit item_column_weight;
    private Button btn_handle;
    private FeedingContract.Presenter addPresenter;
    private ReproductionContract.Presenter mPresenter;
    private String cattleHouse_id;
    /**
     * Null again after each cowshed change until a cattle is picked from the new list.
     */
    private String cattleInfo_id;
    private String fatternUser_id;
    /**
     * Cattle of the last loaded cowshed; null before the first result, so opening the ear-number
     * wheel earlier hands it null.
     */
    private ArrayList<Map<String, Object>> mapList;
    private ArrayList<Map<String, Object>> usetInfoList;

    @Override
    protected void initData() {
        mPresenter = new ReproductionPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fattenrecord;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.fatten);//标题
        addBackButton().setOnClickListener(this);//返回

        item_where_cowshed = $(R.id.item_where_cowshed);//哪个牛舍
        item_choice_earNum = $(R.id.item_choice_earNum);//选择耳号
        item_column_weight = $(R.id.item_column_weight);//重量
        item_cattleDate = $(R.id.item_cattleDate);//育肥日期
        item_recordPersonnel = $(R.id.item_recordPersonnel);//饲养人员
        btn_handle = $(R.id.btn_handle);//处理

        RxClickUtil.bindClick(item_where_cowshed, this);
        RxClickUtil.bindClick(item_choice_earNum, this);
        RxClickUtil.bindClick(item_cattleDate, this);
        RxClickUtil.bindClick(item_recordPersonnel, this);
        RxClickUtil.bindClick(btn_handle, this);
    }

    @Override
    public void onClick(View v) {
        // Read on every click but only used by btn_handle.
        String weight = item_column_weight.editText.getText().toString();
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
            case R.id.item_where_cowshed:
                List<Map<String, Object>> cattleHouse = (List<Map<String, Object>>) aCache.getAsObject("cattleHouse");
                // Type code 1 makes refreshText reset the cattle and load the new cowshed's list.
                DialogUtil.showWheelView(mContext, cattleHouse, FattenRecordActivity.this, 1);
                break;
            case R.id.item_cattleDate:
                initTime.initTimePicker(mContext, item_cattleDate.tv_choseContent);
                break;
            case R.id.item_recordPersonnel:
                List<Map<String, Object>> staff = (List<Map<String, Object>>) aCache.getAsObject("recordStaff");
                DialogUtil.showWheelView(mContext, staff, FattenRecordActivity.this, 3);
                break;
            case R.id.item_choice_earNum:
                // Type code 2 stores the chosen cattle id and ear number label.
                DialogUtil.showWheelView(mContext, mapList, FattenRecordActivity.this, 2);
                break;
            case R.id.btn_handle:
                if (checkMessage()) {
                    // Weight is passed as typed and may be empty, since checkMessage covers only
                    // the pickers.
                    addPresenter.addCattleFatten(MainApplication.getInstance().getSid(),
                            cattleHouse_id, cattleInfo_id, weight,
                            item_cattleDate.tv_choseContent.getText().toString(),
                            fatternUser_id);
                }
                break;
        }
    }

    @Override
    public void refreshText(String typeName, String typeId, int type) {
        // A cowshed change clears both the cattle id and its label before the new list is
        // requested, so an old pick cannot be sent with the new cowshed.
        if (type == 1) {
            cattleHouse_id = typeId;
            item_where_cowshed.tv_choseContent.setText(typeName);
            cattleInfo_id = null;
            item_choice_earNum.tv_choseContent.setText("");
            mPresenter.getCattleInfo(typeId, "7");
        } else if (type == 2) {
            cattleInfo_id = typeId;
            item_choice_earNum.tv_choseContent.setText(typeName);
        } else if (type == 3) {
            fatternUser_id = typeId;
            item_recordPersonnel.tv_choseContent.setText(typeName);
        }
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> retValue) {
        // Only stored; the ear-number wheel reads it the next time it opens.
        mapList = retValue;
    }

    @Override
    public void showUserInfo(ArrayList<Map<String, Object>> retValue) {
        usetInfoList = retValue;
    }

    /**
     * Checks four picker labels in form order and stops at the first empty one with a toast;
     * weight is not among them.
     */
    private boolean checkMessage() {
        if (TextUtils.isEmpty(item_where_cowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(item_choice_earNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(item_cattleDate.tv_choseContent.getText().toString())) {
            toast("请选择育肥日期", Toast.LENGTH_LONG);
            return false;
        }
        if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择饲养人员", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }
}
