/*
 * Draws a capsule-shaped on/off switch whose dot slides between the two ends when clicked. The
 * two-argument constructor reads XML attributes and sets up paints and the click handler. onDraw
 * rebuilds the shapes from the canvas size each time and stores width and height, which the inner
 * ChangeSwitchStatus timer uses to move circleCenter one step per posted run. At the far end the
 * timer flips isCheck, stops and reports the new state to the SwitchOnClickListener, while
 * setCheck skips the animation.
 */
package com.ixlador.ngj.library.view.myswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.ixlador.ngj.library.R;

public class MySwitch extends View {

    private int checkColorDefault = 0xffff4081;//选中颜色
    private int circleColorDefault = 0xffffffff;//选中时中间圆点颜色
    private int circleColorFalseDefault = 0xffff4081;//未选中时中间圆点颜色
    private int noCheckColorDefault = 0xffffffff;//未选中颜色
    private float outLineWidthDefault = 2;//默认外线宽度
    private int outLineColorDefault = 0x74747400;//默认外线颜色


    private boolean isCheckDefault = false;//默认未选中

    /**
     * Canvas size from the latest onDraw; the timer reads these, so they are zero until the view
     * has drawn once.
     */
    private int width;
    private int height;

    //可以通过属性设置
    private int checkColor;
    private boolean isCheck;//是否选中
    private int circleColor;//选中时中间圆点颜色
    private int circleColorFalse;//未选中时中间圆点颜色
    private int noCheckColor;//未选中颜色
    private float outLineWidth;//外线宽度
    private int outLineColor;//外线颜色

    /**
     * The outer path is the full capsule in outLineColor and the inner path is the same shape
     * inset by outLineWidth, so the outline shows as the band the inner fill leaves uncovered.
     */
    private Path outPath = new Path();
    private Paint outPaint = new Paint();
    private Path inPath = new Path();
    private Paint inPaint = new Paint();
    private Paint circlePaint = new Paint();

    private SwitchOnClickListener switchOnClickListener;//设置点击回调
    /**
     * 0 means the dot is not placed yet (also after setCheck); the next onDraw sets it from isCheck.
     */
    private int circleCenter = 0;//中间圆点中心位置
    private ChangeSwitchStatus changeSwitchStatus = new ChangeSwitchStatus();//更改中间圆点位置计时器

    public MySwitch(Context context) {
        super(context);
    }

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySwitch);
        checkColor = a.getColor(R.styleable.MySwitch_checkColor, checkColorDefault);
        isCheck = a.getBoolean(R.styleable.MySwitch_isCheck, isCheckDefault);
        noCheckColor = a.getColor(R.styleable.MySwitch_noCheckColor, noCheckColorDefault);
        circleColor = a.getColor(R.styleable.MySwitch_circleColor, circleColorDefault);
        outLineWidth = a.getDimension(R.styleable.MySwitch_outLineWidth, outLineWidthDefault);
        outLineColor = a.getColor(R.styleable.MySwitch_outLineColor, outLineColorDefault);
        circleColorFalse = a.getColor(R.styleable.MySwitch_circleColorFalse, circleColorFalseDefault);
        a.recycle();
        //设置画笔
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(circleColor);
        inPaint.setAntiAlias(true);
        inPaint.setStyle(Paint.Style.FILL);
        //设置画笔
        outPaint.setAntiAlias(true);
        outPaint.setStyle(Paint.Style.FILL);
        // The paints use FILL, so the stroke width does not change what is drawn; line thickness
        // comes from the path inset in onDraw.
        outPaint.setStrokeWidth(outLineWidth);

        //点击触发事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click during a slide is ignored, so two timers never move the dot at once.
                if (changeSwitchStatus.isRun == false) {
                    changeSwitchStatus.start();
                }
            }
        });
    }

    public MySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = canvas.getWidth();
        height = canvas.getHeight();

        inPath.reset();
        outPath.reset();
        // Inner capsule: two circles of diameter height minus twice outLineWidth at the ends,
        // joined by a rectangle between their centers.
        inPath.addArc(outLineWidth, outLineWidth, height - outLineWidth, height - outLineWidth, 0, 360);
        inPath.addArc(width - height + outLineWidth, outLineWidth, width - outLineWidth, height - outLineWidth, 0, 360);
        inPath.addRect(height / 2 + outLineWidth, outLineWidth, width - height / 2 - outLineWidth, height - outLineWidth, Path.Direction.CW);

        // The outer capsule spans the whole canvas; the end arcs are closed by the fill and the
        // rectangle covers the middle.
        outPath.addArc(0, 0, height, height, 90, 270);
        outPath.addArc(width - height, 0, width, height, 180, 360);
        outPath.addRect(height / 2, 0, width - height / 2, height, Path.Direction.CW);
        if (isCheck) {
            inPaint.setColor(checkColor);
            circlePaint.setColor(circleColor);
            // Only a draw with the dot unplaced places it; after that the slide owns its position.
            if (circleCenter == 0) {
                // Right-end position: with width 200, height 100 and outline 2 this is 200 - 2 -
                // 50 = 148.
                circleCenter = (int) (width - outLineWidth - height / 2);
            }
        } else {
            circlePaint.setColor(circleColorFalse);
            inPaint.setColor(noCheckColor);
            if (circleCenter == 0) {
                // Left-end position: 2 + 50 = 52 in the same example.
                circleCenter = (int) (outLineWidth + height / 2);
            }
        }
        outPaint.setColor(outLineColor);
        canvas.drawPath(outPath, outPaint);
        canvas.drawPath(inPath, inPaint);
        // Dot radius is a third of the height, centered vertically.
        canvas.drawCircle(circleCenter, height / 2, height / 3, circlePaint);

    }

    public SwitchOnClickListener getSwithOnClickListener() {
        return switchOnClickListener;
    }

    public void setSwithOnClickListener(SwitchOnClickListener switchOnClickListener) {
        this.switchOnClickListener = switchOnClickListener;
    }

    //计时器，会持续刷新组件位置
    class ChangeSwitchStatus extends BaseTimer {

        private int oneMove;//每次移动距离
        private boolean isRun = false;//是否进行

        @Override
        public void start() {
            // The step is a thirtieth of the travel between the two end positions, at least 1
            // pixel so the slide always ends; in the example (148 - 52) / 30 = 3.
            oneMove = Math.max(1, ((int) (width - outLineWidth - height / 2) - (int) (outLineWidth + height / 2)) / 30);//每次移动总移动距离的30分之1
            handler.post(this);
            isRun = true;
        }

        @Override
        public void stop() {
            handler.removeCallbacks(this);
            // run has already flipped isCheck before calling stop, so the listener receives the
            // new state.
            if (switchOnClickListener != null) {

                switchOnClickListener.onClick(isCheck);
            }
            isRun = false;
        }

        @Override
        public void destroy() {
            handler.removeCallbacks(this);
            handler = null;
        }

        @Override
        public void run() {
            // Removing and then reposting keeps a single pending callback; when the end is
            // reached, stop removes this just-posted run, which ends the loop.
            handler.removeCallbacks(this);
            handler.post(this);
            if (isCheck) {
                // Moving left while checked; at or past the left end the state flips to unchecked.
                if (circleCenter > (int) (outLineWidth + height / 2)) {
                    circleCenter -= oneMove;
                } else {
                    isCheck = false;
                    stop();
                }
            } else {
                // Moving right while unchecked; at or past the right end the state flips to
                // checked.
                if (circleCenter < width - outLineWidth - height / 2) {
                    circleCenter += oneMove;
                } else {
                    isCheck = true;
                    stop();
                }
            }

            invalidate();
        }
    }


    public interface SwitchOnClickListener {
        void onClick(boolean isCheck);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        // Changes state without animating; clearing circleCenter lets the next onDraw snap the dot
        // to the matching end.
        isCheck = check;
        circleCenter = 0;
        invalidate();
    }

    public int getCheckColor() {
        return checkColor;
    }

    public void setCheckColor(int checkColor) {
        this.checkColor = checkColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleColorFalse() {
        return circleColorFalse;
    }

    public void setCircleColorFalse(int circleColorFalse) {
        this.circleColorFalse = circleColorFalse;
    }

    public int getNoCheckColor() {
        return noCheckColor;
    }

    public void setNoCheckColor(int noCheckColor) {
        this.noCheckColor = noCheckColor;
    }

    public int getOutLineColor() {
        return outLineColor;
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
    }

    public float getOutLineWidth() {
        return outLineWidth;
    }

    public void setOutLineWidth(float outLineWidth) {
        this.outLineWidth = outLineWidth;
    }
}
