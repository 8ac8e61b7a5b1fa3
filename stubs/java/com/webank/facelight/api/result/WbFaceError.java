/*
 * Stand-in for WeBank face verification's com.webank.facelight.api.result.WbFaceError (SDK not
 * served here): why a login or a verification failed.
 */
package com.webank.facelight.api.result;

public class WbFaceError {

    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String code, String desc, String reason) {
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
