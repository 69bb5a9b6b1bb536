/*
 * A list-row widget that inflates item_attention into itself and exposes its label and Switch as
 * public fields. The row's text comes from the show_text attribute. show_bottomline, which
 * defaults to true, decides whether the bottom line image is visible or removed.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

public class ItemAttention extends LinearLayout {

    private boolean isbootom = true;
    private ImageView bottomview;
    public TextView textView;
    public Switch switchAttention;

    public ItemAttention(Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation and attribute
        // reading happen in one place.
        this(context, null);
    }

    public ItemAttention(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemAttention(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's views to this LinearLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.item_attention, this);
        // attrs may be null when the view is built in code. Reads then return their defaults: the
        // line is shown and the text is null, which TextView displays as empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_view);
        isbootom = typedArray.getBoolean(R.styleable.item_view_show_bottomline, true);
        bottomview = (ImageView) findViewById(R.id.item_bottom);
        textView = (TextView) findViewById(R.id.tv_name);
        switchAttention = (Switch) findViewById(R.id.switch_attention);
        textView.setText(typedArray.getString(R.styleable.item_view_show_text));
        // The TypedArray is recycled only after the last attribute read.
        typedArray.recycle();
        initview();
    }

    private void initview() {
        if (isbootom) {
            bottomview.setVisibility(VISIBLE);
        } else {
            // GONE removes the line's space from the layout instead of leaving a gap.
            bottomview.setVisibility(GONE);
        }
    }
}
