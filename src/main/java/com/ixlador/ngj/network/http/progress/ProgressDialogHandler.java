/*
 * Shows and dismisses a progress dialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages, which are handled on the looper of the thread that created the
 * handler. The dialog is built lazily on the first show message, and dismissal drops both the
 * dialog and the context reference.
 */
package com.ixlador.ngj.network.http.progress;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.StringUtil;
import com.ixlador.ngj.library.view.dialog.RncyProgressDialog;

public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private RncyProgressDialog pd;

    private Context context;

    private boolean mIsSearch;
    private String mContent;
    private ProgressCancelListener mCancelListener;


    public ProgressDialogHandler(Context context) {
        this.context = context;

        mContent = context.getString(R.string.alert_processing);
    }

    /**
     * Only this constructor sets search mode and a cancel listener; the other two leave mIsSearch
     * false, so their dialogs get no cancel hook.
     */
    public ProgressDialogHandler(Context context, boolean isSearch, ProgressCancelListener mCancelListener) {
        this.context = context;
        mIsSearch = isSearch;

        mContent = context.getString(R.string.alert_processing);
        this.mCancelListener = mCancelListener;
    }


    public ProgressDialogHandler(Context context, String content) {
        this.context = context;

        // Null or empty content falls back to the default processing text.
        if (StringUtil.isEmpty(content)) {
            mContent = context.getString(R.string.alert_processing);
        } else {
            this.mContent = content;
        }
    }

    private void initProgressDialog() {
        if (pd == null) {
            pd = new RncyProgressDialog(context);
            pd.setCanceledOnTouchOutside(false);
            pd.isSearch(mIsSearch);
            pd.setTextTip(mContent);
            if (mIsSearch) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mCancelListener.onCancelProgress();
                    }
                });
            }


            // Runs only when the dialog has just been created, so repeated show messages while one
            // is open do nothing.
            if (!pd.isShowing()) {
                pd.showDialog();
            }
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            pd.closeDialog();
            pd = null;
        }
        // Releasing the context after dismissal means the handler no longer references the screen
        // that created it.
        context = null;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
