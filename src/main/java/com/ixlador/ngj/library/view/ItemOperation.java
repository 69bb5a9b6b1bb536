/*
 * Operation row that inflates item_operation, sets its label and left icon from item_view
 * attributes, and shows or hides the bottom line once, at construction. The label and icon are
 * private and have no setters, so everything the row displays comes from its XML attributes.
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
 * 操作
 */

public class ItemOperation extends LinearLayout {

    private ImageView bottomview;
    private boolean isbootom = true;
    private TextView textView;
    private ImageView imageView;
    public ItemOperation(Context context) {
        this(context, null);
    }

    public ItemOperation(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemOperation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.item_operation, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_view);

        isbootom = typedArray.getBoolean(R.styleable.item_view_show_bottomline, true);

        bottomview = (ImageView) findViewById(R.id.item_bottom);
        textView=(TextView) findViewById(R.id.item_text);
        imageView = (ImageView) findViewById(R.id.item_left);
        textView.setText(typedArray.getString(R.styleable.item_view_show_text));

        // getResourceId falls back to R.mipmap.ic_launcher when show_leftimg is not given. The
        // resource is applied as the icon's background, not as its image source.
        imageView.setBackgroundResource(typedArray.getResourceId(R.styleable.item_view_show_leftimg, R.mipmap.ic_launcher));
        typedArray.recycle();
        initview();
    }

    /**
     * Runs only from the constructor, after isbootom has been read from the attributes.
     */
    private void initview() {
        if (isbootom) {
            bottomview.setVisibility(VISIBLE);
        } else {
            bottomview.setVisibility(GONE);
        }
    }

}
