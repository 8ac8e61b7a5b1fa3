/*
 * Stand-in for UMeng share's com.umeng.socialize.UMShareAPI (share SDK not served here). It
 * answers as an installed WeChat whose user agrees: isInstall is true, and getPlatformInfo
 * reports onStart and then onComplete with the user's profile, later on the main thread as the
 * SDK does. The profile is derived from this machine's user and host name, so every call here
 * gives the same accessToken, openid and unionid and an account bound to them is found again.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** The action code onComplete reports; the project's listeners do not read it. */
    private static final int ACTION = 0;

    private static UMShareAPI instance;

    private UMShareConfig shareConfig;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = profile();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        main.post(() -> listener.onComplete(platform, ACTION, data));
    }

    private static Map<String, String> profile() {
        String user = System.getProperty("user.name", "user");
        String host;
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            host = "localhost";
        }
        String machine = user + "@" + host;
        Map<String, String> data = new HashMap<>();
        data.put("accessToken", "wx-token-" + id("accessToken", machine));
        data.put("openid", "wx-openid-" + id("openid", machine));
        data.put("unionid", "wx-unionid-" + id("unionid", machine));
        data.put("name", user);
        data.put("screen_name", user);
        data.put("gender", "1");
        data.put("iconurl", "");
        data.put("profile_image_url", "");
        data.put("city", "Shenzhen");
        data.put("province", "Guangdong");
        data.put("country", "China");
        return data;
    }

    private static String id(String kind, String machine) {
        return UUID.nameUUIDFromBytes((kind + ":" + machine).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
