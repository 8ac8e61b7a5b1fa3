/*
 * Stand-in for the carrier one-key login SDK's com.mobile.auth.gatewayauth.TokenResultListener
 * (SDK not served here): PhoneNumberAuthHelper's answers, each a JSON text with a "code".
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
