package com.ixlador.ngj.share;

/**
 * 引用已有R资源文件
 */
public final class R {

    public static final class drawable{

        public static final int umeng_socialize_back_icon = 2131230957;
        public static final int umeng_socialize_btn_bg = 2131230958;
        public static final int umeng_socialize_copy = 2131230959;
        public static final int umeng_socialize_copyurl = 2131230960;
        public static final int umeng_socialize_delete = 2131230961;
        public static final int umeng_socialize_edit_bg = 2131230962;
        public static final int umeng_socialize_fav = 2131230963;
        public static final int umeng_socialize_menu_default = 2131230964;
        public static final int umeng_socialize_more = 2131230965;
        public static final int umeng_socialize_qq = 2131230966;
        public static final int umeng_socialize_qzone = 2131230967;
        public static final int umeng_socialize_share_music = 2131230968;
        public static final int umeng_socialize_share_video = 2131230969;
        public static final int umeng_socialize_share_web = 2131230970;
        public static final int umeng_socialize_sina = 2131230971;
        public static final int umeng_socialize_wechat = 2131230972;
        public static final int umeng_socialize_wxcircle = 2131230973;
    }

    public static final class color{
        public static final int shareboardBg = 2131099905;
    }

    public static final class string{

        public static final int app_name = 2131689542;
        public static final int umeng_socialize_sharetodouban = 2131690065;
        public static final int umeng_socialize_sharetolinkin = 2131690066;
        public static final int umeng_socialize_sharetorenren = 2131690067;
        public static final int umeng_socialize_sharetosina = 2131690068;
        public static final int umeng_socialize_sharetotencent = 2131690069;
        public static final int umeng_socialize_sharetotwitter = 2131690070;
    }

    public static final class style{

        public static final int Theme_UMDefault = 2131755441;
        public static final int umeng_socialize_popup_dialog = 2131755595;
    }
}
