// Stand-in for com.azhon.appupdate.manager.DownloadManager (azhon appupdate library, not served):
// the builder the app's update check uses. download() fetches apkUrl with OkHttp, off the main
// thread, into the app's cache folder under apkName. Installing the APK needs a device and is not
// done here; the other settings are only kept.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;

    private Context context;
    private String apkUrl = "";
    private String apkName = "";
    private int smallIcon;
    private int apkVersionCode;
    private String apkVersionName = "";
    private String apkDescription = "";

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        Context app = context.getApplicationContext();
        instance.context = app != null ? app : context;
        return instance;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    /**
     * Only stored and never read here, whereas the library shows this icon on its download
     * notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** Starts fetching apkUrl into the cache folder (external if there is one) as apkName. */
    public void download() {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File target = new File(dir, apkName);
        final String url = apkUrl;
        // A bare thread that gives no notification, progress or completion callback, whereas the
        // library downloads in a service that shows its progress in a notification.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, target);
            }
        }, "apk-download").start();
    }

    private static void fetch(String url, File target) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad apk url: " + url, e);
            return;
        }
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.e(TAG, "download failed: HTTP " + response.code() + " " + url);
                return;
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + url, e);
            target.delete();
        }
    }
}
