/*
 * Labelled input row that inflates item_edit and fills a name label, a secondary label
 * (tv_company) and the EditText hint from item_view attributes. It then makes the input focusable
 * and requests focus on it. After that, initview applies the bottom-line flag, the tv_single flag
 * and the optional plain-text input type. Callers exchange the entered text through setContent and
 * getContent, or reach editText directly since it is public.
 */
package com.ixlador.ngj.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

/**
 * 用户输入
 */

public class ItemEdit extends LinearLayout {

    private ImageView bottomview;
    private boolean isbootom = true;//底部线的显示隐藏
    private boolean isSingle = true;//是否是单选的右下角必选显示
    /**
     * When false, which is the default, the EditText keeps whatever input type item_edit declares;
     * only true overrides it.
     */
    private boolean isInputType=false;//是否设置为文本输入类型
    private TextView textView1;
    private TextView tv_single;
    public TextView textView;
    public EditText editText;//用户输入框



    public ItemEdit(Context context) {
        this(context, null);
    }

    public ItemEdit(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @SuppressLint("ResourceType")
    public ItemEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.item_edit, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_view);
        isbootom = typedArray.getBoolean(R.styleable.item_view_show_bottomline, true);
        isSingle = typedArray.getBoolean(R.styleable.item_view_show_single, true);
        isInputType=typedArray.getBoolean(R.styleable.item_view_show_InputType,false);
        bottomview = (ImageView) findViewById(R.id.item_bottom);
        textView = (TextView) findViewById(R.id.tv_name);
        textView1 = (TextView) findViewById(R.id.tv_company);
        //取出xml属性 中的EditText
        editText = (EditText) findViewById(R.id.et_content);
        tv_single = (TextView) findViewById(R.id.tv_single);
        textView.setText(typedArray.getString(R.styleable.item_view_show_text));
        textView1.setText(typedArray.getString(R.styleable.item_view_show_company));
        editText.setHint(typedArray.getString(R.styleable.item_view_show_hint));
        typedArray.recycle();
        // Focus is enabled and requested on the input inside the constructor itself, so each new
        // ItemEdit asks for focus as soon as it is created.
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setEnabled(true);
        initview();
    }

    private void initview() {
        if (isbootom) {
            bottomview.setVisibility(VISIBLE);
        } else {
            bottomview.setVisibility(GONE);
        }

        if (isSingle) {
            tv_single.setVisibility(VISIBLE);
        } else {
            // Here a false flag hides tv_single with GONE, so it gives up its space, unlike
            // ItemChonse, which uses INVISIBLE.
            tv_single.setVisibility(GONE);
        }
        if (isInputType) {
            //isInputType 为true则设置为普通文本输入类型
            editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        }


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
        // Trims leading and trailing whitespace, so input made only of spaces comes back as an
        // empty string. setContent does not trim, so " abc " set there reads back here as "abc".
        return editText.getText().toString().trim();
    }

    //设置TextView文字
    public void setTextView(String text) {
        textView.setText(text);
    }

    //设置Edittext提醒
    public void setEditTextHint(String text) {
        editText.setHint(text);
    }

}
