/*
 * Wraps the default EventBus so that registering twice, or unregistering an object that is not
 * subscribed, is skipped instead of reaching EventBus, which throws on a duplicate register.
 */
package com.ixlador.ngj.library.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!isRegister(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (isRegister(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static boolean isRegister(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }
}
