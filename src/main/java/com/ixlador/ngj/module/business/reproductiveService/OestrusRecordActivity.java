/*
 * Builds and submits an oestrus record for one cow. Pickers opened from onClick return through
 * refreshText with a type code. Code 1 stores the cowshed, clears the cow and requests that
 * cowshed's cattle, which showCattleInfo keeps for the ear-number picker. Codes 2, 3 and 4 store
 * the cow, the recorder and the oestrus type. The oestrus type dictionary is requested each time
 * the view is built. Submit checks the five picked labels, then sends the ids, the date text and
 * the free-text remarks through the feeding presenter's addPregnancy.
 */
package com.ixlador.ngj.module.business.reproductiveService;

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
import com.ixlador.ngj.library.view.ItemRemarks;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.module.business.dictionary.DictionaryContract;
import com.ixlador.ngj.module.business.dictionary.DictionaryPresenter;
import com.ixlador.ngj.module.business.feedingService.FeedingContract;
import com.ixlador.ngj.module.business.feedingService.FeedingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发情记录
 */
public class OestrusRecordActivity extends BaseActivity implements View.OnClickListener, Callback.RefreshTextInterface, ReproductionContract.View {

    private ReproductionContract.Presenter mPresenter;

    private FeedingContract.Presenter addPresenter;

    private DictionaryContract.Presenter typePresenter;

    private ItemChonse item_whereCowshed;//在那头牛舍的配牛信息

    private ItemChonse item_choiceEarNum;//选择牛的耳号

    private ItemChonse item_oestrusType;//发情类型

    private ItemChonse item_oestrusDate;//发情时间

    private ItemChonse item_recordPersonnel;//记录人员

    private ItemRemarks item_remarks;//备注

    private Button btn_handle;

    private String cattleId;

    private String recordPersonnelId;

    private String cattleHouse_id;

    private String oestrusTypeId;

    private ArrayList<Map<String, Object>> list;

    private ArrayList<Map<String, Object>> mapList;

    @Override
    protected void initData() {

        mPresenter = new ReproductionPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);
        typePresenter = new DictionaryPresenter(mContext);
        list = (ArrayList<Map<String, Object>>) aCache.getAsObject("cattle_estrus_type");
    }

    @Override
    public void showUserInfo(ArrayList<Map<String, Object>> cl) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.oestrusRecord);
        addBackButton().setOnClickListener(this);
        item_whereCowshed = $(R.id.item_whereCowshed);
        item_choiceEarNum = $(R.id.item_choiceEarNum);
        item_oestrusType = $(R.id.item_oestrusType);
        item_oestrusDate = $(R.id.item_oestrusDate);
        item_recordPersonnel = $(R.id.item_recordPersonnel);
        item_remarks = $(R.id.item_remarks);
        btn_handle = $(R.id.btn_handle);

        item_whereCowshed.setOnClickListener(this);
        item_choiceEarNum.setOnClickListener(this);
        item_oestrusType.setOnClickListener(this);
        item_oestrusDate.setOnClickListener(this);
        item_recordPersonnel.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

        // Requested on every build. The oestrus type picker reads the cattle_estrus_type cache key
        // directly.
        typePresenter.getEstrusType("cattle_estrus_type");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Remarks are optional: checkOestrus never tests them, so an empty string may be sent.
        String views = item_remarks.editText.getText().toString();
        if (id == R.id.img_activity_left) {//返回按钮
            finish();

        } else if (id == R.id.item_whereCowshed) {//选择牛舍
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"),
                    this, 1);

        } else if (id == R.id.item_choiceEarNum) {//选择耳号
            // mapList is null until showCattleInfo answers a cowshed pick, so the picker has
            // nothing to show before then.
            DialogUtil.showWheelView(mContext, mapList, this, 2);

        } else if (id == R.id.item_oestrusDate) {//选择发情开始时间
            initTime.initTimePicker(mContext, item_oestrusDate.tv_choseContent);

        } else if (id == R.id.item_oestrusType) {//发情类型
            // Here type code 4 is the oestrus type branch of refreshText. On the mating screen, 4
            // is the bull.
            DialogUtil.showWheelView(mContext, (ArrayList<Map<String, Object>>) aCache.getAsObject("cattle_estrus_type"),
                    this, 4);

        } else if (id == R.id.item_recordPersonnel) {//人员
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"),
                    this, 3);

        } else if (id == R.id.btn_handle) {
            if (checkOestrus()) {
                // Arguments in order: session id, cowshed id, cow id, oestrus type id, date label
                // text, recorder id, remarks.
                addPresenter.addPregnancy(MainApplication.getInstance().getSid(), cattleHouse_id, cattleId, oestrusTypeId, item_oestrusDate.tv_choseContent.getText().toString(),
                        recordPersonnelId, views);
            }
        }
    }

    @Override
    public void refreshText(String name, String id, int type) {

        if (type == 1) {
            cattleHouse_id = id;
            item_whereCowshed.tv_choseContent.setText(name);
            // A cow picked under the previous cowshed is cleared before the new lookup. Unlike the
            // mating screen, getCattleInfo takes only the cowshed id.
            cattleId = null;
            item_choiceEarNum.tv_choseContent.setText("");
            mPresenter.getCattleInfo(id);

        } else if (type == 2) {
            cattleId = id;
            item_choiceEarNum.tv_choseContent.setText(name);

        } else if (type == 3) {
            recordPersonnelId = id;
            item_recordPersonnel.tv_choseContent.setText(name);

        } else if (type == 4) {//发情类型
            oestrusTypeId = id;
            item_oestrusType.tv_choseContent.setText(name);
        }
    }


    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> cattleList) {
        // Replaces the ear-number picker's list on each reply.
        mapList = cattleList;
    }

    /**
     * Tests only label texts, in the order shown, and stops at the first empty one with its toast.
     */
    private boolean checkOestrus() {
        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_choiceEarNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_oestrusType.tv_choseContent.getText().toString())) {
            toast("请选择发情类型", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_oestrusDate.tv_choseContent.getText().toString())) {
            toast("请选择发情日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        }
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oestrusrecord;
    }
}
