/*
 * Builds a horizontal row in code from two styled attributes. An optional left icon is added only
 * when a drawable resource is given. A text view then fills the rest of the row.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

/**
 * 列表行：左图标 + 文字（属性show_leftimg、show_text）
 */
public class item_view extends LinearLayout {

    public item_view(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_view);
        // A result of 0 means the attribute is missing, and then no ImageView is added at all.
        int img = typedArray.getResourceId(R.styleable.item_view_show_leftimg, 0);
        if (img != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(img);
            addView(imageView);
        }
        TextView textView = new TextView(context);
        textView.setText(typedArray.getString(R.styleable.item_view_show_text));
        // A width of 0 with weight 1 makes the text take all remaining width after the icon.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // 12 dp is turned into pixels. At density 3, for example, this gives 36 px.
        params.leftMargin = (int) (12 * getResources().getDisplayMetrics().density);
        addView(textView, params);
        // The TypedArray is recycled only after both attributes have been read.
        typedArray.recycle();
    }
}
