/*
 * Shows a centred feedback dialog with a text field and confirm and cancel buttons, and hands the
 * outcome to the caller's listener. The constructor styles the window before it is shown: full
 * width, content height, transparent background and a 30% dim behind. onCreate inflates the layout
 * and wires the buttons. The dialog never closes itself, so the listener decides when to dismiss
 * it.
 */
package com.ixlador.ngj.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlador.ngj.R;

/**
 * 反馈意见Dialog消息提示框
 */
public class FeedBackDialog extends Dialog {

    /**
     * Must be non-null, because both buttons call it without a check.
     */
    private onClickListener listener;

    public interface onClickListener{
        void onConfirm(String resolve);
        void onCancel();
    }

    public FeedBackDialog(Context context, onClickListener listener) {
        super(context, R.style.BottomDialogStyle);

        Window window = getWindow();
        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.3f; // 设置黑暗度
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 设置窗口后面更加黑暗
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        initView();
    }

    private void initView() {
        final EditText etContent = findViewById(R.id.et_content);

        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces arrives as an empty string;
                // any validation is left to the listener.
                listener.onConfirm(etContent.getText().toString().trim());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }
}
