/*
 * Shows a paged list of news items for one category and lets the user open, share or favourite
 * each item. The category id comes from the launching intent and sets the title. Pages of 20 are
 * requested through informationPresenter, and showInformation replaces or extends listBeans
 * depending on whether the request was the first load, a pull-to-refresh or a load-more. pageNum
 * is shared by the first load and both refresh listeners. Item taps arrive in setOnItemClick, and
 * favourite results update listBeans, a cached JSON copy and the adapter row.
 */
package com.ixlador.ngj.module.information;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.information.InformationAdapter;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.model.information.InformationBean;
import com.ixlador.ngj.share.utils.ShareBoardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条/资讯/行业知识 列表
 */
public class InfoListActivity extends BaseActivity implements InformationContract.InformationsView, InformationContract.FavoriteView, InformationContract.ShareView, InformationAdapter.MyItemClickListener {

    RelativeLayout rlNavLeft;
    TextView tvNavTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ImageView ivGif;

    /**
     * Three presenters over the same activity, one per view interface it implements.
     */
    InformationPresenter informationPresenter, sharePresenter, favoritePresenter;
    /**
     * Holds the items shown. showInformation may swap it for the list it receives, so the adapter
     * is given the current reference after each result.
     */
    List<InformationBean.ListBean> listBeans = new ArrayList<>();
    InformationAdapter adapter;

    private ShareBoardUtils utils;
    /**
     * Page number of the last request, starting at 1.
     */
    int pageNum = 1;
    /**
     * Category id from the intent, also passed as the type of favourite requests.
     */
    String id;

    @Override
    protected int getLayout() {
        return R.layout.activity_infolist;
    }

    @Override
    protected void initData() {
        informationPresenter = new InformationPresenter(this, (InformationContract.InformationsView) this);
        favoritePresenter = new InformationPresenter(this, (InformationContract.FavoriteView) this);
        sharePresenter = new InformationPresenter(this, (InformationContract.ShareView) this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rlNavLeft = $(R.id.rl_activity_left);
        tvNavTitle = $(R.id.tv_activity_title);
        recyclerView = $(R.id.rcv_info);
        smartRefreshLayout = $(R.id.refreshLayout);
        ivGif = $(R.id.iv_gif);
        Intent intent = getIntent();
        // If the intent has no "id" extra, id is null and the String switch below throws a
        // NullPointerException. An unknown id leaves the title unset but still loads.
        if (intent != null) {
            id = intent.getStringExtra("id");
            //newsType资讯类型:1头条,2资讯, 3行业知识
            switch (id) {
                case "1":
                    setActivityTitle(getResources().getString(R.string.headline));
                    break;
                case "2":
                    setActivityTitle(getResources().getString(R.string.info));
                    break;
                case "3":
                    setActivityTitle(getResources().getString(R.string.knowledge));
                    break;
            }
            addBackButton();

            // First page load: page 1, size 20, neither refresh nor load-more, so showInformation
            // replaces the list.
            informationPresenter.getInformationWithType(id, pageNum + "", "20", smartRefreshLayout, false, false);
            initListener();
        }
    }

    private void initListener() {
        rlNavLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back key sets the same result code 212, so the caller sees one code for
                // either way out.
                setResult(212);
                finish();
            }
        });
        // The refresh GIF is cached on disk as its transformed resource.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.drawable.gif_refresh).apply(options).into(ivGif);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, for example from 1 to 2 on the
                // first load-more.
                pageNum++;
                informationPresenter.getInformationWithType(id, pageNum + "", "20", smartRefreshLayout, false, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so the next load-more asks for page 2.
                pageNum = 1;
                informationPresenter.getInformationWithType(id, pageNum + "", "20", smartRefreshLayout, true, false);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (utils != null && utils.getShareAction() != null) {
            utils.getShareAction().close();
        }
    }

    @Override
    public void showInformation(List<InformationBean.ListBean> listBeans_data, boolean isRefresh, boolean isLoadMore) {
        // On refresh the previous list object is emptied and then swapped for the received page,
        // so 40 shown items become the 20 just received.
        if (isRefresh) {
            listBeans.clear();
            listBeans = listBeans_data;
        } else if (isLoadMore) {
            // Load-more appends in place, so 20 shown items plus a full page give 40.
            listBeans.addAll(listBeans_data);
        } else {
            listBeans = listBeans_data;
        }
        // This checks the last page, not the accumulated list. A page shorter than 20 items
        // disables load-more, while a full page enables it again.
        if (listBeans_data.size() < 20) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
        }
        // The layout manager and divider are set only on the first result. Later results just update
        // the existing adapter, so dividers are not added again.
        if (recyclerView.getAdapter() == null) {
            adapter = new InformationAdapter(this, listBeans, 0, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        } else {
            // The current listBeans is passed to both setList and setNewData, because it may be a
            // new object since the last result.
            adapter.setList(listBeans);
            adapter.setNewData(listBeans);
        }
    }

    @Override
    public void deleteFavorite(String type, int position) {
        // position indexes listBeans directly; 0 marks the item as not collected.
        listBeans.get(position).setIfCollection(0);
        // The whole list is stored as JSON under "headline" for type "1" or "knowledge" for type
        // "3". Other types only update memory and the row.
        if (type.equals("1")) {
            String json = FastjsonUtil.toJSONString(listBeans);
            aCache.put("headline", json);
        } else if (type.equals("3")) {
            String json = FastjsonUtil.toJSONString(listBeans);
            aCache.put("knowledge", json);
        }
        // Only the changed row is redrawn.
        adapter.setList(listBeans);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void addFavorite(String type, int position) {
        // Marks the item as collected (1), the opposite of deleteFavorite's 0, and caches the list
        // under the same keys.
        listBeans.get(position).setIfCollection(1);
        if (type.equals("1")) {
            listBeans.get(position).setIfCollection(1);
            String json = FastjsonUtil.toJSONString(listBeans);
            aCache.put("headline", json);
        } else if (type.equals("3")) {
            String json = FastjsonUtil.toJSONString(listBeans);
            aCache.put("knowledge", json);
        }
        adapter.setList(listBeans);
        adapter.notifyItemChanged(position);
    }

    private void openShare(final String id, String imgurl, String title, String summary) {
        // Each share replaces utils, which onConfigurationChanged uses to close the share action.
        utils = new ShareBoardUtils(InfoListActivity.this, ShareBoardUtils.SHARE_URL, id, imgurl, title, summary, 0, 0, new ShareBoardUtils.MyUMShareListener() {
            @Override
            public void onShareResult() {
            }

            @Override
            public void onShareCancel() {
            }

            @Override
            public void onShareError() {
            }
        });
    }

    @Override
    public void showShareUrl(String url, String summary, String title, String thumb) {
        // The arguments are reordered into openShare's id, image URL, title and summary.
        openShare(url, thumb, title, summary);
    }

    @Override
    public void setOnItemClick(View v, int groupPosition, int childPosition) {
        // childPosition indexes listBeans; groupPosition is not used.
        switch (v.getId()) {
            case R.id.ll_child:
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("id", listBeans.get(childPosition).getId());
                intent.putExtra("name", listBeans.get(childPosition).getTitle());
                // flag 2 makes DetailsActivity use type=2 in its page URL and share type "2". The
                // thumb is passed as a relative path, and DetailsActivity adds the image host when
                // sharing.
                intent.putExtra("flag", 2);
                intent.putExtra("thumb", listBeans.get(childPosition).getPicUrl());
                intent.putExtra("desc", listBeans.get(childPosition).getNotTbbHtml());
                startActivity(intent);
                break;
            case R.id.ll_child_share:
                sharePresenter.getShareUrl("2", listBeans.get(childPosition).getId(), listBeans.get(childPosition).getTitle(), "http://img.example:80" + listBeans.get(childPosition).getPicUrl(), listBeans.get(childPosition).getNotTbbHtml());
                break;
            case R.id.ll_child_collection:
                // An ifCollection of 0 means not collected, so the tap adds the favourite; any
                // other value removes it.
                if (listBeans.get(childPosition).getIfCollection() == 0) {
                    favoritePresenter.addFavorite(id, childPosition, listBeans.get(childPosition).getId());
                } else {
                    favoritePresenter.deleteFavorite(id, childPosition, listBeans.get(childPosition).getId());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets 212 and finishes, and the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(212);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
