/*
 * Runs the perinatal reminder form for one cow. The cattle, house and title come from intent
 * extras, formulas load through the presenter at start, and the vet and formula pickers report
 * back through refreshText with a type code. The submit button turns the attention switch into a
 * focus flag, validates the chosen fields and sends everything through the presenter's
 * eight-argument addPerinatal, which handles navigation on success.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.perinatal;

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

public class PerinatalReminderOperationActivity extends BaseActivity implements View.OnClickListener, PerinatalContract.View, Callback.RefreshTextInterface {
    private String title;
    private ItemCattle itemCattle;
    private ItemAttention itemAttention;
    private ItemChonse item_useFormula;//饲料
    private ItemChonse item_perinatalDate;//日期
    private ItemChonse item_responsibleVeterinarian;//责任
    private ItemEdit itemTerm;// 关注期限
    private Button btn_handle;
    /**
     * Filled by successFormulaList once the request started at the end of initView returns, and
     * null until then.
     */
    private ArrayList<Map<String, Object>> formulaList;//饲料列表
    private String earNo;
    private String formulaId;// 饲料id
    private String cattleHouseId, cattleId;
    private PerinatalContract.Presenter mPresenter;
    /**
     * Holds 1 when the attention switch is on and 2 when it is off, and is recomputed on each
     * submit tap.
     */
    private String isFocus;
    private String responsibleVeterinarianId;// 责任兽医id


    @Override
    protected int getLayout() {
        return R.layout.activity_perinatalperation;
    }

    @Override
    protected void initData() {

        mPresenter = new PerinatalPresenter(mContext, this);
        // Missing extras leave the title, ear number and ids null, and they are sent to the server
        // as they are.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            title = bundle1.getString("title");
            earNo = bundle1.getString("earNo");
            cattleHouseId = bundle1.getString("cattleHouseId");
            cattleId = bundle1.getString("cattleId");
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        itemCattle = $(R.id.item_cattle);
        itemAttention = $(R.id.item_attention);
        itemTerm = $(R.id.item_term);
        item_useFormula = $(R.id.item_useFormula);
        item_perinatalDate = $(R.id.item_perinatalDate);
        item_responsibleVeterinarian = $(R.id.item_responsibleVeterinarian);
        itemCattle.setContent(earNo);
        // The switch starts on, so a term is required by default, and the listener only toggles
        // the term field's visibility on later changes.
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
        item_responsibleVeterinarian.setOnClickListener(this);
        item_useFormula.setOnClickListener(this);
        item_perinatalDate.setOnClickListener(this);
        btn_handle = $(R.id.btn_handle);
        btn_handle.setOnClickListener(this);
        // Starts the formula load, and the result arrives asynchronously in successFormulaList.
        mPresenter.getFeedingMsg(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The term is read on every click, but only the submit branch uses it.
        String term = itemTerm.editText.getText().toString();
        if (id == R.id.img_activity_left) {
            finish();
        } else if (id == R.id.item_responsibleVeterinarian) {// 责任兽医
            List<Map<String, Object>> personList = (List<Map<String, Object>>) aCache.getAsObject("doctors");
            // Picker type 2 marks the vet choice, which refreshText uses to store the vet id.
            DialogUtil.showWheelView(mContext, personList, this, 2);

        } else if (id == R.id.item_useFormula) {// 饲料

            // Type 1 routes the selection to formulaId in refreshText.
            DialogUtil.showWheelView(mContext, formulaList, this, 1);

        } else if (id == R.id.item_perinatalDate) {// 时间

            // The time picker is given the date field's text view to fill, and that text is
            // submitted verbatim.
            initTime.initTimePicker(mContext, item_perinatalDate.tv_choseContent);

        } else if (id == R.id.btn_handle) {//围产期需要关注的
            if (itemAttention.switchAttention.isChecked()) {
                isFocus = "1";
            } else {
                isFocus = "2";
            }
            // The term is sent even when focus is off, in which case it is not checked and may be
            // empty.
            if (checkMessage(isFocus)) {
                mPresenter.addPerinatal(MainApplication.getInstance().getSid(), cattleHouseId, cattleId, formulaId,
                        item_perinatalDate.tv_choseContent.getText().toString(), responsibleVeterinarianId, isFocus, term);

            }
        }

    }

    @Override
    public void successFormulaList(ArrayList<Map<String, Object>> formulaList) {
        this.formulaList = formulaList;
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> cattleList) {

    }

    /**
     * Receives picker results as a label and an id. Type 1 sets the formula, type 2 sets the vet,
     * and other types are ignored.
     */
    @Override
    public void refreshText(String content, String id, int type) {
        if (type == 1) {
            formulaId = id;
            item_useFormula.tv_choseContent.setText(content);// 饲料
        } else if (type == 2) {
            responsibleVeterinarianId = id;
            item_responsibleVeterinarian.tv_choseContent.setText(content);// 责任兽医
        }

    }

    /**
     * Checks run in the order formula, date, vet, then term, and the first empty one shows its
     * toast and blocks the submit. It checks the shown text, not the stored ids.
     */
    private boolean checkMessage(String isFocus) {

        if (TextUtils.isEmpty(item_useFormula.tv_choseContent.getText().toString())) {
            toast("请选择配方", 1);
            return false;
        }

        if (TextUtils.isEmpty(item_perinatalDate.tv_choseContent.getText().toString())) {
            toast("请选择围产日期", 1);
            return false;
        }


        if (TextUtils.isEmpty(item_responsibleVeterinarian.tv_choseContent.getText().toString())) {
            toast("请选择责任兽医", 1);
            return false;
        }

        // A term is required only when focus is 1, that is, when the attention switch is on.
        if (isFocus.equals("1") && TextUtils.isEmpty(itemTerm.editText.getText().toString())) {
            toast("请输入关注期限", 1);
            return false;
        }

        return true;
    }
}
