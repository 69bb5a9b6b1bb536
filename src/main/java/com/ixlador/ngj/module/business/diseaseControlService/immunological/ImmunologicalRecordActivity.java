/*
 * Collects one immunization record through a form of pickers and submits it through the presenter.
 * Each picker opens a wheel dialog with a type code from 1 to 5, and refreshText uses that code to
 * store the chosen id and show its text. Choice lists come partly from the ACache and partly from
 * the presenter, which pushes immunization names and a shed's cattle back through the show
 * methods. Submitting first checks that every picker shows text, then sends the stored ids.
 */
package com.ixlador.ngj.module.business.diseaseControlService.immunological;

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
 * <p>类描述：免疫记录<p>
 */
public class ImmunologicalRecordActivity extends BaseActivity implements View.OnClickListener,Callback.RefreshTextInterface,
        ImmunologicalContract.View {

    private ItemChonse item_whereCowshed;
    private ItemChonse item_choiceEarNum;
    private ItemChonse item_immuneName;
    private ItemChonse item_usePrescription;
    private ItemEdit item_medicine;
    private ItemChonse item_immuneDate;
    private ItemChonse item_immune_personnel;
    private Button btn_handle;
    /**
     * Ids returned by the wheel pickers; these, not the shown texts, are what gets submitted, and
     * each stays null until its picker is used.
     */
    private String cattleHouse_id;
    private String cattleInfo_id;
    private String immName_id;
    private String pres_id;
    private String immune_personnelId;
    /**
     * nameList holds immunization names, presList prescriptions read from the cache, and mapList
     * the cattle of the chosen shed, which is null until a shed's cattle arrive.
     */
    private ArrayList<Map<String, Object>> nameList;
    private ArrayList<Map<String, Object>> presList;
    private ArrayList<Map<String, Object>> mapList;
    private ImmunologicalContract.Presenter mPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_immunologicalrecord;
    }

    @Override
    protected void initData() {
        // initView calls mPresenter, so it has to be created here before the view setup runs.
        mPresenter = new ImmunologicalPresenter(mContext,this);
        // Both casts read cached objects and give null if nothing is stored under that key yet; a
        // later showImmunName replaces nameList.
        nameList = (ArrayList<Map<String, Object>>) aCache.getAsObject("getImmName");
        presList = (ArrayList<Map<String, Object>>) aCache.getAsObject("getPrescription");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.immunologicalRecord);
        addBackButton().setOnClickListener(this);
        item_whereCowshed = $(R.id.item_whereCowshed);
        item_choiceEarNum = $(R.id.item_choiceEarNum);
        item_immuneName = $(R.id.item_immuneName);
        item_usePrescription = $(R.id.item_usePrescription);
        item_medicine = $(R.id.item_medicine);
        item_immuneDate = $(R.id.item_immuneDate);
        item_immune_personnel = $(R.id.item_immune_personnel);
        btn_handle = $(R.id.btn_handle);
        item_whereCowshed.setOnClickListener(this);
        item_choiceEarNum.setOnClickListener(this);
        item_immuneName.setOnClickListener(this);
        item_usePrescription.setOnClickListener(this);
        item_immuneDate.setOnClickListener(this);
        item_immune_personnel.setOnClickListener(this);
        btn_handle.setOnClickListener(this);
        // Refreshes the immunization names; a non-empty reply replaces nameList and updates the
        // cache.
        mPresenter.getProductDictByType("immune_name");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read on every click but used only by the submit branch; checkImm does not look at this
        // field, so an empty amount is sent as an empty string.
        final String medicinesQuantity = item_medicine.editText.getText().toString();
        // The type code passed to each picker decides in refreshText which field the choice fills:
        // 1 shed, 2 ear number, 3 immunization name, 4 prescription, 5 staff.
        if (id == R.id.img_activity_left){
            finish();
        }else if (id == R.id.item_whereCowshed){
            //选择牛舍
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"),this,1);

        }else if (id == R.id.item_choiceEarNum){
            //选择耳号
            DialogUtil.showWheelView(mContext,mapList,this,2);

        }else if (id == R.id.item_immuneName){
              //选择免疫名称
            DialogUtil.showWheelView(mContext,nameList,this,3);
        }else if (id == R.id.item_usePrescription){
            //选择用方
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("prescription"),
                    this, 4);

        }else if (id == R.id.item_immuneDate){
            //选择免疫日期
            initTime.initTimePicker(mContext,item_immuneDate.tv_choseContent);

        }else if (id == R.id.item_immune_personnel){
            //选择免疫人员
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"),
                    this, 5);

        }else if (id == R.id.btn_handle){
            //提交免疫记录
            boolean result = checkImm();
            // Submits only when every picker shows text; otherwise checkImm has already shown a
            // toast for the first empty field.
            if (result){
                // The farm id comes from the application's sid, and the date is sent exactly as
                // the date picker wrote it into the field.
                mPresenter.addCattleImmune(MainApplication.getInstance().getSid(),cattleHouse_id,cattleInfo_id,
                        immName_id,pres_id,medicinesQuantity,item_immuneDate.tv_choseContent.getText().toString(),
                        immune_personnelId);
            }

        }
    }

    @Override
    public void refreshText(String content, String code, int type) {
        // type matches the code given to showWheelView in onClick; any other value is ignored.
        if (type == 1){
            //选择牛舍
            cattleHouse_id = code;
            item_whereCowshed.tv_choseContent.setText(content);
            // Changing the shed clears the ear number because the cattle list belongs to the shed,
            // then fetches the new shed's cattle; for example picking shed A, then cow 12, then
            // shed B leaves the ear-number field empty until a cow in B is picked.
            cattleInfo_id = null;
            item_choiceEarNum.tv_choseContent.setText("");
            mPresenter.getCattleInfo(cattleHouse_id);
        }else if (type == 2){
            //选择耳号
            cattleInfo_id = code;
            item_choiceEarNum.tv_choseContent.setText(content);
        }else if (type == 3){
            //选择免疫名称
            immName_id = code;
            item_immuneName.tv_choseContent.setText(content);
        }
        else if (type == 4){
            //选择用方
            pres_id = code;
            item_usePrescription.tv_choseContent.setText(content);
        }
        else if (type == 5){
            //选择免疫人员
            immune_personnelId = code;
            item_immune_personnel.tv_choseContent.setText(content);
        }
    }

    @Override
    public void showImmunName(ArrayList<Map<String, Object>> mapList) {
        // Only stores the list; the picker reads it the next time the immunization-name field is
        // clicked.
        this.nameList = mapList;
    }

    @Override
    public void showPrescription(ArrayList<Map<String, Object>> mapList) {
        this.presList = mapList;
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> mapList) {
        // The ear-number picker opened after this call shows the new shed's cattle.
        this.mapList = mapList;
    }

    /**
     * Checks the shown text of each picker in screen order and stops at the first empty one,
     * toasting its prompt and returning false; for example with shed and ear number picked but no
     * immunization name, the third check fails and the later fields are not checked.
     */
    private boolean checkImm() {
        String choiceCowshed = item_whereCowshed.tv_choseContent.getText().toString();
        if (TextUtils.isEmpty(choiceCowshed)) {
            toast("请选择牛舍",1);
            return false;
        }
        String choiceEarNum = item_choiceEarNum.tv_choseContent.getText().toString();
        if (TextUtils.isEmpty(choiceEarNum)) {
            toast("请选择耳号",1);
            return false;
        }
        String choiceImmName = item_immuneName.tv_choseContent.getText().toString();
        if (TextUtils.isEmpty(choiceImmName)) {
            toast("请选择免疫名称",1);
            return false;
        }
        String choiceUseMethod = item_usePrescription.tv_choseContent.getText().toString();
        if (TextUtils.isEmpty(choiceUseMethod)) {
            toast("请选择处方",1);
            return false;
        }
        String immuneDate = item_immuneDate.tv_choseContent.getText().toString();
        if (TextUtils.isEmpty(immuneDate)) {
            toast("请选择免疫日期",1);
            return false;
        }
        String choiceImmunePersonnel = item_immune_personnel.tv_choseContent.getText().toString();
        if (TextUtils.isEmpty(choiceImmunePersonnel)) {
            toast("请选择免疫人员",1);
            return false;
        }
        return true;
    }

}
