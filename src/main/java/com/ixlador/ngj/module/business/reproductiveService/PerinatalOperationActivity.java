/*
 * Records a perinatal operation: the user picks a cowshed, a cow from that shed, a feeding
 * formula, a date and a responsible veterinarian, then submits them through the perinatal
 * presenter. Each wheel picker reports back through refreshText with a type code (1 formula, 2
 * veterinarian, 3 cowshed, 4 cattle), which stores the chosen id and shows the chosen text.
 * Picking a cowshed asks the presenter for that shed's cattle, and the reply lands in cattleList
 * through showCattleInfo, so the cattle picker only has content after a cowshed is chosen.
 * Submitting runs checkMessage first and calls addPerinatal only when it passes.
 */
package com.ixlador.ngj.module.business.reproductiveService;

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
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.perinatal.PerinatalContract;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.perinatal.PerinatalPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 围产期操作界面
 */

public class PerinatalOperationActivity extends BaseActivity
        implements View.OnClickListener,
        PerinatalContract.View, Callback.RefreshTextInterface {
    private String isFocus;
    private ItemChonse item_chose_cowshed;
    private ItemChonse itemCattle;
    private ItemChonse item_useFormula;
    private ItemChonse item_perinatalDate;
    private ItemChonse item_responsibleVeterinarian;
    private Button btn_handle;
    private PerinatalContract.Presenter mPresenter;
    /**
     * Cattle of the last chosen cowshed, replaced whole by each showCattleInfo reply; it is null
     * until the first reply and is handed to the cattle picker as it is.
     */
    private ArrayList<Map<String, Object>> cattleList;
    /**
     * Formula choices set only by successFormulaList; the formula picker is given whatever is
     * here, null included.
     */
    private ArrayList<Map<String, Object>> formulaList;
    /*责任兽医id*/
    private String responsibleVeterinarianId;
    /*牛id*/
    private String cattleId;
    /*配方id*/
    private String formulaId;
    private String cattleHouseId;
    /**
     * Id of the chosen cowshed, set by refreshText type 3 and sent as the cowshed argument of
     * addPerinatal.
     */
    private String cattleHouse_id;
    private String earNo;

    @Override
    protected void initData() {
        // initView calls mPresenter at once, so this must have run before initView.
        mPresenter = new PerinatalPresenter(mContext, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.perinatal));
        addBackButton().setOnClickListener(this);
        itemCattle = $(R.id.item_cattle);
        item_useFormula = $(R.id.item_useFormula);
        item_perinatalDate = $(R.id.item_perinatalDate);
        item_chose_cowshed = $(R.id.item_chose_cowshed);
        item_responsibleVeterinarian = $(R.id.item_responsibleVeterinarian);
        item_responsibleVeterinarian.setOnClickListener(this);
        item_useFormula.setOnClickListener(this);
        item_perinatalDate.setOnClickListener(this);
        itemCattle.setOnClickListener(this);
        item_chose_cowshed.setOnClickListener(this);
        btn_handle = $(R.id.btn_handle);
        btn_handle.setOnClickListener(this);
        // Starts the feeding-data request with the application session id as soon as the views are
        // bound.
        mPresenter.getFeedingMsg(MainApplication.getInstance().getSid());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_perinatal;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_activity_left) {
            finish();
        } else if (id == R.id.item_chose_cowshed) {
            // The cowshed and veterinarian pickers read lists cached under "cattleHouse" and
            // "doctors"; the trailing number is the type refreshText receives back.
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"),
                    this, 3);
        } else if (id == R.id.item_responsibleVeterinarian) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("doctors"),
                    this, 2);
        } else if (id == R.id.item_useFormula) {
            DialogUtil.showWheelView(mContext, formulaList, this, 1);
        } else if (id == R.id.item_perinatalDate) {
            initTime.initTimePicker(mContext, item_perinatalDate.tv_choseContent);
        } else if (id == R.id.item_cattle) {
            // Uses the list loaded for the most recent cowshed, so choosing a cattle before any
            // cowshed reply gives the picker a null list.
            DialogUtil.showWheelView(mContext, cattleList, this, 4);
        } else if (id == R.id.btn_handle) {
            // The cowshed and cattle ids and the formula, date and veterinarian texts are all
            // checked before sending.
            if (checkMessage(isFocus)) {
                mPresenter.addPerinatal(MainApplication.getInstance().getSid(),
                        cattleHouse_id,
                        cattleId, formulaId,
                        item_perinatalDate.tv_choseContent.getText().toString(),
                        responsibleVeterinarianId);
            }
        }
    }

    /**
     * 牛只基本
     *
     * @param cattleList
     */
    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> cattleList) {
        this.cattleList = cattleList;
    }

    /**
     * 配方基本信息
     *
     * @param formulaList
     */
    @Override
    public void successFormulaList(ArrayList<Map<String, Object>> formulaList) {
        this.formulaList = formulaList;
    }

    /**
     * 选中后回调
     *
     * @param reText 文本
     * @param key    id
     * @param type   1选择饲喂配方，2选择责任兽医,3.牛舍 4.选择牛只
     */
    @Override
    public void refreshText(String reText, String key, int type) {
        // Types 1 and 2 only store the key and show the text; neither clears any other choice.
        if (type == 1) {
            formulaId = key;
            item_useFormula.tv_choseContent.setText(reText);
        } else if (type == 2) {
            responsibleVeterinarianId = key;
            item_responsibleVeterinarian.tv_choseContent.setText(reText);
        } else if (type == 3) {
            item_chose_cowshed.tv_choseContent.setText(reText);
            // Picking a cowshed requests its cattle with status "5" and the result replaces
            // cattleList; an earlier cattle choice is cleared.
            cattleId = null;
            itemCattle.tv_choseContent.setText("");
            mPresenter.getCattleInfo(key, "5");
            // The key is passed straight to getCattleInfo, so storing it after the request does
            // not change what is asked for.
            cattleHouse_id = key;

        } else if (type == 4) {
            cattleId = key;
            itemCattle.tv_choseContent.setText(reText);
        }
    }

    /**
     * Returns false at the first gap after a single toast, so one tap shows at most one message;
     * true only when all five checks pass.
     */
    private boolean checkMessage(String isFocus) {
        if (TextUtils.isEmpty(cattleHouse_id)) {
            toast("请选择牛舍", 1);
            return false;
        }
        // cattleId is nulled on every cowshed change, so a cow must be picked again after
        // switching sheds.
        if (TextUtils.isEmpty(cattleId)) {
            toast("请选择牛只", 1);
            return false;
        }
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
        return true;
    }
}
