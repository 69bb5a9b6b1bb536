// Replacement of com.guoqi.actionsheet.ActionSheet for this project: a bottom dialog with 拍照 (200), 从相册选择 (100) and 取消.
package com.guoqi.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheet {
    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected, DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        String[] texts = {"拍照", "从相册选择", "取消"};
        final int[] codes = {200, 100, 0};
        for (int i = 0; i < texts.length; i++) {
            final int code = codes[i];
            TextView item = new TextView(context);
            item.setText(texts[i]);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 32, 0, 32);
            item.setOnClickListener(v -> {
                if (code == 0) {
                    dialog.cancel();
                } else {
                    actionSheetSelected.onClick(code);
                    dialog.dismiss();
                }
            });
            layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
