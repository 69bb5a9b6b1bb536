/*
 * Shows a vertical, divider-separated list of rows from BusinessDataUtils.getPatrolList() and lets
 * the user pick one. Tapping a row reads that row's "id" entry, returns it to the calling activity
 * under the extra "id" with result code 200, and closes the screen. The back button closes it
 * without setting a result. MatingRecordActivity.onActivityResult reads this same pair for request
 * code 1.
 */
package com.ixlador.ngj.module.business.reproductiveService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.CowshedListAdapter;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.util.BusinessDataUtils;

import java.util.Map;

/**
 * 选择牛舍
 */
public class CowshedListActivity extends BaseActivity implements View.OnClickListener {

    private CowshedListAdapter adapter;

    private RecyclerView rcv_cowshed;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.chose_cowshed);
        addBackButton().setOnClickListener(this);
        rcv_cowshed = $(R.id.rcv_cowshed);
        // Each row must be a Map<String, String> with an "id" key, because the click handler casts
        // rows to that type before reading it.
        adapter = new CowshedListAdapter(mContext, BusinessDataUtils.getPatrolList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_cowshed.setLayoutManager(layoutManager);
        rcv_cowshed.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        rcv_cowshed.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The library listener is attached to the RecyclerView as an item touch listener, not to
        // the adapter. It is a field initializer, so it already exists when initView runs.
        rcv_cowshed.addOnItemTouchListener(onItemClickListener);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cowshedlist;
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Map<String, String> map = (Map<String, String>) adapter.getData().get(position);
            String cowshedId = map.get("id");
            Intent intent = new Intent();
            intent.putExtra("id", cowshedId);
            // The result code is the literal 200, not RESULT_OK, so a caller must test for 200. A
            // row without an "id" key sends a null extra.
            setResult(200, intent);
            finish();
        }
    };
}
