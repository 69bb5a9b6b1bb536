/*
 * Runs a permission request through one stored PermissionHandler: requestPermission calls
 * onGranted at once if every permission is already held, otherwise it asks the system, and
 * onRequestPermissionsResult reports the outcome to that handler. A new request replaces the
 * handler and tip setting of an earlier one.
 */
package com.ixlador.ngj.library.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.ixlador.ngj.library.util.Toast;

/**
 * 运行时权限申请
 */
public class XPermissionActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_PERMISSION = 0x1F;

    private PermissionHandler mHandler;
    private boolean mShowTip;

    /**
     * @param showTip 被拒绝时是否提示所需权限
     */
    protected void requestPermission(boolean showTip, String[] permissions, PermissionHandler handler) {
        mShowTip = showTip;
        mHandler = handler;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // If any permission is missing, the whole array is requested, including those
                // already granted.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
                return;
            }
        }
        handler.onGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION || mHandler == null) {
            return;
        }
        // One denial is enough to call onDenied; an empty result array, as when the request is
        // interrupted, skips the loop and reaches onGranted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (mShowTip) {
                    Toast.getInstance(this).showLong("请在设置中打开" + mHandler.permissionsName() + "权限");
                }
                mHandler.onDenied();
                return;
            }
        }
        mHandler.onGranted();
    }

    public interface PermissionHandler {
        void onGranted();

        void onDenied();

        /**
         * 提示中显示的权限名称
         */
        String permissionsName();
    }
}
