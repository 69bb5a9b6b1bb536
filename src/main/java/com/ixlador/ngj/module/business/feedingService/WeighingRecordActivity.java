/*
 * Records a weight for selected cattle. The user picks a cowshed and a weighing type, selects ear
 * numbers on ChoiceEarNumActivity, types a weight, and picks a date and a staff member before
 * submitting through the feeding presenter. Weighing types are read from the aCache entry
 * "weighing_type". When that entry is absent, they are requested from DictionaryPresenter, and
 * successInfo caches them. Cowshed, type and staff choices come back through refreshText with
 * index 1 to 3. Ear numbers come back in onActivityResult for request code 2. The ear-number
 * screen opens only after a type has been chosen, because typeId decides the flag it is given.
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
import com.ixlador.ngj.library.click.Callback.RefreshTextInterface;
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
 * 称重记录activity
 */
public class WeighingRecordActivity extends BaseActivity implements View.OnClickListener, RefreshTextInterface, DictionaryContract.ViewInfo {

    private ItemChonse item_chose_cowshed;
    private ItemChonse item_weigh_type;
    private ItemChonse item_choice_earNum;
    private ItemEdit item_cattle_weight;
    private ItemChonse item_weigh_date;
    private ItemChonse item_recordPersonnel;
    private Button btn_handle;
    /**
     * Ids reported by the cowshed, type and staff pickers, and the values sent by addCattleWeight.
     * They stay null until their picker reports a choice.
     */
    private String cowshedId;
    private String typeId;
    private String recordPersonnelId;


    private DictionaryContract.Presenter mPresenter;
    /**
     * Weighing type options, shared between the type picker and the cache.
     */
    private ArrayList<Map<String, Object>> list;

    private FeedingContract.Presenter addPresenter;
    /**
     * Animal id text from ChoiceEarNumActivity with brackets removed. It is not cleared when the
     * cowshed or type changes, and only a new selection replaces it.
     */
    private String cattleId;






    @Override
    protected int getLayout() {
        return R.layout.activity_weighingrecord;
    }

    @Override
    protected void initData() {
        mPresenter = new DictionaryPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);

        // A cached list lets initView skip the dictionary request. Otherwise list stays null until
        // successInfo fills it.
        list= (ArrayList<Map<String, Object>>) aCache.getAsObject("weighing_type");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.weighingRecord);
        addBackButton().setOnClickListener(this);
        item_chose_cowshed = $(R.id.item_chose_cowshed);
        item_weigh_type = $(R.id.item_weigh_type);
        item_choice_earNum = $(R.id.item_choice_earNum);
        item_cattle_weight = $(R.id.item_cattle_weight);
        item_weigh_date = $(R.id.item_weigh_date);
        item_recordPersonnel = $(R.id.item_recordPersonnel);
        btn_handle = $(R.id.btn_handle);

        RxClickUtil.bindClick(item_chose_cowshed, this);
        RxClickUtil.bindClick(item_weigh_type, this);
        RxClickUtil.bindClick(item_choice_earNum, this);
        RxClickUtil.bindClick(item_weigh_date, this);
        RxClickUtil.bindClick(item_recordPersonnel, this);
        RxClickUtil.bindClick(btn_handle, this);

        //获取称重类型字典值
        if (list == null){
            // The result arrives in successInfo, which both fills list and caches it for later
            // visits.
            mPresenter.getInspectStatus("weighing_type");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read on every click, but only the save branch uses it, sending the raw typed text with
        // no number parsing.
        String cattleWeight=item_cattle_weight.editText.getText().toString();
        if (id == R.id.img_activity_left) { //后退
            this.finish();
        } else if (id == R.id.item_chose_cowshed) {//选择牛舍
            DialogUtil.showWheelView(mContext,(List<Map<String,Object>>)aCache.getAsObject("cattleHouse"),WeighingRecordActivity.this, 1);
        } else if (id == R.id.item_weigh_type) {//选择称重类型
            DialogUtil.showWheelView(mContext,list, WeighingRecordActivity.this, 2);
        } else if (id == R.id.item_choice_earNum) {//选择耳号
            Bundle bundle = new Bundle();
            // typeId "1" sends flag 1 and typeId "2" sends flag 2, both with resource 0 and the
            // current cowshedId. Request code 2 is the one onActivityResult matches. With no type
            // chosen, a toast asks for one. Any other typeId alongside a filled type text opens
            // nothing.
            if (typeId!=null){
                if (typeId.equals("1")){
                    bundle.putInt("resource",0);
                    bundle.putInt("flag",1);
                    bundle.putString("cowshedId",cowshedId);
                    openActivityForResult(ChoiceEarNumActivity.class,2,bundle);

                }else if (typeId.equals("2")){
                    bundle.putInt("resource",0);
                    bundle.putInt("flag",2);
                    bundle.putString("cowshedId",cowshedId);
                    openActivityForResult(ChoiceEarNumActivity.class,2,bundle);
                }
                else if(item_weigh_type.tv_choseContent.getText().toString().isEmpty()) {
                    toastShort(getResources().getString(R.string.choice_type));
                }
            }else {
                toastShort(getResources().getString(R.string.choice_type));

            }


        } else if (id == R.id.item_weigh_date) {//称重日期
            initTime.initTimePicker(mContext,item_weigh_date.tv_choseContent);
        } else if (id == R.id.item_recordPersonnel) {//记录人员
            DialogUtil.showWheelView(mContext,(List<Map<String,Object>>)aCache.getAsObject("recordStaff"),WeighingRecordActivity.this, 3);
        } else if (id == R.id.btn_handle) {
            // Submits only after every displayed field, including the typed weight, is non-empty.
            if (checkMessage()){
                //保存称重
                addPresenter.addCattleWeight(MainApplication.getInstance().getSid(),
                        cowshedId,
                        typeId,
                        cattleId,
                        cattleWeight,
                        item_weigh_date.tv_choseContent.getText().toString(),
                        recordPersonnelId);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with result code 200 is handled. Any other result leaves the shown ear
        // numbers and cattleId as they were.
        if (requestCode==2&&resultCode==200){
            String earNumChecked = data.getStringExtra("earNum");
            String cattleIdChecked = data.getStringExtra("id");
            // Strips every square bracket from both extras. For example, "[12, 15]" becomes "12,
            // 15", and that text is shown as-is and stored as cattleId.
            String earNumCheckedNew = earNumChecked.replace("[", "").replace("]", "");
            String cattleIdCheckeNewd = cattleIdChecked.replace("[", "").replace("]", "");
            item_choice_earNum.tv_choseContent.setText(earNumCheckedNew);
            cattleId=cattleIdCheckeNewd;
        }
    }

    @Override
    public void refreshText(String value, String id, int index) {
        // Changing the cowshed (1) or the type (2) blanks the shown ear numbers, so checkMessage
        // fails until new ones are picked. Index 3 stores the staff member.
        if (index == 1) {
            cowshedId=id;
            item_chose_cowshed.tv_choseContent.setText(value);
            item_choice_earNum.tv_choseContent.setText("");
        } else if (index == 2) {
            typeId = id;
            item_weigh_type.tv_choseContent.setText(value);
            item_choice_earNum.tv_choseContent.setText("");

        } else if (index == 3) {
            recordPersonnelId=id;
            item_recordPersonnel.tv_choseContent.setText(value);
        }

    }


    @Override
    public void successInfo(ArrayList<Map<String, Object>> values) {
        // Saving under "weighing_type" lets later openings of this screen load the list in
        // initData and skip the dictionary request.
        list=values;
        aCache.put("weighing_type",list);
    }


    /**
     * 校验添加是否为空
     * @return
     */
    private boolean checkMessage() {
        // Checks the fields in form order and stops at the first empty one, showing its toast. The
        // weight is read from the edit text rather than a picker text.
        if (TextUtils.isEmpty(item_chose_cowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", 1);
            return false;
        } else if (TextUtils.isEmpty(item_weigh_type.tv_choseContent.getText().toString())) {
            toast("请选择称重类型", 1);
            return false;
        } else if (TextUtils.isEmpty(item_choice_earNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", 1);
            return false;
        } else if (TextUtils.isEmpty(item_cattle_weight.editText.getText().toString())) {
            toast("请输入牛只体重", 1);
            return false;
        } else if (TextUtils.isEmpty(item_weigh_date.tv_choseContent.getText().toString())) {
            toast("请选择称重日期", 1);
            return false;
        } else if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        } else {
            return true;
        }
    }

}
