/*
 * Builds the update prompt from the upload_dialog layout, 80% of the screen wide, with a title, a
 * message, an OK button and a close image. Setup happens in the constructor, so the chained
 * setters can run before show(). Each click runs the stored listener if one is set, then dismisses
 * the dialog. setMustCancle hides the close image so the prompt can only be left through OK.
 */
package com.ixlador.ngj.library.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

public class VersionUploadDialog extends Dialog {
    /**
     * The cancel control is an ImageView, so it has no label. The negative setters only change its
     * visibility and listener.
     */
    private ImageView tv_cancel;
    private Button tv_ok;
    private TextView tv_title;
    private TextView tv_content;
    private View.OnClickListener mPositiveClickListener;
    private View.OnClickListener mNegativeClickListener;
    private Context mContext;
    private LinearLayout linear1;

    public VersionUploadDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void init() {
        // Must come before setContentView, as Android refuses window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.upload_dialog, null);
        setContentView(conentView);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparency);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Width is 80% of the display, e.g. 720 px gives 576 px.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        tv_ok = (Button) findViewById(R.id.tv_ok);
        tv_cancel = (ImageView) findViewById(R.id.tv_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        // The cast requires linear1's background to be a shape drawable, otherwise this line
        // throws a ClassCastException. Its fill colour is then set to white in code.
        GradientDrawable g=(GradientDrawable) linear1.getBackground();
        g.setColor(Color.WHITE);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(v);
                }
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeClickListener != null) {
                    mNegativeClickListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Setting the title also makes the title view visible.
     */
    public VersionUploadDialog setTitleText(CharSequence charSequence) {
        tv_title.setText(charSequence);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public VersionUploadDialog setTitleText(int resId) {
        tv_title.setText(mContext.getString(resId));
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public VersionUploadDialog setContent(CharSequence charSequence) {
        tv_content.setText(charSequence);
        return this;
    }

    public VersionUploadDialog setContent(int resId) {
        tv_content.setText(mContext.getString(resId));
        return this;
    }

    public VersionUploadDialog setContentLines(int num) {
        tv_content.setMaxLines(num);
        return this;
    }

    public VersionUploadDialog setPositiveButton(String content, View.OnClickListener listener) {
        tv_ok.setText(content);
        mPositiveClickListener = listener;
        return this;
    }

    public VersionUploadDialog setPositiveButton(int resId, View.OnClickListener listener) {
        tv_ok.setText(mContext.getString(resId));
        mPositiveClickListener = listener;
        return this;
    }

    /**
     * The colour argument must be a colour value, not a resource id.
     */
    public VersionUploadDialog setPositiveButton1(int resId, int color, View.OnClickListener listener) {
        tv_ok.setText(mContext.getString(resId));
        tv_ok.setTextColor(color);
        mPositiveClickListener = listener;
        return this;
    }
    /**
     * Hides the close image. A later negative-button setter makes it visible again, so the order
     * of calls matters.
     */
    public VersionUploadDialog setMustCancle() {
        tv_cancel.setVisibility(View.GONE);
        return this;
    }
    /**
     * Makes the close image visible and stores the action. The text argument has no label to go
     * on, so only the listener is used.
     */
    public VersionUploadDialog setNegativeButton(String content, View.OnClickListener listener) {
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = listener;
        return this;
    }

    public VersionUploadDialog setNegativeButton(int resId, View.OnClickListener listener) {
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = listener;
        return this;
    }

    /**
     * Like the other negative setters, this only shows the close image and stores the listener.
     */
    public VersionUploadDialog setNegativeButton1(int resId, int color, View.OnClickListener listener) {
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = listener;
        return this;
    }

    /**
     * Exposes the message view for changes that no setter covers.
     */
    public TextView getContentTextView() {
        return tv_content;
    }

    public VersionUploadDialog setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
        return this;
    }

    public VersionUploadDialog setContentColor(int color) {
        tv_content.setTextColor(color);
        return this;
    }
}
