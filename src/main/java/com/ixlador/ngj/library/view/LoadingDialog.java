/*
 * Modal loading dialog. initDialog sets view_loading_dialog as its content, binds the spinner
 * image and tip text, and creates a Handler that the show and cancel paths share. showDialog
 * starts a spin animation, shows the dialog as non-cancelable, and posts a task that makes it
 * cancelable after ten seconds. cancelDialog and cancelDialogDelay stop the animation, clear every
 * pending Handler task, including that unlock task, and cancel the dialog; cancelDialogDelay does
 * this after a one-second delay.
 */
package com.ixlador.ngj.library.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlador.ngj.library.R;
import com.ixlador.ngj.library.util.StringUtil;

public class LoadingDialog extends Dialog {
    private Context context;
    private ImageView ivProgress;
    private TextView tvInfo;
    private Handler mHandler;
    private String mContent;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        this.context = context;

        initDialog();
    }

    //初始显示内容
    public LoadingDialog(Context context, String content) {
        super(context, R.style.LoadingDialog);
        this.context = context;
        // Stored before initDialog runs, because initDialog reads it to set the tip text.
        this.mContent=content;

        initDialog();
    }

    private void initDialog() {
        setContentView(R.layout.view_loading_dialog);
        ivProgress = (ImageView) findViewById(R.id.img);
        tvInfo = (TextView) findViewById(R.id.tv_tip);

        // When no non-empty content was given, the tip keeps the text from the layout.
        if (StringUtil.isNotEmpty(mContent)) {
            tvInfo.setText(mContent);
        }

        // new Handler() binds to the looper of the constructing thread, so the dialog must be
        // built on a thread that has a looper, such as the main thread.
        mHandler = new Handler();
    }

    public void showDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_dialog_load);
        ivProgress.startAnimation(operatingAnim);
        show();
        // 10秒后dialog可以取消
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCancelable(true);
                setCanceledOnTouchOutside(true);
            }
        }, 10000);
    }

    /**
     * Because the delayed task removes all callbacks, it also drops a still-pending ten-second
     * unlock task from showDialog.
     */
    public void cancelDialogDelay() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivProgress.clearAnimation();
                cancel();

                //清除页面所有message
                mHandler.removeCallbacksAndMessages(null);
            }
        }, 1000);
    }

    /**
     * Pending tasks are removed before cancel, so a later unlock task cannot run against the
     * cancelled dialog.
     */
    public void cancelDialog() {
        ivProgress.clearAnimation();
        //清除页面所有message
        mHandler.removeCallbacksAndMessages(null);
        cancel();
    }


    public void setTipContent(String tip) {
        tvInfo.setText(tip);
    }

    /**
     * 设置文本是否显示
     *
     * @param visibility View.GONE\VISIBLE\INVISIBLE
     */
    public void setTipContentVisibility(int visibility) {
        tvInfo.setVisibility(visibility);
    }
}
