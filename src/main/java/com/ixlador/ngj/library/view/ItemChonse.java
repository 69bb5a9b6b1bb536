/*
 * Compound row view that inflates item_chose into itself, then reads the item_view attributes for
 * the label text, the hint of the chosen-content field and three visibility flags. initview
 * applies those flags once, from the constructor only, so changing the attributes after
 * construction has no effect. The label and chosen-content fields are public, so callers can set
 * text on them directly; setTextView and setChooseHint cover the common updates.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

/**
 * 选择
 */

public class ItemChonse extends LinearLayout {

    private ImageView bottomview;
    /**
     * All three flags default to true when their attribute is absent, and they are read only in
     * the constructor.
     */
    private boolean isbootom = true;
    private boolean isRightBootom = true;//右侧箭头
    private boolean isSingle = true;//选择单多选
    public ImageView imageView;
    public TextView tv_choseContent;
    public TextView textView;
    public TextView tv_single;
    public ItemChonse(Context context) {
        this(context, null);
    }


    public ItemChonse(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr rather than 0; all setup happens in the three-argument
        // constructor.
        this(context, attrs, -1);
    }


    public ItemChonse(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first, because the findViewById calls below look up children of
        // item_chose that exist only once it is attached to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.item_chose, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_view);
        isbootom = typedArray.getBoolean(R.styleable.item_view_show_bottomline, true);
        isRightBootom = typedArray.getBoolean(R.styleable.item_view_show_bottomright, true);
        isSingle=typedArray.getBoolean(R.styleable.item_view_show_single,true);
        bottomview = (ImageView) findViewById(R.id.item_bottom);
        textView = (TextView) findViewById(R.id.item_text);
        imageView = (ImageView) findViewById(R.id.item_right);
        tv_choseContent = (TextView) findViewById(R.id.item_choseContent);
        tv_single = (TextView) findViewById(R.id.tv_single);
        textView.setText(typedArray.getString(R.styleable.item_view_show_text));
        tv_choseContent.setHint(typedArray.getString(R.styleable.item_view_show_choseContent));
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this call.
        typedArray.recycle();
        initview();
    }

    private void initview() {
        if (isbootom) {
            bottomview.setVisibility(VISIBLE);
        } else {
            bottomview.setVisibility(GONE);
        }
        if (isRightBootom) {
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }

        // Unlike the other two flags, a false value hides tv_single with INVISIBLE, so it still
        // keeps its space in the row.
        if(isSingle){
            tv_single.setVisibility(VISIBLE);
        }else {
            tv_single.setVisibility(INVISIBLE);
        }
    }

    public void setTextView(String text) {
        textView.setText(text);
    }

    //设置选择的内容
    public void setChooseHint(String Hint){
        tv_choseContent.setHint(Hint);
    }
}
