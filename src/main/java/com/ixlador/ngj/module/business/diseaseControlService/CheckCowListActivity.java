/*
 * Lets the user pick one or more cattle houses and returns the picks to the calling screen.
 * BusinessPresenter loads the houses for the session id, optionally filtered by the search field,
 * and calls back showCattleHouseList. The chosen ids and codes live in two lists that outlast each
 * reload, and every load marks rows as checked again from the id list. Row taps and the select-all
 * box rebuild the adapter from data and refresh the count label.
 */
package com.ixlador.ngj.module.business.diseaseControlService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.CheckCowshedAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.business.cattle.CattleHouseDTO;
import com.ixlador.ngj.module.business.BusinessContract;
import com.ixlador.ngj.module.business.BusinessPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>类描述：选择母牛栏舍</p>
 */
public class CheckCowListActivity extends BaseActivity implements View.OnClickListener, BusinessContract.ViewCattleHouse {

    private BusinessContract.Presenter mPresenter;
    //牛舍列表
    private RecyclerView recyclerViewCattle;

    //已选牛舍数
    private TextView tv_choice;

    //全选按钮
    private CheckBox checkbox_all;

    //是否有数据框
    private View iv_blank;

    //牛栏集合
    private List<CattleHouseDTO> data;
    /**
     * Selected house ids and their codes, added and removed together so the two lists stay the
     * same length. They are kept across searches, so they can hold houses that are not in data.
     */
    private List<String> checkedIdList;
    private List<String> checkedCodeList;

    private CheckCowshedAdapter checkCowshedAdapter;

    private EditText et_complete;

    @Override
    protected int getLayout() {
        return R.layout.activity_cowshedlist;
    }

    @Override
    protected void initData() {
        // priceControl, called from initView, reads checkedIdList.size(), so these lists must
        // exist before the view is set up.
        mPresenter = new BusinessPresenter(mContext, this);
        checkedIdList = new ArrayList<>();
        checkedCodeList = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.where_cowshed);
        addBackButton().setOnClickListener(this);
        recyclerViewCattle = $(R.id.rcv_cowshed);
        tv_choice = $(R.id.tv_choice);
        checkbox_all = $(R.id.checkbox_ear);
        Button btn_choice = $(R.id.btn_choice);
        Button btn_complete = $(R.id.btn_complete);
        et_complete = $(R.id.et_complete);
        iv_blank = $(R.id.iv_blank);
        //展示牛舍信息
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCattle.setLayoutManager(layoutManager);
        recyclerViewCattle.addItemDecoration(new DividerItemDecoration(CheckCowListActivity.this, DividerItemDecoration.VERTICAL));
        // Taps reach onItemClickListener through this touch listener; it indexes data by position,
        // so data must match the rows on screen.
        recyclerViewCattle.addOnItemTouchListener(onItemClickListener);
        priceControl();

        checkbox_all.setOnClickListener(this);
        btn_choice.setOnClickListener(this);
        btn_complete.setOnClickListener(this);
        // The first load has no keyword; results arrive in showCattleHouseList.
        mPresenter.getCattleHouseList(MainApplication.getInstance().getSid());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_activity_left) {
            finish();
        } else if (id == R.id.checkbox_ear) {
            AllTheSelected();
        } else if (id == R.id.btn_choice) {
            // Both extras are List.toString values: ids 3 and 7 give "[3, 7]", so the receiver
            // must strip the brackets and split on comma-space. The result is sent with code 200.
            if (checkedIdList.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("earNum", checkedCodeList.toString());
                intent.putExtra("id", checkedIdList.toString());
                setResult(200, intent);
                finish();
            } else {
                toast(getResources().getString(R.string.choice_cowshed), 1);
            }
        } else if (id == R.id.btn_complete) {
            //搜索
            String cattleHouseKey = et_complete.getText().toString();
            // A search reloads the list but keeps the current selection, which the next
            // showCattleHouseList applies again to matching rows.
            mPresenter.getCattleHouseList(MainApplication.getInstance().getSid(), cattleHouseKey);
        }
    }

    //全部选中按钮
    private void AllTheSelected() {
        // Does nothing until a non-empty load has set data. The else branch handles a selection
        // larger than the current list, which a search can leave behind, and clears everything.
        if (data == null) {
            checkbox_all.setChecked(false);
            return;
        }
        if (checkedIdList.size() <= data.size()) {
            // The checkbox has already toggled when this click runs. Checking replaces the
            // selection with exactly the rows in data and drops picks from earlier searches: with
            // 2 old picks and 5 rows shown, the result is those 5. Unchecking clears everything.
            if (checkbox_all.isChecked()) {
                checkedIdList.clear();
                checkedCodeList.clear();
                for (CattleHouseDTO cattleHouseDTO : data) {
                    checkedIdList.add(cattleHouseDTO.id);
                    checkedCodeList.add(cattleHouseDTO.code);
                    cattleHouseDTO.setChecked(true);
                }

            } else {
                checkedIdList.clear();
                checkedCodeList.clear();
                for (CattleHouseDTO cattleHouseDTO : data) {
                    cattleHouseDTO.setChecked(false);
                }
            }
        } else {
            checkedIdList.clear();
            checkedCodeList.clear();
            for (CattleHouseDTO cattleHouseDTO : data) {
                cattleHouseDTO.setChecked(false);
            }
        }
        // A new adapter is built so every row redraws with its updated checked flag.
        checkCowshedAdapter = new CheckCowshedAdapter(CheckCowListActivity.this, data);
        recyclerViewCattle.setAdapter(checkCowshedAdapter);
        priceControl();


    }

    //控制显示方法
    private void priceControl() {
        // The count comes from checkedIdList, so picks hidden by a search are still counted.
        String tip = "<font color='#999999'>已选择</font>" +
                "<font color='#38c16c'>" + checkedIdList.size() + "</font>" +
                "<font color='#999999'>个牛舍</font>";
        tv_choice.setText(Html.fromHtml(tip));
    }


    //数据获取成功
    @Override
    public void showCattleHouseList(String openId, List<CattleHouseDTO> list) {
        // An empty result only shows the blank view; data and the current adapter are left as they
        // were.
        if (list.size() > 0) {
            data = list;
            for (CattleHouseDTO cattleHouseDTO : data) {
                // Restores each row's flag from the saved ids, so picks survive a search.
                cattleHouseDTO.setChecked(checkedIdList.contains(cattleHouseDTO.id));
            }
            checkCowshedAdapter = new CheckCowshedAdapter(mContext, list);
            recyclerViewCattle.setAdapter(checkCowshedAdapter);
            iv_blank.setVisibility(View.GONE);
        } else {
            iv_blank.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showFindUserInfo(ArrayList<Map<String, Object>> list) {

    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Whether the tapped row's id is already in the selection decides the toggle; id and
            // code are removed by value, first match only.
            if (checkedIdList.contains(CheckCowListActivity.this.data.get(position).id)) {
                checkedIdList.remove(CheckCowListActivity.this.data.get(position).id);
                checkedCodeList.remove(CheckCowListActivity.this.data.get(position).code);
                CheckCowListActivity.this.data.get(position).setChecked(false);

            } else {
                checkedIdList.add(CheckCowListActivity.this.data.get(position).id);
                checkedCodeList.add(CheckCowListActivity.this.data.get(position).code);
                CheckCowListActivity.this.data.get(position).setChecked(true);
            }
            checkCowshedAdapter = new CheckCowshedAdapter(CheckCowListActivity.this, CheckCowListActivity.this.data);
            recyclerViewCattle.setAdapter(checkCowshedAdapter);
            adapter.notifyItemChanged(position);
            priceControl();
            // Select-all is checked only when every displayed row is selected.
            boolean allChecked = true;
            for (CattleHouseDTO cattleHouseDTO : data) {
                if (!checkedIdList.contains(cattleHouseDTO.id)) {
                    allChecked = false;
                }
            }
            checkbox_all.setChecked(allChecked);
        }
    };
}
