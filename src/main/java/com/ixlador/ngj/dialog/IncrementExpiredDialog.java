/*
 * Shows a full-width dialog pinned to the top of the screen, with the AnimBottom window animation.
 * Its only control is a close icon that dismisses it, and tapping outside also cancels it.
 */
package com.ixlador.ngj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlador.ngj.R;

/**
 * 增值到期提示
 */
public class IncrementExpiredDialog extends Dialog {

    public IncrementExpiredDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; once content has been added, the
        // platform throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This window type draws above other apps' windows and requires the system alert window
        // permission when the dialog is shown.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        setContentView(R.layout.dialog_increment);

        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();

        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设定宽度
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
        initView();
    }

    private void initView() {

        ImageView ivCancel = findViewById(R.id.iv_cancel);
        TextView tvTitle = findViewById(R.id.tv_message_title);

        // Closing happens here only, and no callback tells the caller that the dialog was
        // dismissed.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
