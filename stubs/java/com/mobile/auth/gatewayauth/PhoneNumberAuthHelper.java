/*
 * Stand-in for the carrier one-key login SDK's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
 * (SDK not served here). It answers as a phone whose carrier supports one-key login, later on the
 * main thread as the SDK does:
 * - checkEnvAvailable: onTokenSuccess {"code":"600024"} (the environment is usable);
 * - getLoginToken: opens AuthPageActivity, whose login button answers onTokenSuccess
 *   {"code":"600000","token":"onekey-<random uuid>"} (the backend stand-in takes any token
 *   starting with "onekey-" as this device's number) and whose back key answers onTokenFailed
 *   {"code":"700000"} (the user left the page);
 * - hideLoginLoading hides the page's loading indicator, quitLoginPage closes the page.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener tokenListener;
    private String authSDKInfo;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private AuthRegisterXmlConfig registerXmlConfig;
    /** The login page now showing, or null. */
    private AuthPageActivity page;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper of the process; each call makes listener the one that gets the answers. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void checkEnvAvailable(int type) {
        answerSuccess("{\"code\":\"600024\"}");
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        registerXmlConfig = config;
    }

    /** Opens the login page; timeout (ms) is not needed here, the page answers at once. */
    public void getLoginToken(Context context, int timeout) {
        Intent intent = new Intent(context, AuthPageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void hideLoginLoading() {
        if (page != null) {
            page.showLoading(false);
        }
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    AuthRegisterXmlConfig getRegisterXmlConfig() {
        return registerXmlConfig;
    }

    AuthUIControlClickListener getUIClickListener() {
        return uiClickListener;
    }

    void setPage(AuthPageActivity page) {
        this.page = page;
    }

    AuthPageActivity getPage() {
        return page;
    }

    /** The login button: this device's number, as a fresh token. */
    void answerLogin() {
        answerSuccess("{\"code\":\"600000\",\"token\":\"onekey-" + UUID.randomUUID() + "\"}");
    }

    /** The user left the page. */
    void answerLeft() {
        TokenResultListener listener = tokenListener;
        if (listener != null) {
            main.post(() -> listener.onTokenFailed("{\"code\":\"700000\"}"));
        }
    }

    private void answerSuccess(String ret) {
        TokenResultListener listener = tokenListener;
        if (listener != null) {
            main.post(() -> listener.onTokenSuccess(ret));
        }
    }
}
