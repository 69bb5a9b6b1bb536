/*
 * Runs the help-center screen: contact entries for QQ, WeChat and phone, a short list of help
 * questions, a link to the full question list, and a feedback dialog. initData creates the
 * presenter and initView then uses it at once, so initData must run first. initView wires the
 * clicks and asks the presenter for the contact info and the help list. The presenter calls back
 * showAfterService, which stores the contact values for later taps, and showhelpList, which fills
 * the RecyclerView.
 */
package com.ixlador.ngj.module.mine.help;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.mine.ProblemAdapter;
import com.ixlador.ngj.dialog.FeedBackDialog;
import com.ixlador.ngj.dialog.HelpCenterDialog;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.mine.AfterServiceInfo;
import com.ixlador.ngj.model.mine.HelpInfo;
import com.ixlador.ngj.module.mine.ProblemActivity;
import com.ixlador.ngj.module.mine.ProblemDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener,HelpContract.View{

    /**
     * Starts as an empty string so that the phone click can call isEmpty before showAfterService
     * has set it. A dial intent is only sent once a non-empty number is known.
     */
    private String phone = "";
    /**
     * qq and wechat stay null until showAfterService runs. Until then the QQ and WeChat dialogs
     * receive null as the value to show and copy.
     */
    private String qq;
    private String wechat;
    private HelpContract.Presenter mPresenter;
    /**
     * Rebuilt on every tap of a QQ or WeChat entry. The dialog callbacks read this field, so they
     * act on the dialog most recently shown.
     */
    HelpCenterDialog helpCenterDialog;
    FeedBackDialog feedBackDialog;

    RecyclerView recyclerView;

    @Override
    protected void initData() {
        // The presenter gets this activity as its list view and its detail view stays unset, so
        // helpDetail is not usable from this screen.
        mPresenter = new HelpPresenter(mContext, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.helpCenter));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        $(R.id.tv_qq).setOnClickListener(this);
        $(R.id.tv_weixin).setOnClickListener(this);
        $(R.id.tv_phone).setOnClickListener(this);
        $(R.id.ll_problem).setOnClickListener(this);
        $(R.id.ll_feedback).setOnClickListener(this);

        recyclerView = $(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(manager);
        // Row clicks open the detail screen with the title, content and id of the tapped HelpInfo
        // as the extras "title", "content" and "id".
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the row from the adapter's own data, which is the trimmed list set in
                // showhelpList, so position matches the displayed row.
                HelpInfo info = (HelpInfo) adapter.getData().get(position);
                Intent intent = new Intent(mContext, ProblemDetailsActivity.class);
                intent.putExtra("title", info.getTitle());
                intent.putExtra("content", info.getContent());
                intent.putExtra("id", info.getId());
                startActivity(intent);
            }
        });
        // Both requests start together. showAfterService asks for the help list again when the
        // contact data arrives, so showhelpList can run twice, each time with a new adapter.
        mPresenter.getAfterService();
        mPresenter.helpList();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_helpcenter;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;
            case R.id.tv_qq:
                showHelpCenterDialog(mContext, R.mipmap.ic_qq, getResources().getString(R.string.qqInfo), getResources().getString(R.string.qqDesc), qq);
                break;
            case R.id.tv_weixin:
                showHelpCenterDialog(mContext, R.mipmap.ic_weixin, getResources().getString(R.string.weixinInfo), getResources().getString(R.string.weixinDesc), wechat);
                break;
            case R.id.tv_phone:
                if (!phone.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
            case R.id.ll_problem:
                openActivity(ProblemActivity.class);
                break;
            case R.id.ll_feedback:

                // A new dialog is made for each tap. On confirm it is closed first and the typed
                // text then goes to the presenter, which toasts the server's reply.
                feedBackDialog = new FeedBackDialog(mContext, new FeedBackDialog.onClickListener() {
                    @Override
                    public void onCancel() {
                        feedBackDialog.cancel();
                    }

                    @Override
                    public void onConfirm(String content) {
                        feedBackDialog.cancel();
                        mPresenter.addFeedback(content);
                    }
                });
                feedBackDialog.show();
                break;

        }
    }

    /**
     * Shows a contact dialog with the given icon resource, title and description strings and the
     * value to display. Copy puts contentValue on the system clipboard under the label "Info" and
     * toasts success while leaving the dialog open; cancel closes it.
     */
    private void showHelpCenterDialog(final Context context, int id, final String info, String desc, final String contentValue) {
        helpCenterDialog = new HelpCenterDialog(context, id, info, desc, contentValue, new HelpCenterDialog.onClickListener() {

            @Override
            public void onCancel() {
                helpCenterDialog.cancel();
            }

            @Override
            public void onCopy() {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Info", contentValue);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                toast(context.getResources().getString(R.string.copySuccess), 1);
            }
        });

        helpCenterDialog.show();
    }

    @Override
    public void showAfterService(AfterServiceInfo info) {
        // Only stores the values for later taps and updates no view. The next QQ, WeChat or phone
        // tap uses them.
        phone = info.getPhone();
        qq = info.getQq();
        wechat = info.getWechat();
        mPresenter.helpList();
    }

    @Override
    public void showhelpList(List<HelpInfo> list) {
        List<HelpInfo> infoList = new ArrayList<>();
        //最多只显示前4条
        if (list.size()>4){
            for (int i = 0;i<4;i++){
                HelpInfo info  = new HelpInfo();
                String title = list.get(i).getTitle();
                String content = list.get(i).getContent();
                info.setTitle(title);
                info.setContent(content);
                info.setId(list.get(i).getId());
                infoList.add(info);
            }
        }else {
            infoList = list;
        }
        // A fresh adapter replaces any earlier one on each call.
        ProblemAdapter adapter = new ProblemAdapter(mContext, infoList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
