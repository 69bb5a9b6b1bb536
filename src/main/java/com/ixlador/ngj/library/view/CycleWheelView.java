/*
 * Turns a ListView into a picker wheel that shows mWheelSize rows, with the middle row as the
 * selection. The adapter pads the label list with mWheelSize / 2 blank, invisible rows at each
 * end, or reports Integer.MAX_VALUE rows when cycling is on. When scrolling stops, the scroll
 * listener nudges the list toward an aligned row. refreshItems works out which adapter position
 * sits in the middle slot, stores it in mCurrentPositon, notifies the listener and recolors and
 * fades the rows around it. initView fixes the view height to mWheelSize measured item heights and
 * installs a background that paints the selected band and its two divider lines.
 */
package com.ixlador.ngj.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlador.ngj.library.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CycleWheelView extends ListView {

    public static final String TAG = "CycleWheelView";

    private Handler mHandler;

    // wheel label list
    private List<Map<String, Object>> mLabels;

    // label item layout view ID
    private int mItemLayoutId;

    // label item text view ID in label item layout view
    private int mItemLabelTvId;

    // label selected color
    private int mLabelSelectColor = Color.WHITE;

    // label unselected color
    private int mLabelColor = Color.GRAY;

    // select label left & right alpha gradual
    private float mAlphaGradual = 0.7f;

    // wheel divider color
    private int dividerColor = COLOR_DIVIDER_DEFALUT;

    // wheel divider height
    private int dividerHeight = HEIGHT_DIVIDER_DEFAULT;

    // wheel selected backgroud colour
    private int seletedSolidColor = COLOR_SOLID_SELET_DEFAULT;

    // wheel unselected backgroud colour
    private int solidColor = COLOR_SOLID_DEFAULT;

    // wheel can be scrolled cycle
    private boolean cylceEnable;

    private static final int COLOR_DIVIDER_DEFALUT = Color.parseColor("#ffffff");

    /**
     * Used as the stroke width, in pixels, of the two divider lines.
     */
    private static final int HEIGHT_DIVIDER_DEFAULT = 2;

    private static final int COLOR_SOLID_DEFAULT = Color.parseColor("#ffffff");

    private static final int COLOR_SOLID_SELET_DEFAULT = Color.parseColor("#ffffff");

    // current label selection
    private int mCurrentPositon;

    // item height
    private int mItemHeight;

    /**
     * The number of visible rows. It must be odd so that exactly one row sits in the centre.
     */
    private static final int WHEEL_SIZE_DEFAULT = 3;

    /**
     * Half of this value, using integer division, is both the number of padding rows at each end
     * and the index of the middle slot. For 5, that is 2.
     */
    private int mWheelSize = WHEEL_SIZE_DEFAULT;

    // wheel item selected event listener
    private WheelItemSelectedListener mItemSelectedListener;

    /**
     * Replaced by setWheelItemLayout, because getView inflates mItemLayoutId.
     */
    private CycleWheelViewAdapter mAdapter;

    /**
     * Every constructor runs init(), which creates mHandler and mAdapter.
     */
    public CycleWheelView(Context context) {
        super(context);
        init();
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CycleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The last label TextView that resetItems touched. The background uses its left and right
     * edges to bound the bands and draws nothing until it has been set.
     */
    private TextView labelTv;

    /**
     * initial
     */
    private void init() {
        // The Handler is bound to the Looper of the thread that builds the view, so construction
        // must happen on a thread that has a Looper, such as the main thread.
        mHandler = new Handler();
        mItemLayoutId = R.layout.item_cyclewheel;
        mItemLabelTvId = R.id.tv_label_item_wheel;
        mAdapter = new CycleWheelViewAdapter();

        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(0);
        setFadingEdgeLength(0);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        // With zero divider height, rows are stacked exactly mItemHeight apart, which the snapping
        // and middle-row maths rely on.
        setDividerHeight(0);
        setAdapter(mAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Once scrolling stops, the list moves a step toward alignment. With mItemHeight
                // 60 and a first child at y = -20, the top row is mostly in view, so the list
                // scrolls by getDistance(-20) = -3 back toward it. With y = -40, it targets the
                // next row instead: 60 + (-40) = 20, which gives +3.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    View c = getChildAt(0);
                    if (c == null) {
                        return;
                    }
                    float y = c.getY();
                    // A row that is already aligned needs no scroll, so snapping stops here.
                    if (y == 0.0f) {
                        return;
                    }
                    if (Math.abs(y) < mItemHeight / 2) {
                        smoothScrollBy(getDistance(y), 50);
                    } else {
                        smoothScrollBy(getDistance(mItemHeight + y), 50);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // refreshItems runs on every scroll callback and returns early when the middle row
                // has not changed.
                refreshItems();
            }
        });
    }

    /**
     * default scroll distance
     *
     * @param distance
     * @return
     */
    private int getDistance(float distance) {
        // Small offsets are returned whole, medium ones are clamped to ±2 and larger ones are cut
        // to a sixth, truncated toward zero. For example, 1.5 gives 1, 8 gives 2, and -30 gives
        // -5.
        if (Math.abs(distance) <= 2.0f) {
            return (int) distance;
        } else if (Math.abs(distance) < 12f) {
            return distance > 0.0f ? 2 : -2;
        } else {
            return (int) (distance / 6f);
        }
    }

    /**
     * refresh items which in the screen
     */
    private void refreshItems() {
        // For example, with mWheelSize 5 the middle is 2. If the first visible position is 10 and
        // mItemHeight is 60, a top child at y = -10 gives position 12, and one at y = -40 is more
        // than half hidden and gives 13.
        int middle = mWheelSize / 2;
        int firstPosition = getFirstVisiblePosition();
        int position;
        if (getChildAt(0) == null) {
            return;
        }
        if (Math.abs(getChildAt(0).getY()) <= mItemHeight / 2) {
            position = firstPosition + middle;
        } else {
            position = firstPosition + middle + 1;
        }
        // Skipping an unchanged position means the listener fires once per change, not on every
        // scroll pixel.
        if (position == mCurrentPositon) {
            return;
        }
        mCurrentPositon = position;
        if (mItemSelectedListener != null) {
            // The listener receives the label index from getSelection, not the adapter position,
            // along with the name and id of that label.
            mItemSelectedListener.onItemSelected(getSelection(), getSelectLabel(), getSelectLabelID());
        }
        resetItems(firstPosition, position, middle);
    }

    /**
     * recolor and fade the visible items around the selected position
     */
    private void resetItems(int firstPosition, int position, int middle) {
        // The loop runs from one row above the visible window through the last visible row, so
        // that a partly scrolled top row is also covered. For position 12 and middle 2, i runs
        // from 9 to 14. A null child means that row is off screen.
        for (int i = position - middle - 1; i < position + middle + 1; i++) {
            View view = getChildAt(i - firstPosition);
            if (view != null) {
                TextView label = (TextView) view.findViewById(mItemLabelTvId);
                labelTv = label;
                if (position == i) {
                    label.setTextColor(mLabelSelectColor);
                    view.setAlpha(1);
                } else {
                    label.setTextColor(mLabelColor);
                    int mid = Math.abs(i - position);
                    // Alpha falls geometrically with distance from the middle. With 0.7, rows one
                    // and two away get 0.7 and 0.49.
                    view.setAlpha((float) Math.pow(mAlphaGradual, mid));
                }
            }
        }
    }

    /**
     * set labels
     *
     * @param labels
     */
    public void setLabels(List<Map<String, Object>> labels) {
        // The adapter copies the list, so changes made later to the caller's list show only after
        // another setLabels call. initView writes into getLayoutParams(), so the view must already
        // have layout params, for example from XML inflation.
        mLabels = labels;
        mAdapter.setData(mLabels);
        mAdapter.notifyDataSetChanged();
        initView();
    }

    /**
     * set wheel item selected listener
     *
     * @param listener
     */
    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    /**
     * get wheel label lists
     *
     * @return label list
     */
    public List<Map<String, Object>> getLabels() {
        return mLabels;
    }

    /**
     * set the wheel can be scrolled cycle if enable equals true
     *
     * @param enable
     */
    public void setCycleEnable(boolean enable) {
        // On a change, the current selection is re-applied so that it maps into the new position
        // range: the middle of the huge list when cycling, or plain indices otherwise.
        if (cylceEnable != enable) {
            cylceEnable = enable;
            mAdapter.notifyDataSetChanged();
            setSelection(getSelection());
        }
    }

    @Override
    public void setSelection(final int position) {
        // The posted Runnable runs on a later turn of the Handler's Looper, after the current call
        // and any pending adapter change.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CycleWheelView.super.setSelection(getPosition(position));
            }
        });
    }

    private int getPosition(int position) {
        if (mLabels == null || mLabels.size() == 0) {
            return 0;
        }
        if (cylceEnable) {
            // This offset is a multiple of the label count, so it does not change which label is
            // shown, and it starts the list near the middle so it can scroll either way. With 4
            // labels, 1073741823 / 4 * 4 = 1073741820, so position 1 becomes 1073741821. The
            // middle row then shows label 1, because the adapter subtracts mWheelSize / 2 again.
            return position + (Integer.MAX_VALUE / 2) / mLabels.size() * mLabels.size();
        }

        return position;
    }

    /**
     * get current label selection
     *
     * @return current label selection
     */
    public int getSelection() {
        // A value of 0 is treated as "not yet set" and replaced by the middle slot, which is the
        // row for label 0. Otherwise the padding is removed and the result wraps for cycling. For
        // example, with middle 1, position 7 and 4 labels, (7 - 1) % 4 = 2.
        if (mCurrentPositon == 0) {
            mCurrentPositon = mWheelSize / 2;
        }

        if (mLabels == null || mLabels.size() == 0) {
            return 0;
        } else {
            return (mCurrentPositon - mWheelSize / 2) % mLabels.size();
        }
    }

    /**
     * get select label
     *
     * @return
     */
    public String getSelectLabel() {
        int index = getSelection();
        index = index < 0 ? 0 : index;
        String label = "";
        // Any failure, such as a null list, an index out of range or a value that is not a String,
        // yields an empty label.
        try {
            label = (String) mLabels.get(index).get("name");

        } catch (Exception e) {
            label = "";

        }
        return label;
    }


    /**
     * get select label id
     *
     * @return
     */

    public String getSelectLabelID() {
        int index = getSelection();
        index = index < 0 ? 0 : index;
        String id = "";
        try {
            // Like getSelectLabel, this clamps a negative index to 0 and falls back to an empty id
            // on any exception.
            id = (String) mLabels.get(index).get("id");
        } catch (Exception e) {
            id = "";
        }


        return id;
    }

    /**
     * set wheel item layout view id and item label text view id
     *
     * @param layoutId  item layout id
     * @param textViewId label text view id in item layout
     */
    public void setWheelItemLayout(int layoutId, int textViewId) {
        mItemLayoutId = layoutId;
        mItemLabelTvId = textViewId;
        // A fresh adapter keeps the list from reusing rows inflated from the old layout. Its data
        // is reloaded from mLabels.
        mAdapter = new CycleWheelViewAdapter();
        mAdapter.setData(mLabels);
        setAdapter(mAdapter);
        initView();
    }

    /**
     * set label unselected color
     *
     * @param color
     */
    public void setLabelColor(int color) {
        mLabelColor = color;
        // The visible rows are recolored at once around the stored middle position. The same
        // applies in the two setters below.
        resetItems(getFirstVisiblePosition(), mCurrentPositon, mWheelSize / 2);
    }

    /**
     * set label selected color
     *
     * @param color
     */
    public void setLabelSelectColor(int color) {
        mLabelSelectColor = color;
        resetItems(getFirstVisiblePosition(), mCurrentPositon, mWheelSize / 2);
    }

    /**
     * set label left & right alpha gradual
     *
     * @param gradual
     */
    public void setAlphaGradual(float gradual) {
        mAlphaGradual = gradual;
        resetItems(getFirstVisiblePosition(), mCurrentPositon, mWheelSize / 2);
    }

    /**
     * set wheel size must be 3,5,7,9,11...
     *
     * @param size
     * @throws CycleWheelViewException
     */
    public void setWheelSize(int size) throws CycleWheelViewException {
        // Rejects sizes below 3 and even sizes, so the only valid values are 3, 5, 7 and so on.
        if (size < 3 || size % 2 != 1) {
            throw new CycleWheelViewException("Wheel Size Error , Must Be 3,5,7,9...");
        }
        mWheelSize = size;
        // initView recomputes the view height and refreshes the adapter, whose padding and row
        // count depend on mWheelSize.
        initView();
    }

    /**
     * set wheel space color
     *
     * @param solidColor
     * @param solidSelectColor
     */
    public void setSolid(int solidColor, int solidSelectColor) {
        this.solidColor = solidColor;
        this.seletedSolidColor = solidSelectColor;
        initView();
    }

    /**
     * set wheel divider height and color
     *
     * @param color
     * @param height
     */
    public void setDivider(int color, int height) {
        // No redraw is requested here; the new values are read the next time the background draws.
        dividerColor = color;
        dividerHeight = height;

    }

    /**
     * initial wheel view parameter
     */
    private void initView() {
        mItemHeight = measureHeight();
        // For example, an item 60 px tall with a wheel size of 3 gives a view 180 px tall.
        getLayoutParams().height = mItemHeight * mWheelSize;
        mAdapter.setData(mLabels);
        mAdapter.notifyDataSetChanged();
        setBackgroundDrawable(new Drawable() {

            @Override
            public void setColorFilter(ColorFilter cf) {
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @SuppressLint("WrongConstant")
            @Override
            public int getOpacity() {
                return 0;
            }

            @Override
            public void draw(Canvas canvas) {
                if (labelTv != null) {

                    float startX = labelTv.getX();
                    float endX = labelTv.getRight();

                    Paint p = new Paint();
                    p.setColor(dividerColor);
                    p.setStrokeWidth(dividerHeight);

                    Paint p1 = new Paint();
                    p1.setColor(seletedSolidColor);

                    Paint p2 = new Paint();
                    p2.setColor(solidColor);

                    // With mItemHeight 60 and a wheel size of 3, the unselected colour fills 0 to
                    // 60 and 120 to 180, the selected colour fills 60 to 120, and lines are drawn
                    // at y = 60 and y = 120.
                    canvas.drawRect(startX, 0, endX, mItemHeight * (mWheelSize / 2), p2);

                    canvas.drawRect(startX, mItemHeight * (mWheelSize / 2 + 1), endX, mItemHeight * mWheelSize, p2);

                    canvas.drawRect(startX, mItemHeight * (mWheelSize / 2), endX, mItemHeight * (mWheelSize / 2 + 1), p1);

                    canvas.drawLine(startX, mItemHeight * (mWheelSize / 2), endX, mItemHeight * (mWheelSize / 2), p);

                    canvas.drawLine(startX, mItemHeight * (mWheelSize / 2 + 1), endX, mItemHeight * (mWheelSize / 2 + 1), p);
                }
            }
        });
    }

    /**
     * measure the height of a single item layout
     */
    private int measureHeight() {
        // The item is inflated without a parent and measured with UNSPECIFIED specs to get its
        // natural height, which every row is assumed to share.
        View view = LayoutInflater.from(getContext()).inflate(mItemLayoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    /**
     * ListView Adapter
     */
    public class CycleWheelViewAdapter extends BaseAdapter {

        /**
         * The adapter keeps its own copy. setData clears it first, and a null list leaves it
         * empty.
         */
        private List<Map<String, Object>> mData = new ArrayList<>();

        public void setData(List<Map<String, Object>> labels) {
            mData.clear();
            if (labels != null) {
                mData.addAll(labels);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(mItemLayoutId, null);
            }
            TextView label = (TextView) convertView.findViewById(mItemLabelTvId);
            // Positions below middle, and positions past the last label when cycling is off, are
            // blank invisible padding rows. For example, with 4 labels and a wheel size of 3, the
            // count is 6: rows 0 and 5 are blank, and rows 1 to 4 show labels 0 to 3.
            if (position >= mWheelSize / 2 && (cylceEnable || position < mData.size() + mWheelSize / 2)) {
                if (mData.size() == 0) {
                    label.setText("");
                } else {
                    label.setText((String) mData.get((position - mWheelSize / 2) % mData.size()).get("name"));
                }
                convertView.setVisibility(VISIBLE);
            } else {
                label.setText("");
                convertView.setVisibility(INVISIBLE);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            if (cylceEnable) {
                // The very large count lets the wheel appear endless. getView wraps indices with a
                // modulo.
                return Integer.MAX_VALUE;
            }
            // The list size plus twice the padding. Because mWheelSize is odd, 2 * (mWheelSize /
            // 2) equals mWheelSize - 1.
            return mData.size() + mWheelSize - 1;
        }

        @Override
        public Object getItem(int position) {
            return "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabling every row means taps never click or highlight a row; only the scroll
            // position decides the selection.
            return false;
        }
    }

    /**
     * WheelItemSelectedListener
     */
    public interface WheelItemSelectedListener {
        /**
         * position is the label index returned by getSelection.
         */
        void onItemSelected(int position, String label, String labelID);
    }

    /**
     * CycleWheelViewException
     */
    public class CycleWheelViewException extends Exception {

        private static final long serialVersionUID = 1L;

        public CycleWheelViewException(String msg) {
            super(msg);
        }
    }
}
