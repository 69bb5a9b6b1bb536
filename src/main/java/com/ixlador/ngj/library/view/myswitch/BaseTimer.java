/*
 * Abstract base for repeating timers: subclasses post themselves on the shared Handler and
 * implement start, stop and destroy.
 */
package com.ixlador.ngj.library.view.myswitch;

import android.os.Handler;

/**
 * 抽象定时器，思路就是不断的循环。
 *
 *
 */

public abstract class BaseTimer implements Runnable {
    public Handler handler = new Handler();
    public abstract void start();

    public abstract void stop();

    public abstract void destroy();


    @Override
    public void run() {
    }


}
