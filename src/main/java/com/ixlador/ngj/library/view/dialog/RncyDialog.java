/*
 * Builds a confirm dialog from the view_dialog layout that is 80% of the screen width, with a
 * title, a message and OK and Cancel buttons. All views are set up in the constructor, so the
 * fluent setters can be chained before show(). Each setter returns this. Either button first runs
 * the listener stored for it, if any, then always dismisses the dialog. The title and the cancel
 * button are made visible only by their setters.
 */
package com.ixlador.ngj.library.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

/**
 * Both button listeners are optional. With none set, a button click just dismisses the dialog.
 */
public class RncyDialog extends Dialog {
    private TextView tv_ok,tv_cancel,tv_title,tv_content;
    private View.OnClickListener mPositiveClickListener;
    private View.OnClickListener mNegativeClickListener;
    private Context mContext;
    /**
     * The constructor runs init at once, so the setters work on views that already exist.
     */
    public RncyDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void init(){
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.view_dialog, null);
        setContentView(conentView);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparency);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Width is 80% of the display, e.g. 1080 px wide gives 864 px. Height keeps the window's
        // default.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's action runs before dismiss, so it still sees the dialog as showing.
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

    public RncyDialog setTitleText(CharSequence charSequence){
        tv_title.setText(charSequence);
        // Setting a title also makes the title view visible.
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public RncyDialog setTitleText(int resId){
        tv_title.setText(mContext.getString(resId));
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }
    public RncyDialog setContent(CharSequence charSequence){
        tv_content.setText(charSequence);
        return this;
    }

    public RncyDialog setContent(int resId){
        tv_content.setText(mContext.getString(resId));
        return this;
    }

    /**
     * Limits the message to num lines. Longer text is cut off according to the layout's settings.
     */
    public RncyDialog setContentLines(int num){
        tv_content.setMaxLines(num);
        return this;
    }

    /**
     * Changes only the OK label and stores the action. The button's visibility is left as the
     * layout sets it.
     */
    public RncyDialog setPositiveButton(String content, View.OnClickListener listener){
        tv_ok.setText(content);
        mPositiveClickListener = listener;
        return this;
    }

    public RncyDialog setPositiveButton(int resId, View.OnClickListener listener){
        tv_ok.setText(mContext.getString(resId));
        mPositiveClickListener = listener;
        return this;
    }

    /**
     * Same as setPositiveButton(int, listener), but also sets the label colour, which must be a
     * colour value, not a resource id.
     */
    public RncyDialog setPositiveButton1(int resId, int color, View.OnClickListener listener){
        tv_ok.setText(mContext.getString(resId));
        tv_ok.setTextColor(color);
        mPositiveClickListener = listener;
        return this;
    }

    /**
     * Setting a negative button also makes the cancel view visible.
     */
    public RncyDialog setNegativeButton(String content, View.OnClickListener listener){
        tv_cancel.setText(content);
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = listener;
        return this;
    }
    public RncyDialog setNegativeButton(int resId, View.OnClickListener listener){
        tv_cancel.setText(mContext.getString(resId));
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = listener;
        return this;
    }
    public RncyDialog setNegativeButton1(int resId, int color, View.OnClickListener listener){
        tv_cancel.setText(mContext.getString(resId));
        tv_cancel.setTextColor(color);
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = listener;
        return this;
    }

    /**
     * Exposes the message view for changes that no setter covers.
     */
    public TextView getContentTextView(){
        return tv_content;
    }

    public RncyDialog setContentGravity(int gravity){
        tv_content.setGravity(gravity);
        return this;
    }

    public RncyDialog setContentColor(int color){
        tv_content.setTextColor(color);
        return this;
    }
}
