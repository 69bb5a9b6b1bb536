/*
 * Shows the list of common help questions and opens a detail screen for the one tapped. initView
 * calls mPresenter.helpList(), so it relies on initData having already built the HelpPresenter.
 * The presenter answers through showhelpList, which wraps the result in a new ProblemAdapter. A
 * tap reads the HelpInfo at that position from the adapter's data and passes its title, content
 * and id as Intent extras to ProblemDetailsActivity.
 */
package com.ixlador.ngj.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.mine.ProblemAdapter;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.mine.AfterServiceInfo;
import com.ixlador.ngj.model.mine.HelpInfo;
import com.ixlador.ngj.module.mine.help.HelpContract;
import com.ixlador.ngj.module.mine.help.HelpPresenter;

import java.util.List;

/**
 * 常见问题
 */

public class ProblemActivity extends BaseActivity implements View.OnClickListener, HelpContract.View {

    /**
     * Looked up in initView; showhelpList sets its adapter, so the list request must not be
     * answered before initView has run.
     */
    RecyclerView recyclerView;
    private HelpContract.Presenter mPresenter;
    private ProblemAdapter problemAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initData() {
        mPresenter = new HelpPresenter(mContext, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.problem));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        recyclerView = $(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        // The listener is attached to the RecyclerView, and the adapter and position come from the
        // touch; the cast to HelpInfo holds because showhelpList fills the adapter with HelpInfo
        // items.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                HelpInfo item = (HelpInfo) adapter.getData().get(i);
                Intent intent = new Intent(mContext,ProblemDetailsActivity.class);
                // These keys, "title", "content" and "id", must match the ones
                // ProblemDetailsActivity.initView reads.
                intent.putExtra("title",item.getTitle());
                intent.putExtra("content",item.getContent());
                intent.putExtra("id",item.getId());
                startActivity(intent);
            }
        });

        // The request is sent only after the RecyclerView and its click listener are set up, so
        // the result can be attached straight away.
        mPresenter.helpList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_activity_left) {
            finish();
        }
    }

    /**
     * Left empty because this screen uses only the help-list callback of HelpContract.View.
     */
    @Override
    public void showAfterService(AfterServiceInfo afterServiceInfo) {

    }

    @Override
    public void showhelpList(List<HelpInfo>  result) {
        // Each result gets a fresh adapter that replaces any earlier one, instead of changing the
        // old adapter's data.
        problemAdapter = new ProblemAdapter(mContext,result);
        recyclerView.setAdapter(problemAdapter);
        problemAdapter.notifyDataSetChanged();
    }


}
