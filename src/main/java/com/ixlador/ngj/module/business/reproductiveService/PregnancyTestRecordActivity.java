/*
 * Records a pregnancy test for one cow: the user picks a cowshed, an ear number from that shed, a
 * test mode, a result, a date and the testing staff member, then submits. Two presenters split the
 * work: the reproduction presenter loads the shed's cattle and the test dictionaries, and the
 * feeding presenter saves the record. Every picker reports back through refreshText with a type
 * code that stores the chosen key and shows the text, and choosing a cowshed triggers the cattle
 * request whose reply fills mapList. Dictionary replies reach showPregnancyTestDict, which turns
 * InspectStatusDTO entries into picker rows. checkPreg must pass before addPregnancyTest is
 * called.
 */
package com.ixlador.ngj.module.business.reproductiveService;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.module.business.feedingService.FeedingContract;
import com.ixlador.ngj.module.business.feedingService.FeedingPresenter;
import com.ixlador.ngj.util.BusinessDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PregnancyTestRecordActivity extends BaseActivity implements View.OnClickListener, Callback.RefreshTextInterface, ReproductionContract.View, ReproductionContract.ViewPregnancyTestDict {
    private ItemChonse item_pregnancyPersonnel, item_pregnancyDate, item_pregnancyResult, item_pregnancyMode, item_choiceEarNum, item_whereCowshed;
    private ReproductionContract.Presenter mPresenter;
    /**
     * Used only to send the finished record; all lookups go through mPresenter.
     */
    private FeedingContract.Presenter feedignPresenter;
    /**
     * Cattle of the last chosen cowshed, set by showCattleInfo and fed to the ear-number picker;
     * null until the first reply.
     */
    private ArrayList<Map<String, Object>> mapList;
    /**
     * Keys chosen in the pickers; pregnancyResult holds the result key rather than its label.
     */
    private String pregnancyModeId, whereCowshedId, pregnancyPersonnelId, cattleInfoId, pregnancyResult;
    /**
     * The two values of requestIndex that send a dictionary reply to the mode picker (1) or the
     * result picker (2).
     */
    private final int PREGNANCYTEST_TYPE_CODE = 1, PREGNANCYTEST_RESULT_CODE = 2;
    /**
     * Selects which list a showPregnancyTestDict reply fills; at its default of 0 neither branch
     * runs and the reply is dropped.
     */
    private int requestIndex;
    private List<InspectStatusDTO> typeList, resultList;

    @Override
    protected void initData() {
        mPresenter = new ReproductionPresenter(mContext, this);
        feedignPresenter = new FeedingPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.pregnancyTestRecord);
        addBackButton().setOnClickListener(this);
        item_whereCowshed = $(R.id.item_whereCowshed);
        item_choiceEarNum = $(R.id.item_choiceEarNum);
        item_pregnancyMode = $(R.id.item_pregnancyMode);
        item_pregnancyResult = $(R.id.item_pregnancyResult);
        item_pregnancyDate = $(R.id.item_pregnancyDate);
        item_pregnancyPersonnel = $(R.id.item_pregnancyPersonnel);
        // The six chooser rows are bound by RxClickUtil with this screen as listener, and onClick
        // tells them apart by view id.
        RxClickUtil.bindClick(item_whereCowshed, this);
        RxClickUtil.bindClick(item_choiceEarNum, this);
        RxClickUtil.bindClick(item_pregnancyMode, this);
        RxClickUtil.bindClick(item_pregnancyResult, this);
        RxClickUtil.bindClick(item_pregnancyDate, this);
        RxClickUtil.bindClick(item_pregnancyPersonnel, this);
        Button btn_handle = $(R.id.btn_handle);
        btn_handle.setOnClickListener(this);
        //获取字典基本信息
        mPresenter.getPregnancyTestDict("preeclampsia", "pregnancy_results");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pregnancytestrecord;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_activity_left) {
            finish();
        } else if (id == R.id.item_whereCowshed) {
            // Cowshed and staff pickers read the cached "cattleHouse" and "recordStaff" lists; the
            // last argument is the type refreshText gets back.
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"), this, 1);
        } else if (id == R.id.item_choiceEarNum) {
            // Ear numbers come from the list loaded for the most recent cowshed, so a cowshed must
            // be chosen first for this picker to have rows.
            DialogUtil.showWheelView(mContext, mapList, this, 2);
        } else if (id == R.id.item_pregnancyDate) {
            initTime.initTimePicker(mContext, item_pregnancyDate.tv_choseContent);
        } else if (id == R.id.item_pregnancyMode) {
            // The mode and result pickers read cached lists under the same names that initView
            // passes to getPregnancyTestDict.
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("preeclampsia"), this, 4);
        } else if (id == R.id.item_pregnancyResult) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("pregnancy_results"), this, 5);
        } else if (id == R.id.item_pregnancyPersonnel) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 3);
        } else if (id == R.id.btn_handle && checkPreg()) {
            // Sends the stored ids; pregnancyResult is the chosen key, not the shown text, and the
            // date is the picker's text.
            feedignPresenter.addPregnancyTest(MainApplication.getInstance().getSid(), whereCowshedId, cattleInfoId, pregnancyModeId, pregnancyResult, item_pregnancyDate.tv_choseContent.getText().toString(), pregnancyPersonnelId);
        }
    }

    @Override
    public void showUserInfo(ArrayList<Map<String, Object>> userList) {

    }

    /**
     * 选中后回调
     *
     * @param reText 文本
     * @param key    id
     * @param type   1牛舍，2耳号，3妊检人员，4妊检方式，5妊检结果
     */
    @Override
    public void refreshText(String reText, String key, int type) {
        if (type == 1) {
            whereCowshedId = key;
            item_whereCowshed.tv_choseContent.setText(reText);
            // Loads the cowshed's cattle with status "4"; an ear number chosen earlier is
            // cleared.
            cattleInfoId = null;
            item_choiceEarNum.tv_choseContent.setText("");
            // Status "4" filters the cattle requested for this shed; the reply replaces mapList
            // through showCattleInfo.
            mPresenter.getCattleInfo(key, "4");
        } else if (type == 2) {
            cattleInfoId = key;
            item_choiceEarNum.tv_choseContent.setText(reText);
        } else if (type == 3) {
            pregnancyPersonnelId = key;
            item_pregnancyPersonnel.tv_choseContent.setText(reText);
        } else if (type == 4) {
            pregnancyModeId = key;
            item_pregnancyMode.tv_choseContent.setText(reText);
        } else if (type == 5) {
            // The key, not the shown text, is what addPregnancyTest later sends as the result.
            pregnancyResult = key;
            item_pregnancyResult.tv_choseContent.setText(reText);
        }
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> mapList) {
        // Each reply replaces the previous shed's list whole.
        this.mapList = mapList;
    }

    @Override
    public void showPregnancyTestDict(List<InspectStatusDTO> typeList) {
        // The reply is kept in typeList or resultList and opened at once as picker type 4 or 5,
        // with the matching text view passed along.
        if (requestIndex == PREGNANCYTEST_TYPE_CODE) {
            this.typeList = typeList;
            showPregnancyTestDictDialog(this.typeList, 4, item_pregnancyMode.tv_choseContent);
        } else if (requestIndex == PREGNANCYTEST_RESULT_CODE) {
            this.resultList = typeList;
            showPregnancyTestDictDialog(this.resultList, 5, item_pregnancyResult.tv_choseContent);
        }
    }

    /**
     * Turns each DTO into a row with "id" from value and "name" from name; for example a DTO with
     * value "2" and name "X" becomes {id=2, name=X}. The type and this screen go to
     * BusinessDataUtils with the rows, and an empty list yields an empty row list.
     */
    private void showPregnancyTestDictDialog(List<InspectStatusDTO> list, int type, TextView tv_choseContent) {
        ArrayList<Map<String, Object>> arrayList = new ArrayList<>();
        for (InspectStatusDTO dto : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", dto.value);
            map.put("name", dto.name);
            arrayList.add(map);
        }
        BusinessDataUtils.showWheelView(mContext, type, tv_choseContent, arrayList, this);
    }

    /**
     * Checks fields in screen order and stops at the first empty one with a toast.
     */
    private boolean checkPreg() {
        // Only the displayed texts are tested, so a field counts as filled whenever its row shows
        // text, whatever id is stored.
        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", 1);
            return false;
        }
        // Changing the cowshed clears this text, so a new ear number is required after each shed
        // change.
        if (TextUtils.isEmpty(item_choiceEarNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_pregnancyMode.tv_choseContent.getText().toString())) {
            toast("请选择妊检方式", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_pregnancyResult.tv_choseContent.getText().toString())) {
            toast("请选择妊检结果", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_pregnancyDate.tv_choseContent.getText().toString())) {
            toast("请选择妊检日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_pregnancyPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择妊检人员", 1);
            return false;
        }
        return true;
    }
}
