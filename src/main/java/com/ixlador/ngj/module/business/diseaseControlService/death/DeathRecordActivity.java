/*
 * Form screen for recording a cattle death. Each selectable row opens a wheel dialog, and the
 * choice comes back through refreshText with a type code from 1 to 5 naming the field to set. The
 * row shows the chosen text and the matching id is kept in a field. Choosing a shed makes the
 * presenter load that shed's cattle, which arrive in showCattleInfo and feed the ear-number
 * picker. The death and harmless types start from the cache and are replaced when the dictionary
 * request returns, and submit checks that every row shows text before sending the ids, remarks and
 * date to the presenter.
 */
package com.ixlador.ngj.module.business.diseaseControlService.death;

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
import com.ixlador.ngj.library.view.ItemRemarks;
import com.ixlador.ngj.library.view.initTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeathRecordActivity extends BaseActivity implements View.OnClickListener, RefreshTextInterface, DeathContract.View {

    /**
     * Ids of the current choices, each set in refreshText and null until the matching wheel
     * selection is made.
     */
    private String cattleHouse_id, cattleInfo_id, deathTypeId, harmlessTypeId, vetId;
    private DeathContract.Presenter mPresenter;

    /**
     * Picker options, each a map with "id" and "name"; they are null until filled from the cache
     * or by the presenter.
     */
    private ArrayList<Map<String, Object>> deathTypeList;
    private ArrayList<Map<String, Object>> harmlessTypeList;
    /**
     * Cattle of the selected shed; set to null whenever a different shed is picked and refilled by
     * showCattleInfo.
     */
    private ArrayList<Map<String, Object>> mapList;

    private ItemChonse
            item_whereCowshed,      // 哪个牛舍
            item_choiceEarNum,      // 选择耳号
            item_deathType,         // 死亡类型
            item_innocuousTreatment, // 无害化处理
            item_immuneDate,         // 处理时间
            item_responsibleVeterinarian;  // 责任兽医

    private ItemRemarks
            item_remarks;  // 备注病症

    private Button btn_handle;      // 提交

    @Override
    protected void initData() {
        mPresenter = new DeathPresenter(mContext, this);
        // Reads the lists saved by an earlier dictionary fetch, so the pickers have options before
        // the request started in initView completes.
        deathTypeList = (ArrayList<Map<String, Object>>) aCache.getAsObject("deathType");
        harmlessTypeList = (ArrayList<Map<String, Object>>) aCache.getAsObject("harmlessType");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_deathrecord;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.obituary);
        addBackButton().setOnClickListener(this);

        item_whereCowshed = $(R.id.item_whereCowshed);              // 哪个牛舍
        item_choiceEarNum = $(R.id.item_choiceEarNum);              // 选择耳号
        item_deathType = $(R.id.item_deathType);                    // 死亡类型
        item_innocuousTreatment = $(R.id.item_innocuousTreatment);  // 无害化处理
        item_immuneDate = $(R.id.item_immuneDate);                  // 处理时间
        item_responsibleVeterinarian = $(R.id.item_responsibleVeterinarian);   // 责任兽医

        item_remarks = $(R.id.item_remarks);            // 备注病症
        btn_handle = $(R.id.btn_handle);    // 提交

        item_whereCowshed.setOnClickListener(this);
        item_choiceEarNum.setOnClickListener(this);
        item_deathType.setOnClickListener(this);
        item_innocuousTreatment.setOnClickListener(this);
        item_immuneDate.setOnClickListener(this);
        item_responsibleVeterinarian.setOnClickListener(this);
        btn_handle.setOnClickListener(this);
        // The two dictionary keys requested here; their results arrive through showDeathType and
        // showharmlessType.
        mPresenter.getProductDictByType("death_type", "harmless_treatment");
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Remarks are read on every click but used only on submit; checkDeath does not look at
        // them, so empty remarks are allowed.
        String remarks = item_remarks.editText.getText().toString();
        if (viewId == R.id.img_activity_left) {
            finish();
        } else if (viewId == R.id.item_whereCowshed) {
            // The final argument is the code refreshText receives with the choice: 1 shed, 2 ear
            // number, 3 death type, 4 harmless treatment, 5 vet. The shed and vet lists come
            // straight from the cache keys "cattleHouse" and "doctors".
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"), this, 1);

        } else if (viewId == R.id.item_choiceEarNum) {
            // mapList stays null until a shed has been chosen and its cattle have loaded.
            DialogUtil.showWheelView(mContext, mapList, this, 2);

        } else if (viewId == R.id.item_deathType) {
            DialogUtil.showWheelView(mContext, deathTypeList, this, 3);

        } else if (viewId == R.id.item_innocuousTreatment) {
            DialogUtil.showWheelView(mContext, harmlessTypeList, this, 4);

        } else if (viewId == R.id.item_immuneDate) {
            // The picker writes the chosen date into the row's text view, and submit reads that
            // text directly as the date, so no id field is kept for it.
            initTime.initTimePicker(mContext, item_immuneDate.tv_choseContent);

        } else if (viewId == R.id.item_responsibleVeterinarian) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("doctors"), this, 5);

        } else if (viewId == R.id.btn_handle) {
            // Submission happens only after every row has a value; the shed, cattle, type and vet
            // ids passed come from the most recent refreshText calls.
            if (checkDeath()) {
                mPresenter.addCattleDeath(MainApplication.getInstance().getSid()
                        , cattleHouse_id
                        , cattleInfo_id
                        , deathTypeId
                        , remarks
                        , harmlessTypeId
                        , item_immuneDate.tv_choseContent.getText().toString()
                        , vetId);
            }
        }
    }

    @Override
    public void refreshText(String data, String id, int refreshType) {
        // Picking a shed clears the previous ear-number choice, its text and the old cattle list
        // before fetching the new shed's cattle. This prevents an ear number from another shed
        // from being submitted, and the ear-number picker waits for the new list.
        if (refreshType == 1) {
            cattleHouse_id = id;
            item_whereCowshed.tv_choseContent.setText(data);
            cattleInfo_id = null;
            mapList = null;
            item_choiceEarNum.tv_choseContent.setText("");
            mPresenter.getCattleInfo(id);

        } else if (refreshType == 2) {
            cattleInfo_id = id;
            item_choiceEarNum.tv_choseContent.setText(data);

        } else if (refreshType == 3) {
            deathTypeId = id;
            item_deathType.tv_choseContent.setText(data);

        } else if (refreshType == 4) {
            harmlessTypeId = id;
            item_innocuousTreatment.tv_choseContent.setText(data);

        } else if (refreshType == 5) {
            vetId = id;
            item_responsibleVeterinarian.tv_choseContent.setText(data);
        }
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> mapList) {
        // Only stores the list; the ear-number picker shows it the next time that row is clicked.
        this.mapList = mapList;
    }

    @Override
    public void showDeathType(ArrayList<Map<String, Object>> deathTypeList) {
        this.deathTypeList = deathTypeList;
    }

    @Override
    public void showharmlessType(ArrayList<Map<String, Object>> harmlessTypeList) {
        this.harmlessTypeList = harmlessTypeList;
    }

    /**
     * 检测表单填写提示
     */
    private boolean checkDeath() {
        // Checks run in form order and stop at the first empty row, so the toast names the topmost
        // missing field. They test the visible text rather than the stored ids; the first, for
        // instance, fails while no shed name is shown.
        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_choiceEarNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_deathType.tv_choseContent.getText().toString())) {
            toast("请选择死亡类型", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_innocuousTreatment.tv_choseContent.getText().toString())) {
            toast("请选择无害化处理", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_immuneDate.tv_choseContent.getText().toString())) {
            toast("请选择处理日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_responsibleVeterinarian.tv_choseContent.getText().toString())) {
            toast("请选择责任兽医", 1);
            return false;
        }

        return true;
    }
}
