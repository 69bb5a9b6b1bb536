/*
 * Form for recording a patrol: the user picks cattle houses and a patrol status, may add remarks,
 * then submits. House selection opens PatrolListActivity for a result and writes the returned
 * codes into the cowshed field. Status selection fetches the patrol_result dictionary, caches it,
 * and shows a wheel dialog that reports back through refreshText. Submission checks that both
 * fields are filled, then passes the session id, the house codes text, the status id and the
 * remarks to the feeding presenter.
 */
package com.ixlador.ngj.module.business.feedingService.patrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback.RefreshTextInterface;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemRemarks;
import com.ixlador.ngj.module.business.dictionary.DictionaryContract;
import com.ixlador.ngj.module.business.dictionary.DictionaryPresenter;
import com.ixlador.ngj.module.business.feedingService.FeedingContract;
import com.ixlador.ngj.module.business.feedingService.FeedingPresenter;

import java.util.ArrayList;
import java.util.Map;

public class PatrolRecordActivity extends BaseActivity implements View.OnClickListener,
        RefreshTextInterface, DictionaryContract.ViewInfo {

    private ItemChonse item_patrolCowshed, item_patrolState;
    private ItemRemarks item_remarks;
    private Button btn_handle;
    private DictionaryContract.Presenter mPresenter;
    private FeedingContract.Presenter addPresenter;
    private ArrayList<Map<String, Object>> list;
    /**
     * status_id is set only in refreshText, so it stays null until a status is picked; checkData
     * guards submission by checking the status text.
     */
    private String id, status_id;
    /**
     * Request code matched in onActivityResult together with result code 200 from the list
     * fragment.
     */
    public final int ACTIVITY_REQUEST_CODE_LIST = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_patrolrecord;
    }

    @Override
    protected void initData() {
        mPresenter = new DictionaryPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);
        // Reads the dictionary list cached by successInfo on an earlier visit, if there is one.
        list = (ArrayList<Map<String, Object>>) aCache.getAsObject("patrol_result");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.patrolRecord);
        addBackButton().setOnClickListener(this);

        item_patrolCowshed = $(R.id.item_patrolCowshed);
        item_patrolState = $(R.id.item_patrolState);
        item_remarks = $(R.id.item_remarks);
        btn_handle = $(R.id.btn_handle);

        RxClickUtil.bindClick(item_patrolCowshed, this);//巡视牛舍
        RxClickUtil.bindClick(item_patrolState, this);//巡视状态
        RxClickUtil.bindClick(btn_handle, this);//提交
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Remarks are read on every click, whichever view was tapped; only submission uses them.
        String remarks = item_remarks.editText.getText().toString();
        if (id == R.id.img_activity_left) {
            finish();

        } else if (id == R.id.item_patrolCowshed) {
            openActivityForResult(PatrolListActivity.class, ACTIVITY_REQUEST_CODE_LIST);

        } else if (id == R.id.item_patrolState) {
            //巡视的状态
            mPresenter.getInspectStatus("patrol_result");

        } else if (id == R.id.btn_handle) {
            //提交
            if (checkData()) {
                addPresenter.addInspect(MainApplication.getInstance().getSid(), item_patrolCowshed.tv_choseContent.getText().toString(),
                        status_id, remarks);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_CODE_LIST && resultCode == 200) {
            // Strips the brackets of the List toString form: for example, "[A1, B2]" becomes "A1,
            // B2", which is the text later submitted as the house list.
            String earCodeList = data.getStringExtra("earNum").replace("[", "").replace("]", "");
            item_patrolCowshed.tv_choseContent.setText(earCodeList);
        }
    }

    /**
     * 回调接口
     */
    @Override
    public void refreshText(String text, String id, int type) {
        // Type 1 is the tag passed to showWheelView in successInfo and marks the status picker.
        switch (type) {
            case 1:
                item_patrolState.tv_choseContent.setText(text);
                this.status_id = id;
                break;
        }
    }

    /**
     * 数据字典的回调
     */
    @Override
    public void successInfo(ArrayList<Map<String, Object>> list) {
        // Cached under the same key that initData reads back.
        this.list = list;
        aCache.put("patrol_result", this.list);
        DialogUtil.showWheelView(mContext, this.list, this, 1);
    }

    /**
     * Shows a toast and returns false for the first empty field, checking houses before status.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(item_patrolCowshed.tv_choseContent.getText().toString())) {
            toastLong("请选择巡视牛舍");
            return false;
        }
        if (TextUtils.isEmpty(item_patrolState.tv_choseContent.getText().toString())) {
            toastLong("请选择巡视状态");
            return false;
        }
        return true;
    }

}
