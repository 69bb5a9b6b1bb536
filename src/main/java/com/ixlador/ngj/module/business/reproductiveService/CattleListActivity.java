/*
 * Shows a vertical list through HandleAdapter and returns the tapped row's "ids" value to the
 * caller. The adapter is created in initData and attached in initView, and its rows are maps. A
 * tap puts the id into a result Intent under "ids", sets result code 200 and closes. The back
 * button closes without setting a result.
 */
package com.ixlador.ngj.module.business.reproductiveService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.HandleAdapter;
import com.ixlador.ngj.library.base.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 *
 *牦牛列表
 */
public class CattleListActivity extends BaseActivity  implements View.OnClickListener {

    private RecyclerView recyclerViewCattle;
    private HandleAdapter adapter;

    @Override
    protected void initData() {
        adapter = new HandleAdapter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.choice_earNum);
        addBackButton().setOnClickListener(this);
        recyclerViewCattle = $(R.id.rcv_cowshed);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCattle.setLayoutManager(layoutManager);
        recyclerViewCattle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerViewCattle.addOnItemTouchListener(onItemClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cowshedlist;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_activity_left)
            finish();
    }
    /**
     * Registered as an item-touch listener on the RecyclerView, so position indexes the adapter's
     * current data list.
     */
    OnItemClickListener onItemClickListener  = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<Map<String, Object>> datas = adapter.getData();
            // The value is cast to String; the caller reads it back under the same "ids" key with
            // result code 200.
            String id = (String) datas.get(position).get("ids");
            Intent intent = new Intent();
            intent.putExtra("ids",id);
            setResult(200, intent);
            finish();
        }
    };

}
