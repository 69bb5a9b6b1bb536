/*
 * Shows the about screen: the installed app's version name plus four contact rows for phone,
 * email, WeChat and QQ. In initView the rows are styled, then filled from the cached serviceinfo
 * JSON when it is present. Otherwise the HelpContract presenter fetches the after-sales info and
 * calls back showAfterService, which fills the same rows. The title bar's back area is routed to
 * onClick, which finishes the activity.
 */
package com.ixlador.ngj.module.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.model.mine.AfterServiceInfo;
import com.ixlador.ngj.model.mine.HelpInfo;
import com.ixlador.ngj.module.mine.help.HelpContract;
import com.ixlador.ngj.module.mine.help.HelpPresenter;

import java.util.List;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener, HelpContract.View {

    TextView tvVersion;

    ItemCattle itemPhone;

    ItemCattle itemEmail;

    ItemCattle itemWechat;

    ItemCattle itemQQ;

    /**
     * Created in initData and used by initView only when the cache holds no service info, so
     * initData must have run before that branch is reached.
     */
    private HelpContract.Presenter mPresenter;


    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        mPresenter = new HelpPresenter(mContext, this);
    }

    @Override
    protected void initView(Bundle mBundle) {
        setActivityTitle(getResources().getString(R.string.aboutUs));
        addBackButton();
        // Routes the title bar's left area to this activity's onClick, which recognises it by the
        // rl_activity_left id.
        getNavLeftRl().setOnClickListener(this);

        tvVersion = $(R.id.tv_version);


        itemPhone = $(R.id.item_phone);
        itemEmail = $(R.id.item_email);
        itemWechat = $(R.id.item_wechat);
        itemQQ = $(R.id.item_qq);

        // Every row gets the same styling: title text in tit_black, and content text in
        // gray1_color at size 14, which setTextSize reads as scaled pixels.
        itemPhone.textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));
        itemPhone.textView1.setTextColor(mContext.getResources().getColor(R.color.gray1_color));
        itemPhone.textView1.setTextSize(14);
        itemEmail.textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));
        itemEmail.textView1.setTextColor(mContext.getResources().getColor(R.color.gray1_color));
        itemEmail.textView1.setTextSize(14);
        itemWechat.textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));
        itemWechat.textView1.setTextColor(mContext.getResources().getColor(R.color.gray1_color));
        itemWechat.textView1.setTextSize(14);
        itemQQ.textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));
        itemQQ.textView1.setTextColor(mContext.getResources().getColor(R.color.gray1_color));
        itemQQ.textView1.setTextSize(14);

        // A cache hit skips the network. An empty or missing string falls through to the presenter
        // request, and its result arrives later in showAfterService.
        String aftersevicestr = aCache.getAsString("serviceinfo");
        if (!TextUtils.isEmpty(aftersevicestr)) {
            AfterServiceInfo info = FastjsonUtil.toObject(aftersevicestr,AfterServiceInfo.class);
            // Any exception while filling, for example from a null parse result, stops the filling
            // at that point and leaves the remaining rows as they were.
            try {
                itemQQ.setContent(info.getQq());
                itemWechat.setContent(info.getWechat());
                itemPhone.setContent(info.getPhone());
                itemEmail.setContent(info.getEmail());
            }catch (Exception e){}
        }else {
            mPresenter.getAfterService();
        }
        //获取版本号
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        try {
            // The version name is read from this app's own package info, and flag 0 asks for no
            // extra data. A NameNotFoundException only prints its stack trace and leaves the
            // version text as laid out.
            pi = pm.getPackageInfo(getPackageName(), 0);
            String version = pi.versionName;
            tvVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;
        }
    }

    @Override
    public void showhelpList(List<HelpInfo> helpInfoList) {

    }

    @Override
    public void showAfterService(AfterServiceInfo afterServiceInfo) {
        try {
            itemQQ.setContent(afterServiceInfo.getQq());
            itemWechat.setContent(afterServiceInfo.getWechat());
            itemPhone.setContent(afterServiceInfo.getPhone());
            itemEmail.setContent(afterServiceInfo.getEmail());
        }catch (Exception e){}
    }
}
