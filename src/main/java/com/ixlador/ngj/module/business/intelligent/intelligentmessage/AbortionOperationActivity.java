/*
 * Form screen for recording an abortion: the title comes from the intent extra "title", the fields
 * are picked with wheel and time pickers, and the handle button submits through
 * OperationPresenter. initView reads title, which initData sets, so the title only appears if
 * initData runs first; without extras it stays null. The attention switch starts on and toggles
 * whether the term field is visible. Results come back through success and fild, and both show a
 * long toast. showCattleList does nothing on this screen.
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

/**
 * 流产
 */

public class AbortionOperationActivity extends BaseActivity implements View.OnClickListener
        , OperationContract.View {

    private ItemCattle itemCattle;
    private ItemAttention itemAttention;
    private ItemEdit itemTerm;
    private ItemChonse item_abortionReason, item_abortionDate, item_observationPersonnel;
    private Button btn_handle;
    private OperationContract.Presenter mPresenter;
    private String title;


    @Override
    protected void initData() {
        // The presenter gets the context and the view as separate arguments.
        mPresenter = new OperationPresenter(mContext, this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Stays null if the extras lack "title".
            title = bundle.getString("title");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);

        itemCattle = $(R.id.item_cattle);
        itemAttention = $(R.id.item_attention);
        itemTerm = $(R.id.item_term);
        item_abortionReason = $(R.id.item_abortionReason);
        item_abortionDate = $(R.id.item_abortionDate);
        item_observationPersonnel = $(R.id.item_observationPersonnel);
        // The cattle row always shows the same fixed text.
        itemCattle.setContent("YT-10086222");
        // Checked before the listener is attached, so this initial state does not fire
        // onCheckedChanged, and itemTerm keeps its layout visibility.
        itemAttention.switchAttention.setChecked(true);
        itemAttention.switchAttention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching attention off hides the term field with GONE, which also removes its
                // space from the layout.
                if (isChecked) {
                    itemTerm.setVisibility(View.VISIBLE);
                } else {
                    itemTerm.setVisibility(View.GONE);
                }
            }
        });
        item_abortionReason.setOnClickListener(this);
        item_abortionDate.setOnClickListener(this);
        item_observationPersonnel.setOnClickListener(this);
        btn_handle = $(R.id.btn_handle);
        btn_handle.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_activity_left:
                finish();
                break;
            case R.id.item_abortionReason:
                // Hands the picker the row's content text view.
                BusinessDataUtils.showWheelView(mContext, item_abortionReason.tv_choseContent);
                break;
            case R.id.item_abortionDate:
                // The date row uses the time picker and passes it the row's content text view.
                initTime.initTimePicker(mContext, item_abortionDate.tv_choseContent);
                break;
            case R.id.item_observationPersonnel:
                BusinessDataUtils.showWheelView(mContext, item_observationPersonnel.tv_choseContent);
                break;
            case R.id.btn_handle:
                // Submits with operation code 12. No field values are passed in this call.
                mPresenter.setCattleOperation(12);
                break;
        }
    }

    @Override
    public void success(String msg) {
        toastLong(msg);
    }

    /**
     * Failure messages are shown as the same long toast as successes.
     */
    @Override
    public void fild(String msg) {
        toastLong(msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_abortionoperation;
    }

    /**
     * Nothing is done with the list on this screen.
     */
    @Override
    public void showCattleScreen(ArrayList<Map<String, Object>> list) {

    }
}
