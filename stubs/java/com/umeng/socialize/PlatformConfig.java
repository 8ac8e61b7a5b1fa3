/*
 * Stand-in for UMeng share's com.umeng.socialize.PlatformConfig (share SDK not served here): holds
 * the WeChat app id, secret and FileProvider authority the project registers.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String wxFileProvider;
    private static String weixinAppId;
    private static String weixinSecret;

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }
}
