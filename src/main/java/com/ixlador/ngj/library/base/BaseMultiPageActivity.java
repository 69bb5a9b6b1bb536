/*
 * Fixes the layout to one holding a MultiPageLayout. Subclasses place their content with
 * setMainContentView, and setupRequest runs after initData and initView, then again on each retry
 * from the layout.
 */
package com.ixlador.ngj.library.base;

import android.os.Bundle;

import com.ixlador.ngj.library.R;
import com.ixlador.ngj.library.view.MultiPageLayout;

/**
 * 带加载中/错误/无网络页面的Activity，内容由setMainContentView设置，setupRequest发起请求
 */
public abstract class BaseMultiPageActivity extends BaseActivity implements MultiPageLayout.OnRetryListener {

    protected MultiPageLayout mMultiLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRequest();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_base_multipage;
    }

    protected void setMainContentView(int layoutResId) {
        // mMultiLayout stays null until this is called, so setupRequest must not touch it
        // beforehand.
        mMultiLayout = $(R.id.multi_page_layout);
        mMultiLayout.setContentView(layoutResId);
        mMultiLayout.setOnRetryListener(this);
    }

    protected abstract void setupRequest();

    @Override
    public void onRetry() {
        setupRequest();
    }
}
