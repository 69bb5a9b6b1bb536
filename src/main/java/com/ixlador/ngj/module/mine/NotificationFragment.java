package com.ixlador.ngj.module.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixlador.ngj.adapter.mine.NotificationAdapter;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.model.mine.MessageBean;

import java.util.List;

/**
 * 消息通知
 */
@SuppressLint("ValidFragment")
public class NotificationFragment extends BaseFragment implements InformationContract.MessageNotificationView, InformationContract.UnReadMsgStatusView {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ImageView ivGif;
    Handler handler;
    NotificationAdapter adapter;
    List<MessageBean.ListBean> data;//列表要修改的数据

    InformationPresenter minePresenter,statusPresenter;

    boolean isRefresh = false;

    public NotificationFragment() {
    }

    public NotificationFragment(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void initData() {
        //初始化presenter
        minePresenter = new InformationPresenter((Context) getActivity(), (InformationContract.MessageNotificationView) this);
        statusPresenter = new InformationPresenter((Context) getActivity(), (InformationContract.UnReadMsgStatusView) this);
    }

    @Override
    protected void findView(android.view.View view) {
        recyclerView = $(R.id.recyclerview);
        smartRefreshLayout = $(R.id.refreshLayout);
        ivGif = $(R.id.iv_gif);
        //获取信息通知数据
        minePresenter.getCompanyMessageNotification("1",smartRefreshLayout,false);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        //设置加载gif图
        Glide.with(mActivity).load(R.drawable.gif_refresh).apply(requestOptions).into(ivGif);
        //刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                isRefresh = true;
                minePresenter.getCompanyMessageNotification("1",smartRefreshLayout,true);
            }
        });
        smartRefreshLayout.setEnableLoadmore(false);
        //列表点击效果
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                statusPresenter.setUnReadMsgStatus(i,data.get(i).getId());
            }
        });
    }

    @Override
    public void showMessageNotification(List<MessageBean.ListBean> data) {
        if(data ==null){
            return;
        }
        this.data = data;
        //显示数据
        if(recyclerView.getAdapter() == null){
            adapter = new NotificationAdapter(mActivity,data);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }else{
            adapter = new NotificationAdapter(mActivity,data);
            recyclerView.setAdapter(adapter);
        }

        //是否有未读消息
        boolean isUnReadMsg = false;
        for (MessageBean.ListBean item:data) {
            if(item.getifRead() == 1){
                isUnReadMsg = true;
                break;
            }
        }

        //刷新完毕,修改小红点
        Message msg = new Message();
        msg.what = 1;
        if(isRefresh){
            msg.arg1 = 1;
        }else{
            msg.arg1 = 0;
        }
        if(isUnReadMsg){
            msg.arg2 = 1;
        }else{
            msg.arg2 = 0;
        }
        handler.sendMessage(msg);

    }

    @Override
    public void showUnReadMsgStatus(int position) {
        //将点击项的ifRead置为0
        data.get(position).setifRead(0);
        //局部刷新
        adapter.setData(position, data.get(position));
        adapter.notifyItemChanged(position);

        //是否有未读消息
        boolean isUnReadMsg = false;
        for (MessageBean.ListBean item:data) {
            if(item.getifRead() == 1){
                isUnReadMsg = true;
                break;
            }
        }

        //刷新完毕,修改小红点
        Message msg = new Message();
        msg.what = 1;
        if(isRefresh){
            msg.arg1 = 1;
        }else{
            msg.arg1 = 0;
        }
        if(isUnReadMsg){
            msg.arg2 = 1;
        }else{
            msg.arg2 = 0;
        }
        handler.sendMessage(msg);

    }
}
