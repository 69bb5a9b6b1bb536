package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng share SDK (share service not rebuilt): the share platforms with the name
 * shown on the share board.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), QQ("QQ"), QZONE("QQ空间");

    public final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }
}
