/*
 * Records one feed intake into the warehouse from five pick-list dialogs and two text fields, then
 * sends it through the presenter. initData creates the presenter and loads the type, supplier and
 * factory lists from the cache, and findView wires the clicks and asks the presenter to refresh
 * those lists, which come back through the show methods. Each picker reports its choice to
 * refreshText with a code from 1 to 5 that selects the field and id to set. Picking a feed type
 * requests the matching feed names, so the names depend on the supplier, type and factory already
 * chosen.
 */
package com.ixlador.ngj.module.business.materialService.feedrecord;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WarehousingFragment extends BaseFragment implements View.OnClickListener, Callback.RefreshTextInterface,
        WarehousingContract.View {
    private ItemChonse item_feedType, item_feedName, item_warehousingPersonnel, item_supplier, item_manufacturer, item_feedName1;
    private ItemEdit item_feedWeight, item_batchNumber;
    private Button btn_handle;
    private ArrayList<Map<String, Object>> typeList, nameList, supplierList, factoryList;
    /**
     * Ids of the current picks, filled only by refreshText; the ones without an initializer stay
     * null until their picker is used.
     */
    private String feedNameId, personnelId, feedTypeId, supplierId;
    /**
     * Starts empty rather than null because the manufacturer pick is optional, so getFeedList and
     * addFeeding receive "" when no factory was chosen.
     */
    private String factoryId = "";
    private WarehousingContract.Presenter mPresenter;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warehousing, container, false);
        return view;
    }

    @Override
    protected void initData() {
        // findView calls mPresenter.getSupplierList, so the presenter has to exist before findView
        // runs.
        mPresenter = new WarehousingPresenter(mActivity, this);
        //获取饲料种类
        typeList = (ArrayList<Map<String, Object>>) aCache.getAsObject("feedType");
        //获取供应商信息
        supplierList = (ArrayList<Map<String, Object>>) aCache.getAsObject("supplierInfo");
        // Lists read from the cache can be null if nothing was stored yet; they are replaced when
        // the presenter's response arrives.
        factoryList = (ArrayList<Map<String, Object>>) aCache.getAsObject("factoryInfo");
    }

    @Override
    protected void findView(View view) {
        item_feedType = $(R.id.item_feedType);
        item_feedName = $(R.id.item_feedName);
        item_feedWeight = $(R.id.item_feedWeight);
        item_batchNumber = $(R.id.item_batchNumber);
        item_warehousingPersonnel = $(R.id.item_warehousingPersonnel);
        item_supplier = $(R.id.item_supplier);
        item_manufacturer = $(R.id.item_manufacturer);
        btn_handle = $(R.id.btn_handle);

        item_feedType.setOnClickListener(this);
        item_warehousingPersonnel.setOnClickListener(this);
        item_supplier.setOnClickListener(this);
        item_manufacturer.setOnClickListener(this);
        item_feedName.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

        // By the presenter's signature this passes feedName "feed_type", supplier "1" and factory
        // "2" straight to the dictionary requests.
        mPresenter.getSupplierList("feed_type", "1", "2");
    }


    @Override
    public void onClick(View v) {
        // Both fields are read on every click but are only used by the submit branch.
        String feedWeight = item_feedWeight.editText.getText().toString();
        String batchNumber = item_batchNumber.editText.getText().toString();
        switch (v.getId()) {
            case R.id.item_feedType:
                // The type picker requires a supplier first, because the name query in refreshText
                // code 2 sends supplierId.
                if (item_supplier.tv_choseContent.getText().toString().isEmpty()) {
                    toast(getResources().getString(R.string.before_choice_supplier), 1);
                } else {
                    DialogUtil.showWheelView(mActivity, typeList, this, 2);
                }
                break;

            case R.id.item_warehousingPersonnel:
                // Staff are read from the cache on each click instead of being held in a field.
                List<Map<String, Object>> stuftList = (List<Map<String, Object>>) aCache.getAsObject("recordStaff");
                DialogUtil.showWheelView(mActivity, stuftList, this, 3);
                break;

            case R.id.item_supplier:
                DialogUtil.showWheelView(mActivity, supplierList, this, 1);
                break;

            case R.id.item_feedName:
                // The name picker is blocked until a type is shown, since nameList is only filled
                // after getFeedList answers for that type.
                if (item_feedType.tv_choseContent.getText().toString().isEmpty()) {
                    toast(getResources().getString(R.string.before_choice_type), 1);
                } else {
                    DialogUtil.showWheelView(mActivity, nameList, this, 4);
                }
                break;
            case R.id.btn_handle:
                // Submission uses the stored ids, not the displayed text, so the request carries
                // whatever the last picks set.
                if (checkFeeding()) {
                    mPresenter.addFeeding(MainApplication.getInstance().getSid(), supplierId, factoryId,
                            feedTypeId, feedNameId, feedWeight, batchNumber, personnelId);
                }
                break;
            case R.id.item_manufacturer:
                DialogUtil.showWheelView(mActivity, factoryList, this, 5);
                break;
        }
    }

    @Override
    public void refreshText(String name, String id, int sum) {
        // The sum codes match the last argument given to showWheelView in onClick: 1 supplier, 2
        // type, 3 personnel, 4 feed name, 5 manufacturer.
        if (sum == 1) {
            item_supplier.tv_choseContent.setText(name);
            item_manufacturer.setVisibility(View.VISIBLE);
            supplierId = id;
            // Changing the supplier clears the shown type and name, and because checkFeeding tests
            // that text, both must be picked again before submitting.
            item_feedName.tv_choseContent.setText("");
            item_feedType.tv_choseContent.setText("");
        } else if (sum == 2) {
            feedTypeId = id;
            item_feedType.tv_choseContent.setText(name);
            // Uses the factoryId current at this moment; a manufacturer picked later does not
            // refresh nameList.
            mPresenter.getFeedList(MainApplication.getInstance().getSid(), id, supplierId, factoryId);
        } else if (sum == 3) {
            personnelId = id;
            item_warehousingPersonnel.tv_choseContent.setText(name);
        } else if (sum == 4) {
            feedNameId = id;
            item_feedName.tv_choseContent.setText(name);
        } else if (sum == 5) {
            factoryId = id;
            item_manufacturer.tv_choseContent.setText(name);
        }
    }

    /**
     * Each show method only swaps the list that the next dialog of that kind will display.
     */
    @Override
    public void showFeedType(ArrayList<Map<String, Object>> typeList) {
        this.typeList = typeList;
    }

    @Override
    public void showFeedName(ArrayList<Map<String, Object>> nameList) {
        this.nameList = nameList;
    }

    @Override
    public void showSupplier(ArrayList<Map<String, Object>> supplierList) {
        this.supplierList = supplierList;
    }

    @Override
    public void showFactory(ArrayList<Map<String, Object>> factoryList) {
        this.factoryList = factoryList;
    }

    /**
     * 检查提交信息
     */
    private boolean checkFeeding() {
        // Checks run in this order and stop at the first empty field with a toast; batch number
        // and manufacturer are not required.
        if (TextUtils.isEmpty(item_supplier.tv_choseContent.getText().toString())) {
            toast("请选择供应商", 1);
            return false;
        } else if (TextUtils.isEmpty(item_feedType.tv_choseContent.getText().toString())) {
            toast("请选择饲料类型", 1);
            return false;
        } else if (TextUtils.isEmpty(item_feedName.tv_choseContent.getText().toString())) {
            toast("请选择饲料名称", 1);
            return false;
        } else if (TextUtils.isEmpty(item_feedWeight.editText.getText().toString())) {
            toast("请输入饲料数量", 1);
            return false;
        } else if (TextUtils.isEmpty(item_warehousingPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择入库人员", 1);
            return false;
        }
        return true;
    }
}
