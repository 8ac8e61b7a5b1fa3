/*
 * Stand-in for WeBank face verification's com.webank.facelight.api.WbCloudFaceVerifySdk (SDK not
 * served here). It answers as a device whose user passes the face check, later on the main thread
 * as the SDK does: initSdk reports onLoginSuccess, and startWbFaceVerifySdk reports a successful
 * result whose orderNo is the order (agreementNo) given in the "inputData" of initSdk's bundle.
 */
package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class WbCloudFaceVerifySdk {

    private static WbCloudFaceVerifySdk instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData inputData;

    private WbCloudFaceVerifySdk() {
    }

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Serializable input = data == null ? null : data.getSerializable("inputData");
        inputData = input instanceof InputData ? (InputData) input : null;
        main.post(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        String orderNo = inputData != null && inputData.agreementNo != null
                ? inputData.agreementNo : "order-" + UUID.randomUUID();
        String nonce = inputData == null ? "" : String.valueOf(inputData.openApiNonce);
        String sign = UUID.nameUUIDFromBytes((orderNo + ":" + nonce).getBytes(StandardCharsets.UTF_8)).toString();
        WbFaceVerifyResult result = new WbFaceVerifyResult(true, orderNo, sign, "100", "100", "", null);
        main.post(() -> listener.onFinish(result));
    }

    /** What the verification is for, handed to initSdk in its bundle under "inputData". */
    public static class InputData implements Serializable {

        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
