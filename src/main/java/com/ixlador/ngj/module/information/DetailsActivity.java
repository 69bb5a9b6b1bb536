/*
 * Shows one news item in a TBS web view and lets the user share it. initView reads the title, id,
 * thumbnail, description and flag from the launching intent, builds the page URL from flag and id,
 * and loads it. Link taps inside the page go to an external app unless isFirstLoad is set. The
 * share button asks sharePresenter for a share URL, and the showShareUrl callback builds a
 * ShareBoardUtils from it. A configuration change closes that share action if one exists.
 */
package com.ixlador.ngj.module.information;

import android.content.ActivityNotFoundException;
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
import com.ixlador.ngj.model.information.BannerBean;
import com.ixlador.ngj.model.information.InformationDetailBean;
import com.ixlador.ngj.share.utils.ShareBoardUtils;

/**
 * 头条 详情
 */
public class DetailsActivity extends BaseActivity implements InformationContract.BannerDetailView, InformationContract.InfoDetailView, InformationContract.ShareView {

    RelativeLayout rlNavLeft;
    RelativeLayout rlNavRight;
    TextView tvNavTitle;
    ImageView ivNavRight;
    TbsBridgeWebView wvDesc;

    private ShareBoardUtils utils;
    private String id = "", thumb = "", desc = "";
    /**
     * Content type from the "flag" extra, 0 when the extra is absent; the share button acts only
     * for 1 and 2, and the list screen passes 2.
     */
    private int flag;
    /**
     * When true, the next link navigation loads inside the web view and the flag is cleared; it
     * starts false.
     */
    boolean isFirstLoad = false;
    InformationPresenter informationPresenter;
    InformationPresenter bannerPresenter;
    InformationPresenter sharePresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initData() {
        // Three presenters are built, each given this activity under a different view interface;
        // the cast picks which one.
        informationPresenter = new InformationPresenter(this, (InformationContract.InfoDetailView) this);
        bannerPresenter = new InformationPresenter(this, (InformationContract.BannerDetailView) this);
        sharePresenter = new InformationPresenter(this, (InformationContract.ShareView) this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rlNavLeft = $(R.id.rl_activity_left);
        rlNavRight = $(R.id.rl_activity_right);
        tvNavTitle = $(R.id.tv_activity_title);
        ivNavRight = $(R.id.img_activity_right);
        wvDesc = $(R.id.webview_info_desc);

        ivNavRight.setBackground(getResources().getDrawable(R.mipmap.ic_share_normal));

        // A missing string extra comes back null, so id, thumb and desc can become null here and
        // then show up as "null" in the page URL and the share image path.
        Intent intent = getIntent();
        if (intent != null) {
            tvNavTitle.setText(intent.getStringExtra("name"));
            id = intent.getStringExtra("id");
            thumb = intent.getStringExtra("thumb");
            desc = intent.getStringExtra("desc");
            flag = intent.getIntExtra("flag", 0);

        }

        addBackButton();
        // For example, flag 2 and id "15" give a query of type=2&id=15.
        String url = "http://h5.example:80/appNewsDetails/index.html?type=" + flag + "&id=" + id;
        wvDesc.getSettings().setJavaScriptEnabled(true);
        wvDesc.getSettings().setDomStorageEnabled(true);
        wvDesc.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        wvDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from loading the link itself; the else branch
                // opens it with a browsable ACTION_VIEW intent instead.
                if (isFirstLoad) {
                    isFirstLoad = false;
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    // 其余链接交给外部浏览器打开
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the target to intent resolution,
                    // so any app that can view the URI may handle it.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // If no app can open the URI, the exception is swallowed and the tap does
                    // nothing.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 没有可以打开该链接的应用
                    }

                    return true;
                }

            }
        });
        wvDesc.loadUrl(url);
        rlNavLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlNavRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share type string mirrors flag, and other flag values make the button do
                // nothing. The image URL is the image host followed by the relative thumb path.
                if (flag == 2) {
                    sharePresenter.getShareUrl("2", id, tvNavTitle.getText().toString(), "http://img.example:80" + thumb, desc);
                } else if (flag == 1) {
                    sharePresenter.getShareUrl("1", id, tvNavTitle.getText().toString(), "http://img.example:80" + thumb, desc);
                }
            }
        });

    }

    @Override
    public void showInformationDetail(InformationDetailBean informationDetailBean) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the share action of the most recent ShareBoardUtils can be closed here, since utils
        // holds just the last one.
        if (utils != null && utils.getShareAction() != null) {
            utils.getShareAction().close();
        }
    }

    private void openShare(final String id, String imgurl, String title, String summary) {
        // Each call replaces utils with a new ShareBoardUtils; its listener callbacks do nothing.
        utils = new ShareBoardUtils(DetailsActivity.this, ShareBoardUtils.SHARE_URL, id, imgurl, title, summary, 0, 0, new ShareBoardUtils.MyUMShareListener() {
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
        // The arguments are reordered: the share URL becomes openShare's id and thumb becomes its
        // image URL.
        openShare(url, thumb, title, summary);
    }

    @Override
    public void showBannerDetail(BannerBean bannerBean) {
    }
}
