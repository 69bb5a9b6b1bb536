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
import com.ixlador.ngj.adapter.mine.MessageAdapter;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.model.mine.MessageBean;

import java.util.List;

/**
 * 消息fragment
 */

public class MessageFragment extends BaseFragment implements InformationContract.MessageNotificationView, InformationContract.UnReadMsgStatusView {

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;
    InformationPresenter minePresenter;
    InformationPresenter statusPresenter;
    ImageView ivGif;

    MessageAdapter adapter;

    List<MessageBean.ListBean> data;

    boolean isRefresh = false;

    Handler handler;

    /**
     * Fragments are recreated by the platform through this constructor. The handler is only set by
     * the other constructor.
     */
    public MessageFragment() {
    }

    /**
     * The handler passed here receives the unread-state messages built in showMessageNotification
     * and showUnReadMsgStatus.
     */
    @SuppressLint("ValidFragment")
    public MessageFragment(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected View setContentView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mBundle) {
        return mInflater.inflate(R.layout.fragment_message, mContainer, false);
    }

    @Override
    protected void initData() {
        minePresenter = new InformationPresenter((Context) getActivity(), (InformationContract.MessageNotificationView) this);
        statusPresenter = new InformationPresenter((Context) getActivity(), (InformationContract.UnReadMsgStatusView) this);
    }

    @Override
    protected void findView(View view) {
        recyclerView = $(R.id.recyclerview);
        smartRefreshLayout = $(R.id.refreshLayout);
        ivGif = $(R.id.iv_gif);

        // The first load runs with isRefresh false, so no refresh indicator is finished and the
        // message carries arg1 0.
        minePresenter.getCompanyMessageNotification("2", smartRefreshLayout, isRefresh);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mActivity)
                .load(R.drawable.gif_refresh)
                .apply(options)
                .into(ivGif);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // isRefresh is never reset. After the first pull, every message carries arg1 1,
                // including those sent from showUnReadMsgStatus.
                isRefresh = true;
                minePresenter.getCompanyMessageNotification("2", smartRefreshLayout, isRefresh);
            }
        });
        // The whole list comes from a single request, so load-more is turned off.
        smartRefreshLayout.setEnableLoadmore(false);

        //item点击
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, which is the list last passed to showMessageNotification.
                // The row is updated only after the server confirms.
                statusPresenter.setUnReadMsgStatus(position, data.get(position).getId());
            }
        });

    }

    @Override
    public void showMessageNotification(List<MessageBean.ListBean> msgList) {

        // On a null or empty list, nothing is changed or sent, so the previous list stays on
        // screen.
        if (msgList == null || msgList.size() == 0) {
            return;
        }

        data = msgList;

        // The layout manager is set only once. Later loads swap in a new adapter over the same
        // manager.
        if (recyclerView.getAdapter() == null) {
            adapter = new MessageAdapter(mActivity, msgList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new MessageAdapter(mActivity, msgList);
            recyclerView.setAdapter(adapter);
        }

        // flag becomes true if any item has ifRead 1, meaning unread.
        boolean flag = false;
        for (MessageBean.ListBean listBean : msgList) {
            if (listBean.getifRead() == 1) {//0已读1未读
                flag = true;
                break;
            }
        }

        // Message to the host: what is 0; arg1 is 1 after a pull-to-refresh and 0 otherwise; arg2
        // is 1 while any unread item remains. For example, a refreshed list with one unread item
        // sends arg1 1 and arg2 1.
        Message message = new Message();
        message.what = 0;
        if (isRefresh) {
            message.arg1 = 1;
        } else {
            message.arg1 = 0;
        }
        message.arg2 = flag == true ? 1 : 0;
        handler.sendMessage(message);

    }

    @Override
    public void showUnReadMsgStatus(int pos) {
        // The row is marked read locally and the adapter's copy at pos is replaced before that row
        // is redrawn.
        data.get(pos).setifRead(0);
        adapter.setData(pos, data.get(pos));
        adapter.notifyItemChanged(pos);


        // The whole list is scanned again, so reading the last unread item sends arg2 0.
        boolean flag = false;
        for (MessageBean.ListBean listBean : data) {
            if (listBean.getifRead() == 1) {//0已读1未读
                flag = true;
                break;
            }
        }

        Message message = new Message();
        message.what = 0;
        if (isRefresh) {
            message.arg1 = 1;
        } else {
            message.arg1 = 0;
        }
        message.arg2 = flag == true ? 1 : 0;
        handler.sendMessage(message);
    }
}
