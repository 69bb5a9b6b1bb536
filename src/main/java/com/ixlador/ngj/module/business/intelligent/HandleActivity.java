/*
 * Lists the cattle matching one intelligent-warning type, page by page, and opens the matching
 * operation screen when a cow is tapped. The warning type arrives as the "position" extra, which
 * IntelligentActivity sets, and is kept in flag. setupRequest and the refresh listeners send flag
 * as a string to SelectCattlePresenter along with the session id, a page size of 10 and a page
 * number. The presenter answers through showCattleList, fail, showErrorPage or showNetworkPage,
 * and showCattleList uses pageNum to decide whether to replace the rows or append to them.
 */
package com.ixlador.ngj.module.business.intelligent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.HandleAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseMultiPageActivity;
import com.ixlador.ngj.model.business.warning.CattleWarnListInfo;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.CattleProducedOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.ColumnOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.FatteningOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.NoTireOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.acowoperation.ToBEACowOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.castration.CastrationOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.perinatal.PerinatalReminderOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.preeclampsia.PreeclampsiaOperationActivity;
import com.ixlador.ngj.module.business.intelligent.intelligentmessage.weaningoperation.WeaningOperationActivity;
import com.ixlador.ngj.util.BusinessDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandleActivity extends BaseMultiPageActivity implements View.OnClickListener, SelectCattleContract.View {

    private RecyclerView recyclerViewEmergency;
    private ArrayList<Map<String, Object>> list;
    private HandleAdapter adapter;
    private String title;
    private SelectCattleContract.Presenter mPresenter;
    //标识使用该界面是做什么引起的跳转
    private int flag=0;
    /**
     * Placeholder layout, made visible when the first page is empty or the request fails.
     */
    private RelativeLayout relative;
    private ImageView ivGif;
    private SmartRefreshLayout mRefreshLayout;
    private int pageSize = 10;
    /**
     * 0 means the first page; a pull-refresh resets it to 0 and each load-more raises it by one.
     */
    private int pageNum = 0;
    private View view_isData;
    /**
     * Set only by the pull-refresh callback, so it stays null until the user first pulls down;
     * showCattleList checks for null before using it.
     */
    private RefreshLayout refreshLayout;

    @Override
    protected void initData() {
        list = BusinessDataUtils.getData(mContext);
        adapter = new HandleAdapter();
        mPresenter = new SelectCattlePresenter(this);
        // Without extras, title stays null and flag stays 0, which matches no branch in the click
        // handler, so taps open nothing.
        Bundle bundle=getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            flag=bundle.getInt("position");
        }
    }

    @Override
    protected void setupRequest() {
        // Initial load of the first page: for example, flag 3 is sent as warning type "3" with
        // page size 10 and page 0.
        mPresenter.getCattleList(String.valueOf(flag), MainApplication.getInstance().getSid(), pageSize, pageNum);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainContentView(R.layout.activity_emergency);
        setActivityTitle(title);
        addBackButton().setOnClickListener(this);
        recyclerViewEmergency = $(R.id.rcv_emergency);
        relative = $(R.id.relative);
        mRefreshLayout = $(R.id.refreshLayout);
        ivGif=$(R.id.iv_gif);
        view_isData=$(R.id.view_isData);
        initRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewEmergency.setLayoutManager(layoutManager);
        // The listener works on whatever adapter the RecyclerView holds, and that adapter is
        // attached only in showCattleList once a first page has rows.
        recyclerViewEmergency.addOnItemTouchListener(onItemClickListener);
        initRefresh();
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The cast relies on the adapter holding CattleWarnListInfo rows, as showCattleList
            // sets them.
            CattleWarnListInfo cattleInfo = (CattleWarnListInfo) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The target screen's title is this screen's title with "操作" appended.
            bundle.putString("title", title + "操作");
            // Here "position" is the tapped row index, not the warning type that the incoming
            // "position" extra carried.
            bundle.putInt("position", position);
            bundle.putString("earNo", cattleInfo.getCattleEarNo().earNo);
            bundle.putString("cattleId", cattleInfo.getId());
            bundle.putString("cattleHouseId", cattleInfo.getCattleHouse().id);
            bundle.putString("sex", cattleInfo.getSex());

            // Flags 1 to 9 each choose one operation activity; any other value opens nothing.
            if (flag == 1) {
                openActivity(WeaningOperationActivity.class, bundle);
            } else if (flag == 2) {
                openActivity(CastrationOperationActivity.class, bundle);
            } else if (flag == 3) {
                openActivity(ToBEACowOperationActivity.class, bundle);
            } else if (flag == 4) {
                openActivity(PreeclampsiaOperationActivity.class, bundle);
            } else if (flag == 5) {
                openActivity(PerinatalReminderOperationActivity.class, bundle);
            } else if (flag == 6) {
                openActivity(CattleProducedOperationActivity.class, bundle);
            } else if (flag == 7) {
                openActivity(FatteningOperationActivity.class, bundle);
            }else if (flag == 8) {
                openActivity(ColumnOperationActivity.class, bundle);
            }else if (flag == 9) {
                openActivity(NoTireOperationActivity.class, bundle);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_activity_left://返回
                finish();
                break;

        }
    }

    @Override
    public void showCattleList(List<CattleWarnListInfo> datas) {
        // Moves the multi-state layout to status 0, the same status fail() uses, before the rows
        // are shown.
        mMultiLayout.setStatus(0);
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        // Ends the load-more spinner in every case, including first-page responses that come from
        // a pull-refresh.
        mRefreshLayout.finishLoadmore();
        // A load-more page is appended, and an empty one leaves the list as it is. The first page
        // replaces the adapter data; when it is empty the list is hidden behind the placeholder.
        if (pageNum > 0) {
            adapter.addData(datas);
        } else if (datas.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            adapter.setNewData(datas);
            // The adapter is attached to the RecyclerView only here, so rows appended later by
            // load-more require an earlier non-empty first page.
            recyclerViewEmergency.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            relative.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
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

    @Override
    public void fail() {
        // A rejected response hides the list and shows the placeholder, the same result as an
        // empty first page.
        mMultiLayout.setStatus(0);
        relative.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    private void initRefresh() {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(R.drawable.gif_refresh)
                .apply(requestOptions)
                .into(ivGif);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always reloads from the first page, and the layout is kept so
                // showCattleList can call finishRefresh on it.
                pageNum = 0;
                refreshLayout=refreshlayout;
                mPresenter.getCattleList(String.valueOf(flag), MainApplication.getInstance().getSid(), pageSize, pageNum);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised first and the request is sent with the counter plus one,
                // so the first load-more sets pageNum to 1 and requests page 2; pageNum above 0
                // makes showCattleList append the result.
                pageNum ++;
                mPresenter.getCattleList(String.valueOf(flag), MainApplication.getInstance().getSid(), pageSize, pageNum + 1);
            }
        });
    }

}
