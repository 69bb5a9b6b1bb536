package com.hjhrq1991.library.tbs;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * Replacement of the JsBridge TbsBridgeWebView for this project: the Tencent X5 WebView with the
 * constructors layout inflation uses (no JS bridge handler is used by the app).
 */
public class TbsBridgeWebView extends WebView {

    public TbsBridgeWebView(Context context) {
        super(context);
    }

    public TbsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TbsBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
