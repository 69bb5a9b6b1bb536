/*
 * Shows an immunization-style form for a cattle operation: project, drug, method, date, and a
 * follow-up switch with a term field. Picker rows fill their own text views through
 * BusinessDataUtils.showWheelView or initTime.initTimePicker, so the activity keeps no field
 * values of its own. The attention switch only toggles whether the term row is visible. Submitting
 * reads none of the fields; it calls the presenter's setCattleOperation with type 1, and the
 * results come back as toasts through success or fild.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.view.ItemAttention;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.util.BusinessDataUtils;

import java.util.ArrayList;
import java.util.Map;

public class EmergencyOperationActivity extends BaseActivity implements View.OnClickListener,OperationContract.View{
    private ItemCattle itemCattle;
    private ItemAttention itemAttention;
    private ItemChonse itemProject,itemImmunization,itemmethod,itemImmunizationDate;
    private ItemEdit itemTerm;
    private Button btn_handle;
    private String title;
    private OperationContract.Presenter mPresenter;
    @Override
    protected void initData() {
        // The presenter receives this activity as its View, so its replies land in success and
        // fild.
        mPresenter = new OperationPresenter(mContext, this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title                = extras.getString("title");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        itemCattle    = $(R.id.item_cattle);
        itemAttention = $(R.id.item_attention);
        itemTerm      = $(R.id.item_term);
        itemProject      = $(R.id.item_project);
        itemImmunization = $(R.id.item_immunization);
        itemmethod       = $(R.id.item_method);
        itemImmunizationDate = $(R.id.item_immunizationDate);
        btn_handle       = $(R.id.btn_handle);
        // The cattle row shows a fixed text rather than a value taken from the extras.
        itemCattle.setContent("YT-10086222");
        // The switch is turned on before its listener is attached, so this first state fires no
        // callback. The term row's starting visibility therefore comes from the layout.
        itemAttention.switchAttention.setChecked(true);
        itemAttention.switchAttention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // GONE hides the term row and frees its space. Any text already typed stays in the
                // field.
                if(isChecked){
                    itemTerm.setVisibility(View.VISIBLE);
                }else{
                    itemTerm.setVisibility(View.GONE);
                }
            }
        });
        itemProject.setOnClickListener(this);
        itemImmunization.setOnClickListener(this);
        itemmethod.setOnClickListener(this);
        itemImmunizationDate.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_castrationoperation;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.img_activity_left) {
            //返回键
            finish();
        } else if (id == R.id.item_project) {
            //防疫项目
            BusinessDataUtils.showWheelView(mContext,itemProject.tv_choseContent);
        } else if (id == R.id.item_immunization) {
            //初始化防疫药品
            BusinessDataUtils.showWheelView(mContext,itemImmunization.tv_choseContent);
        } else if (id == R.id.item_method) {
            //初始化防疫方式
            BusinessDataUtils.showWheelView(mContext,itemmethod.tv_choseContent);
        } else if (id == R.id.item_immunizationDate) {
            //初始化防疫时间
            initTime.initTimePicker(mContext,itemImmunizationDate.tv_choseContent);
        } else if (id == R.id.btn_handle) {
            // Type 1 is the only data handed to the presenter; the picked project, drug, method
            // and date are not passed.
            mPresenter.setCattleOperation(1);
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
}
