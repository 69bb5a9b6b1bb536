package com.ixlador.ngj;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import farmapi.FarmApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the farm API replacement once per JVM, fresh state per test; waits for answers on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected FarmApiServer server;

    @Before
    public void startServer() {
        server = FarmApiServer.start();
        server.reset();
    }

    /** Runs the main looper until the condition holds (answers come back from Rx's io threads). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
