/*
 * Stand-in for UMeng's analytics bootstrap com.umeng.commonsdk.UMConfigure. The served
 * com.umeng.umsdk:common 9.5.6 cannot load on a JVM (its UMConfigure is class version 51 without
 * stack map frames: VerifyError), so this plain stand-in takes its place. It only keeps what it
 * is given; nothing is collected or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialized;

    /** Registers the key and channel only; init must still run. */
    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }
}
