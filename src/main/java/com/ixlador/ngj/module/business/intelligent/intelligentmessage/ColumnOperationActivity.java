/*
 * Records a cattle leaving the pen (出栏) for the animal described by the intent extras. initData
 * reads the title, ear tag, pen id and cattle id and creates the presenter. initView binds the
 * rows and sends their clicks to onClick. The staff picker reports back through refreshText, which
 * stores the chosen id next to the shown name, while the date picker writes straight into its row.
 * The submit button runs checkMessage, then passes the fields to the presenter's addCattleOut, and
 * the outcome returns as a toast through success or fild.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ColumnOperationActivity extends BaseActivity implements View.OnClickListener,OperationContract.View ,Callback.RefreshTextInterface{
    private ItemCattle itemCattle;
    private ItemChonse item_columnDate,item_recordPersonnel;
    private ItemEdit item_columnWeight;
    private Button btn_handle;
    /**
     * Id of the picked record staff member, set only in refreshText. It stays null until a pick is
     * made; checkMessage tests the shown name, not this id.
     */
    private String recordPersonnelId;
    private String title,cattleHouseId,cattleId,earNo;
    private OperationContract.Presenter mPresenter;
    @Override
    protected void initData() {
        // The presenter gets this activity as its View, so its replies arrive at success and fild.
        mPresenter = new OperationPresenter(mContext, this);
        Bundle extras = getIntent().getExtras();
        // Without extras, the title and all three ids stay null and are later passed on as null.
        if (extras != null) {
            title             = extras.getString("title");     //标题
            earNo             = extras.getString("earNo");     //耳标号
            cattleHouseId     = extras.getString("cattleHouseId");  //牛栏id
            cattleId          = extras.getString("cattleId");  //牛id
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        itemCattle    = $(R.id.item_cattle);
        item_columnDate  = $(R.id.item_columnDate);
        item_recordPersonnel  = $(R.id.item_recordPersonnel);
        item_columnWeight  = $(R.id.item_columnWeight);
        itemCattle.setContent(earNo);
        item_columnDate.setOnClickListener(this);
        item_recordPersonnel.setOnClickListener(this);
        btn_handle       = $(R.id.btn_handle);
        btn_handle.setOnClickListener(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_columnoperation;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The weight text is read on every click, whatever view was tapped, but only the submit
        // branch uses it. It may be empty, because checkMessage does not test it.
        String text=item_columnWeight.editText.getText().toString();
        if(id == R.id.img_activity_left) {
            //返回键
            finish();
        } else if (id == R.id.item_recordPersonnel) {
            //记录人员
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 1);
        } else if (id == R.id.item_columnDate) {
            //初始化出栏日期
            initTime.initTimePicker(mContext,item_columnDate.tv_choseContent);
        } else if (id == R.id.btn_handle) {
            // Submission happens only when both the date row and the staff row show text. The
            // fourth argument is always the fixed type "1".
            if(checkMessage()) {
                mPresenter.addCattleOut(MainApplication.getInstance().getSid(),cattleHouseId,earNo
                        ,"1",text,item_columnDate.tv_choseContent.getText().toString(),recordPersonnelId);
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
        // Flag 1 matches the last argument given to DialogUtil.showWheelView in onClick. Any other
        // flag is ignored, so the id and its label are updated together only for the staff picker.
        switch (flag) {
            case 1:
                this.recordPersonnelId = recordPersonnelId;
                item_recordPersonnel.tv_choseContent.setText(str);
                break;

        }

    }

    /**
     * 校验页面信息，不能有空字段
     * @return
     */
    private boolean checkMessage() {
        // Checks run date first, then staff. With both rows empty, only the date toast appears; a
        // true result needs both rows non-empty.
        if (TextUtils.isEmpty(item_columnDate.tv_choseContent.getText().toString())) {
            toast("请选择出栏日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        }
        return true;
    }
}
