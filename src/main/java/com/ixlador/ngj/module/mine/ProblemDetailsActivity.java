/*
 * Shows one help question, with its title taken at once from the Intent extras. The body is
 * fetched again by id through HelpPresenter.helpDetail. The answer arrives in showhelpDetail,
 * which replaces the content passed in the extras and renders it as HTML in the WebView. Links
 * tapped in that page are handed to another app through ACTION_VIEW rather than opened inside the
 * WebView.
 */
package com.ixlador.ngj.module.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.model.mine.HelpInfo;
import com.ixlador.ngj.module.mine.help.HelpContract;
import com.ixlador.ngj.module.mine.help.HelpPresenter;

/**
 * 常见问题问题单条详情
 */

public class ProblemDetailsActivity extends BaseActivity implements View.OnClickListener, HelpContract.DetailView {
    WebView webView;
    TextView tvTitle;
    private HelpPresenter helpPresenter;
    /**
     * These empty defaults only last until initView: getStringExtra returns null when an extra is
     * absent, so the fields can then be null.
     */
    private String id ="";
    private String title ="";
    private String content ="";
    @Override
    protected int getLayout() {
        return R.layout.activity_problem_details;
    }

    @Override
    protected void initData() {
        helpPresenter = new HelpPresenter(this,this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        addBackButton();
        getNavLeftRl().setOnClickListener(this);

        Intent intent = getIntent();
        if(intent!=null){
            id = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
            content = intent.getStringExtra("content");
        }
        tvTitle = $(R.id.tv_title);
        webView = $(R.id.webview_detail);
        setActivityTitle(title);

        // title is null when the starting Intent had no "title" extra, so the TextView is left as
        // laid out.
        if(title!=null){
            tvTitle.setText(title);
        }

        // The id is passed on unchecked, even when it is null because the extra was missing.
        helpPresenter.helpDetail(id);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_activity_left) {
            finish();
        }
    }


    @Override
    public void showhelpDetail(HelpInfo shelpDetailhelpInfo) {

        // The content received from the extras is overwritten here, so the page shows the fetched
        // text.
        content = shelpDetailhelpInfo.getContent();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Every plain lowercase "<p>" gets a 1.5 line height, e.g. "<p>A</p>" becomes "<p
        // style=\"line-height:1.5;\">A</p>"; a tag with attributes such as "<p class=x>" is not
        // matched, and null content loads an empty page.
        String html = content != null ? content.replace("<p>","<p style=\"line-height:1.5;\">") : "";
        // With a null base URL the HTML is loaded as inline data in UTF-8, with no origin page to
        // resolve relative links against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        //点击链接时跳转到手机浏览器来查看网页
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no installed app handles this link
                }
                // Returning true tells the WebView not to load the URL itself, including when no
                // app could handle it and the exception above was swallowed.
                return true;
            }
        });
    }

}
