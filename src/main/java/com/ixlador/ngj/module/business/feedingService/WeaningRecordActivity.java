/*
 * Records the weaning of one animal. The user picks an out-cowshed, an animal from the cattle
 * loaded for it, an in-cowshed, a flow option, a date and a staff member. The set is submitted
 * through the feeding presenter together with the animal's sex. Each wheel dialog opened in
 * onClick returns through refreshText, with an index from 1 to 5. Picking a cowshed calls
 * getCattleInfo, whose result replaces mapList in showCattleInfo. Picking an animal calls
 * getCattleScreen with a key chosen by its sex. The flow picker itself reads the cached
 * "cattleScreen" list.
 */
package com.ixlador.ngj.module.business.feedingService;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback.RefreshTextSexInterface;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.module.business.reproductiveService.ReproductionContract;
import com.ixlador.ngj.module.business.reproductiveService.ReproductionPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 断乳记录activity
 */
public class WeaningRecordActivity extends BaseActivity implements View.OnClickListener, RefreshTextSexInterface, ReproductionContract.View {

    private ItemChonse item_turnOutCowshed;
    private ItemChonse item_weaningCattle;
    private ItemChonse item_into_cowshed;
    private ItemChonse item_weaning_date;
    private ItemChonse item_recordPersonnel;
    private ItemChonse item_cattle_screen;
    private Button btn_handle;

    private ReproductionContract.Presenter mPresenter;
    private FeedingContract.Presenter addPresenter;

    /**
     * Animal options for the current out-cowshed. It is null until showCattleInfo first runs and
     * is replaced on every call.
     */
    private ArrayList<Map<String, Object>> mapList;
    private ArrayList<Map<String, Object>> usetInfoList;
    private String weaningCattleId;
    private String CowshedId;
    private String into_cowshedId;
    /**
     * screenType holds the id from the flow picker (index 5), and add_sex holds the sex string of
     * the chosen animal. Both are sent unchanged with the weaning record.
     */
    private String screenType;
    private String recordPersonnelId;
    private String add_sex;


    @Override
    protected int getLayout() {
        return R.layout.activity_weaningrecord;
    }

    @Override
    protected void initData() {
        // The reproduction presenter reports back through this activity's view methods. The
        // feeding presenter receives only the context and is used just for saving.
        mPresenter = new ReproductionPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.weaningRecord);
        addBackButton().setOnClickListener(this);
        item_turnOutCowshed = $(R.id.item_turnOutCowshed);
        item_weaningCattle = $(R.id.item_weaningCattle);
        item_into_cowshed = $(R.id.item_into_cowshed);
        item_weaning_date = $(R.id.item_weaning_date);
        item_recordPersonnel = $(R.id.item_recordPersonnel);
        item_cattle_screen = $(R.id.item_cattle_screen);
        btn_handle = $(R.id.btn_handle);

        RxClickUtil.bindClick(item_turnOutCowshed, this);
        RxClickUtil.bindClick(item_weaningCattle, this);
        RxClickUtil.bindClick(item_into_cowshed, this);
        RxClickUtil.bindClick(item_weaning_date, this);
        RxClickUtil.bindClick(item_recordPersonnel, this);
        RxClickUtil.bindClick(item_recordPersonnel, this);
        RxClickUtil.bindClick(item_cattle_screen, this);
        RxClickUtil.bindClick(btn_handle, this);

        // Asks for the staff list of the current session, which showUserInfo stores in
        // usetInfoList.
        mPresenter.getFindUserInfo(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_activity_left) {
            this.finish();
        } else if (id == R.id.item_turnOutCowshed) {//转出牛舍
            DialogUtil.showWheelView(mContext,(List<Map<String,Object>>)aCache.getAsObject("cattleHouse"),WeaningRecordActivity.this, 1);
        } else if (id == R.id.item_weaningCattle) {//选择断乳牛只
            // Index 2 routes the pick to the branch of refreshText that stores the animal id and
            // its sex.
            DialogUtil.showWheelView(mContext,mapList,WeaningRecordActivity.this, 2);
        } else if (id == R.id.item_into_cowshed) {//转入牛舍
            DialogUtil.showWheelView(mContext,(List<Map<String,Object>>)aCache.getAsObject("cattleHouse"),WeaningRecordActivity.this, 3);
        } else if (id == R.id.item_weaning_date) {//断乳日期
            initTime.initTimePicker(mContext,item_weaning_date.tv_choseContent);
        } else if (id == R.id.item_recordPersonnel) {//记录人员
            DialogUtil.showWheelView(mContext,(List<Map<String,Object>>)aCache.getAsObject("recordStaff"),WeaningRecordActivity.this, 4);
        } else if (id == R.id.item_cattle_screen) {//牛只流向
            // Index 5 routes the flow choice into screenType in refreshText.
            DialogUtil.showWheelView(mContext,(List<Map<String,Object>>)aCache.getAsObject("cattleScreen"),WeaningRecordActivity.this, 5);
        } else if (id == R.id.btn_handle) {
            // Sends eight values: the session id, the four picker ids, the displayed date, the
            // flow id and the stored sex.
            if (checkMessage()){
                //保存记录
                addPresenter.addCattleWeaning(MainApplication.getInstance().getSid(),
                        CowshedId,
                        weaningCattleId,
                        into_cowshedId,
                        item_weaning_date.tv_choseContent.getText().toString(),
                        recordPersonnelId,
                        screenType,
                        add_sex);
            }

        }


    }

    /**
     * 刷新数据
     * @param value
     * @param id
     * @param index
     */
    @Override
    public void refreshText(String value, String id,String sex, int index) {
        // Dispatches on the index given in onClick: 1 out-cowshed, 2 animal, 3 in-cowshed, 4
        // staff, 5 flow.
        if (index == 1) {
            item_turnOutCowshed.tv_choseContent.setText(value);
            // Any out-cowshed pick clears the chosen animal and its id, even a repeat of the
            // current cowshed, so the animal has to be picked again.
            weaningCattleId = null;
            item_weaningCattle.tv_choseContent.setText("");
            //获取牛只信息
            mPresenter.getCattleInfo(id, "1");
            CowshedId = id;
        }else if (index ==2 ) {
            weaningCattleId=id;
            item_weaningCattle.tv_choseContent.setText(value);
            // The sex is stored for the save call and selects the flow key. Only exactly "1"
            // requests the bull key, and every other value requests the cow key. A flow option
            // chosen earlier stays in place when the animal changes.
            add_sex=sex;
            if (sex.equals("1")) {//性别
                mPresenter.getCattleScreen("bull_cattle_flow  ");//公牛
            } else {
                mPresenter.getCattleScreen("cow_cattle_flow  ");//母牛
            }
        }else if (index==3){
            into_cowshedId=id;
            item_into_cowshed.tv_choseContent.setText(value);
        } else if (index == 4) {
            recordPersonnelId=id;
            item_recordPersonnel.tv_choseContent.setText(value);
        } else if (index == 5) {
            screenType=id;
            item_cattle_screen.tv_choseContent.setText(value);
        }
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> dataList) {
        mapList=dataList;
    }

    @Override
    public void showUserInfo(ArrayList<Map<String, Object>> dataList) {
        usetInfoList=dataList;
    }

    /**
     * 校验添加是否为空
     * @return
     */
    private boolean checkMessage() {
        // Tests the texts in this order and stops at the first empty one with its toast. The flow
        // check therefore comes before the date, even though the date picker is handled earlier in
        // onClick.
        if (TextUtils.isEmpty(item_turnOutCowshed.tv_choseContent.getText().toString())) {
            toast("请选择转出牛舍", 1);
            return false;
        } else if (TextUtils.isEmpty(item_weaningCattle.tv_choseContent.getText().toString())) {
            toast("请选择断乳牛只耳号", 1);
            return false;
        } else if (TextUtils.isEmpty(item_into_cowshed.tv_choseContent.getText().toString())) {
            toast("请选择转入牛舍", 1);
            return false;
        } else if (TextUtils.isEmpty(item_cattle_screen.tv_choseContent.getText().toString())) {
            toast("请选择牛只流向", 1);
            return false;
        } else if (TextUtils.isEmpty(item_weaning_date.tv_choseContent.getText().toString())) {
            toast("请选择断乳日期", 1);
            return false;
        } else if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        } else {
            return true;
        }
    }

}
