// Replacement of SmartTable (com.bin.david.form) for this project: shows a list of @SmartTable beans as a table.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.annotation.ColumnType;
import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.data.style.FontStyle;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig mConfig = new TableConfig();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Column> mColumns = new ArrayList<>();
    private final List<String[]> mRows = new ArrayList<>();
    private List<T> mData = new ArrayList<>();
    private String mTableName = "";
    private float mTableWidth;
    private float mLastX;

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() { return mConfig; }
    public List<T> getData() { return mData; }
    public String getTableName() { return mTableName; }
    /** Shown cell texts, one array per row in column order. */
    public List<String[]> getRows() { return mRows; }

    public List<String> getColumnNames() {
        List<String> names = new ArrayList<>();
        for (Column column : mColumns) {
            names.add(column.name);
        }
        return names;
    }

    /** Reads the columns from the annotations of the items' class and the cells from their fields. */
    public void setData(List<T> data) {
        mData = data;
        mColumns.clear();
        mRows.clear();
        mTableName = "";
        Field list = null;
        if (!data.isEmpty()) {
            Class<?> cls = data.get(0).getClass();
            com.bin.david.form.annotation.SmartTable table = cls.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
            mTableName = table == null ? "" : table.name();
            for (Field f : cls.getDeclaredFields()) {
                SmartColumn sc = f.getAnnotation(SmartColumn.class);
                if (sc != null && sc.type() == ColumnType.ArrayChild) {
                    list = f;
                    addColumns((Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0], true);
                }
            }
            addColumns(cls, false);
            Collections.sort(mColumns, new Comparator<Column>() {
                @Override
                public int compare(Column a, Column b) {
                    return a.id - b.id;
                }
            });
        }
        for (T item : data) {
            List<?> children = list == null ? null : (List<?>) read(list, item);
            int n = children == null || children.isEmpty() ? 1 : children.size();
            for (int k = 0; k < n; k++) {
                String[] row = new String[mColumns.size()];
                for (int i = 0; i < row.length; i++) {
                    Column column = mColumns.get(i);
                    Object owner = !column.child ? item : children != null && k < children.size() ? children.get(k) : null;
                    Object value = owner == null ? null : read(column.field, owner);
                    row[i] = value == null ? "" : String.valueOf(value);
                }
                mRows.add(row);
            }
        }
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private void addColumns(Class<?> cls, boolean child) {
        for (Field f : cls.getDeclaredFields()) {
            SmartColumn sc = f.getAnnotation(SmartColumn.class);
            if (sc != null && sc.type() == ColumnType.Own) {
                mColumns.add(new Column(sc, f, child));
            }
        }
    }

    private static Object read(Field f, Object owner) {
        try {
            f.setAccessible(true);
            return f.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private float rowHeight(FontStyle style) {
        return style.getTextSize() * 1.3f + 2 * mConfig.getVerticalPadding();
    }

    private boolean showTitle() {
        return mConfig.isShowTableTitle() && !mTableName.isEmpty();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float title = rowHeight(mConfig.getColumnTitleStyle());
        float h = mColumns.isEmpty() ? 0 : (showTitle() ? 2 : 1) * title + mRows.size() * rowHeight(mConfig.getContentStyle());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(h), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas c) {
        int n = mColumns.size();
        if (n == 0) {
            return;
        }
        FontStyle titleStyle = mConfig.getColumnTitleStyle(), contentStyle = mConfig.getContentStyle();
        float[] widths = new float[n];
        float natural = 0f;
        for (int i = 0; i < n; i++) {
            titleStyle.fillPaint(mPaint);
            widths[i] = mPaint.measureText(mColumns.get(i).name);
            contentStyle.fillPaint(mPaint);
            for (String[] row : mRows) {
                widths[i] = Math.max(widths[i], mPaint.measureText(row[i]));
            }
            widths[i] += 2 * mConfig.getHorizontalPadding();
            natural += widths[i];
        }
        float target = Math.max(getWidth(), mConfig.getMinTableWidth());
        mTableWidth = Math.max(natural, target);
        for (int i = 0; natural < target && i < n; i++) {
            widths[i] *= target / natural;
        }
        float titleH = rowHeight(titleStyle), rowH = rowHeight(contentStyle), y = 0f;
        if (showTitle()) {
            titleStyle.fillPaint(mPaint);
            drawCell(c, mTableName, 0f, y, mTableWidth, titleH);
            y += titleH;
        }
        if (mConfig.getColumnTitleBackground() != null) {
            mConfig.getColumnTitleBackground().drawBackground(c, new Rect(0, (int) y, (int) mTableWidth, (int) (y + titleH)), mPaint);
        }
        titleStyle.fillPaint(mPaint);
        float x = 0f;
        for (int i = 0; i < n; i++) {
            drawCell(c, mColumns.get(i).name, x, y, widths[i], titleH);
            x += widths[i];
        }
        y += titleH;
        for (int r = 0; r < mRows.size(); r++) {
            contentStyle.fillPaint(mPaint);
            x = 0f;
            for (int i = 0; i < n; i++) {
                String cell = mRows.get(r)[i];
                // A value equal to the one in the row above is simply not drawn again here.
                // SmartTable itself merges such cells into one cell spanning those rows.
                if (!(mColumns.get(i).autoMerge && r > 0 && cell.equals(mRows.get(r - 1)[i]))) {
                    drawCell(c, cell, x, y, widths[i], rowH);
                }
                x += widths[i];
            }
            y += rowH;
            mPaint.setColor(Color.LTGRAY);
            c.drawLine(0f, y, mTableWidth, y, mPaint);
        }
    }

    private void drawCell(Canvas c, String text, float left, float top, float width, float height) {
        c.drawText(text, left + width / 2f, top + height / 2f - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
    }

    /** Drags the table sideways when it is wider than the view. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only sideways drags are handled here, clamped to 0 through mTableWidth minus the view
        // width. SmartTable's own touch handling also scrolls vertically and can zoom.
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            scrollTo((int) Math.max(0f, Math.min(mTableWidth - getWidth(), getScrollX() + mLastX - e.getX())), 0);
        }
        mLastX = e.getX();
        return mTableWidth > getWidth();
    }

    private static class Column {
        final int id;
        final String name;
        final Field field;
        final boolean child;
        final boolean autoMerge;

        Column(SmartColumn sc, Field field, boolean child) {
            this.id = sc.id();
            this.name = sc.name();
            this.field = field;
            this.child = child;
            this.autoMerge = sc.autoMerge();
        }
    }
}
