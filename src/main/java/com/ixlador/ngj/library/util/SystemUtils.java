/*
 * Reads the size of the default display and checks whether the app's own process is in the
 * background, using system services from the given Context.
 */
package com.ixlador.ngj.library.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.List;

public class SystemUtils {
    /**
     * 获取屏幕高度
     */
    public static int getDisplayHeight(Context context) {
        // A null context returns 0 rather than throwing.
        if(context==null){
            return 0;
        }

        int displayheight;

        // getSize is looked up and called by reflection. If either step throws, the catch falls
        // back to the older getHeight, so a height is still returned.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        try {
            Class<?> c = Display.class;
            Method method = c.getMethod("getSize", Point.class);
            Point point = new Point();
            method.invoke(display, point);
            displayheight = point.y;
        } catch (Exception e) {
            displayheight = display.getHeight();
        }

        return displayheight;
    }

    /*
    * 获取屏幕宽度
    * */
    public static int getDisplayWidth(Context context) {
        if(context==null){
            return 0;
        }

        int displaywidth;

        // Uses the same reflection call and fallback as getDisplayHeight, but reads x or getWidth.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        try {
            Class<?> c = Display.class;
            Method method = c.getMethod("getSize", Point.class);
            Point point = new Point();
            method.invoke(display, point);
            displaywidth = point.x;
        } catch (Exception e) {
            displaywidth = display.getWidth();
        }

        return displaywidth;
    }

    /**
     * 判断App是否在后台
     * @param context 上下文对象
     * @return true是后台 false是前台
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // Looks for the entry whose process name equals the package name. Only an importance of
        // exactly IMPORTANCE_BACKGROUND counts as background, so any other level, such as service
        // or visible, returns false. False is also returned when no entry matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                /*
                BACKGROUND=400 EMPTY=500 FOREGROUND=100
                GONE=1000 PERCEPTIBLE=130 SERVICE=300 VISIBLE=200
                 */
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("后台", appProcess.processName);
                    return true;
                } else {
                    Log.i("前台", appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }
}
