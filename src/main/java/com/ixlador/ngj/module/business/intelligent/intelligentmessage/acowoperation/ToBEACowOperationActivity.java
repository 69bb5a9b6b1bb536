/*
 * Screen that records a mating for one cow. It reads title, earNo, cattleHouseId and cattleId from
 * the intent extras, and builds its picker lists from ACache entries and from a cattle request of
 * its own. Wheel pickers report the chosen value through refreshText with an index: 1 for mating
 * type, 3 for frozen semen code, 4 for bull ear number and 5 for staff. Choosing type "1" shows
 * the frozen semen fields, and choosing type "2" shows the bull field and loads the bull list. The
 * handle button runs checkMessage, and only if it passes does it call the presenter's addBreed.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage.acowoperation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.view.ItemAttention;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * describe：记录选配
 */
public class ToBEACowOperationActivity extends BaseActivity implements
        View.OnClickListener, ToBEContract.View, com.ixlador.ngj.library.click.Callback.RefreshTextInterface {
    private ToBEContract.Presenter mPresenter;
    private ItemEdit itemTerm;
    private Button btn_handle;
    private ArrayList<Map<String, Object>> sourlist;
    private ArrayList<Map<String, Object>> codelist;
    private ArrayList<Map<String, Object>> breedlist;
    /**
     * Options for the bull ear-number picker. It stays null until getToBECattle succeeds, which
     * happens only after mating type "2" is chosen.
     */
    private ArrayList<Map<String, Object>> bullCattleList;
    private ArrayList<Map<String, Object>> cattlelist;
    private ItemCattle itemCattle;
    private ItemAttention itemAttention;
    private ItemEdit item_frozenSemenNum;
    private ItemChonse item_typeMating;//配种方式
    private ItemChonse item_matingDate;//配种日期
    private ItemChonse item_matingPersonnel;//记录人员
    private ItemChonse item_frozenSemenCode;//冻精编号
    private ItemChonse item_ear_number;//公牛耳号
    private ItemChonse item_frozenSemenVarieties;//所属品种
    private List<SouricInfoList> SourAllList;
    private String title;
    private String earNo;
    private String cattleHouseId;
    private String cattleId;
    /**
     * Set on submit to "1" when the attention switch is on and "2" when it is off.
     */
    private String isFocus;//是否关注
    /**
     * Holds the mating type id from picker index 1, either "1" or "2"; it stays null if no such
     * type has been picked.
     */
    private String cattleType;//配种方式
    private String maleCattleId;//公牛ID
    private String matingPersonnelId;//配种人员Id
    /**
     * Filled by picker index 3 from the matching cached source entry; it is cleared when type "2"
     * is chosen.
     */
    private String frozenSemenCodeId;//冻精编号ID
    /**
     * Receives the matched source's cattle-type id, not the source id, and is cleared along with
     * frozenSemenCodeId.
     */
    private String sourId;
    private String typeMatingId;

    @Override
    protected int getLayout() {
        return R.layout.activity_tocowoperation;
    }

    @Override
    protected void initData() {
        mPresenter = new ToBEPresenter(mContext, this);
        // These cache entries are null if nothing has been stored under those keys; breedlist is
        // passed straight to the mating-type picker.
        sourlist = (ArrayList<Map<String, Object>>) aCache.getAsObject("source_type");
        codelist = (ArrayList<Map<String, Object>>) aCache.getAsObject("source_code");
        breedlist = (ArrayList<Map<String, Object>>) aCache.getAsObject("breed_type");
        // Without extras all four values stay null, and itemCattle is then given a null ear
        // number.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            earNo = extras.getString("earNo");
            cattleHouseId = extras.getString("cattleHouseId");
            cattleId = extras.getString("cattleId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //布局初始化
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        itemCattle = $(R.id.item_cattle);
        itemAttention = $(R.id.item_attention);
        itemTerm = $(R.id.item_term);
        item_typeMating = $(R.id.item_typeMating);
        item_ear_number = $(R.id.item_ear_number);
        item_matingDate = $(R.id.item_matingDate);
        item_matingPersonnel = $(R.id.item_matingPersonnel);
        item_frozenSemenCode = $(R.id.item_frozenSemenCode);
        item_frozenSemenVarieties = $(R.id.item_frozenSemenVarieties);
        item_frozenSemenNum = $(R.id.item_frozenSemenNum);
        btn_handle = $(R.id.btn_handle);
        itemCattle.setContent(earNo);
        // The switch is checked before the listener is attached, so the listener does not fire for
        // this initial state and itemTerm keeps its layout visibility.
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
        item_typeMating.setOnClickListener(this);
        item_ear_number.setOnClickListener(this);
        item_matingDate.setOnClickListener(this);
        item_matingPersonnel.setOnClickListener(this);
        RxClickUtil.bindClick(item_frozenSemenCode,this);
        btn_handle.setOnClickListener(this);
        mPresenter.getToBECattle("breed_type", "9");
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Both texts are read on every click, but only the submit branch uses them.
        String editText2 = item_frozenSemenNum.editText.getText().toString();
        String itemerm = itemTerm.editText.getText().toString();
        // The trailing number in each picker call matches the index refreshText branches on: 1, 3,
        // 4 and 5. Index 2 is never used.
        if (vid == R.id.img_activity_left) {
            finish();
        }
        if (vid == R.id.item_typeMating) {//交配方式
            DialogUtil.showWheelView(mContext, breedlist, this,1);
        }
        if (vid == R.id.item_ear_number) {//公牛耳号
            // The picker receives null if the bull list has not loaded yet.
            DialogUtil.showWheelView(mContext, bullCattleList, this,4);
        }
        if (vid == R.id.item_matingDate) {//配种日期
            initTime.initTimePicker(mContext, item_matingDate.tv_choseContent);
        }
        if (vid == R.id.item_matingPersonnel) {//记录人员
            // Staff options come only from the "recordStaff" cache entry, which is filled outside
            // this class.
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this,5);
        }
        if (vid == R.id.item_frozenSemenCode) {//冻精编号
            DialogUtil.showWheelView(mContext, (ArrayList<Map<String, Object>>) aCache.getAsObject("source_code"), this,3);
        }
        if (vid == R.id.btn_handle) {
            if(itemAttention.switchAttention.isChecked()){
                isFocus="1";
            }else{
                isFocus="2";
            }
            // The term text is sent even when focus is "2"; in that case checkMessage does not
            // require it.
            if (checkMessage(isFocus, cattleType)) {
                mPresenter.addBreed(MainApplication.getInstance().getSid(), cattleHouseId, cattleId, cattleType
                        , maleCattleId, item_matingDate.tv_choseContent.getText().toString()
                        , matingPersonnelId, frozenSemenCodeId, sourId
                        , editText2, isFocus, itemerm);
            }
        }
    }

    @Override
    public void refreshText(String text, String id, int index) {
        if (index == 1) {
            item_typeMating.tv_choseContent.setText(text);
            // The ids are compared as strings; any other id changes the shown text but leaves
            // cattleType and the field visibility unchanged.
            if (id.equals("1")) {
                cattleType = id;
                //获取冻精编号
                item_frozenSemenCode.setVisibility(View.VISIBLE);
                item_frozenSemenNum.setVisibility(View.VISIBLE);
                item_ear_number.setVisibility(View.GONE);
                // Clearing the other type's values keeps a stale bull id or semen id out of the
                // submission after the type changes.
                maleCattleId = null;
                item_ear_number.tv_choseContent.setText("");
                // Requests the frozen semen source list for the current session id.
                mPresenter.getSourclist(MainApplication.getInstance().getSid());
            } else if (id.equals("2")) {
                cattleType = id;
                item_ear_number.setVisibility(View.VISIBLE);
                item_frozenSemenCode.setVisibility(View.GONE);
                item_frozenSemenVarieties.setVisibility(View.GONE);
                item_frozenSemenNum.setVisibility(View.GONE);
                frozenSemenCodeId = null;
                sourId = null;
                item_frozenSemenCode.tv_choseContent.setText("");
                item_frozenSemenNum.editText.setText("");
                // Loads cattle with state "9" into bullCattleList for the ear-number picker.
                getToBECattle("9");
            }
        }
        else if(index==3){
            // The picked code text is matched against the cached sources, and the id argument is
            // not used. If several match, the last one wins. If none match or the cache is empty,
            // both ids stay "" and the variety shows "暂无数据"; checkMessage then refuses the code.
            List<SouricInfoList> allSourList = (List<SouricInfoList>) aCache.getAsObject("allSourList");
            String varietiesId="";
            String codeId="";
            String varietiesName = "暂无数据";
            if (allSourList != null) {
                for (SouricInfoList souricInfoList : allSourList) {
                    if (text.equals(souricInfoList.getCode())) {
                        varietiesName = souricInfoList.getCattleType().getName();
                        codeId=souricInfoList.getId();
                        varietiesId=souricInfoList.getCattleType().getId();
                    }
                }
            }
            sourId=varietiesId;
            frozenSemenCodeId=codeId;
            item_frozenSemenCode.tv_choseContent.setText(text);
            item_frozenSemenVarieties.setVisibility(View.VISIBLE);
            item_frozenSemenVarieties.tv_choseContent.setText(varietiesName);
        }else if (index==4){
            // Index 4 stores the picker id directly as the bull id.
            maleCattleId=id;
            item_ear_number.tv_choseContent.setText(text);
        }else if (index==5){
            // Index 5 stores the picker id as the recording staff id.
            matingPersonnelId=id;
            item_matingPersonnel.tv_choseContent.setText(text);
        }
    }

    @Override
    public void showSource_type(ArrayList<Map<String, Object>> sourlist) {
        this.sourlist = sourlist;

    }

    @Override
    public void showSource_code(ArrayList<Map<String, Object>> codelist) {
        this.codelist = codelist;
    }

    @Override
    public void showBreedType(ArrayList<Map<String, Object>> breedlist) {
        this.breedlist = breedlist;
    }

    @Override
    public void showToBECattle(ArrayList<Map<String, Object>> cattlelist) {
        this.cattlelist = cattlelist;
    }

    @Override
    public void showSourList(List<SouricInfoList> list) {
        this.SourAllList = list;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false. For
     * example, with type "2" chosen but no bull picked, the toast asks for the bull ear number
     * before the date is checked.
     */
    private boolean checkMessage(String isFocus, String cattleType) {//判断信息完整性
        if (TextUtils.isEmpty(item_typeMating.tv_choseContent.getText().toString())) {
            toast("请选择配种类型", 1);
            return false;
        }
        // cattleType may be null here. Type-specific fields are checked only for "1" or "2".
        if ("1".equals(cattleType)) {
            if (TextUtils.isEmpty(item_frozenSemenCode.tv_choseContent.getText().toString())
                    || TextUtils.isEmpty(frozenSemenCodeId)) {
                toast("请选择冻精编号", 1);
                return false;
            }
            // After a failed code match the variety row shows its placeholder text and is not
            // empty, so it passes this check; the empty code id has already failed the check
            // above.
            if(TextUtils.isEmpty(item_frozenSemenVarieties.tv_choseContent.getText().toString())){
                toast("请选择冻精品种",1);
                return false;
            }
            if (TextUtils.isEmpty(item_frozenSemenNum.editText.getText().toString())) {
                toast("请输入冻精编号", 1);
                return false;
            }

        } else if ("2".equals(cattleType)) {
            if (TextUtils.isEmpty(item_ear_number.tv_choseContent.getText().toString())) {
                toast("请选择公牛耳号", 1);
                return false;
            }
        }
        // The date text is whatever the time picker wrote into this field; its format is not
        // checked.
        if (TextUtils.isEmpty(item_matingDate.tv_choseContent.getText().toString())) {
            toast("请选择配种日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_matingPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        }
        // A focus term is required only when the attention switch is on.
        if (isFocus.equals("1")) {
            if (TextUtils.isEmpty(itemTerm.editText.getText().toString())) {
                toast("请输入关注期限", 1);
                return false;
            }
        }
        return true;
    }

    /**
     * 获取牛只选项
     *
     * @param stateId
     */
    public void getToBECattle(final String stateId) {
        // The given state id and the current session id select which cattle are fetched.
        HttpBusinessManager.getCattleList1(MainApplication.getInstance().getSid(), stateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> listHttpResult) {
                        if (listHttpResult.success.equals("true")) {
                            List<CattleDTO> cattleList = listHttpResult.getData();
                            ArrayList<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
                            // Each animal becomes a map holding its id, its ear number under
                            // "name", and its sex; cattleEarNo must not be null for any entry.
                            for (CattleDTO cattleDTO : cattleList) {
                                Map<String, Object> items = new HashMap<String, Object>();
                                items.put("id", cattleDTO.id);
                                items.put("name", cattleDTO.cattleEarNo.earNo);
                                items.put("sex",cattleDTO.sex);
                                dataList.add(items);
                            }
                            // The new list replaces the old one as a whole, so switching back to
                            // type "2" refreshes the choices.
                            bullCattleList=dataList;
                        } else {
                            Toast.getInstance(mContext).showShort(listHttpResult.message);
                        }
                    }
                });
    }
}
