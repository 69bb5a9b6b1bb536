/*
 * Records a move of one animal between cowsheds. The user picks an out-cowshed, then an ear number
 * from the cattle loaded for it, then an in-cowshed, a date and a staff member, and submits them
 * through the feeding presenter. Each wheel dialog opened in onClick reports its choice through
 * refreshText. The index passed to it (1 to 4) decides which text to fill and which id field to
 * store. Cowshed and staff options come from the aCache entries "cattleHouse" and "recordStaff".
 * The ear-number options arrive later in showCattleInfo, once an out-cowshed has been chosen.
 */
package com.ixlador.ngj.module.business.feedingService;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback.RefreshTextInterface;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.module.business.reproductiveService.ReproductionContract;
import com.ixlador.ngj.module.business.reproductiveService.ReproductionPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 转栏记录activity
 */
public class TransferRecordActivity extends BaseActivity implements View.OnClickListener, ReproductionContract.View,RefreshTextInterface {

    private ItemChonse item_turnOutCowshed;
    private ItemChonse item_choice_earNum;
    private ItemChonse item_into_cowshed;
    private ItemChonse item_transferFDate;
    private ItemChonse item_transferPersonnel;
    private Button btn_handle;

    private ReproductionContract.Presenter mPresenter;
    private FeedingContract.Presenter addPresenter;
    /**
     * Ear-number options for the current out-cowshed, replaced by each showCattleInfo call. It
     * stays null until the first response, and if the ear-number picker is opened before then,
     * that null is what it receives.
     */
    private ArrayList<Map<String, Object>> mapList;
    private ArrayList<Map<String, Object>> usetInfoList;

    /**
     * Ids reported by the wheel pickers, and the values addCattleMove sends. They stay null until
     * their picker reports a choice, whereas checkMessage tests only the visible texts.
     */
    private String CowshedId;
    private String earNumId;
    private String into_cowshedId;
    private String recordPersonnelId;


    @Override
    protected int getLayout() {
        return R.layout.activity_transferrecord;
    }

    @Override
    protected void initData() {
        // ReproductionPresenter gets this activity as its view, so its results come back through
        // showCattleInfo and showUserInfo. FeedingPresenter is built with the context alone.
        mPresenter = new ReproductionPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.transferRecord);
        addBackButton().setOnClickListener(this);

        item_turnOutCowshed = $(R.id.item_turnOutCowshed);
        item_choice_earNum = $(R.id.item_choice_earNum);
        item_into_cowshed = $(R.id.item_into_cowshed);
        item_transferFDate = $(R.id.item_transferFDate);
        item_transferPersonnel = $(R.id.item_transferPersonnel);
        btn_handle = $(R.id.btn_handle);


        RxClickUtil.bindClick(item_turnOutCowshed, this);
        RxClickUtil.bindClick(item_choice_earNum, this);
        RxClickUtil.bindClick(item_into_cowshed, this);
        RxClickUtil.bindClick(item_transferFDate, this);
        RxClickUtil.bindClick(item_transferPersonnel, this);

        RxClickUtil.bindClick(btn_handle, this);

        // Requests the staff list for the session id as soon as the views exist, and showUserInfo
        // keeps the result in usetInfoList.
        mPresenter.getFindUserInfo(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_activity_left) {
            this.finish();
        } else if (id == R.id.item_turnOutCowshed) {//转出牛舍
            // Index 1 routes the choice to the out-cowshed branch of refreshText. The same cached
            // list serves index 3, the in-cowshed.
            DialogUtil.showWheelView(mContext,(List<Map<String,Object>>)aCache.getAsObject("cattleHouse"),TransferRecordActivity.this, 1);
        } else if (id == R.id.item_choice_earNum) {//选择耳号
            DialogUtil.showWheelView(mContext,mapList,TransferRecordActivity.this, 2);
        } else if (id == R.id.item_into_cowshed) {//转入牛舍
            DialogUtil.showWheelView(mContext,(List<Map<String,Object>>)aCache.getAsObject("cattleHouse"),TransferRecordActivity.this, 3);
        } else if (id == R.id.item_transferFDate) {//转栏日期
            // The date picker writes straight into the text view, so no separate id is kept and
            // the submitted date is exactly the displayed text.
            initTime.initTimePicker(mContext,item_transferFDate.tv_choseContent);
        } else if (id == R.id.item_transferPersonnel) {//转栏人员
            DialogUtil.showWheelView(mContext,(List<Map<String,Object>>)aCache.getAsObject("recordStaff"),TransferRecordActivity.this, 4);
        } else if (id == R.id.btn_handle) {
            // Submits only when all five texts are filled. The ids sent are whatever refreshText
            // last stored.
            if (checkMessage()){
                //保存转栏
                addPresenter.addCattleMove(MainApplication.getInstance().getSid(),
                        CowshedId,
                        earNumId,
                        into_cowshedId,
                        item_transferFDate.tv_choseContent.getText().toString(),
                        recordPersonnelId);
            }
        }


    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> dataList) {
        mapList=dataList;
    }

    @Override
    public void showUserInfo(ArrayList<Map<String, Object>> dataList) {
        usetInfoList=dataList;

    }

    /**
     * 刷新数据
     *
     * @param value
     */
    @Override
    public void refreshText(String value, String id, int index) {
        // Dispatches on the index given to showWheelView in onClick: 1 out-cowshed, 2 ear number,
        // 3 in-cowshed, 4 staff.
        if (index==1){
            item_turnOutCowshed.tv_choseContent.setText(value);
            // Picking a new out-cowshed reloads mapList and clears an ear number picked earlier,
            // both its text and earNumId.
            if (!TextUtils.equals(id, CowshedId)) {
                earNumId=null;
                item_choice_earNum.tv_choseContent.setText("");
            }
            // Cattle are reloaded even when the same cowshed is chosen again.
            mPresenter.getCattleInfo(id);
            // CowshedId is updated only after the comparison above, so the comparison still sees
            // the previous cowshed. For example, picking A and then A keeps the ear number, while
            // picking A and then B clears it.
            CowshedId=id;
        }else if (index==2){
            earNumId=id;
            item_choice_earNum.tv_choseContent.setText(value);
        }else if (index==3){
            into_cowshedId=id;
            item_into_cowshed.tv_choseContent.setText(value);
        }else if (index==4){
            recordPersonnelId=id;
            item_transferPersonnel.tv_choseContent.setText(value);

        }
    }

    /**
     * 校验添加是否为空
     * @return
     */
    private boolean checkMessage() {
        // Checks the texts in form order and stops at the first empty one, showing that field's
        // message as a toast.
        if (TextUtils.isEmpty(item_turnOutCowshed.tv_choseContent.getText().toString())) {
            toast("请选择转出牛舍", 1);
            return false;
        } else if (TextUtils.isEmpty(item_choice_earNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", 1);
            return false;
        } else if (TextUtils.isEmpty(item_into_cowshed.tv_choseContent.getText().toString())) {
            toast("请选择转入牛舍", 1);
            return false;
        } else if (TextUtils.isEmpty(item_transferFDate.tv_choseContent.getText().toString())) {
            toast("请选择转舍日期", 1);
            return false;
        } else if (TextUtils.isEmpty(item_transferPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择转舍人员", 1);
            return false;
        } else {
            return true;
        }

    }
}
