/*
 * Frame that stacks one content view and three status pages (loading, error and no network), with
 * setStatus showing one of them at a time. setContentView must be called first: it inflates all
 * four views, wires both retry buttons to this class's onClick, loads an animated image into the
 * loading page, and starts in STATE_LOADING. setStatus records the state for getStatus and
 * switches which child is visible. A retry tap moves back to loading and calls the registered
 * OnRetryListener; nothing in this class leaves the loading state afterwards, so the next
 * setStatus call must come from outside.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixlador.ngj.library.R;

/**
 * 多状态切换
 */
public class MultiPageLayout extends FrameLayout implements View.OnClickListener {

    /**
     * These are the state codes setStatus acts on; any other value still updates mState but
     * changes no visibility.
     */
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_NO_NETWORK = 2;
    public static final int STATE_LOADING = 3;

    private View mContentView;
    private View mLoadingPage;
    private View mErrorPage;
    private View mNetworkPage;

    private Context mContext;

    private OnRetryListener mOnRetryListener;

    /**
     * 状态
     */
    private int mState;


    public MultiPageLayout(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public MultiPageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MultiPageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * 设置显示内容
     *
     * @param contentId
     */
    public void setContentView(int contentId) {

        // Inflated with a null parent, so the root layout_ attributes in these files are ignored;
        // addView below gives each view default FrameLayout parameters, which match the parent in
        // both directions.
        mContentView = LayoutInflater.from(mContext).inflate(contentId, null);
        mLoadingPage = LayoutInflater.from(mContext).inflate(R.layout.view_page_loading, null);
        mErrorPage = LayoutInflater.from(mContext).inflate(R.layout.view_page_error, null);
        mNetworkPage = LayoutInflater.from(mContext).inflate(R.layout.view_page_no_network, null);

        //初始化重新加载按钮
        mErrorPage.findViewById(R.id.btn_retry).setOnClickListener(this);
        mNetworkPage.findViewById(R.id.btn_retry).setOnClickListener(this);

        //初始化加载页面监听
        ImageView  iv_gif = (ImageView) mLoadingPage.findViewById(R.id.iv_gif);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Glide loads the gif_refresh drawable into the loading page and caches the decoded
        // resource on disk, as DiskCacheStrategy.RESOURCE sets.
        Glide.with(mContext).load(R.drawable.gif_refresh).apply(options).into(iv_gif);

        // Added in this order, so the network page sits on top; since setStatus hides all but one
        // page, the order does not change what is seen.
        addView(mContentView);
        addView(mLoadingPage);
        addView(mErrorPage);
        addView(mNetworkPage);

        // A new page begins in the loading state until the caller reports a result.
        setStatus(STATE_LOADING);
    }

    /**
     * 设置当前状态
     *
     * @param state
     */
    public void setStatus(int state) {

        // Requires setContentView to have run first, because the four views are null until then.
        mState = state;

        switch (state) {

            case STATE_SUCCESS:
                //加载成功视图
                mContentView.setVisibility(VISIBLE);
                mErrorPage.setVisibility(GONE);
                mNetworkPage.setVisibility(GONE);
                mLoadingPage.setVisibility(GONE);
                break;
            case STATE_ERROR:
                //加载失败视图
                mContentView.setVisibility(GONE);
                mLoadingPage.setVisibility(GONE);
                mErrorPage.setVisibility(VISIBLE);
                mNetworkPage.setVisibility(GONE);
                break;
            case STATE_LOADING:
                //加载中视图
                mContentView.setVisibility(GONE);
                mErrorPage.setVisibility(GONE);
                mNetworkPage.setVisibility(GONE);
                mLoadingPage.setVisibility(VISIBLE);
                break;
            case STATE_NO_NETWORK:
                //页面无网络
                mContentView.setVisibility(GONE);
                mLoadingPage.setVisibility(GONE);
                mErrorPage.setVisibility(GONE);
                mNetworkPage.setVisibility(VISIBLE);
                break;
        }
    }

    public int getStatus() {
        return mState;
    }

    @Override
    public void onClick(View v) {
        //重新加载监听
        if (v.getId() == R.id.btn_retry && mOnRetryListener != null) {//防止有多个按钮造成影响
            // The loading page is shown before onRetry runs, so inside the listener getStatus()
            // returns STATE_LOADING.
            setStatus(STATE_LOADING);
            mOnRetryListener.onRetry();
        }
    }


    /**
     * 重新尝试监听器
     */
    public interface OnRetryListener {
        void onRetry();
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        mOnRetryListener = onRetryListener;
    }

}
