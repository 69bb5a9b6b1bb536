/*
 * Inbound form for a seed source, which ends in ProvenancerPresenter.addSourc. The user picks a
 * source record through ProvenancerInforActivity, and its result fills the code, type, variety and
 * supplier rows and keeps the record id in addId. A time picker sets the inbound date, and a wheel
 * dialog built from the cached staff list sets the staff row and provenancePersonnelId. The submit
 * button runs checkIntoDrug, and only when every required row has text does it pass the session
 * id, addId, quantity, date and staff id to the presenter. The presenter then reports the server
 * message and leaves for the home screen on success.
 */
package com.ixlador.ngj.module.business.materialService.provenancerecord;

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
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;
import com.ixlador.ngj.module.business.materialService.provenancerecord.provenancerinfor.ProvenancerInforActivity;

import java.util.List;

/**
 * @Description 种源入库
 */
public class ProvenanceWarehousingFragment extends BaseFragment implements View.OnClickListener, ProvenancerContract.View, Callback.RefreshTextInterface {


    /**
     * Built in initData with the host activity, which the presenter later casts to Activity so it
     * can finish it after a successful submit.
     */
    private ProvenancerContract.Presenter mPresenter;
    private ItemChonse item_provenanceType, item_provenanceId, item_provenanceVarieties, item_supplier, item_provenanceDate, item_provenancePersonnel;
    private ItemEdit item_provenanceNum;
    private Button btn_handle;
    /**
     * Request code for picking a source record; onActivityResult acts only on this code.
     */
    private int CODE_GET_PROVENANCE = 0X04;//获取种源编号
    /**
     * addId holds the picked record's id and provenancePersonnelId the chosen staff id; each is
     * null until its picker returns and is submitted as it stands.
     */
    private String addId, provenancePersonnelId;


    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_provenancewarehousing, container, false);
    }

    @Override
    protected void initData() {
        mPresenter = new ProvenancerPresenter(mActivity, this);
    }

    @Override
    protected void findView(@Nullable View contentView) {

        item_provenanceType = $(R.id.item_provenanceType);
        item_provenanceNum = $(R.id.item_provenanceNum);
        item_provenanceId = $(R.id.item_provenanceId);
        item_provenanceVarieties = $(R.id.item_provenanceVarieties);
        item_supplier = $(R.id.item_supplier);
        item_provenanceDate = $(R.id.item_provenanceDate);
        item_provenancePersonnel = $(R.id.item_provenancePersonnel);
        btn_handle = $(R.id.btn_handle);
        item_provenanceType.setOnClickListener(this);
        item_provenanceVarieties.setOnClickListener(this);
        item_supplier.setOnClickListener(this);
        item_provenanceDate.setOnClickListener(this);
        item_provenancePersonnel.setOnClickListener(this);
        // Of the rows given this listener, onClick acts only for the source code, date and staff
        // rows and the submit button.
        item_provenanceId.setOnClickListener(this);
        btn_handle.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read on every click but used only when the submit button is pressed.
        String num = item_provenanceNum.editText.getText().toString();

        if (id == R.id.item_provenanceDate) {
            // Given the date row's text view, whose text checkIntoDrug later tests and the submit
            // sends as addDate.
            initTime.initTimePicker(getActivity(), item_provenanceDate.tv_choseContent);
        } else if (id == R.id.item_provenancePersonnel) {
            // The staff list is read from the cache key "recordStaff"; the choice returns through
            // refreshText with request code 1.
            DialogUtil.showWheelView(mActivity, (List) aCache.getAsObject("recordStaff"), this, 1);
        } else if (id == R.id.item_provenanceId) {
            openActivityForResult(ProvenancerInforActivity.class, CODE_GET_PROVENANCE);
        } else if (id == R.id.btn_handle) {
            // The request goes out only when checkIntoDrug returns true.
            if (checkIntoDrug()) {
                mPresenter.addSourc(
                        MainApplication.getInstance().getSid(),
                        addId,
                        num,
                        item_provenanceDate.tv_choseContent.getText().toString(),
                        provenancePersonnelId);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 counts as a pick; any other code, such as backing out, leaves
        // the form unchanged.
        if (requestCode == CODE_GET_PROVENANCE && resultCode == 200) {
            String id = data.getStringExtra("id");
            String supplier = data.getStringExtra("supplier");
            String sourcType = data.getStringExtra("type");
            String sourcer = data.getStringExtra("provancer");
            String sourcCode = data.getStringExtra("code");
            // These three rows are made visible only here, once a record has been picked.
            item_provenanceType.setVisibility(View.VISIBLE);
            item_provenanceVarieties.setVisibility(View.VISIBLE);
            item_supplier.setVisibility(View.VISIBLE);
            item_provenanceId.tv_choseContent.setText(sourcCode);
            item_provenanceType.tv_choseContent.setText(sourcType);
            item_provenanceVarieties.tv_choseContent.setText(sourcer);
            item_supplier.tv_choseContent.setText(supplier);
            // The record id, not the displayed code, is what addSourc receives as sourceId.
            addId = id;
        }
    }


    @Override
    public void showErrorPage() {

    }

    @Override
    public void showNetworkPage() {

    }


    @Override
    public void refreshText(String text, String ids, int requestCode) {
        // Matches the code 1 given to showWheelView: the text goes into the staff row and the ids
        // into provenancePersonnelId.
        if (requestCode == 1) {
            provenancePersonnelId = ids;
            item_provenancePersonnel.tv_choseContent.setText(text);
        }
    }


    @Override
    public void showSourclist(List<SouricInfoList> resultList) {

    }


    /**
     * Stops at the first empty row with a toast asking for it, checking source code, then
     * quantity, then inbound date, then staff; with nothing filled in, only the source-code prompt
     * shows. Only emptiness is tested, so any non-empty quantity text passes.
     */
    private boolean checkIntoDrug() {

        if (TextUtils.isEmpty(item_provenanceId.tv_choseContent.getText().toString())) {
            toast("请选择种源编号", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_provenanceNum.editText.getText().toString())) {
            toast("请输入种源数量", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_provenanceDate.tv_choseContent.getText().toString())) {
            toast("请选择种源入库日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_provenancePersonnel.tv_choseContent.getText().toString())) {
            toast("请选择种源入库人员", 1);
            return false;
        }
        return true;
    }
}
