/*
 * Collects the details for adding a drug to stock and hands them to the presenter for submission.
 * The drug is picked in DrugNameActivity, and its result fills the name, manufacturer, company and
 * specification rows and stores medicineId. The staff member is picked from a wheel dialog that
 * calls back into refreshText, which stores drugPersonnelId. The dates come from time pickers that
 * write straight into each row's text. Pressing the handle button checks the required fields and
 * compares the two dates, then passes the form values, the two stored ids and the application sid
 * to addMedicine.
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
import android.widget.Toast;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;
import com.ixlador.ngj.module.business.materialService.drugRecord.choicedrug.DrugNameActivity;

import java.util.ArrayList;
import java.util.List;

public class DrugWarehousingFragment extends BaseFragment implements View.OnClickListener, DrugWarehousContract.View, Callback.RefreshTextInterface {
    /**
     * Created in initData with the host Activity, so its success path can finish that Activity
     * after a save.
     */
    private DrugWarehousContract.Presenter mPresenter;

    private ItemChonse item_drugName, item_manufacturer, item_drugCompany, item_drugDateManufacture, item_drugDateEffective, item_drugDateStorage, item_drugPersonnel;
    private ItemEdit item_drugSpecifications, item_drug_num;
    private Button btn_handle;
    /**
     * Ids sent to the server in place of the displayed names. medicineId is set in
     * onActivityResult and drugPersonnelId in refreshText, and each stays null until its picker
     * has returned.
     */
    private String medicineId, drugPersonnelId;


    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drugswarehousing, container, false);
    }

    @Override
    protected void initData() {
        // mActivity is passed as the presenter's Context, and the presenter casts it to Activity
        // on a successful submission.
        mPresenter = new DrugWarehousingPresenter(mActivity, this);
    }

    @Override
    protected void findView(View view) {
        item_drugName = $(R.id.item_drugName);
        item_manufacturer = $(R.id.item_manufacturer);
        item_drugCompany = $(R.id.item_drugCompany);
        item_drugSpecifications = $(R.id.item_drugSpecifications);
        item_drug_num = $(R.id.item_drug_num);
        item_drugDateManufacture = $(R.id.item_drugDateManufacture);
        item_drugDateEffective = $(R.id.item_drugDateEffective);
        item_drugDateStorage = $(R.id.item_drugDateStorage);
        item_drugPersonnel = $(R.id.item_drugPersonnel);
        btn_handle = $(R.id.btn_handle);


        // The manufacturer and company rows get click listeners, but onClick has an empty branch
        // for their ids, so tapping them does nothing.
        item_manufacturer.setOnClickListener(this);
        item_drugCompany.setOnClickListener(this);
        item_drugDateManufacture.setOnClickListener(this);
        item_drugDateEffective.setOnClickListener(this);
        item_drugDateStorage.setOnClickListener(this);
        item_drugPersonnel.setOnClickListener(this);
        // The drug name row and the submit button are bound through RxClickUtil rather than
        // setOnClickListener, yet both still end up in onClick.
        RxClickUtil.bindClick(item_drugName, this);
        RxClickUtil.bindClick(btn_handle, this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The quantity is read on every click but only used by the btn_handle branch.
        String drugNum = item_drug_num.editText.getText().toString();
        if (id == R.id.item_manufacturer || id == R.id.item_drugCompany) {

        } else if (id == R.id.item_drugDateManufacture) {
            initTime.initTimePicker(mActivity, item_drugDateManufacture.tv_choseContent);

        } else if (id == R.id.item_drugDateEffective) {
            initTime.initTimePicker(mActivity, item_drugDateEffective.tv_choseContent);

        } else if (id == R.id.item_drugDateStorage) {
            initTime.initTimePicker(mActivity, item_drugDateStorage.tv_choseContent);

        } else if (id == R.id.item_drugPersonnel) {
            // Request type 1 is what refreshText checks for, so the chosen name and id land in the
            // personnel row and drugPersonnelId.
            DialogUtil.showWheelView(mActivity, (ArrayList) aCache.getAsObject("recordStaff"), this, 1);

        } else if (id == R.id.item_drugName) {
            // Request code 3 has to match the check in onActivityResult, or the picked drug would
            // be ignored.
            openActivityForResult(DrugNameActivity.class, 3);

        } else if (id == R.id.btn_handle) {
            if (checkIntoDrug()) {
                // This runs only after checkIntoDrug has passed, so neither date string is empty
                // here. A result of 1 from comparing production against expiry blocks the
                // submission with a toast.
                if (TimeUtil.getTimeCompareSize(item_drugDateManufacture.tv_choseContent.getText().toString(), item_drugDateEffective.tv_choseContent.getText().toString()) == 1) {
                    toast("药品有效日期不能小于生产日期", Toast.LENGTH_SHORT);
                } else {
                    // Dates are sent as the text shown in the rows, and the quantity as the raw
                    // text that was typed.
                    mPresenter.addMedicine(MainApplication.getInstance().getSid(), medicineId, drugNum, item_drugDateManufacture.tv_choseContent.getText().toString(), item_drugDateEffective.tv_choseContent.getText().toString(), item_drugDateStorage.tv_choseContent.getText().toString(), drugPersonnelId);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the drug picker's request 3 with result code 200 is handled, and the extra keys,
        // including "dragName", must match what the picker puts in.
        if (requestCode == 3 && resultCode == 200) {
            String drugName = data.getStringExtra("dragName");
            String company = data.getStringExtra("company");
            String bottle = data.getStringExtra("bottle");
            String specifications = data.getStringExtra("specifications");
            String id = data.getStringExtra("id");
            item_drugName.tv_choseContent.setText(drugName);
            item_manufacturer.setVisibility(View.VISIBLE);
            item_drugCompany.setVisibility(View.VISIBLE);
            item_drugSpecifications.setVisibility(View.VISIBLE);
            // A missing company or bottle extra shows a placeholder text, so the row is not left
            // blank.
            if (company == null) {
                item_manufacturer.tv_choseContent.setText("暂无数据");
            } else {
                item_manufacturer.tv_choseContent.setText(company);
            }
            if (bottle == null) {
                item_drugCompany.tv_choseContent.setText("暂无数据");
            } else {
                item_drugCompany.tv_choseContent.setText(bottle);
            }
            item_manufacturer.tv_choseContent.setEnabled(true);
            item_drugCompany.tv_choseContent.setEnabled(true);

            item_drugSpecifications.editText.setText(specifications);
            // This id is the value addMedicine sends, not the displayed drug name.
            medicineId = id;
        }

    }

    @Override
    public void refreshText(String name, String id, int type) {
        // Only type 1, the personnel dialog opened in onClick, updates state here.
        if (type == 1) {
            drugPersonnelId = id;
            item_drugPersonnel.tv_choseContent.setText(name);
        }
    }

    /**
     * 入库前校验必填项
     */
    private boolean checkIntoDrug() {
        // Checks run in the form's top-to-bottom order and stop at the first empty field, so only
        // one toast appears. For example, with a name but no quantity, only the quantity message
        // is shown and the dates are never checked.
        if (TextUtils.isEmpty(item_drugName.tv_choseContent.getText().toString())) {
            toast("请选择药品名称", Toast.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(item_drug_num.editText.getText().toString())) {
            toast("请输入药品数量", Toast.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(item_drugDateManufacture.tv_choseContent.getText().toString())) {
            toast("请选择药品生产日期", Toast.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(item_drugDateEffective.tv_choseContent.getText().toString())) {
            toast("请选择药品有效日期", Toast.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(item_drugDateStorage.tv_choseContent.getText().toString())) {
            toast("请选择药品入库日期", Toast.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(item_drugPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择药品入库人员", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    @Override
    public void showMedicineInfoList(List<MedicineInfo> medicineInfo) {

    }

    @Override
    public void showErrorPage() {

    }

    @Override
    public void showNetworkPage() {

    }
}
