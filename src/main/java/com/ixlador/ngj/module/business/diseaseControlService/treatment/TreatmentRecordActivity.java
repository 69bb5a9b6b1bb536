/*
 * Shows a treatment-record form in which most fields are picked from wheel dialogs and two are
 * typed. Each pick comes back through refreshText with a numeric type that says which field to
 * fill. The presenter is created in initData and used in initView to load the disease-name and
 * outcome lists. Choosing a cowshed triggers a fetch of its cattle, which arrive via
 * showCattleInfo. The submit button runs checkTrea, then sends the stored ids and typed text to
 * the presenter.
 */
package com.ixlador.ngj.module.business.diseaseControlService.treatment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback.RefreshTextInterface;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.ItemRemarks;
import com.ixlador.ngj.library.view.initTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TreatmentRecordActivity extends BaseActivity implements View.OnClickListener, RefreshTextInterface, TreatmentContract.View {
    private ItemChonse item_whereCowshed, item_choiceEarNum, item_diseaseName, item_usePrescription, item_treatmentResults, item_treatmentDate, item_responsibleVeterinarian;
    private Button btn_handle;

    private ItemRemarks item_remarks;
    private ItemEdit item_medicine;

    private TreatmentContract.Presenter mPresenter;
    /**
     * mapList holds the current cowshed's cattle and is null until a cowshed is picked and its
     * fetch returns. nameList and outcomeList start from the cache and are replaced when fresh
     * lists arrive.
     */
    private ArrayList<Map<String, Object>> mapList, nameList, outcomeList;
    /**
     * These hold the ids from the latest picks. diseaseName keeps the picked disease's display
     * name, which is what gets submitted.
     */
    private String cattleHouse_id, cattleInfo_id, prescriptionId, resultsId, esponsibleVeterinarianId, diseaseNameId, diseaseName;

    @Override
    protected void initData() {
        // The presenter must exist before initView, because initView already calls it to load the
        // dictionaries.
        mPresenter = new TreatmentPresenter(mContext, this);
        outcomeList = (ArrayList<Map<String, Object>>) aCache.getAsObject("treatmentOutcome");
        nameList = (ArrayList<Map<String, Object>>) aCache.getAsObject("diseaseName");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setActivityTitle(R.string.therapeuticRecord);
        addBackButton().setOnClickListener(this);

        item_whereCowshed = $(R.id.item_whereCowshed);
        item_choiceEarNum = $(R.id.item_choiceEarNum);
        item_diseaseName = $(R.id.item_diseaseName);
        item_usePrescription = $(R.id.item_usePrescription);
        item_treatmentResults = $(R.id.item_treatmentResults);
        item_treatmentDate = $(R.id.item_treatmentDate);
        item_responsibleVeterinarian = $(R.id.item_responsibleVeterinarian);

        item_remarks = $(R.id.item_remarks);
        item_medicine = $(R.id.item_medicine);

        btn_handle = $(R.id.btn_handle);

        item_whereCowshed.setOnClickListener(this);
        item_choiceEarNum.setOnClickListener(this);
        item_diseaseName.setOnClickListener(this);
        item_usePrescription.setOnClickListener(this);
        item_treatmentResults.setOnClickListener(this);
        item_treatmentDate.setOnClickListener(this);
        item_responsibleVeterinarian.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

        // The two keys go to the dictionary and inspect-status requests respectively. Their
        // results fill nameList and outcomeList through the view callbacks.
        mPresenter.getProductDictByType("disease_name", "treatment_outcome");


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_treatmentrecord;
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Remarks and medicine are read on every click, but they are only used for the submit
        // branch.
        String remarks = item_remarks.editText.getText().toString();
        String medicine = item_medicine.editText.getText().toString();
        if (id == R.id.img_activity_left) {
            finish();

        } else if (id == R.id.item_whereCowshed) {
            // The cowshed, prescription and veterinarian lists come only from the cache under
            // "cattleHouse", "prescription" and "doctors". This screen never fetches them.
            List<Map<String, Object>> cowshedList = (List<Map<String, Object>>) aCache.getAsObject("cattleHouse");
            DialogUtil.showWheelView(mContext, cowshedList, this, 1);

        } else if (id == R.id.item_choiceEarNum) {
            // Until a cowshed is picked and its cattle arrive, mapList is null and is passed as
            // such.
            DialogUtil.showWheelView(mContext, mapList, this, 2);

        } else if (id == R.id.item_diseaseName) {
            DialogUtil.showWheelView(mContext, nameList, this, 6);

        } else if (id == R.id.item_usePrescription) {
            List<Map<String, Object>> prescriptionList = (List<Map<String, Object>>) aCache.getAsObject("prescription");
            DialogUtil.showWheelView(mContext, prescriptionList, this, 3);

        } else if (id == R.id.item_treatmentResults) {
            DialogUtil.showWheelView(mContext, outcomeList, this, 4);

        } else if (id == R.id.item_treatmentDate) {
            // The date picker writes straight into the item's text. checkTrea and the submit call
            // read the date back from that text.
            initTime.initTimePicker(mContext, item_treatmentDate.tv_choseContent);

        } else if (id == R.id.item_responsibleVeterinarian) {
            List<Map<String, Object>> veterinarianList = (List<Map<String, Object>>) aCache.getAsObject("doctors");
            DialogUtil.showWheelView(mContext, veterinarianList, this, 5);

        } else if (id == R.id.btn_handle) {
            if (checkTrea()) {
                mPresenter.addCattleCure(MainApplication.getInstance().getSid(), cattleHouse_id, cattleInfo_id,
                        diseaseName, remarks, prescriptionId,
                        resultsId, medicine, item_treatmentDate.tv_choseContent.getText().toString(),
                        esponsibleVeterinarianId);
            }

        }


    }

    @Override
    public void refreshText(String name, String cattleHouse_id, int type) {

        if (type == 1) {
            this.cattleHouse_id = cattleHouse_id;
            item_whereCowshed.tv_choseContent.setText(name);
            // Changing the cowshed clears the chosen ear number, its text and the cattle list
            // before refetching. This stops an ear number from another cowshed being submitted,
            // because checkTrea then fails on the empty ear text.
            cattleInfo_id = null;
            mapList = null;
            item_choiceEarNum.tv_choseContent.setText("");
            mPresenter.getCattleInfo(cattleHouse_id);

        } else if (type == 2) {
            cattleInfo_id = cattleHouse_id;
            item_choiceEarNum.tv_choseContent.setText(name);

        } else if (type == 3) {
            prescriptionId = cattleHouse_id;
            item_usePrescription.tv_choseContent.setText(name);

        } else if (type == 4) {
            resultsId = cattleHouse_id;
            item_treatmentResults.tv_choseContent.setText(name);

        } else if (type == 5) {
            esponsibleVeterinarianId = cattleHouse_id;
            item_responsibleVeterinarian.tv_choseContent.setText(name);

        } else if (type == 6) {
            // Both the id and the name are kept. addCattleCure is given the name.
            diseaseNameId = cattleHouse_id;
            diseaseName = name ;
            item_diseaseName.tv_choseContent.setText(name);
        }

    }


    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> mapList) {
        // This replaces the list that the ear-number dialog shows on its next open.
        this.mapList = mapList;
    }


    @Override
    public void showdiseaseName(ArrayList<Map<String, Object>> nameList) {
        this.nameList = nameList;
    }

    @Override
    public void showTreatmentOutcome(ArrayList<Map<String, Object>> outcomeList) {
        this.outcomeList = outcomeList;
    }

    /**
     * Checks the shown text of each picked field in form order. It toasts and stops at the first
     * empty one. Remarks and medicine may be empty.
     */
    private boolean checkTrea() {
        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", Toast.LENGTH_LONG);
            return false;
        }

        if (TextUtils.isEmpty(item_choiceEarNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", Toast.LENGTH_LONG);
            return false;
        }

        if (TextUtils.isEmpty(item_diseaseName.tv_choseContent.getText().toString())) {
            toast("请选择疾病名称", Toast.LENGTH_LONG);
            return false;
        }

        if (TextUtils.isEmpty(item_usePrescription.tv_choseContent.getText().toString())) {
            toast("请选择处方", Toast.LENGTH_LONG);
            return false;
        }


        if (TextUtils.isEmpty(item_treatmentResults.tv_choseContent.getText().toString())) {
            toast("请选择治疗结果", Toast.LENGTH_LONG);
            return false;
        }

        if (TextUtils.isEmpty(item_treatmentDate.tv_choseContent.getText().toString())) {
            toast("请选择治疗日期", Toast.LENGTH_LONG);
            return false;

        }

        if (TextUtils.isEmpty(item_responsibleVeterinarian.tv_choseContent.getText().toString())) {
            toast("请选择责任兽医", Toast.LENGTH_LONG);
            return false;

        }

        // Reached only when all seven picked fields show text.
        return true;

    }
}
