/*
 * Shows a form for recording a preeclampsia check on one cattle whose details arrive as intent
 * extras. On start it asks the presenter to load dictionary lists into the shared cache. Tapping a
 * choice item opens a wheel dialog over a cached list, and refreshText keeps the picked id and
 * shows its name. The submit button checks the shown texts, then hands the kept ids, date text,
 * focus flag and term to the presenter, which uploads them and handles navigation.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.preeclampsia;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback.RefreshTextInterface;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemAttention;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;

import java.util.List;
import java.util.Map;

public class PreeclampsiaOperationActivity extends BaseActivity implements View.OnClickListener, PreeclampsiaContract.View, RefreshTextInterface {
    private ItemChonse item_pregnancyType, item_pregnancyResult, item_pregnancyPersonnel, item_pregnancyDate;
    private ItemEdit itemTerm;
    private ItemCattle itemCattle;
    private ItemAttention itemAttention;
    private Button btn_handle;
    private PreeclampsiaContract.Presenter mPresenter;
    /**
     * The three ids are set by the wheel dialogs and are what gets submitted, not the displayed
     * names; title and cattleHouseId come from the intent extras.
     */
    private String pregnancyModeId, pregnancyResult, pregnancyPersonnelId, title, cattleHouseId;
    private String earNo, cattleId;
    /**
     * Holds "1" when the attention switch is on and "2" when it is off; it is set again on each
     * submit, just before validation.
     */
    private String isFocus;

    @Override
    protected int getLayout() {
        return R.layout.activity_preeclampsiaoperation;
    }

    @Override
    protected void initData() {
        mPresenter = new PreeclampsiaPresenter(mContext, this);
        Bundle bundle = getIntent().getExtras();
        // Without extras every field read here stays null, so the title, ear number and both ids
        // sent on submit would be null.
        if (bundle != null) {
            title = bundle.getString("title");
            earNo = bundle.getString("earNo");
            cattleHouseId = bundle.getString("cattleHouseId");
            cattleId = bundle.getString("cattleId");

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        itemCattle = $(R.id.item_cattle);
        itemAttention = $(R.id.item_attention);
        itemTerm = $(R.id.item_term);
        item_pregnancyType = $(R.id.item_pregnancyType);
        item_pregnancyResult = $(R.id.item_pregnancyResult);
        item_pregnancyPersonnel = $(R.id.item_pregnancyPersonnel);
        item_pregnancyDate = $(R.id.item_pregnancyDate);
        itemCattle.setContent(earNo);
        // The switch starts on, and the listener below shows the term field only while it is on,
        // which matches checkMessage asking for a term only in that state.
        itemAttention.switchAttention.setChecked(true);
        itemAttention.switchAttention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    itemTerm.setVisibility(View.VISIBLE);
                } else {
                    itemTerm.setVisibility(View.GONE);
                }

            }
        });
        item_pregnancyPersonnel.setOnClickListener(this);
        item_pregnancyType.setOnClickListener(this);
        item_pregnancyResult.setOnClickListener(this);
        item_pregnancyDate.setOnClickListener(this);
        btn_handle = $(R.id.btn_handle);
        btn_handle.setOnClickListener(this);
        // Fills the "preeclampsia" and "pregnancy_results" cache entries that the type and result
        // dialogs read below.
        mPresenter.getPregnancyTestDict("preeclampsia", "pregnancy_results", "cow_cattle_screening");
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        String term = itemTerm.editText.getText().toString();
        if (i == R.id.img_activity_left) {
            finish();
        } else if (i == R.id.item_pregnancyPersonnel) {
            // The last argument tells refreshText which field the pick belongs to: 3 for
            // personnel, 1 for type and 2 for result.
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 3);
        } else if (i == R.id.item_pregnancyType) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("preeclampsia"), this, 1);
        } else if (i == R.id.item_pregnancyResult) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("pregnancy_results"), this, 2);
        } else if (i == R.id.item_pregnancyDate) {
            // The picker writes the chosen date as text into this item, and that text is what gets
            // submitted; checkMessage does not look at it.
            initTime.initTimePicker(mContext, item_pregnancyDate.tv_choseContent);
        } else if (i == R.id.btn_handle) {
            if (itemAttention.switchAttention.isChecked()) {
                isFocus = "1";
            } else {
                isFocus = "2";
            }
            if (checkMessage(isFocus)) {
                // The current field values are sent as they are; for example, with the switch off
                // isFocus is "2", and the hidden term text is still passed along.
                mPresenter.addPregnancyTest(MainApplication.getInstance().getSid(), cattleHouseId, cattleId, pregnancyModeId, pregnancyResult
                        , item_pregnancyDate.tv_choseContent.getText().toString(), pregnancyPersonnelId, isFocus, term);
            }

        }
    }

    @Override
    public void refreshText(String Content, String Id, int index) {
        // Called back by the wheel dialog, where index 1, 2 or 3 selects the field; the id is kept
        // for submission and the content is shown. Any other index is ignored.
        if (index == 1) {
            pregnancyModeId = Id;
            item_pregnancyType.tv_choseContent.setText(Content);

        } else if (index == 2) {
            pregnancyResult = Id;
            item_pregnancyResult.tv_choseContent.setText(Content);
        } else if (index == 3) {
            pregnancyPersonnelId = Id;
            item_pregnancyPersonnel.tv_choseContent.setText(Content);
        }
    }

    /**
     * 判断信息是否填写完整
     */
    private boolean checkMessage(String isFocus) {
        // Checks the visible texts in order and stops at the first empty one with its own toast,
        // so only one message shows at a time.
        if (TextUtils.isEmpty(item_pregnancyType.tv_choseContent.getText().toString())) {
            toast("请选择妊检方式", 1);
            return false;
        } else if (TextUtils.isEmpty(item_pregnancyResult.tv_choseContent.getText().toString())) {
            toast("请选择妊检结果", 1);
            return false;
        } else if (TextUtils.isEmpty(item_pregnancyPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择妊检人员", 1);
            return false;
        } else if (isFocus.equals("1") && TextUtils.isEmpty(itemTerm.editText.getText().toString())) {
            toast("请输入关注期限", 1);
            return false;
        }
        return true;
    }
}
