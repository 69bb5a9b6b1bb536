/*
 * Tracks live activities in one static list so they can be closed by class or all at once;
 * BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
package com.ixlador.ngj.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理
 */
public class ActivityStackManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭指定类的Activity
     */
    public static void finishActivity(Class<?> cls) {
        // Loops over a copy so that list changes during the loop cannot break iteration; it
        // matches the exact class only, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
