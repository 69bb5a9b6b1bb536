package com.umeng.socialize.shareboard;

/**
 * Stand-in for the UMeng share SDK (share service not rebuilt): looks of the share board; the
 * plain board has no page indicator, so only the background colour is used.
 */
public class ShareBoardConfig {

    public int backgroundColor = 0xFFFFFFFF;

    public void setIndicatorVisibility(boolean visible) {
    }

    public void setShareboardBackgroundColor(int color) {
        backgroundColor = color;
    }
}
