/*
 * Open reads only backgroundColor from ShareBoardConfig, while the SDK's board also applies its
 * title and layout settings.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UMeng share SDK (share service not rebuilt): open() shows a plain dialog listing
 * the platforms; share() sends nothing, it records "platform: text media" in getShared() and
 * reports success to the callback.
 */
public class ShareAction {

    private static final List<String> SHARED = new ArrayList<>();

    private final Activity activity;
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;
    private Dialog board;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public static List<String> getShared() {
        return SHARED;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].showWord;
        }
        board = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The SnsPlatform is empty, where the SDK passes the clicked item's entry.
                        boardListener.onclick(new SnsPlatform(), displayList[which]);
                    }
                })
                .create();
        board.show();
        board.getWindow().setBackgroundDrawable(new ColorDrawable(config.backgroundColor));
    }

    public void close() {
        if (board != null) {
            board.dismiss();
        }
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        SHARED.add(platform + ": " + (text == null ? "" : text + " ") + (media == null ? "" : media));
        // Both callbacks run here on the calling thread; the SDK calls onResult only after the
        // platform answers.
        callback.onStart(platform);
        callback.onResult(platform);
    }
}
