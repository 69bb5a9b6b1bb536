/*
 * Records a calving event for one cow and up to two calves, then submits it through the feeding
 * presenter's addCalve call. The user picks the mother's cowshed, which starts a cattle lookup;
 * the list that comes back through showCattleInfo becomes the ear-number wheel for the mother. The
 * user then picks the date and recorder and types the calf count, which shows one or two calf
 * panels. Wheel pickers report back through refreshText (mother form, type codes 1–3) and
 * refreshCalfText (calf rows, codes 1–10), which store the chosen ids in fields. On submit,
 * checkCalving validates the mother form, getList copies the calf fields into CalfData objects,
 * and checkEntity1 and checkEntity2 validate those objects before anything is sent.
 */
package com.ixlador.ngj.module.business.reproductiveService;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.model.business.oestrus.CalfData;
import com.ixlador.ngj.module.business.feedingService.FeedingContract;
import com.ixlador.ngj.module.business.feedingService.FeedingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Describe: 产仔记录
 */


public class CalvingRecordActivity extends BaseActivity implements View.OnClickListener  ,Callback.RefreshTextInterface,ReproductionContract.View ,Callback.RefreshCalfTextInterface{

    /**
     * Calf rows come in mirrored pairs: the 1 suffix belongs to the first calf panel and the 2
     * suffix to the second.
     */
    private ItemChonse item_whereCowshed, item_choiceEarNum,item_hovel1,item_cowEarNumber1,item_cattle_sex1,item_cattle_varieties1,item_cattle_hair_color1,item_cattle_date1,item_hovel2,item_cowEarNumber2,item_cattle_sex2,item_cattle_varieties2,item_cattle_hair_color2,item_cattle_date2;
    private ItemEdit item_calvingNum, item_cowsWeight1,item_cowsWeight2;
    private Button btn_handle;
    private LinearLayout linear_yak1, linear_yak2;
    /**
     * Cattle of the chosen cowshed as passed to showCattleInfo; null until the first reply,
     * emptied in place when another cowshed is picked, and shown as the mother's ear-number wheel.
     */
    private ArrayList<Map<String, Object>> mapList;
    /**
     * count mirrors the calf-count text on every edit (set in afterTextChanged) and is parsed
     * again on submit; the numbered calf ids are filled by refreshCalfText and copied into
     * CalfData by getList.
     */
    private String cattleId,count,cattleHouse_id,calfSex1,calfSex2,cattle_varietiesId1,cattle_hair_colorId1,calfCattleId1,calfHouse_id1,cattle_varietiesId2,cattle_hair_colorId2,calfCattleId2,calfHouse_id2;
    private ItemChonse item_calvingDate, item_recordPersonnel;
    private String recordPersonnelId;
    private ReproductionContract.Presenter mPresenter;//本页面的MVP
    private FeedingContract.Presenter addPresenter;//添加喂养的mvp,仅用于调用添加产犊的接口用
    private List<CalfData> calfDataList1,calfDataList2,calfDataList3,calfDataList4;
    /**
     * calfData1 is reused across submits and overwritten field by field; calfData2 is replaced by
     * a new object whenever two calves are sent.
     */
    private CalfData calfData1,calfData2;
    /**
     * Ear-number text chosen for each calf; each calf's picker drops the other calf's choice from
     * its list, and the empty default means nothing is dropped.
     */
    private String calf1 = "";
    private String calf2 = "";

    @Override
    protected void initData() {
        // The reproduction presenter gets this activity as its view so it can deliver results
        // back; the feeding presenter gets no view and is only used to submit.
        mPresenter = new ReproductionPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);
        calfDataList1 = new ArrayList<>();
        calfDataList2 = new ArrayList<>();
        calfDataList3 = new ArrayList<>();
        calfDataList4 = new ArrayList<>();
        calfData1 = new CalfData();
        calfData2 = new CalfData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.calvingRecord);
        addBackButton().setOnClickListener(this);
        item_whereCowshed = $(R.id.item_whereCowshed);
        item_choiceEarNum = $(R.id.item_choiceEarNum);
        item_calvingDate = $(R.id.item_calvingDate);
        item_recordPersonnel = $(R.id.item_recordPersonnel);
        item_calvingNum = $(R.id.item_calvingNum);
        btn_handle = $(R.id.btn_handle);
        // Calf rows are wired with RxClickUtil.bindClick to this same listener, so their clicks
        // also arrive in onClick and are passed on to yakOnClick.
        yakinit();

        item_whereCowshed.setOnClickListener(this);
        item_choiceEarNum.setOnClickListener(this);
        item_calvingDate.setOnClickListener(this);
        item_recordPersonnel.setOnClickListener(this);
        btn_handle.setOnClickListener(this);
        // Numeric input only; the watcher then clamps the value to the 0–2 range and shows or
        // hides the calf panels.
        item_calvingNum.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        item_calvingNum.editText.addTextChangedListener(textWatcher);
        mPresenter.getCattleMsg("bull_sex", "cattle_color");

    }
    private void yakinit() {
        linear_yak1 = $(R.id.linear_yak1);
        linear_yak2 = $(R.id.linear_yak2);
        item_hovel1 = $(R.id.item_hovel1);
        item_cowEarNumber1 = $(R.id.item_cowEarNumber1);
        item_cattle_sex1 = $(R.id.item_cattle_sex1);
        item_cattle_varieties1 = $(R.id.item_cattle_varieties1);
        item_cattle_hair_color1 = $(R.id.item_cattle_hair_color1);
        item_cowsWeight1 = $(R.id.item_cowsWeight1);
        item_cattle_date1 = $(R.id.item_cattle_date1);
        RxClickUtil.bindClick(item_hovel1, this);
        RxClickUtil.bindClick(item_cowEarNumber1, this);
        RxClickUtil.bindClick(item_cattle_sex1, this);
        RxClickUtil.bindClick(item_cattle_varieties1, this);
        RxClickUtil.bindClick(item_cattle_hair_color1, this);
        RxClickUtil.bindClick(item_cattle_date1, this);
        item_hovel2 = $(R.id.item_hovel2);
        item_cowEarNumber2 = $(R.id.item_cowEarNumber2);
        item_cattle_sex2 = $(R.id.item_cattle_sex2);
        item_cattle_varieties2 = $(R.id.item_cattle_varieties2);
        item_cattle_hair_color2 = $(R.id.item_cattle_hair_color2);
        item_cowsWeight2 = $(R.id.item_cowsWeight2);
        item_cattle_date2 = $(R.id.item_cattle_date2);
        RxClickUtil.bindClick(item_hovel2, this);
        RxClickUtil.bindClick(item_cowEarNumber2, this);
        RxClickUtil.bindClick(item_cattle_sex2, this);
        RxClickUtil.bindClick(item_cattle_varieties2, this);
        RxClickUtil.bindClick(item_cattle_hair_color2, this);
        RxClickUtil.bindClick(item_cattle_date2, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_calvingrecord;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_activity_left) {
            finish();
        } else if (id == R.id.item_whereCowshed) {
            // Type 1 comes back to refreshText, which also clears the chosen mother and fetches
            // the cattle of the new cowshed.
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"), this,  1);
        } else if (id == R.id.item_choiceEarNum) {
            // mapList stays null, or empty after a cowshed change, until the cattle lookup for the
            // chosen shed answers.
            DialogUtil.showWheelView(mContext, mapList, this, 2);
        } else if (id == R.id.item_calvingDate) {
            //日期选择
            initTime.initTimePicker(mContext, item_calvingDate.tv_choseContent);
        } else if (id == R.id.item_recordPersonnel) {//记录人员
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"), this, 3);
        }else if (id == R.id.btn_handle) {
           if (checkCalving()) {
                List<CalfData> list = getList();
                // checkCalving makes sure count is not empty here; a count of 0 passes that check
                // but sends nothing and shows no message.
                if (Integer.valueOf(count) == 1) {
                    // getList has just copied the form into calfData1, so this check sees the
                    // current input; with one calf only calf 1 is validated.
                    if (checkEntity1(calfData1)) {
                        addPresenter.addCalve(MainApplication.getInstance().getSid(), cattleHouse_id, cattleId, count, item_calvingDate.tv_choseContent.getText().toString(), recordPersonnelId, list);
                    }
                } else if (Integer.valueOf(count) == 2) {
                    // Calf 1 is checked first, so its message is the one shown when both calves
                    // are incomplete.
                    if (checkEntity1(calfData1) && checkEntity2(calfData2)) {
                        addPresenter.addCalve(MainApplication.getInstance().getSid(), cattleHouse_id, cattleId, count, item_calvingDate.tv_choseContent.getText().toString(), recordPersonnelId, list);
                    }
                }
            }
        }
        // Runs after every click, including those handled above; their ids match none of its
        // branches, so it only acts on the calf rows.
        yakOnClick(id);
    }

    /**
     * Each calf row opens a picker with its own type code, 1–5 for calf 1 and 6–10 for calf 2,
     * matching the branches of refreshCalfText.
     */
    private void yakOnClick(int id) {
        if (id == R.id.item_hovel1) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"), this,  1,0);
        } else if (id == R.id.item_cowEarNumber1) {
            // The ear-number list comes from the cache, and the entry whose "name" equals calf 2's
            // choice is removed so both calves cannot be given the same tag.
            List<Map<String, Object>> cattleNo =  (List<Map<String, Object>>) aCache.getAsObject("cattleNo");
             if(!calf2.isEmpty()){
                 // 去掉犊牛2已选的耳号
                 for (int i = 0; i < cattleNo.size(); i++) {
                     Map<String, Object> subList = cattleNo.get(i);
                     if(calf2.equals(subList.get("name"))){
                         cattleNo.remove(i);
                     }
                 }
             }
            DialogUtil.showWheelView(mContext, cattleNo, this, 2,0);
        } else if (id == R.id.item_cattle_sex1) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleSex"), this, 3,0);
        } else if (id == R.id.item_cattle_varieties1) {//牦牛品种
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleType"), this, 4,0);
        } else if (id == R.id.item_cattle_hair_color1) {//毛色
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleColor"), this, 5,0);
        } else if (id == R.id.item_cattle_date1) {
            //日期选择
            initTime.initTimePicker(mContext, item_cattle_date1.tv_choseContent);
        }else if (id == R.id.item_hovel2) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"), this,  6,0);
        } else if (id == R.id.item_cowEarNumber2) {
            // Same filtering as for calf 1, in the other direction: calf 1's chosen ear number is
            // left out of calf 2's list.
            List<Map<String, Object>>  cattleNos =  (List<Map<String, Object>>) aCache.getAsObject("cattleNo");
            if(!calf1.isEmpty()){
                // 去掉犊牛1已选的耳号
                for (int i = 0; i < cattleNos.size(); i++) {
                    Map<String, Object> subList = cattleNos.get(i);
                    if(calf1.equals(subList.get("name"))){
                        cattleNos.remove(i);
                    }
                }
            }
            DialogUtil.showWheelView(mContext, cattleNos, this, 7,0);
        } else if (id == R.id.item_cattle_sex2) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleSex"), this, 8,0);
        } else if (id == R.id.item_cattle_varieties2) {//牦牛品种
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleType"), this, 9,0);
        } else if (id == R.id.item_cattle_hair_color2) {//毛色
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleColor"), this, 10,0);
        } else if (id == R.id.item_cattle_date2) {
            //日期选择
            initTime.initTimePicker(mContext, item_cattle_date2.tv_choseContent);
        }
    }

    /**
     * Bounds used by the watcher below, so the calf count can only be 0, 1 or 2.
     */
    private int max = 2;
    private int min = 0;

    //截取限制编辑输入框范围
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: typing "5" parses to 5, which is above max, so the text is replaced by "2"
            // and a toast is shown. That setText runs the watcher again with "2", which passes.
            // Empty text throws NumberFormatException and is ignored.
            if (start >= 0 && min != -1 && max != -1) {
                try {
                    int input = Integer.parseInt(s.toString());
                    if (input > max) {
                        String str = String.valueOf(max);
                        item_calvingNum.editText.setText(str);
                        toastLong("产犊数量不能超过" + max + "头");
                    } else if (input < min)
                        item_calvingNum.editText.setText(min + "");
                } catch (NumberFormatException e) {
                }
                return;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // count is refreshed on every edit, including the clamp done above, so submit reads
            // the final value.
            count = item_calvingNum.editText.getText().toString();
            if (!count.isEmpty()) {
                // A count of 1 shows only calf 1's panel, 2 shows both, and 0 or empty text hides
                // both; hiding a panel does not clear what was entered in it.
                if (Integer.valueOf(count) == 1) {
                    linear_yak1.setVisibility(View.VISIBLE);
                    linear_yak2.setVisibility(View.GONE);
                } else if (Integer.valueOf(count) == 2) {
                    linear_yak2.setVisibility(View.VISIBLE);
                    linear_yak1.setVisibility(View.VISIBLE);
                }  else if (Integer.valueOf(count) == 0) {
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

    @Override
    public void refreshCalfText(String text, String id ,int type) {
        // Each code stores one id and sets the matching label; codes 2 and 7 also keep the
        // ear-number text, which the other calf's picker uses for filtering.
        if (type == 1) {
            calfHouse_id1 = id;
            item_hovel1.tv_choseContent.setText(text);
        } else if (type == 2) {
            calfCattleId1 = id;
            calf1 =text;
            item_cowEarNumber1.tv_choseContent.setText(text);
        } else if (type == 3) {
            calfSex1 = id;
            item_cattle_sex1.tv_choseContent.setText(text);
        } else if (type == 4) {
            cattle_varietiesId1 = id;
            item_cattle_varieties1.tv_choseContent.setText(text);
        } else if (type == 5) {
            cattle_hair_colorId1 = id;
            item_cattle_hair_color1.tv_choseContent.setText(text);
        }else if (type == 6) {
            calfHouse_id2 = id;
            item_hovel2.tv_choseContent.setText(text);
        } else if (type == 7) {
            calf2 =text;
            calfCattleId2= id;
            item_cowEarNumber2.tv_choseContent.setText(text);
        } else if (type == 8) {
            calfSex2 = id;
            item_cattle_sex2.tv_choseContent.setText(text);
        } else if (type == 9) {
            cattle_varietiesId2 = id;
            item_cattle_varieties2.tv_choseContent.setText(text);
        } else if (type == 10) {
            cattle_hair_colorId2 = id;
            item_cattle_hair_color2.tv_choseContent.setText(text);
        }
    }

    @Override
    public void refreshText(String text, String id, int type) {
        // Picking a cowshed clears the chosen mother's id and label and empties the old cattle
        // list before fetching the new shed's cattle, so an ear number from the previous shed
        // cannot be sent with the new one.
        if (type == 1) {
            cattleHouse_id = id;
            item_whereCowshed.tv_choseContent.setText(text);
            cattleId = null;
            item_choiceEarNum.tv_choseContent.setText("");
            if (mapList != null) {
                mapList.clear();
            }
            mPresenter.getCattleInfo(id,"6");
        } else if (type == 2) {
            cattleId = id;
            item_choiceEarNum.tv_choseContent.setText(text);
        } else if (type == 3) {
            recordPersonnelId = id;
            item_recordPersonnel.tv_choseContent.setText(text);
        }
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> list) {
        // The list is held by reference, so the clear() done on the next cowshed pick empties this
        // same object.
        mapList = list;
    }

    @Override
    public void showUserInfo(ArrayList<Map<String, Object>> list) {

    }


    /**
     * Rebuilds the outgoing list from the calf fields on each submit, clearing it first so
     * repeated taps do not add entries. Example: a count of "2" yields [calfData1, a new
     * calfData2], and any other count returns an empty list. Ids that were never picked stay null,
     * which checkEntity1 and checkEntity2 then report.
     */
    private List<CalfData>  getList() {
        calfDataList1.clear();
        // Weights are read as raw text, so a field left blank becomes an empty string, which the
        // entity checks catch with isEmpty.
        String weight1 = item_cowsWeight1.editText.getText().toString();
        String weight2 = item_cowsWeight2.editText.getText().toString();
        if (Integer.valueOf(count) == 1) {
                calfData1.getCattleHouse().id = calfHouse_id1;
                calfData1.getCattleEarNo().id = calfCattleId1;
                calfData1.setSex(calfSex1);
                calfData1.getCattleType().setId(cattle_varietiesId1);
                calfData1.setColor(cattle_hair_colorId1);
                calfData1.setWeight(weight1);
                calfData1.setData(item_cattle_date1.tv_choseContent.getText().toString());
                calfDataList1.add(calfData1);
        }else if (Integer.valueOf(count) == 2) {
                calfData1.getCattleHouse().id = calfHouse_id1;
                calfData1.getCattleEarNo().id = calfCattleId1;
                calfData1.setSex(calfSex1);
                calfData1.getCattleType().setId(cattle_varietiesId1);
                calfData1.setColor(cattle_hair_colorId1);
                calfData1.setWeight(weight1);
                calfData1.setData(item_cattle_date1.tv_choseContent.getText().toString());
                calfDataList1.add(calfData1);
                calfData2 = new CalfData();
                calfData2.getCattleHouse().id = calfHouse_id2;
                calfData2.getCattleEarNo().id = calfCattleId2;
                calfData2.setSex(calfSex2);
                calfData2.getCattleType().setId(cattle_varietiesId2);
                calfData2.setColor( cattle_hair_colorId2);
                calfData2.setWeight(weight2);
                calfData2.setData(item_cattle_date2.tv_choseContent.getText().toString());
                calfDataList1.add(calfData2);
        }

        return calfDataList1;

    }

    /**
     * Checks fields in form order and reports only the first missing one. Picker fields are tested
     * for null because they are unset until a selection arrives, while weight and birth date,
     * copied from text, are tested for empty.
     */
    private boolean checkEntity1(CalfData calfData) {
        if (calfData.getCattleHouse().id ==null) {
            toastLong("请选择犊牛1牛舍");
            return false;
        }  else if (calfData.getCattleEarNo().id == null) {
            toastLong("请选择犊牛1耳号");
            return false;
        } else if (calfData.getSex() == null) {
            toastLong("请选择犊牛1性别");
            return false;
        } else if (calfData.getCattleType().getId() == null) {
            toastLong("请选择犊牛1品种");
            return false;
        } else if (calfData.getWeight().isEmpty()) {
            toastLong("请输入犊牛1体重");
            return false;
        } else if (calfData.getData().isEmpty()) {
            toastLong("请选择犊牛1出生日期");
            return false;
        }
        return true;
    }
    /**
     * Same checks in the same order as checkEntity1, with calf 2's messages.
     */
    private boolean checkEntity2(CalfData calfData) {
        if (calfData.getCattleHouse().id ==null) {
            toastLong("请选择犊牛2牛舍");
            return false;
        }  else if (calfData.getCattleEarNo().id == null) {
            toastLong("请选择犊牛2耳号");
            return false;
        } else if (calfData.getSex() == null) {
            toastLong("请选择犊牛2性别");
            return false;
        } else if (calfData.getCattleType().getId() == null) {
            toastLong("请选择犊牛2品种");
            return false;
        } else if (calfData.getWeight().isEmpty()) {
            toastLong("请输入犊牛2体重");
            return false;
        } else if (calfData.getData().isEmpty()) {
            toastLong("请选择犊牛2出生日期");
            return false;
        }
        return true;
    }

    /**
     * Validates the mother's form through the visible labels and stops at the first empty one; it
     * does not check that the count is 1 or 2.
     */
    private boolean checkCalving(){
        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", 1);
            return false;
        }else if (TextUtils.isEmpty(item_choiceEarNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", 1);
            return false;
        }else if (TextUtils.isEmpty(item_calvingNum.editText.getText().toString())) {
            toast("请输入产犊数量", 1);
            return false;
        }else if (TextUtils.isEmpty(item_calvingDate.tv_choseContent.getText().toString())) {
            toast("请选择产犊日期", 1);
            return false;
        } else if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        }
        return true;
    }
}
