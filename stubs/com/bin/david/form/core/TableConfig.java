// Replacement of SmartTable (com.bin.david.form) for this project: title/header/content styles and paddings (px).
package com.bin.david.form.core;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

public class TableConfig {
    private FontStyle mColumnTitleStyle = new FontStyle();
    private FontStyle mContentStyle = new FontStyle();
    private BaseBackgroundFormat mColumnTitleBackground;
    private boolean mShowTableTitle = true;
    private int mMinTableWidth;
    private int mVerticalPadding = 10;
    private int mHorizontalPadding = 10;

    public void setColumnTitleStyle(FontStyle style) { mColumnTitleStyle = style; }
    public FontStyle getColumnTitleStyle() { return mColumnTitleStyle; }
    public void setContentStyle(FontStyle style) { mContentStyle = style; }
    public FontStyle getContentStyle() { return mContentStyle; }
    public void setColumnTitleBackground(BaseBackgroundFormat format) { mColumnTitleBackground = format; }
    public BaseBackgroundFormat getColumnTitleBackground() { return mColumnTitleBackground; }
    public void setShowTableTitle(boolean show) { mShowTableTitle = show; }
    public boolean isShowTableTitle() { return mShowTableTitle; }
    public void setMinTableWidth(int width) { mMinTableWidth = width; }
    public int getMinTableWidth() { return mMinTableWidth; }
    public void setVerticalPadding(int padding) { mVerticalPadding = padding; }
    public int getVerticalPadding() { return mVerticalPadding; }
    public void setHorizontalPadding(int padding) { mHorizontalPadding = padding; }
    public int getHorizontalPadding() { return mHorizontalPadding; }
    /**
     * Both sequence setters ignore their argument in this stub, so no sequence header is drawn.
     * SmartTable draws its column and row sequence headers when these are switched on.
     */
    public void setShowXSequence(boolean show) { }
    public void setShowYSequence(boolean show) { }
}
