/*
 * Shows a loading dialog with a rotating image and an optional tip line. Call showDialog to start
 * the spin and display it, and closeDialog to stop the spin and dismiss it. Calling isSearch
 * decides between a cancelable dialog with the tip hidden and a non-cancelable one with the tip
 * shown.
 */
package com.ixlador.ngj.library.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

public class RncyProgressDialog extends Dialog {

    private Context context;
    private ImageView ivProgress;//旋转ImageView
    private TextView tvInfo;//信息显示

    public RncyProgressDialog(Context context) {
        // The LoadingDialog style sets how the window looks. The views are bound at once, so
        // setTextTip and isSearch can be called before showing.
        super(context, R.style.LoadingDialog);
        this.context = context;
        initDialog();
    }

    /**
     * 初始化Dialog
     */
    private void initDialog() {
        setContentView(R.layout.view_loading_dialog);
        ivProgress = (ImageView) findViewById(R.id.img);
        tvInfo = (TextView) findViewById(R.id.tv_tip);
    }

    /**
     * 设置Dialog信息
     */
    public void setTextTip(String str) {
        tvInfo.setText(str);
    }

    /**
     * Dialog的控制类
     *
     * @param cancle true:可取消并隐藏信息，false:不可取消并显示信息
     */
    public void isSearch(boolean cancle) {
        // One flag controls both behaviours: a cancelable dialog hides the tip, and a
        // non-cancelable one shows it.
        setCancelable(cancle);
        tvInfo.setVisibility(cancle ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // The animation is started before show() so it is already running when the window appears.
        Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_dialog_load);
        ivProgress.startAnimation(rotateAnim);
        show();
    }

    /**
     * 关闭Dialog
     */
    public void closeDialog() {
        // Clearing the animation first stops the spin on the image before the window goes away.
        ivProgress.clearAnimation();
        dismiss();
    }
}
