/*
 * Resolves app storage paths: a "rncy" folder on the SD card when one exists, otherwise inside
 * internal app files, with an "apk" subfolder.
 */
package com.ixlador.ngj.util;

import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.util.SDCardUtils;

import java.io.File;

/**
 * 通用工具类（app内部调用）
 */

public class CommonUtils {


    /**
     * 返回应用程序在储存卡中的根录下，为无储存卡分配内部存储器
     *
     * @return
     */
    public static String getAppRootPath() {
        if (SDCardUtils.hasSdcard()) {
            return SDCardUtils.getSDCardPath() + File.separator + "rncy" + File.separator;
        }
        return MainApplication.getInstance().getContext().getFilesDir().getPath() + File.separator + "rncy" + File.separator;
    }


    /**
     * apk更新目录
     *
     * @return
     */
    public static String getUpdateAPKPath() {
        String dir = getAppRootPath() + "apk";
        // Creates the directory before returning it; unlike getAppRootPath, the returned path has
        // no trailing separator.
        SDCardUtils.mkDirs(dir);
        return dir;
    }
}
