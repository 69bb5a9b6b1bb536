/*
 * Downloads an APK on the IntentService worker thread, then opens the system installer on the
 * file. start packs the save path and the URL into the Intent, and onHandleIntent reads them back
 * under the same keys. onHandleIntent then streams the body to the file and builds the install
 * Intent. A non-success status or an IOException ends the work without opening the installer.
 */
package com.ixlador.ngj.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.ixlador.ngj.library.util.MyProvider;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 下载新版本APK，完成后打开安装界面
 */
public class AppDownloadService extends IntentService {

    public AppDownloadService() {
        super("AppDownloadService");
    }

    public static void start(Context context, String savePath, String apkUrl) {
        Intent intent = new Intent(context, AppDownloadService.class);
        // These extra keys must match the ones read in onHandleIntent; a missing savePath gives a
        // null that File's constructor rejects.
        intent.putExtra("savePath", savePath);
        intent.putExtra("apkUrl", apkUrl);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File file = new File(intent.getStringExtra("savePath"));
        Request request = new Request.Builder().url(intent.getStringExtra("apkUrl")).build();
        // try-with-resources closes the response and frees its connection on every path, including
        // the early return.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return;
            }
            // The inner try closes the file sink before the installer is started, so the APK is
            // fully flushed when the installer reads it.
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // A service has no activity task of its own, so NEW_TASK is required to start the
        // installer from it.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = MyProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(install);
    }
}
