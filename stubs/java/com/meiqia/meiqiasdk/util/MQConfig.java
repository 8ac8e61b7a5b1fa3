// Stand-in for com.meiqia.meiqiasdk.util.MQConfig (MeiQia customer-service SDK, not served): there
// is no chat service here, so init answers onSuccess at once with a client id kept for this install.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {

    private static final String PREFS = "meiqia.standin";
    private static final String KEY_CLIENT_ID = "client_id";

    public static void init(Context context, String appKey, OnInitCallback onInitCallback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        if (onInitCallback != null) {
            onInitCallback.onSuccess(clientId);
        }
    }
}
