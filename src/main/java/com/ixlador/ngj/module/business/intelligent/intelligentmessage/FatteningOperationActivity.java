/*
 * Records a fattening (育肥) step for the animal described by the intent extras. initData reads the
 * title, ear tag, pen id and cattle id and creates the presenter. initView binds the rows and
 * routes their clicks to onClick. The breeder picker returns its choice through refreshText, which
 * keeps the id, while the date picker fills its own row. On submit, checkMessage must pass before
 * the weight, date and breeder id go to the presenter's addCattleFatten, and results show as
 * toasts via success or fild.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FatteningOperationActivity extends BaseActivity implements View.OnClickListener,OperationContract.View ,Callback.RefreshTextInterface{
    private ItemCattle itemCattle;
    private ItemChonse item_fttenDate,item_breeders;
    private ItemEdit item_cowsWeight;
    private Button btn_handle;
    /**
     * Id of the chosen breeder, written only by refreshText. It stays null until the picker is
     * used.
     */
    private String breedersId;
    private String title,cattleHouseId,cattleId,earNo;
    private OperationContract.Presenter mPresenter;
    @Override
    protected void initData() {
        // The presenter is created with this activity as its View, so replies reach success and
        // fild.
        mPresenter = new OperationPresenter(mContext, this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title             = extras.getString("title");     //标题
            earNo             = extras.getString("earNo");     //耳标号
            cattleHouseId     = extras.getString("cattleHouseId");  //牛栏id
            cattleId          = extras.getString("cattleId");  //牛id
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        itemCattle    = $(R.id.item_cattle);
        item_fttenDate  = $(R.id.item_fttenDate);
        item_breeders  = $(R.id.item_breeders);
        item_cowsWeight  = $(R.id.item_cowsWeight);
        itemCattle.setContent(earNo);
        item_breeders.setOnClickListener(this);
        item_fttenDate.setOnClickListener(this);
        btn_handle       = $(R.id.btn_handle);
        btn_handle.setOnClickListener(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fatteningoperation;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The weight is read on each click but used only by the submit branch. An empty weight is
        // sent as an empty string, since checkMessage does not test it.
        String text =item_cowsWeight.editText.getText().toString();
        if(id == R.id.img_activity_left) {
            //返回键
            finish();
        } else if (id == R.id.item_breeders) {
            //育肥人员
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 1);
        } else if (id == R.id.item_fttenDate) {
            //初始化育肥日期
            initTime.initTimePicker(mContext,item_fttenDate.tv_choseContent);
        } else if (id == R.id.btn_handle) {
            // Unlike the cattle-out screen, this call passes cattleId, not the ear tag, along with
            // the pen id.
            if(checkMessage()) {
                mPresenter.addCattleFatten(MainApplication.getInstance().getSid(),cattleHouseId,cattleId
                        ,text,item_fttenDate.tv_choseContent.getText().toString(),breedersId);
            }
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

    @Override
    public void refreshText(String str, String breedersId, int flag) {
        // Flag 1 ties this callback to the breeder picker opened in onClick. Other flags change
        // nothing.
        switch (flag) {
            case 1:
                this.breedersId = breedersId;
                item_breeders.tv_choseContent.setText(str);
                break;

        }

    }

    /**
     * 校验页面信息，不能有空字段
     * @return
     */
    private boolean checkMessage() {
        // The date is checked before the breeder, so only the first empty row's toast is shown.
        if (TextUtils.isEmpty(item_fttenDate.tv_choseContent.getText().toString())) {
            toast("请选择育肥日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_breeders.tv_choseContent.getText().toString())) {
            toast("请选择育肥人员", 1);
            return false;
        }
        return true;
    }

}
