/*
 * Static helpers that create and show the library's dialogs: a progress dialog that callers later
 * close with the dismiss or cancel helpers, factories that return AlertDialog builders and custom
 * dialogs without showing them, and three bottom wheel pickers. The pickers share one static
 * BottomWheelDialog field. Each call stores its new dialog there, and both of the dialog's
 * listeners close it through cancelWheelDialog, which cancels it and clears the field. The picked
 * row goes to the given callback along with the caller's flag. A null or empty list shows a long
 * toast from this package's Toast wrapper instead of a dialog.
 */
package com.ixlador.ngj.library.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.ixlador.ngj.library.R;
import com.ixlador.ngj.library.click.Callback;
import com.ixlador.ngj.library.view.BottomWheelDialog;
import com.ixlador.ngj.library.view.dialog.RncyDialog;
import com.ixlador.ngj.library.view.dialog.RncyProgressDialog;
import com.ixlador.ngj.library.view.dialog.VersionUploadDialog;

import java.util.List;
import java.util.Map;

public class DialogUtil {

    /**
     * Holds the most recently created picker. Only one reference is kept, so a later showWheelView
     * call replaces it, and cancelWheelDialog acts on the newest one.
     */
    private static BottomWheelDialog bottomWheelDialog;

    /**
     * Cancels the stored picker and sets the field to null. Calling it again, or when nothing is
     * stored, does nothing.
     */
    private static void cancelWheelDialog() {
        if (bottomWheelDialog != null) {
            bottomWheelDialog.cancel();
            bottomWheelDialog = null;
        }
    }

    /**
     * Throws on any attempt to create an instance, so the class stays a holder of static methods.
     */
    private DialogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Creates, configures and shows a new progress dialog on each call and returns it. Keep the
     * result to pass to dismissProgressDialog or cancelProgressDialog. The one flag controls both
     * back-key cancelling and cancelling by a touch outside the dialog.
     */
    public static Dialog showProgressDialog(Context context, String msg, boolean isCancelable) {
        RncyProgressDialog progressDialog = new RncyProgressDialog(context);
        progressDialog.setCancelable(isCancelable);
        progressDialog.setCanceledOnTouchOutside(isCancelable);
        progressDialog.showDialog();

        return progressDialog;
    }

    /**
     * Acts only on a non-null dialog that is showing, so repeated calls or a null argument do
     * nothing. Synchronized on the DialogUtil class, like the other synchronized helpers here.
     */
    public synchronized static void dismissProgressDialog(Dialog progressDialog) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Uses the same checks as dismissProgressDialog but calls cancel, which on an Android Dialog
     * also runs any registered OnCancelListener.
     */
    public synchronized static void cancelProgressDialog(Dialog progressDialog) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
    }

    /**
     * Returns a fresh builder. Nothing appears until the caller builds and shows the dialog.
     */
    public static synchronized AlertDialog.Builder getAlertDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        return builder;
    }

    public static synchronized RncyDialog getDialog(Context context) {
        RncyDialog dialog = new RncyDialog(context);
        return dialog;
    }

    public static synchronized VersionUploadDialog getVersionDialog(Context context) {
        VersionUploadDialog dialog = new VersionUploadDialog(context);
        return dialog;
    }

    /**
     * 展示滚轮选择器
     */
    public static void showWheelView(final Context context, final List<Map<String, Object>> list, final Callback.RefreshTextInterface textInterface, final int flag) {

        // A null list and an empty list both lead to the same no-data toast, and no picker is
        // created.
        if (list != null) {
            if (list.size() > 0) {
                bottomWheelDialog = new BottomWheelDialog(context, list, new BottomWheelDialog.onClickListener() {
                    @Override
                    public void onChooseClick(int Position) {

                        // This listener only closes the picker and does not use the position it
                        // receives. Values reach the caller through onLabel below.
                        cancelWheelDialog();
                    }
                }, new BottomWheelDialog.onClickListenerLabel() {
                    @Override
                    public void onLabel(final String label, final String splitId, String sex) {
                        // When the dialog gives no label or no id, the first list entry's "name"
                        // and "id" values are sent instead. For example, a first map with name A
                        // and id 1 reports A and 1. Those map values must be Strings, or the casts
                        // throw ClassCastException.
                        if (label != null && splitId != null) {
                            textInterface.refreshText(label, splitId, flag);
                        } else {
                            textInterface.refreshText((String) list.get(0).get("name"), (String) list.get(0).get("id"), flag);
                        }
                        cancelWheelDialog();
                    }
                });
                bottomWheelDialog.show();
            } else {
                Toast.getInstance(context).showLong(context.getResources().getString(R.string.notime_data));
            }
        } else {
            Toast.getInstance(context).showLong(context.getResources().getString(R.string.notime_data));
        }
    }

    /**
     * 展示滚轮选择器（性别类型）
     */
    public static void showWheelView(final Context context, final List<Map<String, Object>> list, final Callback.RefreshTextSexInterface textInterface, final int flag) {

        // Same flow as the overload above, but the sex value is passed on, and the fallback also
        // reads the first entry's "sex" key.
        if (list != null) {
            if (list.size() > 0) {
                bottomWheelDialog = new BottomWheelDialog(context, list, new BottomWheelDialog.onClickListener() {
                    @Override
                    public void onChooseClick(int Position) {

                        cancelWheelDialog();
                    }
                }, new BottomWheelDialog.onClickListenerLabel() {
                    @Override
                    public void onLabel(final String label, final String splitId, final String sex) {
                        if (label != null && splitId != null) {
                            textInterface.refreshText(label, splitId, sex, flag);
                        } else {
                            textInterface.refreshText((String) list.get(0).get("name"), (String) list.get(0).get("id"), (String) list.get(0).get("sex"), flag);
                        }
                        cancelWheelDialog();
                    }
                });
                bottomWheelDialog.show();
            } else {
                Toast.getInstance(context).showLong(context.getResources().getString(R.string.notime_data));
            }
        } else {
            Toast.getInstance(context).showLong(context.getResources().getString(R.string.notime_data));
        }
    }

    /**
     * 展示滚轮选择器
     */
    public static void showWheelView(final Context context, final List<Map<String, Object>> list, final Callback.RefreshCalfTextInterface textInterface, final int flag, final int Position) {
        // Same flow as the first overload, but the result is reported through refreshCalfText.
        if (list != null) {
            if (list.size() > 0) {
                bottomWheelDialog = new BottomWheelDialog(context, list, new BottomWheelDialog.onClickListener() {
                    @Override
                    public void onChooseClick(int Position) {

                        cancelWheelDialog();
                    }
                }, new BottomWheelDialog.onClickListenerLabel() {
                    @Override
                    public void onLabel(final String label, final String splitId, String sex) {
                        if (label != null && splitId != null) {
                            textInterface.refreshCalfText(label, splitId, flag);
                        } else {
                            textInterface.refreshCalfText((String) list.get(0).get("name"), (String) list.get(0).get("id"), flag);
                        }
                        cancelWheelDialog();
                    }
                });
                bottomWheelDialog.show();
            } else {
                Toast.getInstance(context).showLong(context.getResources().getString(R.string.notime_data));
            }
        } else {
            Toast.getInstance(context).showLong(context.getResources().getString(R.string.notime_data));
        }

    }

}
