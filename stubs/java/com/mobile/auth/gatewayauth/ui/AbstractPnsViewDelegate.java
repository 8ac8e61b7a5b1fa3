/*
 * Stand-in for the carrier one-key login SDK's com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
 * (SDK not served here): told when the layout registered through AuthRegisterXmlConfig has been
 * inflated into the login page.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
