/*
 * Shows an oestrus (发情) record form with date, type, observer and an attention switch with a term
 * field. The date row uses initTime.initTimePicker, and the type and observer rows use
 * BusinessDataUtils.showWheelView; each fills its own text view, so no ids are kept. The switch
 * only toggles the term row's visibility. Submitting calls the presenter's setCattleOperation with
 * type 5 and passes none of the form values, and responses arrive as toasts through success or
 * fild.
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

public class OestrusOperationActivity extends BaseActivity implements View.OnClickListener,OperationContract.View {
    private ItemCattle itemCattle;
    private ItemAttention itemAttention;
    private ItemChonse item_oestrusDate,item_oestrusType,item_observationPersonnel;
    private ItemEdit itemTerm;
    private Button btn_handle;
    private String title;
    private OperationContract.Presenter mPresenter;
    @Override
    protected void initData() {
        // The presenter holds this activity as its View, so success and fild receive its results.
        mPresenter = new OperationPresenter(mContext, this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title                 = extras.getString("title");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        itemCattle    = $(R.id.item_cattle);
        itemAttention = $(R.id.item_attention);
        itemTerm      = $(R.id.item_term);
        item_oestrusDate  = $(R.id.item_oestrusDate);
        item_oestrusType  = $(R.id.item_oestrusType);
        item_observationPersonnel = $(R.id.item_observationPersonnel);
        btn_handle       = $(R.id.btn_handle);
        // The cattle row shows a fixed text; no ear tag is read from the extras here.
        itemCattle.setContent("YT-10086222");
        // Checked before the listener exists, so no callback runs for this starting state.
        itemAttention.switchAttention.setChecked(true);
        itemAttention.switchAttention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    itemTerm.setVisibility(View.VISIBLE);
                }else{
                    itemTerm.setVisibility(View.GONE);
                }
            }
        });
        item_oestrusDate.setOnClickListener(this);
        item_oestrusType.setOnClickListener(this);
        item_observationPersonnel.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oestrusoperation;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.img_activity_left) {
            //返回键
            finish();
        } else if (id == R.id.item_oestrusDate) {
            //发情日期
            initTime.initTimePicker(mContext,item_oestrusDate.tv_choseContent);
        } else if (id == R.id.item_oestrusType) {
            //发情类型
            BusinessDataUtils.showWheelView(mContext,item_oestrusType.tv_choseContent);
        } else if (id == R.id.item_observationPersonnel) {
            //观察人员
            BusinessDataUtils.showWheelView(mContext,item_observationPersonnel.tv_choseContent);
        } else if (id == R.id.btn_handle) {
            // Type 5 is the sole argument; the chosen date, type, observer, switch state and term
            // are not passed.
            mPresenter.setCattleOperation(5);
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
