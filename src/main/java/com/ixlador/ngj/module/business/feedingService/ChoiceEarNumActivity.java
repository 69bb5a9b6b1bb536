/*
 * Lets the user pick one or several cattle by ear number from a cowshed and returns the choice to
 * the calling screen. initData reads resource, flag and cowshedId from the launching Intent.
 * initView then asks the reproduction presenter for the cattle list, which comes back through
 * showAllCattleInfo and is shown by EarNumAdapter. With flag 1 a tapped row is returned at once;
 * otherwise taps and the select-all box fill two lists of ids and ear numbers, and the confirm
 * button returns both as List.toString text under result code 200. The complete button re-queries
 * the same cowshed with the typed text, and earlier selections are kept across that reload.
 */
package com.ixlador.ngj.module.business.feedingService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.EarNumAdapter;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.business.cattle.CattleDTO;
import com.ixlador.ngj.module.business.reproductiveService.ReproductionContract;
import com.ixlador.ngj.module.business.reproductiveService.ReproductionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择耳号
 */

public class ChoiceEarNumActivity extends BaseActivity implements View.OnClickListener, ReproductionContract.ViewAllCattleInfo {
    private RecyclerView recyclerView;
    private EarNumAdapter earNumAdapter;
    /**
     * Null until the first non-empty result arrives; the select-all handler tests for this.
     */
    private List<CattleDTO> data;
    private TextView tv_choice;
    private Button btn_choice;
    private CheckBox checkbox_all;
    /**
     * Filled and emptied together with checkedEarNoList; its size is the count shown and the test
     * for whether anything is selected.
     */
    private List<String> checkedIdList;
    private List<String> checkedEarNoList;
    private RelativeLayout relate;
    private View line;
    private Button btn_complete;
    private EditText et_complete;
    /**
     * 0 or 1 chooses which presenter query loads and filters the list; any other value starts no
     * query.
     */
    private int resource;
    private ReproductionContract.Presenter mPresenter;
    private String cowshedId;
    private String content;
    /**
     * 1 hides the select-all bar and returns on the first tap; any other value allows several
     * picks.
     */
    private int flag;
    private View iv_blank;

    @Override
    protected void initData() {
        mPresenter = new ReproductionPresenter(mContext, this);
        checkedIdList = new ArrayList<>();
        checkedEarNoList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Without extras resource and flag stay 0, so the list loads in multi-select mode with the
        // single-argument query.
        if (bundle != null) {
            resource = bundle.getInt("resource");//数据来源
            flag = bundle.getInt("flag");//1为单选，其他为多选
            cowshedId = bundle.getString("cowshedId");//牛舍id
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choiceearnum;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.choice_earNum);//标题
        addBackButton().setOnClickListener(this);//返回

        recyclerView = $(R.id.rcv_choiceEarNum);//recyclerView
        tv_choice = $(R.id.tv_choice);//已选牛头数
        checkbox_all = $(R.id.checkbox_ear);//全选
        btn_choice = $(R.id.btn_choice);//确定
        relate = $(R.id.relate);
        line = $(R.id.line);
        btn_complete = $(R.id.btn_complete);//完成
        et_complete = $(R.id.et_complete);

        iv_blank = $(R.id.iv_blank);

        // Must run after relate and line are found, since it toggles their visibility.
        completeLayoutGone();//是否显示完成和全选

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The listener sits on the RecyclerView rather than on an adapter, so it stays attached
        // when the adapter is replaced on each tap.
        recyclerView.addOnItemTouchListener(onItemClickListener);//item的点击事件

        // Shows a count of zero before any data arrives.
        priceControl();

        checkbox_all.setOnClickListener(this);
        btn_choice.setOnClickListener(this);
        btn_complete.setOnClickListener(this);

        // resource 1 passes the extra "8" argument to the presenter; the same pairing is repeated
        // for the search in onClick.
        if (resource == 0) {
            mPresenter.getCattleInfo(cowshedId);
        } else if (resource == 1) {
            mPresenter.getCattleInfo(cowshedId, "8", "");
        }
    }

    /**
     * 是否显示完成和全选
     */
    private void completeLayoutGone() {
        if (flag == 1) {
            relate.setVisibility(View.GONE);//隐藏全选和确定
            line.setVisibility(View.GONE);
        } else {
            relate.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
            case R.id.checkbox_ear:
                AllTheSelected();
                break;
            case R.id.btn_choice:
                // An empty selection only shows a toast and keeps the screen open.
                if (checkedIdList.size() > 0) {
                    Intent intent = new Intent();
                    // The lists go out through toString, e.g. ids a and b become "[a, b]"; the
                    // caller strips the brackets.
                    intent.putExtra("earNum", checkedEarNoList.toString());
                    intent.putExtra("id", checkedIdList.toString());
                    setResult(200, intent);
                    finish();
                } else {
                    toast(getResources().getString(R.string.choice_cattle), Toast.LENGTH_LONG);
                }
                break;
            case R.id.btn_complete:
                // For resource 0 the search uses the three-argument query with an empty second
                // argument, unlike the initial load.
                content = et_complete.getText().toString();
                if (resource == 0) {
                    mPresenter.getCattleInfo(cowshedId, "", content);
                } else if (resource == 1) {
                    mPresenter.getCattleInfo(cowshedId, "8", content);
                }
                break;
        }
    }

    /**
     * 全选点击事件
     */
    private void AllTheSelected() {
        // The click has already toggled the box, so it is reset here.
        if (data == null) {//列表尚未加载
            checkbox_all.setChecked(false);
            return;
        }
        // If more ids are selected than the current list holds, e.g. 5 picked before a search cut
        // the list to 3, the selection is cleared whatever the box shows.
        if (checkedIdList.size() <= data.size()) {
            // isChecked already holds the new state after the click, so checked selects every row
            // and unchecked clears all.
            if (checkbox_all.isChecked()) {
                checkedIdList.clear();
                checkedEarNoList.clear();
                for (CattleDTO cattle : data) {
                    checkedIdList.add(cattle.getCattleEarNo().id);
                    checkedEarNoList.add(cattle.getCattleEarNo().earNo);
                    cattle.setChecked(true);
                }
            } else {
                checkedIdList.clear();
                checkedEarNoList.clear();
                for (CattleDTO cattle : data) {
                    cattle.setChecked(false);
                }
            }
        } else {
            checkedIdList.clear();
            checkedEarNoList.clear();
            for (CattleDTO cattle : data) {
                cattle.setChecked(false);
            }
        }
        // A new adapter is set so the changed checked flags are drawn; priceControl then refreshes
        // the count.
        earNumAdapter = new EarNumAdapter(ChoiceEarNumActivity.this, data, flag);
        recyclerView.setAdapter(earNumAdapter);
        priceControl();
    }

    /**
     * 显示已选择的头数
     */
    private void priceControl() {
        // Builds an HTML label reading selected N head, with N = checkedIdList.size() set in its
        // own color.
        String str = "<font color='#999999'>已选择</font>" + "<font color='#38c16c'>" + checkedIdList.size() + "</font>"
                + "<font color='#999999'>头</font>";
        tv_choice.setText(Html.fromHtml(str));
    }

    /**
     * item的点击事件
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Single-select reads the row from the adapter's own data, multi-select below from
            // data; both hold the same list since the adapter is built from it.
            CattleDTO itemss = (CattleDTO) adapter.getData().get(position);
            String earNum = itemss.getCattleEarNo().earNo;
            String typeId = itemss.getCattleEarNo().id;
            if (flag == 1) {//单选
                Intent intent = new Intent();
                intent.putExtra("earNum", earNum);
                intent.putExtra("id", typeId);
                setResult(200, intent);//返回上一个页面
                finish();
            } else {
                // Tapping a selected row removes its id and ear number by value; tapping an
                // unselected one appends both.
                if (checkedIdList.contains(data.get(position).getCattleEarNo().id)) {
                    checkedIdList.remove(data.get(position).getCattleEarNo().id);
                    checkedEarNoList.remove(data.get(position).getCattleEarNo().earNo);
                    data.get(position).setChecked(false);
                } else {
                    checkedIdList.add(data.get(position).getCattleEarNo().id);
                    checkedEarNoList.add(data.get(position).getCattleEarNo().earNo);
                    data.get(position).setChecked(true);
                }
                earNumAdapter = new EarNumAdapter(ChoiceEarNumActivity.this, data, flag);
                recyclerView.setAdapter(earNumAdapter);
                adapter.notifyItemChanged(position);

                priceControl();

                // Select-all is ticked only when every loaded row's id is in checkedIdList, e.g. 3
                // of 3 ticks it and 2 of 3 clears it.
                boolean allChecked = true;
                for (CattleDTO cattle : data) {
                    if (!checkedIdList.contains(cattle.getCattleEarNo().id)) {
                        allChecked = false;
                    }
                }
                checkbox_all.setChecked(allChecked);
            }
        }
    };

    @Override
    public void showAllCattleInfo(List<CattleDTO> retValue) {
        // An empty result leaves data and the current adapter as they are and only shows the blank
        // view.
        if (retValue.size() > 0) {
            data = retValue;
            // Restores ticks for cattle chosen before a search, so selections survive a filtered
            // reload.
            for (CattleDTO cattle : data) {
                cattle.setChecked(checkedIdList.contains(cattle.getCattleEarNo().id));
            }
            earNumAdapter = new EarNumAdapter(mContext, retValue, flag);
            recyclerView.setAdapter(earNumAdapter);
            iv_blank.setVisibility(View.GONE);
        } else {
            iv_blank.setVisibility(View.VISIBLE);
        }
    }
}
