/*
 * Stand-in for the carrier one-key login SDK's com.mobile.auth.gatewayauth.AuthUIControlClickListener
 * (SDK not served here): told when a control of the login page is tapped. The stand-in page
 * reports its "switch account" control as code "700001".
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
