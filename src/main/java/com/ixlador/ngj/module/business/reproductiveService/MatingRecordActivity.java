/*
 * Builds and submits a cow mating record. Each selector opens a wheel picker with a numeric type
 * code, and the pick comes back through refreshText, which stores the chosen id and writes the
 * label. A cowshed pick starts a cattle lookup that showCattleInfo answers. Choosing artificial or
 * natural mating swaps the visible fields and requests either frozen semen sources or the bull
 * list. Submit checks the labels and then sends the stored ids through the feeding presenter's
 * addBreed. So the ear number and bull pickers only have entries after a cowshed, or natural
 * mating, has been picked.
 */
package com.ixlador.ngj.module.business.reproductiveService;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.library.view.ItemEdit;
import com.ixlador.ngj.library.view.initTime;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;
import com.ixlador.ngj.module.business.dictionary.DictionaryContract;
import com.ixlador.ngj.module.business.dictionary.DictionaryPresenter;
import com.ixlador.ngj.module.business.feedingService.FeedingContract;
import com.ixlador.ngj.module.business.feedingService.FeedingPresenter;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 配种记录
 */
public class MatingRecordActivity extends BaseActivity implements View.OnClickListener, Callback.RefreshTextInterface, ReproductionContract.View {

    /**
     * Built with this activity as its ReproductionContract.View. getCattleInfo is issued through
     * it after each cowshed pick.
     */
    private ReproductionContract.Presenter mPresenter;

    private FeedingContract.Presenter addPresenter;

    private DictionaryContract.Presenter mPresenter1;

    private ItemChonse item_whereCowshed;//在那头牛舍的配牛信息

    private ItemChonse item_choiceEarNum;//选择牛的耳号

    private ItemChonse item_matingType;//配种类型

    private ItemChonse item_bullsEarNum;//公牛耳号

    private ItemChonse item_matingDate;//配种日期

    private ItemChonse item_recordPersonnel;//记录人员

    private ItemChonse item_frozenSemenCode;//冻精编号

    private ItemEdit item_frozenSemenNum;//冻精数量

    private Button btn_handle;

    /**
     * The ids below are set only in refreshText and are sent unchanged by addBreed.
     */
    private String cattleId;

    private String recordPersonnelId;

    private String maleCattleId;

    private String cattleHouse_id;

    private ArrayList<Map<String, Object>> sourlist;

    private ArrayList<Map<String, Object>> breedlist;

    /**
     * Mating type id, "1" or "2". It stays null until one of those is picked, and it decides
     * whether checkArtificial runs on submit.
     */
    private String cattleType;

    private String sourName = "";

    private ArrayList<Map<String, Object>> bullCattleList;

    /**
     * Cattle of the picked cowshed, replaced by each showCattleInfo reply. It is null until the
     * first reply, so the ear-number picker has nothing to show before a cowshed is chosen.
     */
    private ArrayList<Map<String, Object>> mapList;

    /**
     * Holds the id of the source record whose code matched the picked frozen semen code, not the
     * code text. It is empty until a matching code is picked, and again after switching to natural
     * mating.
     */
    private String frozenSemenCode = "";

    /**
     * Cattle type id of the matched frozen semen source, sent next to frozenSemenCode.
     */
    private String sourId;

    private ItemChonse item_frozenSemenVarieties;//冻精品种

    @Override
    protected void initData() {
        mPresenter = new ReproductionPresenter(mContext, this);
        addPresenter = new FeedingPresenter(mContext);
        mPresenter1 = new DictionaryPresenter(mContext);
        // Both lists are read from the local cache and are null if those keys were never stored.
        sourlist = (ArrayList<Map<String, Object>>) aCache.getAsObject("source_type");
        breedlist = (ArrayList<Map<String, Object>>) aCache.getAsObject("breed_type");
    }

    @Override
    public void showUserInfo(ArrayList<Map<String, Object>> cl) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.matingRecord);
        addBackButton().setOnClickListener(this);
        item_whereCowshed = $(R.id.item_whereCowshed);
        item_choiceEarNum = $(R.id.item_choiceEarNum);
        item_matingType = $(R.id.item_matingType);
        item_bullsEarNum = $(R.id.item_bullsEarNum);
        item_matingDate = $(R.id.item_matingDate);
        item_recordPersonnel = $(R.id.item_recordPersonnel);
        item_frozenSemenCode = $(R.id.item_frozenSemenCode);
        item_frozenSemenVarieties = $(R.id.item_frozenSemenVarieties);
        item_frozenSemenNum = $(R.id.item_frozenSemenNum);
        btn_handle = $(R.id.btn_handle);

        item_whereCowshed.setOnClickListener(this);
        item_choiceEarNum.setOnClickListener(this);
        item_matingType.setOnClickListener(this);
        item_bullsEarNum.setOnClickListener(this);
        item_matingDate.setOnClickListener(this);
        item_recordPersonnel.setOnClickListener(this);
        RxClickUtil.bindClick(item_frozenSemenCode, this);
        RxClickUtil.bindClick(btn_handle, this);

        // breedlist is assigned only from the cache in initData. When it is null, the breed_type
        // dictionary is requested. The mating type picker reads that same cache key directly.
        if (breedlist == null) {
            mPresenter1.getBreedType("breed_type");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read on every click but used only in the submit branch, as the frozen semen quantity.
        String nums = item_frozenSemenNum.editText.getText().toString();
        if (id == R.id.img_activity_left) {//返回按钮
            finish();

        } else if (id == R.id.item_whereCowshed) {//选择牛舍
            // The last argument is the type code that refreshText branches on. Here 1 pairs with
            // its cowshed branch.
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("cattleHouse"),
                    this, 1);

        } else if (id == R.id.item_choiceEarNum) {//选择耳号
            DialogUtil.showWheelView(mContext, mapList, this, 2);

        } else if (id == R.id.item_matingDate) {//选择配种日期
            // The picked date goes straight into the label. checkMating tests that label and
            // addBreed sends its text.
            initTime.initTimePicker(mContext, item_matingDate.tv_choseContent);

        } else if (id == R.id.item_matingType) {
            DialogUtil.showWheelView(mContext, (ArrayList<Map<String, Object>>) aCache.getAsObject("breed_type"),
                    this, 6);

        } else if (id == R.id.item_bullsEarNum) {
            // bullCattleList is filled only by getToBECattle after natural mating is picked.
            // Before that, the picker receives null.
            DialogUtil.showWheelView(mContext, bullCattleList, this, 4);

        } else if (id == R.id.item_recordPersonnel) {
            DialogUtil.showWheelView(mContext, (List<Map<String, Object>>) aCache.getAsObject("recordStaff"),
                    this, 3);

        } else if (id == R.id.item_frozenSemenCode) {//冻精编码
            // The picked code is matched against the allSourList cache in the type 7 branch of
            // refreshText.
            DialogUtil.showWheelView(mContext, (ArrayList<Map<String, Object>>) aCache.getAsObject("source_code"),
                    this, 7);

        } else if (id == R.id.btn_handle) {
            // The five common fields are checked here, and for artificial mating also the frozen
            // semen code and quantity.
            if (checkMating() && (!"1".equals(cattleType) || checkArtificial())) {
                // frozenSemenCode carries the matched source record id and sourId its cattle type
                // id. For natural mating both are cleared and maleCattleId carries the bull.
                addPresenter.addBreed(MainApplication.getInstance().getSid(), cattleHouse_id, cattleId, cattleType,
                        maleCattleId, item_matingDate.tv_choseContent.getText().toString(),
                        recordPersonnelId, frozenSemenCode, sourId, nums);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the label text changes here. cattleHouse_id, cattleId and mapList change only
        // through refreshText.
        if (requestCode == 1 && resultCode == 200) {
            String id = data.getStringExtra("id");
            item_whereCowshed.tv_choseContent.setText(id);

        } else if (requestCode == 2 && resultCode == 200) {
            String ids = data.getStringExtra("ids");
            item_choiceEarNum.tv_choseContent.setText(ids);
        }
    }

    //获取数据回调
    @Override
    public void refreshText(String context, String id, int type) {
        // Each branch keeps the picked id for submission and shows the picked text in the matching
        // label.
        if (type == 1) {
            cattleHouse_id = id;
            item_whereCowshed.tv_choseContent.setText(context);
            // The reply arrives in showCattleInfo and replaces mapList. A cow picked under the
            // previous cowshed is cleared.
            cattleId = null;
            item_choiceEarNum.tv_choseContent.setText("");
            mPresenter.getCattleInfo(id, "3");

        } else if (type == 2) {
            cattleId = id;
            item_choiceEarNum.tv_choseContent.setText(context);

        } else if (type == 3) {
            recordPersonnelId = id;
            item_recordPersonnel.tv_choseContent.setText(context);

        } else if (type == 4) {
            maleCattleId = id;
            item_bullsEarNum.tv_choseContent.setText(context);

        } else if (type == 5) {
        } else if (type == 6) {//配种类型
            item_matingType.tv_choseContent.setText(context);
            // Any id other than "1" or "2" changes only the label, leaving cattleType and the
            // visible fields as they were. The id must not be null here.
            if (id.equals("1")) {//人工配种
                cattleType = id;
                item_frozenSemenCode.setVisibility(View.VISIBLE);
                item_frozenSemenNum.setVisibility(View.VISIBLE);
                item_bullsEarNum.setVisibility(View.GONE);
                // Clearing the bull keeps a bull picked under natural mating from being sent with
                // an artificial record.
                maleCattleId = null;
                item_bullsEarNum.tv_choseContent.setText("");
                // Requests the frozen semen source list for the current session id.
                mPresenter1.getSourclist(MainApplication.getInstance().getSid());

            } else if (id.equals("2")) {//自然交配
                cattleType = id;
                item_bullsEarNum.setVisibility(View.VISIBLE);
                item_frozenSemenCode.setVisibility(View.GONE);
                item_frozenSemenVarieties.setVisibility(View.GONE);
                item_frozenSemenNum.setVisibility(View.GONE);
                // Clearing the semen code, source id and quantity keeps values picked under
                // artificial mating from being sent with a natural record.
                frozenSemenCode = "";
                sourId = null;
                item_frozenSemenCode.tv_choseContent.setText("");
                item_frozenSemenNum.editText.setText("");
                // Loads the bull list with the sex value "9" for the type 4 picker.
                getToBECattle("9");
            }

        } else if (type == 7) {// 冻精编号
            // The loop has no break, so the last entry whose code equals the picked text wins.
            // Example: with no cached list or no match, name stays the placeholder text and id1 is
            // "". frozenSemenCode then becomes "", and submit stops at the frozen semen code check
            // even though the label shows a code.
            List<SouricInfoList> souricInfoLists = (List<SouricInfoList>) aCache.getAsObject("allSourList");
            String name = "暂无数据", id1 = "", cattleTypeId = "";
            if (souricInfoLists != null) {
                for (SouricInfoList bean : souricInfoLists) {
                    if (context.equals(bean.getCode())) {
                        name = bean.getCattleType().getName();
                        id1 = bean.getId();
                        cattleTypeId = bean.getCattleType().getId();
                    }
                }
            }
            sourId = cattleTypeId;//冻精种类ID
            frozenSemenCode = id1;
            item_frozenSemenCode.tv_choseContent.setText(context);
            item_frozenSemenVarieties.setVisibility(View.VISIBLE);
            item_frozenSemenVarieties.tv_choseContent.setText(name);
        }
    }

    @Override
    public void showCattleInfo(ArrayList<Map<String, Object>> cattleList) {
        // Replaces the list the ear-number picker shows. This is the reply to getCattleInfo.
        mapList = cattleList;
    }

    /**
     * Tests the label texts in order and stops at the first empty one, showing its toast. The
     * stored ids themselves are not tested.
     */
    private boolean checkMating() {
        if (TextUtils.isEmpty(item_whereCowshed.tv_choseContent.getText().toString())) {
            toast("请选择牛舍", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_choiceEarNum.tv_choseContent.getText().toString())) {
            toast("请选择耳号", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_matingType.tv_choseContent.getText().toString())) {
            toast("请输入配种类型", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_matingDate.tv_choseContent.getText().toString())) {
            toast("请选择配种日期", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_recordPersonnel.tv_choseContent.getText().toString())) {
            toast("请选择记录人员", 1);
            return false;
        }
        return true;
    }


    /**
     * Requires both a shown code and a resolved record id, so a code with no match in allSourList
     * is rejected here.
     */
    private boolean checkArtificial() {
        if (TextUtils.isEmpty(item_frozenSemenCode.tv_choseContent.getText().toString())
                || TextUtils.isEmpty(frozenSemenCode)) {
            toast("请选择冻精编号", 1);
            return false;
        }
        if (TextUtils.isEmpty(item_frozenSemenNum.editText.getText().toString())) {
            toast("请输入冻精数量", 1);
            return false;
        }
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_matingrecord;
    }

    /**
     * Fetches the session's cattle filtered by sex and turns each CattleDTO into a map with id,
     * name (the ear number) and sex. That is the map shape the wheel picker is given.
     */
    public void getToBECattle(String sex) {
        HttpBusinessManager.getCattleList1(MainApplication.getInstance().getSid(), sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<List<CattleDTO>>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<List<CattleDTO>> httpResult) {
                        if (httpResult.success.equals("true")) {
                            List<CattleDTO> cattleDTOList = httpResult.getData();
                            ArrayList<Map<String, Object>> list = new ArrayList<>();
                            for (CattleDTO cattleDTO : cattleDTOList) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", cattleDTO.id);
                                map.put("name", cattleDTO.cattleEarNo.earNo);
                                map.put("sex", cattleDTO.sex);
                                list.add(map);
                            }
                            // The list is replaced only on success. After a failed reply, a
                            // network error or an exception, the previous bullCattleList is kept.
                            bullCattleList = list;
                        } else {
                            // success is compared as the string "true". Any other value shows the
                            // server's message.
                            Toast.getInstance(MatingRecordActivity.this.mContext).showShort(httpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
