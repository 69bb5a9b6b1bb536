/*
 * SurfaceView whose measured width can be overridden by a value passed through setMeasure; its
 * height always follows the parent's measure-spec size.
 */
package com.ixlador.ngj.library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

public class MySurfaceView extends SurfaceView {
    public float width1; //要设置的宽度
    public float height1;//要设置的高度

    public MySurfaceView(Context context) {
        super(context);
    }

    /*
    * 该函数是传输surfaceview的宽高*/
    public void setMeasure(float w, float h) {
        // Stores both values, but onMeasure reads only width1, and the new value takes effect on
        // the next measure pass.
        width1 = w;
        height1 = h;
    }

    public MySurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MySurfaceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MySurfaceView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    protected void onMeasure(int onMeasureSpecWidth, int onMeasureSpecHeight) {
        // Uses the spec sizes directly whatever the mode, so a wrap_content spec yields the full
        // available size.
        int width = View.MeasureSpec.getSize(onMeasureSpecWidth);
        int height = View.MeasureSpec.getSize(onMeasureSpecHeight);
        // A zero or negative width1 means no override. For example, width1 = 320.5 gives a
        // measured width of 320, because the cast truncates.
        if (width1 > 0){
            width=(int)width1;//设置了宽度时使用设置的宽度
        }

        setMeasuredDimension(
                width,
                height);
    }

}
