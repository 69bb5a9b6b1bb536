/*
 * Records a calving event for one cow. The screen shows the cow's ear number from the launching
 * intent and collects the calving date, the recorder, an optional attention term and the number of
 * calves, plus house, ear number, sex, breed, color, weight and birth date for up to two calves.
 * Pickers open through DialogUtil.showWheelView with an integer type code, and refreshText or
 * refreshCalfText store the chosen id in a field and show its label. A watcher on the calving
 * number sets count and shows zero, one or two calf sections. On submit, onClick validates with
 * checkMessage, builds CalfData objects with getList, validates them and passes everything to the
 * presenter's addCalveWarn, whose outcome arrives in success or fild.
 */
package com.ixlador.ngj.module.business.intelligent.intelligentmessage;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.view.ItemAttention;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.model.business.cattle.CattleEarNo1;
import com.ixlador.ngj.model.business.oestrus.CalfData;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements both picker callbacks and the presenter's view contract, so the same instance is
 * handed to every dialog and to the presenter.
 */
public class CattleProducedOperationActivity extends BaseActivity implements View.OnClickListener, OperationContract.View, Callback.RefreshCalfTextInterface, Callback.RefreshTextInterface {
    private Button btn_handle;
    private OperationContract.Presenter mPresenter;
    /**
     * Ear number, house id and cattle id of the cow come from the intent extras in initData, and
     * the two ids are sent unchanged with the calving record.
     */
    private String earNo;
    private String cattleHouseId;
    private String cattleId;
    private String title;
    private ItemCattle itemCattle;
    private ItemAttention itemAttention;
    private ItemEdit itemTerm;/*关注期限*/
    private ItemChonse item_calvingDate;/*产仔日期*/
    private ItemEdit item_calvingNumber;/*产仔数量*/
    private ItemChonse item_breeders;/*记录人员*/
    /**
     * Set to "1" when the attention switch is on and "2" when it is off, right before validation
     * on submit.
     */
    private String isFocus;
    private List<CalfData> calfDataList1;
    private List<CalfData> calfDataList2;
    private List<CalfData> calfDataList3;
    private List<CalfData> calfDataList4;
    private CalfData calfData1;
    private CalfData calfData2;
    private String breedersId;
    /**
     * Raw text of the calving-number field, refreshed in afterTextChanged; onClick and getList
     * parse it, and checkMessage first makes sure the field is not empty.
     */
    private String count;
    //第一个
    private ItemChonse item_hovel1;
    private ItemChonse item_cowEarNumber1;
    private ItemChonse item_cattle_sex1;
    private ItemChonse item_cattle_varieties1;
    private ItemChonse item_cattle_hair_color1;
    private ItemEdit item_cowsWeight1;
    private ItemChonse item_cattle_date1;
    //第二个
    private ItemChonse item_hovel2;
    private ItemChonse item_cowEarNumber2;
    private ItemChonse item_cattle_sex2;
    private ItemChonse item_cattle_varieties2;
    private ItemChonse item_cattle_hair_color2;
    private ItemEdit item_cowsWeight2;
    private LinearLayout linear_yak1;
    private LinearLayout linear_yak2;
    private ItemChonse item_cattle_date2;
    private String cattle_varietiesId1;  /*用于获取品种Id*/
    private String cattle_hair_colorId1; /*用于获取毛色id*/
    private String cattle_varietiesId2;  /*用于获取品种Id*/
    private String cattle_hair_colorId2; /*用于获取毛色id*/
    private String calfHouse_id1;        /*用于获取牛棚id*/
    private String calfCattleId1;        /*用于获取牛头id*/
    private String calfSex1;            /*用于获取性别*/
    private String calfHouse_id2;        /*用于获取牛棚id*/
    private String calfCattleId2;        /*用于获取牛头id*/
    private String calfHouse_id3;        /*用于获取牛棚id*/
    private String calfCattleId3;        /*用于获取牛头id*/
    private String calfSex3;            /*用于获取性别*/
    private String calfSex2;            /*用于获取性别*/
    /**
     * Ear numbers picked for calf 1 and calf 2; they start as empty strings so the isEmpty checks
     * in yakOnClick work before any pick.
     */
    private String calf1 = "";
    private String calf2 = "";
    private ArrayList<Map<String, Object>> cattleList;/*用于存放耳号*/
    /**
     * Wheel items built by getCattleInfo, each a map with "id" and "name" keys; it stays null
     * until that request succeeds.
     */
    private ArrayList<Map<String, Object>> calfList;/*用于存放耳号 然后再排除已经选择的*/
    /*设置产仔数量的上下限*/
    private int max = 3;
    /**
     * Bounds used by the watcher together with max = 3: a number above max is replaced by "2", one
     * below min by min.
     */
    private int min = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_cattleproducedoperation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        itemCattle = $(R.id.item_cattle);
        itemAttention = $(R.id.item_attention);
        itemTerm = $(R.id.item_term);
        item_calvingDate = $(R.id.item_calvingDate);
        item_calvingNumber = $(R.id.item_calvingNumber);
        item_breeders = $(R.id.item_breeders);
        yakinit();
        itemCattle.setContent(earNo);
        // The switch is turned on before its listener is attached, so this first change does not
        // touch itemTerm; the layout decides its starting visibility.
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
        item_calvingDate.setOnClickListener(this);
        item_calvingNumber.editText.setInputType(InputType.TYPE_CLASS_NUMBER);//键盘限制设置
        item_calvingNumber.editText.addTextChangedListener(textWatcher);
        btn_handle = $(R.id.btn_handle);
        btn_handle.setOnClickListener(this);
        item_breeders.setOnClickListener(this);
        mPresenter.getCattleMsg("bull_sex", "cattle_color");/*牛种  牛毛色*/
        // Loads the calf ear numbers into calfList asynchronously; until the reply arrives the
        // ear-number pickers have no list.
        getCattleInfo();//仔牛耳号
    }

    @Override
    protected void initData() {
        mPresenter = new OperationPresenter(mContext, this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            earNo = extras.getString("earNo");
            cattleHouseId = extras.getString("cattleHouseId");
            cattleId = extras.getString("cattleId");
        }
        calfDataList1 = new ArrayList<>();
        calfDataList2 = new ArrayList<>();
        calfDataList3 = new ArrayList<>();
        calfDataList4 = new ArrayList<>();
        calfData1 = new CalfData();
        calfData2 = new CalfData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read on every click but used only when submitting.
        String term = itemTerm.editText.getText().toString();
        if (id == R.id.img_activity_left) {
            finish();
        } else if (id == R.id.item_calvingDate) {
            initTime.initTimePicker(mContext, item_calvingDate.tv_choseContent);
        } else if (id == R.id.item_breeders) {
            // Recorder choices come from the cache under "recordStaff"; the pick returns through
            // refreshText with type 1.
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 1);/*人员*/
        } else if (id == R.id.btn_handle) {
            if (itemAttention.switchAttention.isChecked()) {
                isFocus = "1";
            } else {
                isFocus = "2";
            }
            if (checkMessage(isFocus)) {
                // getList must run before checkEntity1/2: it replaces calfData1 and calfData2 with
                // objects built from the current fields, so validation sees the latest input.
                List<CalfData> list = getList();
                // Only counts 1 and 2 submit; a count of 0 or 3 passes checkMessage but sends
                // nothing and shows no message here.
                if (Integer.valueOf(count) == 1) {
                    if (checkEntity1(calfData1)) {
                        mPresenter.addCalveWarn(MainApplication.getInstance().getSid(), cattleHouseId, cattleId
                                , count
                                , item_calvingDate.tv_choseContent.getText().toString()
                                , breedersId
                                , list, isFocus, term);
                    }
                } else if (Integer.valueOf(count) == 2) {
                    if (checkEntity1(calfData1) && checkEntity2(calfData2)) {
                        mPresenter.addCalveWarn(MainApplication.getInstance().getSid(), cattleHouseId, cattleId
                                , count
                                , item_calvingDate.tv_choseContent.getText().toString()
                                , breedersId
                                , list, isFocus, term);
                    }
                }
            }
        }
        // Runs for every click after the chain above; the calf-section ids match none of its
        // branches and are handled in yakOnClick.
        yakOnClick(id);
    }

    @Override
    public void refreshText(String content, String id, int type) {
        // Type 1 is the code the recorder picker passes; the id is kept for submission and the
        // name is shown.
        if (type == 1) {
            breedersId = id;
            item_breeders.tv_choseContent.setText(content);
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


    /**
     * Looks up the views of both calf sections and binds their pickers through RxClickUtil with
     * this activity as listener; the weight fields are plain inputs and are not bound.
     */
    private void yakinit() {
        linear_yak1 = $(R.id.linear_yak1);
        linear_yak2 = $(R.id.linear_yak2);
        item_hovel1 = $(R.id.item_hovel1);/*牛舍*/
        item_cowEarNumber1 = $(R.id.item_cowEarNumber1);/*牛耳号*/
        item_cattle_sex1 = $(R.id.item_cattle_sex1);/*牛性别*/
        item_cattle_varieties1 = $(R.id.item_cattle_varieties1);/*牛品种*/
        item_cattle_hair_color1 = $(R.id.item_cattle_hair_color1);/*毛色*/
        item_cowsWeight1 = $(R.id.item_cowsWeight1);/*牛体重*/
        item_cattle_date1 = $(R.id.item_cattle_date1);
        RxClickUtil.bindClick(item_hovel1, this);
        RxClickUtil.bindClick(item_cowEarNumber1, this);
        RxClickUtil.bindClick(item_cattle_sex1, this);
        RxClickUtil.bindClick(item_cattle_varieties1, this);
        RxClickUtil.bindClick(item_cattle_hair_color1, this);
        RxClickUtil.bindClick(item_cattle_date1, this);
        item_hovel2 = $(R.id.item_hovel2);/*牛舍*/
        item_cowEarNumber2 = $(R.id.item_cowEarNumber2);/*牛耳号*/
        item_cattle_sex2 = $(R.id.item_cattle_sex2);/*牛性别*/
        item_cattle_varieties2 = $(R.id.item_cattle_varieties2);/*牛品种*/
        item_cattle_hair_color2 = $(R.id.item_cattle_hair_color2);/*毛色*/
        item_cowsWeight2 = $(R.id.item_cowsWeight2);/*牛体重*/
        item_cattle_date2 = $(R.id.item_cattle_date2);
        RxClickUtil.bindClick(item_hovel2, this);
        RxClickUtil.bindClick(item_cowEarNumber2, this);
        RxClickUtil.bindClick(item_cattle_sex2, this);
        RxClickUtil.bindClick(item_cattle_varieties2, this);
        RxClickUtil.bindClick(item_cattle_hair_color2, this);
        RxClickUtil.bindClick(item_cattle_date2, this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (start < 0 || min == -1 || max == -1) return;

            try {
                // Empty text throws NumberFormatException, which is swallowed, so clearing the
                // field is allowed.
                int number = Integer.parseInt(s.toString());

                // Example: typing 5 gives 5 > 3, so the text becomes "2" and a toast names the
                // limit 3; typing 3 is not above max and stays in place.
                if (number > max) {
                    String temp = String.valueOf(max);
                    // setText re-enters this watcher with "2", which is in range, and the nested
                    // afterTextChanged shows both calf sections.
                    item_calvingNumber.editText.setText("2");
                    toastLong("产犊数量不能超过" + max + "头");
                } else if (number < min) {
                    String temp = String.valueOf(min);
                    item_calvingNumber.editText.setText(temp);
                }

            } catch (NumberFormatException e) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Zero hides both sections, one shows the first, two shows both; any other value, such
            // as 3, only shows a toast and leaves the sections as they were.
            count = item_calvingNumber.editText.getText().toString();
            if (!count.isEmpty()) {
                if (Integer.valueOf(count) == 1) {
                    linear_yak1.setVisibility(View.VISIBLE);
                    linear_yak2.setVisibility(View.GONE);
                } else if (Integer.valueOf(count) == 2) {
                    linear_yak2.setVisibility(View.VISIBLE);
                    linear_yak1.setVisibility(View.VISIBLE);

                } else if (Integer.valueOf(count) == 0) {
                    linear_yak1.setVisibility(View.GONE);
                    linear_yak2.setVisibility(View.GONE);

                } else {
                    toastLong("犊牛数量不超过三头");
                }
            } else {
                linear_yak1.setVisibility(View.GONE);
                linear_yak2.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Opens the picker for one calf-section item; codes 1–5 belong to calf 1 and 6–10 to calf 2,
     * and refreshCalfText maps them back. Choices come from aCache, except ear numbers, which come
     * from calfList; the date items open a time picker instead.
     */
    private void yakOnClick(int id) {
        //牛舍1
        if (id == R.id.item_hovel1) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"), this, 1, 0);
            //耳号1
        } else if (id == R.id.item_cowEarNumber1) {
            // Drops the ear number already chosen for calf 2 from calfList itself before showing
            // it, so calf 1 is not offered the same calf; both branches then open the same wheel.
            if (!calf2.isEmpty()) {
                for (int i = 0; i < calfList.size(); i++) {
                    if (calf2.equals(calfList.get(i).get("name"))) {
                        calfList.remove(i); //移除已经选择的集合
                    }
                }
                DialogUtil.showWheelView(mContext, calfList, this, 2, 0);
            } else {
                DialogUtil.showWheelView(mContext, calfList, this, 2, 0);
            }

            //牛性别1
        } else if (id == R.id.item_cattle_sex1) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleSex"), this, 3, 0);
            //牛品种1
        } else if (id == R.id.item_cattle_varieties1) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleType"), this, 4, 0);
            //毛色1
        } else if (id == R.id.item_cattle_hair_color1) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleColor"), this, 5, 0);
        } else if (id == R.id.item_cattle_date1) {
            initTime.initTimePicker(mContext, item_cattle_date1.tv_choseContent);/*选择出生日期*/
            //牛舍2
        } else if (id == R.id.item_hovel2) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"), this, 6, 0);
            //耳号2
        } else if (id == R.id.item_cowEarNumber2) {
            // Mirror of the calf 1 case: removes the ear number chosen for calf 1 before offering
            // the list to calf 2.
            if (!calf1.isEmpty()) {
                for (int i = 0; i < calfList.size(); i++) {
                    if (calf1.equals(calfList.get(i).get("name"))) {
                        calfList.remove(i); //移除已经选择的集合
                    }
                }
                DialogUtil.showWheelView(mContext, calfList, this, 7, 0);
            } else {
                DialogUtil.showWheelView(mContext, calfList, this, 7, 0);
            }
            //性别2
        } else if (id == R.id.item_cattle_sex2) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleSex"), this, 8, 0);
            //牛品种2
        } else if (id == R.id.item_cattle_varieties2) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleType"), this, 9, 0);
            //毛色2
        } else if (id == R.id.item_cattle_hair_color2) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleColor"), this, 10, 0);
        } else if (id == R.id.item_cattle_date2) {
            initTime.initTimePicker(mContext, item_cattle_date2.tv_choseContent);/*选择出生日期*/
        }
    }

    @Override
    public void showCattleScreen(ArrayList<Map<String, Object>> list) {
    }

    @Override
    public void refreshCalfText(String content, String id, int type) {
        if (type == 1) {
            calfHouse_id1 = id;
            item_hovel1.tv_choseContent.setText(content);
            if (cattleList != null) cattleList.clear();
        } else if (type == 2) {//耳号1
            calf1 = content;
            calfCattleId1 = id;
            item_cowEarNumber1.tv_choseContent.setText(content);
        } else if (type == 3) {//性别1
            calfSex1 = id;
            item_cattle_sex1.tv_choseContent.setText(content);
        } else if (type == 4) {//品种1
            cattle_varietiesId1 = id;
            item_cattle_varieties1.tv_choseContent.setText(content);
        } else if (type == 5) {//毛色1
            cattle_hair_colorId1 = id;
            item_cattle_hair_color1.tv_choseContent.setText(content);

        } else if (type == 6) {//牛舍2
            calfHouse_id2 = id;
            if (cattleList != null) cattleList.clear();//清空耳号集合
            item_hovel2.tv_choseContent.setText(content);
        } else if (type == 7) {//耳号2
            calf2 = content;
            calfCattleId2 = id;
            item_cowEarNumber2.tv_choseContent.setText(content);
        } else if (type == 8) {//性别2
            calfSex2 = id;
            item_cattle_sex2.tv_choseContent.setText(content);
        } else if (type == 9) {//品种2
            cattle_varietiesId2 = id;
            item_cattle_varieties2.tv_choseContent.setText(content);
        } else if (type == 10) {//毛色2
            cattle_hair_colorId2 = id;
            item_cattle_hair_color2.tv_choseContent.setText(content);
        }
    }

    private List<CalfData> getList() {
        // Reuses calfDataList1 as the result and clears it first, so every call returns the same
        // list object holding only this submission's calves: one entry for count 1, two for count
        // 2, none for any other count.
        calfDataList1.clear();
        String w1 = item_cowsWeight1.editText.getText().toString();
        String w2 = item_cowsWeight2.editText.getText().toString();
        if (Integer.valueOf(count) == 1) {
            // Fields not picked yet stay null in the new CalfData, and checkEntity1 reports them.
            calfData1 = new CalfData();
            calfData1.getCattleHouse().id = calfHouse_id1;
            calfData1.getCattleEarNo().id = calfCattleId1;
            calfData1.setSex(calfSex1);
            calfData1.getCattleType().setId(cattle_varietiesId1);
            calfData1.setColor(cattle_hair_colorId1);
            calfData1.setWeight(w1);
            calfData1.setData(item_cattle_date1.tv_choseContent.getText().toString());
            calfDataList1.add(calfData1);
        } else if (Integer.valueOf(count) == 2) {
            calfData1 = new CalfData();
            calfData1.getCattleHouse().id = calfHouse_id1;
            calfData1.getCattleEarNo().id = calfCattleId1;
            calfData1.setSex(calfSex1);
            calfData1.getCattleType().setId(cattle_varietiesId1);
            calfData1.setColor(cattle_hair_colorId1);
            calfData1.setWeight(w1);
            calfData1.setData(item_cattle_date1.tv_choseContent.getText().toString());
            calfDataList1.add(calfData1);
            calfData2 = new CalfData();
            calfData2.getCattleHouse().id = calfHouse_id2;
            calfData2.getCattleEarNo().id = calfCattleId2;
            calfData2.setSex(calfSex2);
            calfData2.getCattleType().setId(cattle_varietiesId2);
            calfData2.setColor(cattle_hair_colorId2);
            calfData2.setWeight(w2);
            calfData2.setData(item_cattle_date2.tv_choseContent.getText().toString());
            calfDataList1.add(calfData2);
        }
        return calfDataList1;
    }

    /**
     * Checks in a fixed order and reports only the first gap, so a calf with neither house nor sex
     * shows just the house message. Ids are null until picked, while weight and birth date come
     * from view text and are tested for emptiness instead. Color is not checked.
     */
    private boolean checkEntity1(CalfData data) {
        if (data.getCattleHouse().id == null) {
            toastLong("请选择犊牛1牛舍");
            return false;
        } else if (data.getCattleEarNo().id == null) {
            toastLong("请选择犊牛1耳号");
            return false;
        } else if (data.getSex() == null) {
            toastLong("请选择犊牛1性别");
            return false;
        } else if (data.getCattleType().getId() == null) {
            toastLong("请选择犊牛1品种");
            return false;
        } else if (data.getWeight().isEmpty()) {
            toastLong("请输入犊牛1体重");
            return false;
        } else if (data.getData().isEmpty()) {
            toastLong("请选择犊牛1出生日期");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same checks as checkEntity1, with messages naming calf 2.
     */
    private boolean checkEntity2(CalfData data) {
        if (data.getCattleHouse().id == null) {
            toastLong("请选择犊牛2牛舍");
            return false;
        } else if (data.getCattleEarNo().id == null) {
            toastLong("请选择犊牛2耳号");
            return false;
        } else if (data.getSex() == null) {
            toastLong("请选择犊牛2性别");
            return false;
        } else if (data.getCattleType().getId() == null) {
            toastLong("请选择犊牛2品种");
            return false;
        } else if (data.getWeight().isEmpty()) {
            toastLong("请输入犊牛2体重");
            return false;
        } else if (data.getData().isEmpty()) {
            toastLong("请选择犊牛2出生日期");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requests the ear-number list with arguments "1" and "2" on an IO thread and handles the
     * reply on the main thread, so onNext0 may touch the views.
     */
    private void getCattleInfo() {
        HttpBusinessManager.getCattleNoList("1", "2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleEarNo1>>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    public void onNext0(HttpResult<List<CattleEarNo1>> listHttpResult) {
                        // success is compared as the string "true"; each record becomes a map with
                        // "id" and "name", the form the wheel dialogs take, and the list replaces
                        // calfList and is cached under "cattleEarNo".
                        if (listHttpResult.success.equals("true")) {
                            List<CattleEarNo1> list = listHttpResult.getData();
                            ArrayList<Map<String, Object>> listEar = new ArrayList<>();
                            for (CattleEarNo1 person : list) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("id", person.getId());
                                map.put("name", person.getEarNo());
                                listEar.add(map);
                            }
                            calfList = listEar;
                            aCache.put("cattleEarNo", listEar);
                        } else {
                            // On a failed reply the server's message is shown and calfList keeps
                            // its previous value.
                            Toast.getInstance(mContext).showShort(listHttpResult.message);
                        }
                    }

                    @Override
                    public void onError0(Throwable e) {
                        // Errors are only printed; calfList is left unchanged.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Validates the header fields in order and stops at the first empty one with a toast: for
     * example, with a count entered but no date it returns false after "请选择产犊日期". The term is
     * required only when isFocus is "1".
     */
    private boolean checkMessage(String isFocus) {
        if (TextUtils.isEmpty(item_calvingNumber.editText.getText().toString())) {
            toast("请输入产犊数量", 1);
            return false;
        } else if (TextUtils.isEmpty(item_calvingDate.tv_choseContent.getText().toString())) {
            toast("请选择产犊日期", 1);
            return false;
        } else if (TextUtils.isEmpty(item_breeders.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        } else if (isFocus.equals("1") && TextUtils.isEmpty(itemTerm.editText.getText().toString())) {
            toast("请输入关注期限", 1);
            return false;
        } else {
            return true;
        }
    }
}
