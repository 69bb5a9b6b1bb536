/*
 * Item decoration that reserves a one-density-pixel gap after each item and paints it light grey.
 * getItemOffsets makes room for the line, and onDraw fills that same room for every visible child.
 */
package com.ixlador.ngj.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分割线：HORIZONTAL为每项下方的横线，VERTICAL为每项右侧的竖线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mSize;

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        // The density is truncated. 2.75 gives 2 px, and 0.75 truncates to 0, which is then raised
        // to 1.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // HORIZONTAL reserves space below the item, which matches the horizontal line drawn
            // under it.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line spans the parent's padded width, starting at the child's bottom edge.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mSize, mPaint);
            } else {
                // Any orientation value other than HORIZONTAL draws a vertical strip at the
                // child's right edge, as high as the child.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
