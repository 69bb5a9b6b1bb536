/*
 * Shows a pull-to-refresh list of medicines fetched through DrugWarehousingPresenter, lets the
 * user search with typed text, and returns the tapped medicine to the calling screen. The
 * presenter is created in initData and called from setupRequest, the refresh listener and the
 * search button. It answers through the DrugWarehousContract.View callbacks, where
 * showMedicineInfoList puts the new list into a fresh adapter. The list field and the adapter are
 * shared between that callback and the item click handler, which reads the tapped row from the
 * adapter's data.
 */
package com.ixlador.ngj.module.business.materialService.drugRecord.choicedrug;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.DrugNameAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseMultiPageActivity;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.StringUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.view.RecycleViewDivider;
import com.ixlador.ngj.model.business.material.medicine.MedicineInfo;
import com.ixlador.ngj.module.business.materialService.drugRecord.DrugWarehousContract;
import com.ixlador.ngj.module.business.materialService.drugRecord.DrugWarehousingPresenter;

import java.util.ArrayList;
import java.util.List;

public class DrugNameActivity extends BaseMultiPageActivity implements View.OnClickListener, DrugWarehousContract.View, DrugNameAdapter.MyItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Stays 0: a refresh resets it and load-more is disabled, so every page request asks for the
     * first pageSize (10) rows.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    private LinearLayoutManager manager;
    private List<MedicineInfo> list;
    private DrugWarehousContract.Presenter mPresenter;
    private DrugNameAdapter adapter;
    private EditText et_complete;
    private Button btn_complete;
    private SmartRefreshLayout mRefreshLayout;
    private ImageView ivGif;
    private View iv_blank;
    /**
     * Layout passed to the last pull-down callback, kept so showMedicineInfoList can stop its
     * spinner once data arrives; null until the first pull.
     */
    private RefreshLayout finishRefresh;

    @Override
    protected void initData() {
        // The presenter is given this activity as its view, so results come back through
        // showMedicineInfoList, showErrorPage and showNetworkPage.
        mPresenter = new DrugWarehousingPresenter(mContext, this);
        list = new ArrayList<>();
    }

    @Override
    protected void setupRequest() {
        // Initial load: page 0 of 10 rows for the session id held by MainApplication.
        mPresenter.getDrugInfoList(MainApplication.getInstance().getSid(), pageNum, pageSize);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainContentView(R.layout.activity_drugname);
        setActivityTitle(R.string.choice_drug);
        addBackButton().setOnClickListener(this);
        recyclerView = $(R.id.rcv_choiceEarNum);
        et_complete = $(R.id.et_complete);
        btn_complete = $(R.id.btn_complete);
        iv_blank = $(R.id.iv_blank);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));

        RxClickUtil.bindClick(btn_complete, this);

        initRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
            case R.id.btn_complete:
                // Trimmed, so input made only of spaces counts as empty; empty input shows a
                // toast, puts focus back in the field and sends no request.
                String addEarnum = et_complete.getText().toString().trim();
                if (StringUtil.isEmpty(addEarnum)) {
                    Toast.getInstance(mContext).showLong("请输入内容");
                    et_complete.requestFocus();
                    return;
                }
                // Searches by the typed text with no paging arguments.
                mPresenter.getDrugNameList(MainApplication.getInstance().getSid(), addEarnum);
                break;
        }
    }

    @Override
    public void showMedicineInfoList(List<MedicineInfo> medicineInfoList) {
        // 0: 显示内容
        mMultiLayout.setStatus(0);

        // Only set after a pull-down refresh, so the initial load and searches skip this until the
        // user has pulled once.
        if (finishRefresh != null) {
            finishRefresh.finishRefresh();
        }

        // 先清除原来的药品信息
        if (list.size() > 0) {
            // Removing all of the list's own elements empties it. The list is only non-empty after
            // an earlier call has created the adapter, so adapter is not null here. Notifying
            // clears the old rows even when the new result turns out empty.
            list.removeAll(list);
            adapter.notifyDataSetChanged();
        }

        // 判断是否有空数据 没有则显示药品信息
        if (medicineInfoList.size() > 0) {
            // 后显示请求到的药品信息
            this.list = medicineInfoList;

            // Every non-empty result gets a new adapter. Because list now refers to the list the
            // presenter passed in, the next call empties that same list.
            adapter = new DrugNameAdapter(list, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            iv_blank.setVisibility(View.GONE);
        } else {
            // 显示空数据
            iv_blank.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showErrorPage() {
        // 1: 错误页
        mMultiLayout.setStatus(1);
    }

    @Override
    public void showNetworkPage() {
        // 2: 网络异常页
        mMultiLayout.setStatus(2);
    }

    /**
     * 上下拉刷新控制
     */
    private void initRefresh() {
        mRefreshLayout = $(R.id.refreshLayout);
        // loading动画
        ivGif = $(R.id.iv_gif);
        RequestOptions requestOptions = new RequestOptions();
        // RESOURCE caches the decoded result on disk rather than the original data.
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(R.drawable.gif_refresh).apply(requestOptions).into(ivGif);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down always restarts from page 0 with the current session id. The layout
                // is stored so the response can end the refresh animation.
                pageNum = 0;
                mPresenter.getDrugInfoList(MainApplication.getInstance().getSid(), pageNum, pageSize);
                finishRefresh = refreshlayout;
            }
        });

        // Only pull-down refresh is offered, so pageNum never advances past 0.
        mRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void setOnItemClick(View view, int position) {

        // position indexes the adapter's current data, which is the last non-empty list shown. The
        // manufacturer and unit must be non-null, or the getName() calls throw a
        // NullPointerException.
        MedicineInfo ghgm = this.adapter.getData().get(position);
        String drugName = ghgm.getName();
        String manufactureName = ghgm.getManufacturer().getName();
        String bottlingContent = ghgm.getUnit().getName();
        String specifications = ghgm.getSpecification();

        String id = ghgm.getId();
        Intent intent = new Intent();
        // These extra keys are what the calling screen reads; the drug name goes under "dragName".
        intent.putExtra("dragName", drugName);
        intent.putExtra("company", manufactureName);
        intent.putExtra("bottle", bottlingContent);
        intent.putExtra("specifications", specifications);
        intent.putExtra("id", id);
        // Result code 200 tells the caller a drug was chosen, and finish() returns the intent to
        // it.
        setResult(200, intent);
        finish();
    }

    /**
     * Makes the same selection as setOnItemClick but takes a BaseQuickAdapter callback, so the row
     * data must be cast to MedicineInfo.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            MedicineInfo ghgm = (MedicineInfo) adapter.getData().get(position);
            String drugName = ghgm.getName();
            String manufactureName = ghgm.getManufacturer().getName();
            String bottlingContent = ghgm.getUnit().getName();
            String specifications = ghgm.getSpecification();

            String id = ghgm.getId();
            Intent intent = new Intent();
            intent.putExtra("dragName", drugName);
            intent.putExtra("company", manufactureName);
            intent.putExtra("bottle", bottlingContent);
            intent.putExtra("specifications", specifications);
            intent.putExtra("id", id);
            setResult(200, intent);
            finish();
        }
    };
}
