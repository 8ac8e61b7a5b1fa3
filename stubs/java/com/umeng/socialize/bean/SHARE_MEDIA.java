/*
 * Stand-in for UMeng share's com.umeng.socialize.bean.SHARE_MEDIA (share SDK not served here): the
 * platforms the project names, WeChat friends and WeChat moments.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
