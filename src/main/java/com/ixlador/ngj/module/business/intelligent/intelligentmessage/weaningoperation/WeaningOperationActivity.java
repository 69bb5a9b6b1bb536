/*
 * Records a weaning operation for one animal and submits it. initData creates the presenter, loads
 * the cached flow-direction list and reads the ear number, house id, cattle id and sex from the
 * intent extras. initView binds the rows and, when sex is known, asks the presenter for a
 * sex-specific flow list; showCattleScreen then replaces screenList with it. The house, recorder
 * and flow wheel dialogs report back through refreshText with type codes 1 to 3, which store the
 * chosen ids. Saving runs checkMessage and then addCattleWeaning, and the outcome comes back as a
 * toast through success or fild.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.weaningoperation;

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
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.OperationContract;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.OperationPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//待断乳牛操作
public class WeaningOperationActivity extends BaseActivity implements View.OnClickListener, OperationContract.View , Callback.RefreshTextInterface{
    private String title;
    private ItemCattle itemCattle;
    private ItemAttention itemAttention;
    private ItemEdit itemTerm;
    private ItemChonse itemCowshed;
    private ItemChonse itemBreeders;
    private ItemChonse itemWeaningDate ,item_screen;
    private Button btn_handle;
    /**
     * Holds "1" when the attention switch is on and "2" when it is off; it is recomputed on every
     * save, before validation uses it.
     */
    private String isFocus;
    private String earNo, sex;
    private int position;
    private OperationContract.Presenter mPresenter;
    /**
     * cattleHouseId and cattleId come from the extras. intoHouseId and weaningUse_id are filled
     * only by refreshText, so they stay null until the user picks a house and a recorder.
     */
    private String cattleHouseId,  cattleId, intoHouseId, weaningUse_id;
    /**
     * Flow-direction options for the type 3 wheel. It starts from the "cattleScreen" cache entry
     * and is overwritten whenever showCattleScreen delivers a fresh list.
     */
    private ArrayList<Map<String, Object>> screenList;
    private String screenId;


    @Override
    protected int getLayout() {
        return R.layout.activity_weaningoperation;
    }

    @Override
    protected void initData() {
        mPresenter = new OperationPresenter(mContext, this);
        // This is an unchecked cast, so the cached object must be an ArrayList or a
        // ClassCastException is thrown here.
        screenList = (ArrayList<Map<String, Object>>) aCache.getAsObject("cattleScreen");
        Bundle bundleExtra = getIntent().getExtras();
        // Without extras every field stays null, so the cattle row is blank and no flow request is
        // made in initView.
        if (bundleExtra != null) {
            title = bundleExtra.getString("title");
            position = bundleExtra.getInt("position");
            earNo = bundleExtra.getString("earNo");
            cattleHouseId = bundleExtra.getString("cattleHouseId");
            cattleId = bundleExtra.getString("cattleId");
            sex = bundleExtra.getString("sex");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle("待断乳牛操作");
        addBackButton().setOnClickListener(this);
        itemCattle = $(R.id.item_cattle);
        itemAttention = $(R.id.item_attention);
        itemTerm = $(R.id.item_term);
        itemCowshed = $(R.id.item_cowshed);
        itemBreeders = $(R.id.item_breeders);
        itemWeaningDate = $(R.id.item_weaningDate);
        item_screen = $(R.id.item_screen);
        btn_handle = $(R.id.btn_handle);

        itemCattle.setContent(earNo);
        // The listener is attached after setChecked(true), so this initial state does not itself
        // change itemTerm's visibility. Later toggles show or hide the term row, and isFocus then
        // decides whether checkMessage requires the term.
        itemAttention.switchAttention.setChecked(true);
        itemAttention.switchAttention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    itemTerm.setVisibility(View.VISIBLE);
                } else {
                    itemTerm.setVisibility(View.GONE);
                }
            }
        });
        itemCowshed.setOnClickListener(this);
        itemBreeders.setOnClickListener(this);
        itemWeaningDate.setOnClickListener(this);
        btn_handle.setOnClickListener(this);
        item_screen.setOnClickListener(this);

        // Sex "1" requests the bull flow list and any other non-null value requests the cow list.
        // The key strings, trailing spaces included, are passed exactly as written.
        if (sex != null){
            if (sex.equals("1")){
                mPresenter.getCattleScreen("bull_cattle_flow  ");
            }  else {
                mPresenter.getCattleScreen("cow_cattle_flow  ");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
            case R.id.item_cowshed:
                // The last argument is the type code that refreshText uses to route the choice: 1
                // is the house, 2 the recorder and 3 the flow.
                DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"), this, 1);
                break;
            case R.id.item_breeders:
                DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 2);
                break;
            case R.id.item_weaningDate:
                // The picker writes straight into the row's text view. That text is both validated
                // by checkMessage and sent as the weaning date.
                initTime.initTimePicker(mContext, itemWeaningDate.tv_choseContent);
                break;
            case R.id.btn_handle://保存
                // The term text is read and sent even when the switch is off. In that case
                // checkMessage does not require it.
                String term = itemTerm.editText.getText().toString();
                if (itemAttention.switchAttention.isChecked()) {
                    isFocus = "1";
                } else {
                    isFocus = "2";
                }
                // Validation checks only the displayed texts, not the stored ids. Ids are set
                // together with their texts in refreshText, so a non-empty row implies its id was
                // chosen.
                if (checkMessage(isFocus)){
                    mPresenter.addCattleWeaning(MainApplication.getInstance().getSid(),cattleHouseId,cattleId,intoHouseId,itemWeaningDate.tv_choseContent.getText().toString(),weaningUse_id,isFocus,term,screenId,sex);
                }
                break;
            case R.id.item_screen:
                DialogUtil.showWheelView(mContext, screenList, this, 3);
                break;
        }
    }

    @Override
    public void success(String str) {
        toastLong(str);
    }

    @Override
    public void fild(String str) {
        toastLong(str);
    }

    @Override
    public void showCattleScreen(ArrayList<Map<String, Object>> screenList) {
        this.screenList = screenList;
    }

    /**
     * An unknown type is ignored. For example, a pick from the type 2 wheel sets weaningUse_id and
     * shows the staff name in the breeders row.
     */
    @Override
    public void refreshText(String str, String id, int type) {
       if (type==1){
           intoHouseId = id;
           itemCowshed.tv_choseContent.setText(str);
       } else  if (type==2){
           weaningUse_id = id;
           itemBreeders.tv_choseContent.setText(str);
       } else if (type==3){
           screenId = id;
           item_screen.tv_choseContent.setText(str);
       }

    }

    /**
     * Checks run in a fixed order and stop at the first empty field. With nothing chosen, only
     * "select the destination house" is shown. The term is required only when isFocus is "1".
     */
    private boolean checkMessage(String isFocus) {
        if (TextUtils.isEmpty(itemCowshed.tv_choseContent.getText().toString())) {
            toast("请选择移入牛舍", 1);
            return false;
        }
        if (TextUtils.isEmpty(itemWeaningDate.tv_choseContent.getText().toString())) {
            toast("请选择断乳日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(itemBreeders.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_screen.tv_choseContent.getText().toString())) {
            toast("请选择牛只流向", 1);
            return false;
        }
        if (isFocus.equals("1")) {
            if (TextUtils.isEmpty(itemTerm.editText.getText().toString())) {
                toast("请输入关注期限", 1);
                return false;
            }
        }
        return true;
    }
}
