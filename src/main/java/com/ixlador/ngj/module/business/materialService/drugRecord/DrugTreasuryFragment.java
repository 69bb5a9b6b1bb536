/*
 * Form for taking drugs out of stock. The drug is picked in DrugNameActivity with request code 3,
 * and its returned details fill four display rows and medicineId. The date comes from a time
 * picker, and the issuing and receiving staff come from wheel dialogs over the cached
 * "recordStaff" list, reported as types 1 and 2. On save, checkIntoDrug checks the displayed
 * texts, then addExportMedicine sends the session id, medicineId, the quantity text, the date and
 * both staff ids. The list and page callbacks of the shared contract are left empty.
 */
package com.ixlador.ngj.module.business.materialService.drugRecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;
import com.ixlador.ngj.module.business.materialService.drugRecord.choicedrug.DrugNameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 药品出库
 */
public class DrugTreasuryFragment extends BaseFragment implements View.OnClickListener, DrugWarehousContract.View, Callback.RefreshTextInterface {

    private ItemChonse item_drugTreasuryDate, item_drugTreasuryPersonnel, item_receivePersonnel;
    private ItemChonse item_drugName;
    private ItemChonse item_manufacturer;
    private ItemChonse item_drugCompany;
    private ItemChonse item_drugSpecifications;
    private ItemEdit item_drug_num;
    private Button btn_handle;


    private DrugWarehousContract.Presenter mPresenter;
    /**
     * Set only from the DrugNameActivity result, so it is null until a drug has been chosen.
     */
    private String medicineId;
    /**
     * Filled by refreshText: type 1 sets the issuer and type 2 sets the receiver.
     */
    private String drugTreasuryPersonnelId, receivePersonnelId;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drugstreasury, container, false);
    }

    @Override
    protected void initData() {
        // Uses the same presenter class as the contract's stock-in operations. This form calls
        // only addExportMedicine.
        mPresenter = new DrugWarehousingPresenter(mActivity, this);
    }

    @Override
    protected void findView(View view) {
        item_drugName = $(R.id.item_drugName);
        item_manufacturer = $(R.id.item_manufacturer);
        item_drugCompany = $(R.id.item_drugCompany);
        item_drugSpecifications = $(R.id.item_drugSpecifications);
        item_drug_num = $(R.id.item_drug_num);
        item_drugTreasuryDate = $(R.id.item_drugTreasuryDate);
        item_drugTreasuryPersonnel = $(R.id.item_drugTreasuryPersonnel);
        item_receivePersonnel = $(R.id.item_receivePersonnel);
        btn_handle = $(R.id.btn_handle);
        // Only these rows and the button react to clicks. The manufacturer, company and
        // specification rows are display-only and are filled from the picker result.
        item_drugTreasuryDate.setOnClickListener(this);
        item_drugTreasuryPersonnel.setOnClickListener(this);
        item_receivePersonnel.setOnClickListener(this);
        item_drugName.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The quantity is read on every click but is used only by the save branch.
        String num = item_drug_num.editText.getText().toString();

        switch (v.getId()) {
            case R.id.item_drugTreasuryDate:
                initTime.initTimePicker(mActivity, item_drugTreasuryDate.tv_choseContent);
                break;
            case R.id.item_drugTreasuryPersonnel:
                /*点击弹出药品出库人员的下拉框*/
                ArrayList<Map<String, Object>> drugPersonnel = (ArrayList<Map<String, Object>>) aCache.getAsObject("recordStaff");
                // Both staff pickers use the same cached list, and the type code tells refreshText
                // which row to fill.
                DialogUtil.showWheelView(mActivity, drugPersonnel, this, 1);
                break;
            case R.id.item_receivePersonnel:
                /*点击弹出药品领取人员的下拉框*/
                ArrayList<Map<String, Object>> drugPersonnels = (ArrayList<Map<String, Object>>) aCache.getAsObject("recordStaff");
                DialogUtil.showWheelView(mActivity, drugPersonnels, this, 2);
                break;
            case R.id.item_drugName:
                // Request code 3 must match the check in onActivityResult, otherwise the chosen
                // drug is never applied.
                openActivityForResult(DrugNameActivity.class, 3);
                break;
            case R.id.btn_handle:
                if (checkIntoDrug()) {
                    mPresenter.addExportMedicine(MainApplication.getInstance().getSid(), medicineId, num, item_drugTreasuryDate.tv_choseContent.getText().toString(),
                            drugTreasuryPersonnelId, receivePersonnelId);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*选择药名*/
        if (requestCode == 3 && resultCode == 200) {
            String dragName = data.getStringExtra("dragName");
            String company = data.getStringExtra("company");
            String bottle = data.getStringExtra("bottle");
            String specifications = data.getStringExtra("specifications");
            String id = data.getStringExtra("id");
            // The four rows are forced visible, so they show even if the layout hides them before
            // a drug is chosen.
            item_drugName.setVisibility(View.VISIBLE);
            item_drugCompany.setVisibility(View.VISIBLE);
            item_drugSpecifications.setVisibility(View.VISIBLE);
            item_manufacturer.setVisibility(View.VISIBLE);
            item_drugName.tv_choseContent.setText(dragName);
            item_drugCompany.tv_choseContent.setText(bottle);
            item_drugSpecifications.tv_choseContent.setText(specifications);
            item_manufacturer.tv_choseContent.setText(company);
            medicineId = id;

        }
    }

    @Override
    public void refreshText(String text, String id, int type) {
        // Any type other than 1 or 2 is ignored.
        if (type == 1) {
            drugTreasuryPersonnelId = id;
            item_drugTreasuryPersonnel.tv_choseContent.setText(text);
        } else if (type == 2) {
            receivePersonnelId = id;
            item_receivePersonnel.tv_choseContent.setText(text);
        }

    }

    /**
     * This form shows no list and no network or error page, so these contract callbacks do
     * nothing.
     */
    @Override
    public void showMedicineInfoList(List<MedicineInfo> medicineInfoList) {

    }

    @Override
    public void showNetworkPage() {

    }

    @Override
    public void showErrorPage() {

    }

    /**
     * Checks run in order and stop at the first empty field. Only emptiness is tested, so the
     * quantity is sent as the raw text typed in.
     */
    private boolean checkIntoDrug() {
        if (TextUtils.isEmpty(item_drugName.tv_choseContent.getText().toString())) {
            toast("请选择药品名称", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_drug_num.editText.getText().toString())) {
            toast("请输入药品数量", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_drugTreasuryDate.tv_choseContent.getText().toString())) {
            toast("请选择药品出库日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_drugTreasuryPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择药品出库人员", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_receivePersonnel.tv_choseContent.getText().toString())) {
            toast("请选择领取人员", 1);
            return false;
        }
        return true;
    }

}
