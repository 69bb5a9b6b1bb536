/*
 * Collects an abortion record for one cattle and submits it. Each form item opens a wheel dialog
 * or a date picker, and the choice comes back through refreshText, which updates the item's label
 * and stores the matching id. The lists for cowshed, cause, staff and cattle flow come from
 * aCache, while the ear-number list is whatever showCattleInfo last stored. Choosing a cowshed
 * asks the reproduction presenter for that shed's cattle and resets the ear-number choice. The
 * submit button first checks that every label is filled, then sends the stored ids and date
 * through the feeding presenter's addAbortion.
 */
package com.ixlador.ngj.module.business.reproductiveService;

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
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.module.business.dictionary.DictionaryContract;
import com.ixlador.ngj.module.business.dictionary.DictionaryPresenter;
import com.ixlador.ngj.module.business.feedingService.FeedingContract;
import com.ixlador.ngj.module.business.feedingService.FeedingPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AbortionRecordActivity extends BaseActivity implements View.OnClickListener, Callback.RefreshTextInterface,
        ReproductionContract.View, Callback.RefreshDateInterface {//流产记录
    private ItemChonse item_whereCowshed;
    private ItemChonse item_choiceEarNum;
    private ItemChonse item_abortionCause;
    private ItemChonse item_abortionDate;
    private ItemChonse item_recordPersonnel;
    private ItemChonse item_whereabouts;

    private Button btn_handle;

    private ReproductionContract.Presenter mPresenter;
    private FeedingContract.Presenter addPresenter;
    private DictionaryContract.Presenter mPresenter1;
    /**
     * Candidate cattle for the ear-number wheel; it is null until showCattleInfo stores a result
     * and is replaced each time one arrives.
     */
    private ArrayList<Map<String, Object>> mapList;
    /**
     * These ids are set only by refreshText and are what addAbortion receives; checkAbortion
     * inspects the visible labels, not these fields.
     */
    private String abortionCauseId;
    private String recordPersonnelId;
    private String whereaboutsId;
    private String cattleId;
    private String cattleHouse_id;
    /**
     * The picked abortion date, kept as a Date for the request while the label shows the text
     * formatted by TimeUtil.
     */
    private Date date1;


    @Override
    protected void initData() {
        mPresenter = new ReproductionPresenter(mContext, this);
        // Saving goes through the feeding presenter, while lookups go through the reproduction and
        // dictionary presenters.
        addPresenter = new FeedingPresenter(mContext);
        mPresenter1 = new DictionaryPresenter(mContext);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_abortionrecord;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.recordOfAbortion);
        addBackButton().setOnClickListener(this);
        item_whereCowshed = $(R.id.item_whereCowshed);
        item_choiceEarNum = $(R.id.item_choiceEarNum);
        item_abortionCause = $(R.id.item_abortionCause);
        item_abortionDate = $(R.id.item_abortionDate);
        item_recordPersonnel = $(R.id.item_recordPersonnel);
        item_whereabouts = $(R.id.item_whereabouts);
        btn_handle = $(R.id.btn_handle);

        item_whereCowshed.setOnClickListener(this);
        item_choiceEarNum.setOnClickListener(this);
        item_abortionCause.setOnClickListener(this);
        item_abortionDate.setOnClickListener(this);
        item_recordPersonnel.setOnClickListener(this);
        item_whereabouts.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

        // The "abortion_reason" key here is the same key read from aCache when the cause item is
        // tapped.
        mPresenter1.getAbortionReason("abortion_reason");
        mPresenter.getCattleFlow("cow_cattle_screening");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
            case R.id.item_whereCowshed://牛舍
                // The cowshed, cause, staff and cattle-flow wheels are filled from aCache entries.
                // The last argument of each showWheelView call is the type code that refreshText
                // uses to route the choice back.
                List<Map<String, Object>> cattleHouse = (List<Map<String, Object>>) aCache.getAsObject("cattleHouse");
                DialogUtil.showWheelView(mContext, cattleHouse, this, 1);
                break;
            case R.id.item_choiceEarNum:
                // mapList holds whatever showCattleInfo last stored, so this list follows the most
                // recently loaded cattle.
                DialogUtil.showWheelView(mContext, mapList, this, 2);
                break;
            case R.id.item_abortionCause://流产原因

                List<Map<String, Object>> abortion_reason = (List<Map<String, Object>>) aCache.getAsObject("abortion_reason");
                DialogUtil.showWheelView(mContext, abortion_reason, this, 4);
                break;
            case R.id.item_abortionDate:
                initTime.initTimePicker(mContext, this);
                break;
            case R.id.item_recordPersonnel://记录人员
                List<Map<String, Object>> recordStaff = (List<Map<String, Object>>) aCache.getAsObject("recordStaff");
                DialogUtil.showWheelView(mContext, recordStaff, this, 3);
                break;
            case R.id.item_whereabouts://牛只流向
                List<Map<String, Object>> cattle_flow = (List<Map<String, Object>>) aCache.getAsObject("cattle_flow");
                DialogUtil.showWheelView(mContext, cattle_flow, this, 5);
                break;
            case R.id.btn_handle: //流产
                // Submits only when every label is filled; the ids sent are those recorded by
                // refreshText and by the date callback.
                if (checkAbortion()) {
                    addPresenter.addAbortion(MainApplication.getInstance().getSid(),
                            cattleHouse_id, cattleId, abortionCauseId,
                            date1, recordPersonnelId, whereaboutsId);

                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 matches what ProvenancerInforActivity sets. Only the labels change here,
        // so cattleHouse_id and cattleId keep their earlier values.
        if (requestCode == 1 && resultCode == 200) {
            String name3 = data.getStringExtra("id");
            item_whereCowshed.tv_choseContent.setText(name3);
        } else if (requestCode == 2 && resultCode == 200) {
            String earNumber = data.getStringExtra("ids");
            item_choiceEarNum.tv_choseContent.setText(earNumber);


        }

    }


    @Override//item条选择接口
    public void refreshText(String content, String id1, int type) {
        if (type == 1) {
            item_whereCowshed.tv_choseContent.setText(content);
            // A new cowshed triggers a cattle lookup for that shed. The cattle id and the
            // ear-number label are cleared so the previous cattle choice is not carried over.
            mPresenter.getMaybeAbortion(MainApplication.getInstance().getSid(), id1);
            cattleHouse_id = id1;
            cattleId = null;
            item_choiceEarNum.tv_choseContent.setText("");
        } else if (type == 2) {//牛信息
            cattleId = id1;
            item_choiceEarNum.tv_choseContent.setText(content);
        } else if (type == 3) {//人员
            item_recordPersonnel.tv_choseContent.setText(content);

            recordPersonnelId = id1;
        } else if (type == 4) {
            item_abortionCause.tv_choseContent.setText(content);
            abortionCauseId = id1;

        } else if (type == 5) {
            item_whereabouts.tv_choseContent.setText(content);
            whereaboutsId = id1;

        }

    }

    @Override//牛
    public void showCattleInfo(ArrayList<Map<String, Object>> result) {
        this.mapList = result;

    }

    @Override
    public void showUserInfo(ArrayList<Map<String, Object>> result) {

    }

    @Override//日期弹出框选择时间
    public void refreshText(Date date) {
        // The label gets the formatted text, and the raw Date goes into date1 for submission.
        item_abortionDate.tv_choseContent.setText(TimeUtil.getTime(date));
        this.date1 = date;
    }


    /**
     * 检查参数
     */
    private boolean checkAbortion() {
        // Checks the labels in screen order and stops at the first empty one, so only one toast
        // appears at a time. Because it tests the displayed text, a label filled by
        // onActivityResult counts as chosen even though the id field behind it was not set.
        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_choiceEarNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", 1);
            return false;
        }

        if (TextUtils.isEmpty(item_abortionCause.tv_choseContent.getText().toString())) {
            toast("请选择流产原因", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_abortionDate.tv_choseContent.getText().toString())) {
            toast("请选择流产日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_whereabouts.tv_choseContent.getText().toString())) {
            toast("请选择牛只流向", 1);
            return false;
        }
        return true;
    }


}
