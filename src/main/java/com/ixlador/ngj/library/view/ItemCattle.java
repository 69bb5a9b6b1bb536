/*
 * A list-row widget that inflates item_cattle into itself and exposes a name label, a content
 * label and a tv_single view as public fields. The name comes from show_text, and the content is
 * set afterwards through setContent. show_bottomline and show_single, both true by default, decide
 * whether the bottom line and tv_single are shown. A hidden bottom line is removed, while a hidden
 * tv_single keeps its space.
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

public class ItemCattle extends LinearLayout {

    private boolean isbootom = true;
    private boolean isSingle = true;
    private ImageView bottomview;
    private ImageView imageView;
    public TextView textView;
    public TextView textView1;
    public TextView tv_single;

    public ItemCattle(Context context) {
        // Both shorter constructors chain to the three-argument one, so every way of building the
        // row reads the same attributes.
        this(context, null);
    }

    public ItemCattle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemCattle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this must come before the findViewById calls, which search the views just
        // attached.
        LayoutInflater.from(getContext()).inflate(R.layout.item_cattle, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_view);
        isbootom = typedArray.getBoolean(R.styleable.item_view_show_bottomline, true);
        // With null attrs, both flags keep their default of true.
        isSingle = typedArray.getBoolean(R.styleable.item_view_show_single, true);
        bottomview = (ImageView) findViewById(R.id.item_bottom);
        textView = (TextView) findViewById(R.id.tv_name);
        textView1 = (TextView) findViewById(R.id.tv_content);
        tv_single = (TextView) findViewById(R.id.tv_single);
        // Only the name label is filled from attributes; tv_content stays as the layout defines it
        // until setContent is called.
        textView.setText(typedArray.getString(R.styleable.item_view_show_text));
        typedArray.recycle();
        initview();
    }

    /**
     * This replaces the content text. The same TextView is also reachable directly as textView1.
     */
    public void setContent(String msg){
        textView1.setText(msg);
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
            // INVISIBLE keeps tv_single's space so the row layout does not shift, unlike the
            // bottom line, which uses GONE.
            tv_single.setVisibility(INVISIBLE);
        }
    }
}
