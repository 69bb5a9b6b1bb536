/*
 * Shows one information item as a web page and lets the user share it. initView reads the item's
 * name, id, thumb and desc from the launching intent, loads a page built from the id, and wires
 * the title-bar back and share buttons. Sharing takes two steps. The share click asks
 * sharePresenter for a share URL; the presenter calls back showShareUrl, which builds the share
 * board through ShareBoardUtils. Any open share action is closed on a configuration change.
 */
package com.ixlador.ngj.module.mine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.information.FavoriteDetailBean;
import com.ixlador.ngj.module.mine.personalcenter.MineContract;
import com.ixlador.ngj.module.mine.personalcenter.MinePresenter;
import com.ixlador.ngj.share.utils.ShareBoardUtils;

public class DetailsActivity extends BaseActivity implements
        MineContract.DetailView, MineContract.ShareView {

    RelativeLayout rlNavLeft;
    RelativeLayout rlNavRight;
    TextView tvNavTitle;
    ImageView ivNavRight;
    TbsBridgeWebView wvDesc;

    /**
     * These empty defaults remain only when there is no intent. With an intent present, a missing
     * extra becomes null.
     */
    private String id = "";
    private String thumb = "";
    private String desc = "";

    MinePresenter minePresenter;
    MinePresenter sharePresenter;

    private ShareBoardUtils utils;

    @Override
    protected int getLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initData() {
        // The casts pick the MinePresenter constructor overload, so each instance is bound to one
        // view role: minePresenter as DetailView and sharePresenter as ShareView.
        minePresenter = new MinePresenter((Context) this, (MineContract.DetailView) this);
        sharePresenter = new MinePresenter((Context) this, (MineContract.ShareView) this);
    }

    @Override
    protected void initView(Bundle mBundle) {
        rlNavLeft = $(R.id.rl_activity_left);
        rlNavRight = $(R.id.rl_activity_right);
        tvNavTitle = $(R.id.tv_activity_title);
        ivNavRight = $(R.id.img_activity_right);
        wvDesc = $(R.id.webview_info_desc);
        Intent intent = getIntent();
        if (intent != null) {
            tvNavTitle.setText(intent.getStringExtra("name"));
            id = intent.getStringExtra("id");
            thumb = intent.getStringExtra("thumb");
            desc = intent.getStringExtra("desc");
        }

        addBackButton();
        ivNavRight.setBackground(getResources().getDrawable(R.mipmap.ic_share_normal));

        // The page address is the fixed details endpoint with type=2, and the item id is appended
        // as the id query value.
        String url = "http://h5.farm.example:80/appNewsDetails/index.html?type=2&id=" + id;
        wvDesc.getSettings().setJavaScriptEnabled(true);
        wvDesc.getSettings().setUseWideViewPort(true);
        // This first load starts before the WebViewClient below is attached.
        wvDesc.loadUrl(url);
        wvDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // isFirstLoad, a field declared further down, lets the first overridden URL load
                // inside the web view. Every later URL is handed to an external ACTION_VIEW
                // activity, and returning true keeps the web view from following it.
                if (isFirstLoad) {
                    isFirstLoad = false;
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // later links open in an external viewer
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no installed app handles this link
                }
                return true;
            }
        });

        rlNavLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlNavRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a share URL with platform type 2 and the item id. The title text, the
                // image URL (image host prefix plus thumb) and desc are passed along so the
                // presenter can hand them back through showShareUrl.
                sharePresenter.getShareUrl("2", id, tvNavTitle.getText().toString(), "http://img.farm.example:80" + thumb, desc);
            }
        });

    }

    /**
     * Starts true and is cleared on the first shouldOverrideUrlLoading call, so only that first
     * URL stays in-page.
     */
    boolean isFirstLoad = true;

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Closes any open share action when the configuration changes, for example on rotation.
        // utils stays null until the first share URL has arrived.
        if (utils != null && utils.getShareAction() != null) {
            utils.getShareAction().close();
        }
    }

    /**
     * Builds a URL-type share board, with result, cancel and error callbacks that do nothing. Each
     * call replaces utils, so onConfigurationChanged only sees the latest board.
     */
    private void openShare(String title, String content, String defaultUrl, String shareImg) {

        utils = new ShareBoardUtils(DetailsActivity.this, ShareBoardUtils.SHARE_URL, title, content,
                defaultUrl, shareImg, 0, 0,
                new ShareBoardUtils.MyUMShareListener() {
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
    public void showFavoriteDetail(FavoriteDetailBean favoriteDetailBean) {

    }

    @Override
    public void showShareUrl(String title, String thumb, String url, String desc) {
        openShare(title, desc, url, thumb);
    }
}
