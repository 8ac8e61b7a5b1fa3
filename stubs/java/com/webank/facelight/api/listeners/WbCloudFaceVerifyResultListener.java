/*
 * Stand-in for WeBank face verification's result listener (SDK not served here): the answer of
 * WbCloudFaceVerifySdk.startWbFaceVerifySdk, which the project passes as a lambda.
 */
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {

    void onFinish(WbFaceVerifyResult result);
}
