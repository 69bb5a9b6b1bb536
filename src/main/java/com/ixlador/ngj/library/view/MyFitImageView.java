/*
 * Keeps the view at the full given width. Once setSize has supplied a positive source width and
 * height, the height follows that aspect ratio. Until then, normal ImageView measuring applies.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 宽度铺满，高度按图片比例
 */
public class MyFitImageView extends AppCompatImageView {

    private int mWidth;
    private int mHeight;

    public MyFitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        setScaleType(ScaleType.FIT_XY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidth > 0 && mHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // With 1080 px available and a 16×9 size, the height is 1080*9/16 = 607 after integer
            // division.
            setMeasuredDimension(width, width * mHeight / mWidth);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
