/*
 * Collects a castration record for one cattle. The ear number, house id and cattle id arrive in
 * the intent extras. The user picks the method, prescription, date and vet through wheel dialogs
 * and a date picker, and the submit button validates the fields and hands them to the presenter.
 * Picker lists come from ACache, and the method list is also refreshed by the presenter's
 * callback. Each wheel dialog reports back through refreshText with a position code that selects
 * which field and id to set.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.castration;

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

public class CastrationOperationActivity extends BaseActivity implements View.OnClickListener, CastrationOperationContract.View, Callback.RefreshTextInterface {

    private CastrationOperationContract.Presenter mPresenter;

    private ItemCattle itemCattle;  //耳标号
    private ItemAttention itemAttention; //关注期限
    private ItemEdit itemTerm; //关注期限输入框
    private ItemChonse item_castrationMethod;
    private ItemChonse item_usePrescription;
    private ItemChonse item_castrationDate;
    private ItemChonse item_responsibleVeterinarian;

    private Button btn_handle;

    private String title;
    private String earNo;
    private String cattleHouseId;
    private String cattleId;

    /**
     * Ids chosen in the wheels stay null until refreshText sets them; validation checks the
     * displayed text, not these ids.
     */
    private String castrateMethodId; //去势方法
    private String prescriptionId; //处方
    private String vetId; //责任兽医
    /**
     * Set on each submit: 1 when the attention switch is on, 2 when it is off.
     */
    private String isFocus; //是否关注

    private ArrayList<Map<String, Object>> castrateMethodList;

    @Override
    protected void initData() {
        mPresenter = new CastrationOperationPresenter(mContext, this);
        // Seeded from the cache so the method wheel has entries before the dictionary request
        // returns; showCastrateMethod replaces it.
        castrateMethodList = (ArrayList<Map<String, Object>>) aCache.getAsObject("castrateMethod");
        Bundle extras = getIntent().getExtras();
        // Without extras, all four fields stay null.
        if (extras != null) {
            title = extras.getString("title");
            earNo = extras.getString("earNo");
            cattleHouseId = extras.getString("cattleHouseId");
            cattleId = extras.getString("cattleId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);

        itemCattle = $(R.id.item_cattle);
        itemAttention = $(R.id.item_attention);
        itemTerm = $(R.id.item_term);
        item_castrationMethod = $(R.id.item_castrationMethod);
        item_usePrescription = $(R.id.item_usePrescription);
        item_castrationDate = $(R.id.item_castrationDate);
        item_responsibleVeterinarian = $(R.id.item_responsibleVeterinarian);

        btn_handle = $(R.id.btn_handle);

        itemCattle.setContent(earNo);
        // setChecked runs before the listener is attached, so it doesn't fire the listener. The
        // term field keeps its layout visibility until the switch is toggled.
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

        item_castrationMethod.setOnClickListener(this);
        item_usePrescription.setOnClickListener(this);
        item_castrationDate.setOnClickListener(this);
        item_responsibleVeterinarian.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

        // Both requests start here. The prescription list is read from the cache at click time, so
        // a click before this request returns uses whatever list was cached earlier.
        mPresenter.getProductDictByType("castration_method");
        mPresenter.getPrescription();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_eamindingoperation;
    }

    /**
     * 点击事件监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Read on every click but used only by the submit branch.
        String term = itemTerm.editText.getText().toString();
        if (viewId == R.id.img_activity_left) {
            finish();
        } else if (viewId == R.id.item_castrationMethod) {
            // The trailing number is the position code that refreshText receives: 1 for method, 2
            // for prescription, 3 for vet.
            DialogUtil.showWheelView(mContext, castrateMethodList, this, 1);
        } else if (viewId == R.id.item_usePrescription) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) aCache.getAsObject("prescription");
            DialogUtil.showWheelView(mContext, list, this, 2);
        } else if (viewId == R.id.item_castrationDate) {

            // The date is submitted from this text view, so the picker is given the view itself
            // rather than a callback.
            initTime.initTimePicker(mContext, item_castrationDate.tv_choseContent);
        } else if (viewId == R.id.item_responsibleVeterinarian) {
            List<Map<String, Object>> data = (List<Map<String, Object>>) aCache.getAsObject("doctors");
            DialogUtil.showWheelView(mContext, data, this, 3);
        } else if (viewId == R.id.btn_handle) {
            if (itemAttention.switchAttention.isChecked())
                isFocus = "1";
            else
                isFocus = "2";
            // Nothing is sent unless every check passes. The term is sent even when the switch is
            // off.
            if (checkMessage(isFocus))
                mPresenter.addCattleCastrate(MainApplication.getInstance().getSid(), cattleHouseId, cattleId, castrateMethodId, prescriptionId,
                        item_castrationDate.tv_choseContent.getText().toString(), vetId, isFocus, term);
        }
    }

    /**
     * 获取去势方法字典后回调
     *
     * @param accineWayList
     */
    @Override
    public void showCastrateMethod(ArrayList<Map<String, Object>> accineWayList) {
        castrateMethodList = accineWayList;
    }

    /**
     * 弹出选择框后回调
     *
     * @param data
     * @param id
     * @param position
     */
    @Override
    public void refreshText(String data, String id, int position) {
        // The position matches the code passed to showWheelView; any other value changes nothing.
        if (position == 1) {
            castrateMethodId = id;
            item_castrationMethod.tv_choseContent.setText(data);
        } else if (position == 2) {
            prescriptionId = id;
            item_usePrescription.tv_choseContent.setText(data);
        } else if (position == 3) {
            vetId = id;
            item_responsibleVeterinarian.tv_choseContent.setText(data);
        }
    }

    /**
     * 验证去势登记信息
     *
     * @param isFocus
     * @return
     */
    private boolean checkMessage(String isFocus) {
        // Checks run in field order and stop at the first empty one, so only one toast shows. For
        // example, a missing method and a missing date report only the method.
        if (TextUtils.isEmpty(item_castrationMethod.tv_choseContent.getText().toString())) {
            toast("请选择去势方法", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_usePrescription.tv_choseContent.getText().toString())) {
            toast("请选择处方", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_castrationDate.tv_choseContent.getText().toString())) {
            toast("请选择去势日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_responsibleVeterinarian.tv_choseContent.getText().toString())) {
            toast("请选择责任兽医", 1);
            return false;
        }
        // The term is required only when attention is on. With the switch off, isFocus is 2 and an
        // empty term passes.
        if (isFocus.equals("1") && TextUtils.isEmpty(itemTerm.editText.getText().toString())) {
            toast("请输入关注期限", 1);
            return false;
        }

        return true;
    }
}
