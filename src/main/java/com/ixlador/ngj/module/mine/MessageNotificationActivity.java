package com.ixlador.ngj.module.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.business.MyPagerAdapter;
import com.ixlador.ngj.library.base.BaseActivity;

import java.util.ArrayList;

public class MessageNotificationActivity extends BaseActivity implements View.OnClickListener{
    RelativeLayout rlNavLeft;
    ViewPager viewpager;
    TabLayout tablayout;

    private ArrayList<String> list_Title;
     private ArrayList<Fragment> arrayList;

    boolean isMsgUnread=false;
    boolean isNotifUnRead=false;
    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
      arrayList=new ArrayList<>();
      list_Title=new ArrayList<>();
       arrayList.add(new MessageFragment(handler));
       arrayList.add(new NotificationFragment(handler));
        list_Title.add(getResources().getString(R.string.announcement));
        list_Title.add(getResources().getString(R.string.notification));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.messageNotification));
        addBackButton();

        rlNavLeft = $(R.id.rl_activity_left);
        rlNavLeft.setOnClickListener(this);
        viewpager = $(R.id.viewpager);
        tablayout = $(R.id.tab_layout);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),mContext,arrayList,list_Title));
        tablayout.setupWithViewPager(viewpager);
    }
    @SuppressLint("HandlerLeak")
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0) {
                isMsgUnread=true;
                isNotifUnRead=false;
                tablayout.getTabAt(0).setCustomView(null);
                if (msg.arg2 > 0) {
                  tablayout.getTabAt(0).setCustomView(getTabView(getResources().getString(R.string.announcement),View.VISIBLE));

                } else {
                  tablayout.getTabAt(0).setCustomView(getTabView(getResources().getString(R.string.announcement),View.GONE));
                }

            }
            else if(msg.what==1){
                isMsgUnread=false;
                isNotifUnRead=true;
                tablayout.getTabAt(1).setCustomView(null);
              if(msg.arg2>0){
                  tablayout.getTabAt(1).setCustomView(getTabView(getResources().getString(R.string.notification),View.VISIBLE));

              }else {
                  tablayout.getTabAt(1).setCustomView(getTabView(getResources().getString(R.string.notification),View.GONE));
              }

            }

            if(msg.arg1==1){
                if(isMsgUnread){
                    viewpager.setCurrentItem(0);
                }else if(isNotifUnRead){
                    viewpager.setCurrentItem(1);
                }
            }
        }
    };
    public View getTabView(String title,int count) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_unread_layout, null);
        ImageView ivUnread = (ImageView) view.findViewById(R.id.iv_unread);
        TextView tvtitle = (TextView) view.findViewById(R.id.tv_title);
        tvtitle.setText(title);
        ivUnread.setVisibility(count);
        return view;
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_activity_left) {
            setResult(11);
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(11);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
