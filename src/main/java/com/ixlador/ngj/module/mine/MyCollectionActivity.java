package com.ixlador.ngj.module.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.mine.FavoriteAdapter;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.model.information.InformationBean;
import com.ixlador.ngj.model.mine.FavoriteBean;
import com.ixlador.ngj.share.utils.ShareBoardUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements InformationContract.View,InformationContract.ShareView {
    TextView tvNavTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ImageView ivGif;
    InformationPresenter minePresenter;
    InformationPresenter sharePresenter;
    FavoriteAdapter adapter;
    List<FavoriteBean.ListBean> listBeans = new ArrayList<>();
    int pageNum=1;
    private ShareBoardUtils utils;
    @Override
    protected int getLayout() {
        return R.layout.activity_infolist;
    }

    @Override
    protected void initData() {
        minePresenter=new InformationPresenter(this,(InformationContract.View)this);
        sharePresenter=new InformationPresenter(this,(InformationContract.ShareView)this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvNavTitle = $(R.id.tv_activity_title);
        recyclerView = $(R.id.rcv_info);
        smartRefreshLayout = $(R.id.refreshLayout);
        ivGif = $(R.id.iv_gif);
        tvNavTitle.setText(getResources().getString(R.string.myCollection));
        addBackButton();
        minePresenter.getFavoriteList(""+pageNum,"20",smartRefreshLayout,false,false);
        initListener();
    }

    private void initListener() {
        getNavLeftRl().setOnClickListener(new View.OnClickListener() {
        @Override
         public void onClick(View view) {
            finish();
          }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("id",listBeans.get(position).getNews().getId());
                intent.putExtra("name",listBeans.get(position).getNews().getTitle());
                intent.putExtra("thumb",listBeans.get(position).getNews().getPicUrl());
                intent.putExtra("desc",listBeans.get(position).getNews().getNotTbbHtml());
                startActivity(intent);

            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
              int id=view.getId();
                if(id==R.id.ll_child_collection){
                    //取消收藏
                    minePresenter.deleteFavoriteNewsApp(listBeans.get(position).getId(),position);
                }else if(id==R.id.ll_child_share){
                    //分享
                    sharePresenter.getShareUrl("2",listBeans.get(position).getNews().getId(),
                            listBeans.get(position).getNews().getTitle(),
                            "http://app.example:80"+listBeans.get(position).getNews().getPicUrl(),
                            listBeans.get(position).getNews().getNotTbbHtml());
                }

            }
        });
        RequestOptions options=new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.drawable.gif_refresh).apply(options).into(ivGif);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                minePresenter.getFavoriteList(""+pageNum,"20",smartRefreshLayout,false,true);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum=1;
                smartRefreshLayout.setEnableLoadmore(true);
                minePresenter.getFavoriteList(""+pageNum,"20",smartRefreshLayout,true,false);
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
    public void showFavoriteList(FavoriteBean favoriteBean,boolean isRefresh,boolean isLoadMore) {
        if(isRefresh){
            listBeans.clear();
            listBeans=favoriteBean.getList();
        }
        else if(isLoadMore){
            listBeans.addAll(favoriteBean.getList());
        }else {
            listBeans=favoriteBean.getList();
        }
        if(favoriteBean.getList().size()<20)
            smartRefreshLayout.setEnableLoadmore(false);
        if(recyclerView.getAdapter()==null){
            adapter=new FavoriteAdapter(mContext,listBeans);
            LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.setData(listBeans);
            adapter.setNewData(listBeans);
        }
    }

    @Override
    public void deleteFavoriteNewsApp(int position) {
        String type = listBeans.get(position).getNews().getNewsType().getValue();
        if (type.equals("1")) {
            List<InformationBean.ListBean> temls = new ArrayList<>();
            String headline = aCache.getAsString("headline");
            if (!TextUtils.isEmpty(headline)) {
                List<InformationBean.ListBean> objectList = FastjsonUtil.toObjectList(headline, InformationBean.ListBean.class);
                for (int i = 0; i < objectList.size(); i++) {
                    InformationBean.ListBean listBean = objectList.get(i);
                    if (listBean.getId().equals(listBeans.get(position).getNews().getId())) {
                        //已经收藏
                        if (listBean.getIfCollection() == 1) {
                            //设置成未收藏
                            listBean.setIfCollection(0);
                        }
                    }
                    temls.add(listBean);
                }
                String jsonString = FastjsonUtil.toJSONString(temls);
                aCache.put("headline", jsonString);
            }
        } else if (type.equals("3")) {
            List<InformationBean.ListBean> temls = new ArrayList<>();
            String knowledge = aCache.getAsString("knowledge");
            if (!TextUtils.isEmpty(knowledge)) {
                List<InformationBean.ListBean> objectList = FastjsonUtil.toObjectList(knowledge, InformationBean.ListBean.class);
                for (int i = 0; i < objectList.size(); i++) {
                    InformationBean.ListBean listBean = objectList.get(i);
                    if (listBean.getId().equals(listBeans.get(position).getNews().getId())) {
                        //已经收藏
                        if (listBean.getIfCollection() == 1) {
                            //设置成未收藏
                            listBean.setIfCollection(0);
                        }
                    }
                    temls.add(listBean);
                }
                String jsonString = FastjsonUtil.toJSONString(temls);
                aCache.put("knowledge", jsonString);
            }
        };
        toastShort("取消收藏成功");
        listBeans.remove(position);
        adapter.setData(listBeans);
        adapter.notifyItemRemoved(position);
        recyclerView.smoothScrollToPosition(position);
    }
    @Override
    public void showShareUrl(String shareId, String desc, String title, String url) {
        openShare(shareId, url, title, desc);
    }
    private void openShare(String shareId,String url,String title,String desc) {
        utils = new ShareBoardUtils(this, ShareBoardUtils.SHARE_URL, shareId, url, title, desc, 0, 0, new ShareBoardUtils.MyUMShareListener() {
            @Override
            public void onShareCancel() {

            }

            @Override
            public void onShareResult() {

            }

            @Override
            public void onShareError() {

            }
        });
    }
}
