/*
 * Stand-in for WeBank face verification's
 * com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener (SDK not served here): the
 * answer of WbCloudFaceVerifySdk.initSdk.
 */
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {

    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
