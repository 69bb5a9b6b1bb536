/*
 * Callback a progress dialog fires when the user cancels it.
 */
package com.ixlador.ngj.network.http.progress;

/**
 * 回调接口
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
