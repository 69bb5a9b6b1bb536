/*
 * Checks that external storage is mounted for reading and writing, returns its root path, and
 * creates directory chains, ignoring the mkdirs result.
 */
package com.ixlador.ngj.library.util;

import android.os.Environment;

import java.io.File;

public class SDCardUtils {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void mkDirs(String path) {
        new File(path).mkdirs();
    }
}
