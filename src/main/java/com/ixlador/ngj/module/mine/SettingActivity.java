/*
 * Runs the settings screen: clear cache, check for updates and sign out. Cache clearing and
 * sign-out each wait for a confirmation dialog. The update check asks the server for version info;
 * for a mandatory update its dialog leads through the storage permission, then on Android O and
 * later the install-unknown-apps permission, and finally AppDownloadService. apkUrl is state
 * shared across these steps: checkUpdate sets it, and onRequestPermissionsResult and
 * onActivityResult read it later to resume the download. Sign-out clears the stored login data,
 * local tables and cache, then returns to LoginActivity.
 */
package com.ixlador.ngj.module.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.ActivityStackManager;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.AppUtils;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.library.view.ItemAttention;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.library.view.dialog.RncyDialog;
import com.ixlador.ngj.library.view.dialog.VersionUploadDialog;
import com.ixlador.ngj.manager.HttpUserManager;
import com.ixlador.ngj.model.CompanyPower;
import com.ixlador.ngj.model.UploadInfo;
import com.ixlador.ngj.model.mine.Role;
import com.ixlador.ngj.model.mine.UserInfo;
import com.ixlador.ngj.module.login.LoginActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;
import com.ixlador.ngj.service.AppDownloadService;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的 设置
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    ItemAttention itemNotification;
    ItemCattle itemClearCache, itemCheckUpdate;
    Button btnSignOut;
    //  存储权限 申请码
    private static final int REQUEST_CODE_WRITE_STORAGE = 1002;
    private static final int INSTALL_PACKAGES_REQUESTCODE = 1001;
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;
    /**
     * Every download gets this same fixed path at the root of external storage.
     */
    private String mSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "app_release.apk";

    /**
     * Stays null until a successful update check in this activity instance sets it.
     */
    private String apkUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(getResources().getString(R.string.mySettings));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        itemNotification = $(R.id.item_notification);
        itemClearCache = $(R.id.item_clearcache);
        itemCheckUpdate = $(R.id.item_checkupdate);
        btnSignOut = $(R.id.btn_signout);

        itemNotification.textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));
        itemClearCache.textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));

        itemClearCache.textView1.setTextColor(mContext.getResources().getColor(R.color.gray1_color));
        itemClearCache.textView1.setTextSize(14);

        itemCheckUpdate.textView1.setTextColor(mContext.getResources().getColor(R.color.gray1_color));
        itemCheckUpdate.textView1.setTextSize(14);

        // The switch is shown checked each time the screen opens.
        itemNotification.switchAttention.setChecked(true);
        //获取缓存大小
        itemClearCache.setContent(ACache.getTotalCacheSize(this));

        itemCheckUpdate.setContent(mContext.getResources().getString(R.string.newVersion));

        itemClearCache.setOnClickListener(this);
        itemCheckUpdate.setOnClickListener(this);
        btnSignOut.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.rl_activity_left) {
            finish();
        } else if (id == R.id.item_clearcache) {//清除缓存
            final RncyDialog dialog = DialogUtil.getDialog(mContext);
            dialog.setContentGravity(Gravity.START | Gravity.LEFT);
            dialog.setTitleText(getResources().getString(R.string.clearcache))
                    .setContent(getResources().getString(R.string.isClearCache))
                    .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // aCache is not declared here, so it comes from BaseActivity; after
                            // clearing, the label is set directly rather than measured again.
                            aCache.clear();
                            toastShort(getResources().getString(R.string.clearCacheSuccess));
                            itemClearCache.setContent("0K");
                            dialog.cancel();
                        }
                    });
            // With cancel disabled, the dialog closes only through one of its two buttons.
            dialog.setCancelable(false);
            dialog.show();
        } else if (id == R.id.item_checkupdate) {//检查更新
            checkUpdate();
        } else if (id == R.id.btn_signout) {//退出登录
            final RncyDialog dialog1 = DialogUtil.getDialog(mContext);
            dialog1.setContentGravity(Gravity.START | Gravity.LEFT);
            dialog1.setTitleText(getResources().getString(R.string.signOut))
                    .setContent(getResources().getString(R.string.isSignOut))
                    .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.cancel();
                        }
                    })
                    .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            logOut();
                            dialog1.cancel();
                        }
                    });
            dialog1.setCancelable(false);
            dialog1.show();
        }

    }

    public void checkUpdate() {
        // The request runs on the io scheduler and results come back on the main thread, so
        // onNext0 can update views and show dialogs.
        HttpUserManager.getAppVersionUpdateNe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult<UploadInfo>>(mContext, true) {
            @Override
            public void onNext0(HttpResult<UploadInfo> uploadInfoHttpResult) {
                // success is a string, so only the exact text "true" counts; any other value ends
                // the callback with nothing shown.
                if (uploadInfoHttpResult.success.equals("true")) {
                    UploadInfo uploadInfo = uploadInfoHttpResult.getData();
                    //当前版本号
                    String verName = AppUtils.getVerName(mContext);
                    // The download base comes from the system property "ngj.download.url", or a
                    // built-in default when it is unset, with the server's relative path appended.
                    apkUrl = System.getProperty("ngj.download.url", "http://app-server.example:16009") + uploadInfo.getUrl();
                    // This is a plain string inequality, so any different name counts as an
                    // update, whether it is newer or older; e.g. "1.2.0" against "1.10.0".
                    if (!verName.equals(uploadInfo.getVersionName())) {
                        //是否强制更新
                        if (uploadInfo.getIsMandatoryUpdate().equals("2")) {
                            final VersionUploadDialog dialog = DialogUtil.getVersionDialog(mContext);
                            dialog.setContentGravity(Gravity.START | Gravity.LEFT);
                            //将更新内容分割
                            String[] split = uploadInfo.getContent().split("\\|");
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; split.length > i; i++) {
                                builder.append(split[i]);
                                builder.append("\n");
                            }
                            builder.append("\n");
                            dialog.setTitleText("升级到" + uploadInfo.getVersionName() + "版本")
                                    .setContentLines(10)
                                    .setContent(builder)
                                    .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setPositiveButton("立即更新", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // WRITE_EXTERNAL_STORAGE must be granted before
                                            // downloading, because the APK is saved under external
                                            // storage.
                                            if (ContextCompat.checkSelfPermission(mContext,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                                    PackageManager.PERMISSION_GRANTED) {
                                                // When Android says a rationale should be shown (the
                                                // user refused before), only a toast appears and no
                                                // request is made. Otherwise the system request is
                                                // shown, and its answer arrives in
                                                // onRequestPermissionsResult.
                                                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                    //当用户第一次拒绝的时候可以在这里进行一些提示
                                                    toastShort("请到设置-应用管理中开启此应用的读写权限");
                                                } else {
                                                    // The literal 1002 equals REQUEST_CODE_WRITE_STORAGE
                                                    // and is the code onRequestPermissionsResult checks
                                                    // for.
                                                    ActivityCompat.requestPermissions((Activity) mContext, new
                                                            String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                                                }
                                            } else {
                                                // Permission is already held, so the download starts
                                                // from the apkUrl set just above.
                                                downloadAPK(apkUrl);
                                            }

                                        }
                                    });
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            toastShort("发现新版本" + uploadInfo.getVersionName());
                        }

                    } else {
                        // The versions match, so the label and the toast both say the app is up to
                        // date.
                        itemCheckUpdate.setContent(mContext.getResources().getString(R.string.newVersion));
                        toastShort(mContext.getResources().getString(R.string.newVersion));
                    }
                }
            }

            @Override
            protected void onNetworkError() {

            }

            // Failures are only printed to the log; no message is shown to the user here.
            @Override
            public void onError0(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public void logOut() {
        HttpUserManager.getLogout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
            @Override
            public void onNext0(HttpResult httpResult) {
                if (httpResult.success.equals("true")) {
                    //清除token
                    PreferenceImpl.getPreference(mContext).remove("token");
                    PreferenceImpl.getPreference(mContext).remove("iconPath");
                    PreferenceImpl.getPreference(mContext).remove("farm_id");
                    //删除数据库缓存
                    SQLite.delete().from(UserInfo.class).query();
                    SQLite.delete().from(Role.class).query();
                    SQLite.delete().from(CompanyPower.class).query();
                    //清除缓存
                    aCache.clear();
                    // LoginActivity is started first, then this screen and the activities tracked
                    // by ActivityStackManager are finished.
                    openActivity(LoginActivity.class);
                    finish();
                    ActivityStackManager.finishAllActivity();
                    toastShort(httpResult.message);
                } else {
                    // If the server refuses the logout, nothing local is cleared and the server's
                    // message is shown.
                    toastShort(httpResult.message);
                }
            }

            @Override
            protected void onNetworkError() {

            }

            @Override
            public void onError0(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only WRITE_EXTERNAL_STORAGE is requested under this code, so grantResults[0] is its
        // result.
        if (requestCode == 1002) {
            //判断是否成功
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toastShort("请到设置-应用管理中打开应用的读写权限");
            } else {
                downloadAPK(apkUrl);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the unknown-sources settings screen: resultCode is only logged, and the
        // grant is read again from PackageManager.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            Log.e(TAG, resultCode + "");
            // Below Android O no per-app install permission exists, so the download goes ahead
            // directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
                downloadAPK(apkUrl);
            } else {
                toastShort("请到设置中允许安装未知来源应用");
            }
        }
    }

    private void downloadAPK(String apkUrl) {
        // From Android O on, installing an APK needs the per-app unknown-sources grant. Without it
        // the user is sent to the settings screen, and onActivityResult calls this method again on
        // return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b) {
                //请求安装未知应用来源的权限
                startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), REQUEST_CODE_UNKNOWN_APP);
            } else {
                AppDownloadService.start(SettingActivity.this.mContext, mSavePath, apkUrl);
            }
        } else {
            AppDownloadService.start(SettingActivity.this.mContext, mSavePath, apkUrl);
        }
    }
}
