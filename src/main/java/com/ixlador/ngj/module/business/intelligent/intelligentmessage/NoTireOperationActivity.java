/*
 * Records the culling (淘汰) of the animal described by the intent extras. initData reads the title,
 * ear tag, pen id and cattle id and builds the presenter. initView binds the rows, and the
 * attention switch shows or hides the term field. The staff picker returns the chosen id through
 * refreshText, and the date picker writes into its row. On submit, the switch becomes the isFocus
 * flag, checkEliminate validates the fields against that flag, and addEliminate sends cattle id,
 * staff id, date, flag and term. The outcome returns as a toast through success or fild.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemAttention;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoTireOperationActivity extends BaseActivity implements View.OnClickListener,OperationContract.View ,Callback.RefreshTextInterface {
    private ItemCattle itemCattle;
    private ItemAttention itemAttention;
    private ItemChonse item_recordPersonnel,item_notireDate,item_nonFetalTreatment;
    private ItemEdit itemTerm;
    private Button btn_handle;
    /**
     * isFocus is assigned only in the submit branch, just before it is validated and sent.
     * recordPersonnelId is assigned only by refreshText.
     */
    private String title,cattleHouseId,cattleId,earNo,isFocus,focusDay,recordPersonnelId;
    private OperationContract.Presenter mPresenter;
    @Override
    protected void initData() {
        // The presenter gets this activity as its View, so results come back through success and
        // fild.
        mPresenter = new OperationPresenter(mContext, this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title             = extras.getString("title");        //标题
            earNo             = extras.getString("earNo");        //耳标号
            cattleHouseId     = extras.getString("cattleHouseId");//牛栏id
            cattleId          = extras.getString("cattleId");     //牛id
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        itemCattle          = $(R.id.item_cattle);
        itemAttention       = $(R.id.item_attention);
        itemTerm            = $(R.id.item_term);
        item_recordPersonnel= $(R.id.item_recordPersonnel);
        item_notireDate     = $(R.id.item_notireDate);
        itemCattle.setContent(earNo);
        // Set before the listener is attached, so this initial check raises no callback; the term
        // row's starting visibility comes from the layout.
        itemAttention.switchAttention.setChecked(true);

        itemAttention.switchAttention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Hiding the term row does not clear its text, and onClick still reads and
                    // sends that text.
                    itemTerm.setVisibility(View.VISIBLE);
                }else{
                    itemTerm.setVisibility(View.GONE);
                }
            }
        });
        item_recordPersonnel.setOnClickListener(this);
        item_notireDate.setOnClickListener(this);
        btn_handle       = $(R.id.btn_handle);
        btn_handle.setOnClickListener(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notireoperation;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The term text is read before the branch. When the switch is off, it is still passed to
        // addEliminate, whatever it holds.
        String text = itemTerm.editText.getText().toString();
        if(id == R.id.img_activity_left) {
            //返回键
            finish();
        } else if (id == R.id.item_recordPersonnel) {
            //记录人员
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 1);
        } else if (id == R.id.item_notireDate) {
            //初始化淘汰日期
            initTime.initTimePicker(mContext,item_notireDate.tv_choseContent);
        } else if (id == R.id.btn_handle) {
            //关注开关
            if (itemAttention.switchAttention.isChecked()) {
                // Switch on maps to "1" and off to "2". checkEliminate treats only "1" as
                // requiring a term, so turning attention off lets an empty term pass.
                isFocus = "1";

            } else {
                isFocus = "2";
            }
            if(checkEliminate(isFocus)) {
                // The pen id and ear tag are not part of this call; only cattleId identifies the
                // animal.
                mPresenter.addEliminate(MainApplication.getInstance().getSid(),cattleId,recordPersonnelId,item_notireDate.tv_choseContent.getText().toString(),isFocus,text);
            }

        }
    }

    @Override
    public void success(String message) {
        toastLong(message);
    }

    @Override
    public void fild(String message) {
        toastLong(message);
    }

    @Override
    public void showCattleScreen(ArrayList<Map<String, Object>> cattleHouseScreen) {

    }

    @Override
    public void refreshText(String str, String recordPersonnelId, int flag) {
        // Flag 1 matches the staff picker opened in onClick, so the stored id and the shown name
        // change together. Other flags are ignored.
        switch (flag) {
            case 1:
                this.recordPersonnelId = recordPersonnelId;
                item_recordPersonnel.tv_choseContent.setText(str);
                break;
        }

    }

    /**
     *校验页面信息，不能有空字段
     * @param isTier
     * @return
     */
    private boolean checkEliminate(String isTier) {
        // Checks run staff, then date, then term. For example, with the switch on and all fields
        // blank, only the staff toast appears; after picking staff and a date, the term toast
        // comes next.
        if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_notireDate.tv_choseContent.getText().toString())) {
            toast("请选择淘汰日期", 1);
            return false;
        }
        // isTier is never null here because onClick sets isFocus to "1" or "2" just before
        // calling.
        if (isTier.equals("1")) {
            if(TextUtils.isEmpty(itemTerm.editText.getText().toString())) {
                toast("请输入关注期限", 1);
                return false;
            }
        }
        return true;
    }
}
