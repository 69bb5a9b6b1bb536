/*
 * Shows a searchable list of material source records and hands the tapped record back to the
 * calling screen. The initial request and each pull-to-refresh fetch one page through the
 * presenter, and the name search sends the trimmed query text. showSourclist swaps the shown list,
 * builds a new adapter on it, and toggles the blank placeholder. Tapping an entry packs its fields
 * into an Intent, sets result code 200 and finishes. The refresh callback, the search button and
 * showSourclist all work on the shared lists, adapter and pageNum fields.
 */
package com.ixlador.ngj.module.business.materialService.provenancerecord.provenancerinfor;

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
import com.ixlador.ngj.adapter.business.ProvenanerInforAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseMultiPageActivity;
import com.ixlador.ngj.library.click.RxClickUtil;
import com.ixlador.ngj.library.util.StringUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.view.RecycleViewDivider;
import com.ixlador.ngj.model.business.material.souric.SouricInfoList;
import com.ixlador.ngj.module.business.materialService.provenancerecord.ProvenancerContract;
import com.ixlador.ngj.module.business.materialService.provenancerecord.ProvenancerPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProvenancerInforActivity extends BaseMultiPageActivity implements View.OnClickListener, ProvenancerContract.View, ProvenanerInforAdapter.MyItemClickListener {
    /**
     * Passed to setResult as the result code, not as a request code; the abortion screen's
     * onActivityResult, for one, accepts a result only when resultCode is 200.
     */
    private static final int REQUEST_CODE = 200; // 返回码
    private RecyclerView recyclerView;
    private Button btn_complete;
    private EditText et_complete;
    private View iv_blank;
    private ProvenancerContract.Presenter mPresenter;
    private List<SouricInfoList> lists;
    private ProvenanerInforAdapter adapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Stays 0 throughout: refresh resets it and load-more is disabled, so every list request asks
     * for the first pageSize entries.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    private ImageView ivGif;
    private RefreshLayout finishRefresh;
    private LinearLayoutManager manager;

    @Override
    protected void initData() {
        lists = new ArrayList<>();
        mPresenter = new ProvenancerPresenter(mContext, this);
    }

    @Override
    protected void setupRequest() {
        mPresenter.getSourclist(MainApplication.getInstance().getSid(), pageNum,pageSize);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainContentView(R.layout.activity_provencerinfor);
        setActivityTitle(R.string.choice_provencer);
        addBackButton().setOnClickListener(this);
        recyclerView = $(R.id.rcv_choiceEarNum);
        et_complete = $(R.id.et_complete);
        btn_complete = $(R.id.btn_complete);
        iv_blank=$(R.id.iv_blank);
        RxClickUtil.bindClick(btn_complete, this);
         manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL));
        initRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
            case R.id.btn_complete: //按名称搜索
                // Trimmed so that input made only of whitespace counts as empty and is rejected
                // with a toast, with focus moved back to the field.
                String content = et_complete.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    Toast.getInstance(mContext).showLong("请输入内容");
                    et_complete.requestFocus();
                    return;
                }
                // The name search takes no page arguments and leaves pageNum untouched.
                mPresenter.getSourcNamelist(MainApplication.getInstance().getSid(),
                        content);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSourclist(List<SouricInfoList> list) {
        // Status 0 is the one set when a list is delivered; showErrorPage and showNetworkPage set
        // 1 and 2.
        mMultiLayout.setStatus(0);
        // Ends the pull-to-refresh animation begun by the listener in initRefresh; a first load or
        // a search can arrive with no refresh running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        //数据类表刷新时清空数据
        if (lists.size()>0){
            // Clears in place the list object the previous adapter was built with, so the empty
            // branch below notifies against an emptied list.
            lists.removeAll(lists);
        }
        if (list.size()>0){
            // The incoming list is adopted by reference and a fresh adapter is built on it on
            // every non-empty result, rather than the old adapter being reused.
            lists=list;

             adapter = new ProvenanerInforAdapter(lists,ProvenancerInforActivity.this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            iv_blank.setVisibility(View.GONE);
            }
        else {
            // An empty result shows the blank placeholder; until a non-empty list has arrived the
            // adapter is still null, hence the guard.
            iv_blank.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            }

    }

    @Override
    public void showErrorPage() {
        mMultiLayout.setStatus(1);
    }


    @Override
    public void showNetworkPage() {
        mMultiLayout.setStatus(2);
    }

    private void initRefresh() {
        mRefreshLayout = $(R.id.refreshLayout);
        ivGif = $(R.id.iv_gif);
        // RESOURCE keeps the decoded, transformed GIF in the disk cache rather than the source
        // data.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(R.drawable.gif_refresh).apply(options).into(ivGif);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts from page 0, so a refresh replaces the list instead of
                // appending to it.
                pageNum = 0;
                mPresenter.getSourclist(MainApplication.getInstance().getSid(), pageNum,pageSize);
            }
        });
        mRefreshLayout.setEnableLoadmore(false); // 关掉加载更多
    }

    /**
     * Builds the result from the tapped entry: its code, supplier name, type name, cattle type
     * name under the "provancer" key, and its id. It then returns them with result code 200 and
     * closes the screen.
     */
    @Override
    public void setOnItemClick(View v, int position) {
        SouricInfoList obj  = (SouricInfoList) this.adapter.getData().get(position);
        String code =obj.getCode();
        String supplier =obj.getSupplier().getName();
        String type =obj.getType().name;
        String provancer =obj.getCattleType().getName();
        String id =obj.getId();
        Intent intent = new Intent();
        intent.putExtra("code",code);
        intent.putExtra("supplier",supplier);
        intent.putExtra("type",type);
        intent.putExtra("provancer",provancer);
        intent.putExtra("id",id);
        intent.putExtra(provancer,provancer);
        setResult(REQUEST_CODE,intent); //设置返回码
        finish();
    }

    /**
     * Puts the same extras into the result as setOnItemClick, but is reached from a
     * BaseQuickAdapter callback instead of the ProvenanerInforAdapter listener.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            SouricInfoList obj  = (SouricInfoList) adapter.getData().get(position);
            String code =obj.getCode();
            String supplier =obj.getSupplier().getName();
            String type =obj.getType().name;
            String provancer =obj.getCattleType().getName();
            String id =obj.getId();
            Intent intent = new Intent();
            intent.putExtra("code",code);
            intent.putExtra("supplier",supplier);
            intent.putExtra("type",type);
            intent.putExtra("provancer",provancer);
            intent.putExtra("id",id);
            intent.putExtra(provancer,provancer);


            setResult(REQUEST_CODE,intent); //设置返回码
            finish();
        }

    };


}
