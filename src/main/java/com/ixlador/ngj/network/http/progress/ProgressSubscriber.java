/*
 * Base RxJava subscriber for network calls that shows a progress dialog when subscribed, dismisses
 * it on completion or error, and turns common failures into toasts. Subclasses implement onNext0
 * and may override onError0, onNetworkError, onAllError and onCompleted0, which the terminal
 * events call in a fixed order. An HTTP 403 is treated as an expired login: stored credentials and
 * cached user tables are wiped, and the app's launch activity is started again. When the user
 * cancels the dialog, the subscriber unsubscribes itself.
 */
package com.ixlador.ngj.network.http.progress;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.model.CompanyPower;
import com.ixlador.ngj.model.mine.Role;
import com.ixlador.ngj.model.mine.UserInfo;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private Context mContext;
    private ProgressDialogHandler mProgressDialogHandler;
    private static final String TAG = "com.ixlador.ngj.network.http.progress.ProgressSubscriber";


    public ProgressSubscriber(Context context) {
        // Toasts, preferences and the restart use the application context, while the dialog
        // handler receives the context as passed in.
        this.mContext = context.getApplicationContext();
        mProgressDialogHandler = new ProgressDialogHandler(context);
    }

    public ProgressSubscriber(Context context, boolean isShowDialog) {
        this.mContext = context.getApplicationContext();
        // With false no handler exists, so show and dismiss become no-ops; with true the dialog
        // runs in search mode, and cancelling it calls onCancelProgress here.
        if (isShowDialog) {
            mProgressDialogHandler = new ProgressDialogHandler(context, isShowDialog, this);
        }
    }

    public ProgressSubscriber(Context context, String content) {
        this.mContext = context.getApplicationContext();
        mProgressDialogHandler = new ProgressDialogHandler(context, content);
    }


    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Nulling the handler makes any later dismiss call a no-op, so the dismiss message is
            // sent at most once.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        onCompleted0();
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {

        Log.e(TAG, "------网络请求出错------", e);
        // SocketTimeoutException is not a SocketException, so timeouts reach the second branch,
        // while subclasses such as ConnectException take the first.
        if (e instanceof SocketException) {
            Toast.getInstance(mContext).show(mContext.getString(R.string.error_server_connect), 0);
            onNetworkError();
        } else if (e instanceof SocketTimeoutException) {
            Toast.getInstance(mContext).show(mContext.getString(R.string.error_server_overtime), 0);
            onNetworkError();
        } else if (e instanceof retrofit2.adapter.rxjava.HttpException) {//后台原因错误
            final int code = ((HttpException) e).code();
            if (code == 403) {//token过期，清除登录信息
                Toast.getInstance(mContext).show("用户信息过期，请重新登录", 1);
                PreferenceImpl.getPreference(mContext).remove("token");
                PreferenceImpl.getPreference(mContext).remove("iconPath");
                PreferenceImpl.getPreference(mContext).remove("farm_id");
                SQLite.delete().from(UserInfo.class).query();
                SQLite.delete().from(Role.class).query();
                SQLite.delete().from(CompanyPower.class).query();

                //重启application
                restartApplication();
            } else {
                Toast.getInstance(mContext).show(mContext.getString(R.string.error_server), 0);
            }
        } else {
            onError0(e);
        }
        // onError0 runs only for errors outside the three handled kinds, whereas onAllError runs
        // for every error, before the dialog is dismissed.
        onAllError(e);
        dismissProgressDialog();
    }

    private void restartApplication() {
        Intent intent = mContext.getPackageManager()
                .getLaunchIntentForPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    @Override
    public void onNext(T t) {
        if (t instanceof HttpResult) {
            HttpResult result = (HttpResult) t;
        }
        onNext0(t);
    }

    public abstract void onNext0(T t);

    public void onError0(Throwable e) {
    }

    protected void onNetworkError() {

    }

    protected void onAllError(Throwable e) {
    }

    @Override
    public void onCancelProgress() {
        //取消订阅
        if (!this.isUnsubscribed()) {
            // onCompleted0 is called on cancel too, but onCompleted is not, so no dismiss message
            // is sent on this path.
            onCompleted0();
            this.unsubscribe();
        }
    }

    public void onCompleted0() {

    }
}
