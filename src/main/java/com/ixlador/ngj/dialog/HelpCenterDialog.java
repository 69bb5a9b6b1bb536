/*
 * Displays a centred customer-service dialog with an avatar, a title, two content lines and copy
 * and cancel buttons. The constructor dims the area behind, clears the window background and
 * stores the display values. onCreate inflates the layout, and initView copies the stored values
 * into its views and then routes each button to the listener. Both buttons only notify the
 * listener, which handles the copy action and any dismissal.
 */
package com.ixlador.ngj.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlador.ngj.R;

/**
 * 帮助中心客服Dialog消息提示框
 */
public class HelpCenterDialog extends Dialog {

    private String contentTitle;
    private String contentValue;
    private onClickListener listener;
    private Context context;
    /**
     * Drawable resource for the avatar. An id that does not exist makes initView throw
     * Resources.NotFoundException when the dialog is created.
     */
    private int drawableRes;
    private String title;

    public interface onClickListener{
        void onCopy();
        void onCancel();
    }

    public HelpCenterDialog(Context context, int drawableRes, String title, String contentTitle, String contentValue, onClickListener listener) {
        super(context, R.style.BottomDialogStyle);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only position and dim are set here; width and height come from the dialog style and the
        // layout.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.3f; // 设置黑暗度
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 设置窗口后面更加黑暗
        this.drawableRes = drawableRes;
        this.title = title;
        this.contentTitle = contentTitle;
        this.contentValue = contentValue;
        this.listener = listener;
        this.context = context;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_helpcenter);
        initView();
    }

    private void initView() {
        ImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvContent2 = findViewById(R.id.tv_content2);

        TextView tvCopy = findViewById(R.id.tv_copy);
        TextView tvCancel = findViewById(R.id.tv_cancel);

        ivAvatar.setBackground(context.getResources().getDrawable(drawableRes));

        // A null or empty value leaves the text the layout defines in that view, so callers can
        // omit any of the three strings.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        if(!TextUtils.isEmpty(contentTitle)){
            tvContent.setText(contentTitle);
        }

        if(!TextUtils.isEmpty(contentValue)){
            tvContent2.setText(contentValue);
        }

        // The listener must be non-null, since neither click handler checks it.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopy();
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
