/*
 * Wraps a PopupWindow around one content view. The builder must receive a view through setView
 * before create(), because the constructor measures that view at once. The measured height is kept
 * so callers can place the popup with getHeight() before it is shown. The window is focusable and
 * outside-touchable.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow封装，点击外部关闭
 */
public class CustomPopWindow {

    private final PopupWindow mPopupWindow;
    private final int mHeight;

    private CustomPopWindow(Context context, View contentView) {
        // An unconstrained measure gives the view's natural height, which is known before the
        // popup is ever shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mHeight = contentView.getMeasuredHeight();
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, fully transparent here, is what lets outside touches dismiss the
        // PopupWindow.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public int getHeight() {
        return mHeight;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {

        private final Context mContext;
        private View mContentView;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        /**
         * A null content view makes the constructor's measure call throw.
         */
        public CustomPopWindow create() {
            return new CustomPopWindow(mContext, mContentView);
        }
    }
}
