/*
 * Builds and immediately opens a bottom share panel offering WeChat, WeChat Moments, QQ and QZone,
 * then performs whichever kind of share the caller chose. The constructor stores the activity and
 * the caller's listener, then calls showShareBoard to open the panel. When a platform is tapped,
 * the panel callback first checks that the matching client app is installed, then routes on the
 * share type string to one of the share helpers. Each helper builds a fresh ShareAction with this
 * object as its callback, so outcomes arrive in onResult, onError and onCancel and are passed on
 * to the caller's MyUMShareListener.
 */
package com.ixlador.ngj.share.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.ixlador.ngj.share.R;

import java.util.List;

/**
 * 自定义分享面板
 */

public class ShareBoardUtils implements UMShareListener {

    /**
     * Serves as the context for the panel, every share action and both installed-package lookups.
     */
    private Activity activity;
    /**
     * The panel action built in showShareBoard. It carries only the display list and the click
     * callback, not the share result callback.
     */
    private ShareAction shareAction;
    /**
     * Receives the forwarded outcomes. It must be non-null, because the result methods call it
     * without a check.
     */
    private MyUMShareListener listener;

    /**
     * Type keys are compared with equals against the shareType argument. Only SHARE_URL is public,
     * so callers outside this package must pass the same string literal to use the other types.
     */
    static String SHARE_TEXT = "share_text";
    static String SHARE_LOCAL_IMG = "share_localimg";
    static String SHARE_NET_IMG = "share_netimg";
    public static String SHARE_URL = "share_url";
    static String SHARE_VIDEO = "share_video";
    static String SHARE_TEXT_IMG = "share_textandimg";

    /**
     * 构造函数
     *
     * @param activity   上下文
     * @param shareType  分享类型
     * @param title      标题
     * @param desc       描述
     * @param shareUrl   分享url
     * @param shareImg   网络图片
     * @param localimg   本地图片
     * @param localThumb 本地缩略图
     * @param listener   分享回调
     */
    public ShareBoardUtils(Activity activity, String shareType, final String title, final String desc,
                           final String shareUrl, final String shareImg, final int localimg, final int localThumb,
                           final MyUMShareListener listener) {
        // Both fields are set before showShareBoard runs, because the panel and its click callback
        // read them.
        this.activity = activity;
        this.listener = listener;
        // The panel opens during construction, so creating an instance is enough to show it, and
        // no separate show call exists.
        showShareBoard(shareType, title, desc, shareUrl, shareImg, localimg, localThumb);
    }

    /**
     * Returns the panel action, which is non-null once the constructor has returned.
     */
    public ShareAction getShareAction() {
        return shareAction;
    }

    /**
     * 显示底栏分享面板
     *
     * @param shareType 分享类型
     * @param title     分享标题
     * @param desc      分享描述
     * @param shareUrl  分享url
     * @param shareImg  分享图片网络地址
     * @param localimg  分享图片本地资源
     */
    private void showShareBoard(final String shareType, final String title, final String desc, final String shareUrl,
                                final String shareImg, final int localimg, final int localThumb) {
        // The order of the platforms in this list sets the order of the panel buttons.
        shareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // If the needed client is missing, the tap returns silently: nothing is
                        // shared and the listener gets no callback.
                        if (share_media == SHARE_MEDIA.WEIXIN ||
                                share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            if (!isWeixinAvilible(activity))
                                return;
                        } else if (share_media == SHARE_MEDIA.QQ ||
                                share_media == SHARE_MEDIA.QZONE) {
                            if (!isQQClientAvailable(activity))
                                return;
                        }
                        // shareType must be non-null, or equals throws NullPointerException on
                        // tap. A string matching none of the keys makes the tap do nothing. Each
                        // type reads a different set of constructor arguments, as the helpers
                        // below show.
                        if (shareType.equals(SHARE_TEXT)) {               //分享文字
                            shareText(activity, share_media, title);
                        } else if (shareType.equals(SHARE_LOCAL_IMG)) {   //分享本地图片
                            shareImageLocal(activity, share_media, localimg, localThumb);
                        } else if (shareType.equals(SHARE_NET_IMG)) {     //分享网络图片
                            shareImageNet(activity, share_media, shareUrl, shareImg);
                        } else if (shareType.equals(SHARE_URL)) {         //分享网页
                            shareUrl(activity, share_media, title, desc, shareUrl, shareImg);
                        } else if (shareType.equals(SHARE_VIDEO)) {       //分享视频
                            shareVideo(activity, share_media, title, desc, shareUrl, shareImg);
                        }else if (shareType.equals(SHARE_TEXT_IMG)) {       //分享图文
                            shareTextAndImage(activity, share_media, title, shareUrl,shareImg);
                        }
                    }
                });
        // Hides the page indicator and sets the panel background from the shareboardBg colour
        // resource before opening.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        config.setShareboardBackgroundColor(activity.getResources().getColor(R.color.shareboardBg));
        shareAction.open(config);
    }

    /**
     * Start events are not forwarded, so the caller only hears about result, error and cancel.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Reached from every share helper below, since each one passes this as its callback.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        listener.onShareResult();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        listener.onShareError();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        listener.onShareCancel();
    }

    /**
     * Callback for the caller. None of its methods says which platform was used.
     */
    public interface MyUMShareListener {
        void onShareResult();

        void onShareCancel();

        void onShareError();
    }

    /**
     * 分享文字
     *
     * @param activity    Activity
     * @param share_media 媒体
     * @param text        文字
     */
    private void shareText(Activity activity, SHARE_MEDIA share_media, String text) {
        // Text-only share, where the text is the title argument from the constructor.
        new ShareAction(activity)
                .withText(text)
                .setPlatform(share_media)
                .setCallback(this)
                .share();
    }

    /**
     * 分享本地图片
     *
     * @param activity    Activity
     * @param share_media 媒体
     * @param imageRes    图片资源
     */
    private void shareImageLocal(Activity activity, SHARE_MEDIA share_media, int imageRes, int localThumb) {
        // Both the image and its thumbnail come from resource ids, taken from localimg and
        // localThumb.
        UMImage image = new UMImage(activity, imageRes);
        UMImage thumb = new UMImage(activity, localThumb);
        image.setThumb(thumb);
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(this)
                .share();
    }

    /**
     * 分享网络图片
     *
     * @param activity    Activity
     * @param share_media 媒体
     * @param img         图片网络地址
     */
    private void shareImageNet(Activity activity, SHARE_MEDIA share_media, String img, String thumb) {
        // Here img receives the constructor's shareUrl, and thumb receives shareImg.
        UMImage image = new UMImage(activity, img);
        UMImage thumbImg = new UMImage(activity, thumb);
        image.setThumb(thumbImg);
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(this)
                .share();
    }

    /**
     * 分享网页
     *
     * @param activity    Activity
     * @param share_media 媒体
     * @param contentUrl  跳转链接
     * @param title       标题
     * @param thumb       缩略图网络地址
     * @param desc        描述
     */
    private void shareUrl(Activity activity, SHARE_MEDIA share_media, String title, String desc, String contentUrl, String thumb) {
        // The page link is shareUrl, with shareImg loaded as its network thumbnail.
        UMWeb web = new UMWeb(contentUrl);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, thumb));
        web.setDescription(desc);
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(this)
                .share();
    }

    /**
     * 分享视频
     *
     * @param activity    Activity
     * @param share_media 媒体
     * @param videoUrl    视频网路地址
     * @param title       标题
     * @param thumb       缩略图网络地址
     * @param desc        描述
     */
    private void shareVideo(Activity activity, SHARE_MEDIA share_media, String title, String desc, String videoUrl, String thumb) {
        // shareUrl is used as the video address, with shareImg as the thumbnail.
        UMVideo video = new UMVideo(videoUrl);
        video.setThumb(new UMImage(activity, thumb));
        video.setTitle(title);
        video.setDescription(desc);
        new ShareAction(activity)
                .withMedia(video)
                .setPlatform(share_media)
                .setCallback(this)
                .share();
    }

    /**
     * Sends text and image in one action. The text is the title, img receives shareUrl and thumb
     * receives shareImg.
     */
    private void shareTextAndImage(Activity activity, SHARE_MEDIA share_media, String text,String img,String thumb) {
        UMImage image = new UMImage(activity, img);
        UMImage thumbImg = new UMImage(activity, thumb);
        image.setThumb(thumbImg);
        new ShareAction(activity)
                .withText(text)
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(this)
                .share();
    }

    /**
     * 判断微信客户端是否存在
     *
     * @param context Context
     * @return true or false
     */
    private boolean isWeixinAvilible(Context context) {
        // Scans every installed package with flags 0 and returns true on the first exact
        // package-name match. A null list or no match gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断qq是否可用
     *
     * @param context Context
     * @return true or false
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same linear scan as the WeChat check, but for the QQ package. It is public and static,
        // so it can be called without building an instance, which would open the panel.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
