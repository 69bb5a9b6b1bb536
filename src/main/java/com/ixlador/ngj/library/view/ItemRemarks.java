/*
 * Remarks row that inflates item_remarks and fills its label and the EditText hint from item_view
 * attributes. Text is written with setContent and read with getContent; editText is also public
 * for direct access.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

/**
 * 备注
 */

public class ItemRemarks extends LinearLayout {

    private boolean isbootom = true;//底部线的显示隐藏
    private TextView textView;
    public EditText editText;

    public ItemRemarks(Context context) {
        this(context, null);
    }
    public ItemRemarks(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }
    public ItemRemarks(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.item_remarks, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_view);
        isbootom = typedArray.getBoolean(R.styleable.item_view_show_bottomline, true);
        textView = (TextView) findViewById(R.id.tv_name);
        editText = (EditText) findViewById(R.id.et_content);
        textView.setText(typedArray.getString(R.styleable.item_view_show_text));
        editText.setHint(typedArray.getString(R.styleable.item_view_show_hint));
        // Recycled once both strings and the bottom-line flag have been read.
        typedArray.recycle();
    }

    /**
     * 设置内容显示
     */
    public void setContent(String content) {
        editText.setText(content);
    }

    /**
     * 获取内容
     */
    public String getContent() {
        // Trims surrounding whitespace, so a remark made only of spaces reads back as an empty
        // string.
        return editText.getText().toString().trim();
    }
}
