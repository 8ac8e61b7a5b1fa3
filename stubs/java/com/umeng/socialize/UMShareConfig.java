/*
 * Stand-in for UMeng share's com.umeng.socialize.UMShareConfig (share SDK not served here): the
 * setting the project gives UMShareAPI.setShareConfig.
 */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /** Whether getPlatformInfo authorizes before it reads the user's profile. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
