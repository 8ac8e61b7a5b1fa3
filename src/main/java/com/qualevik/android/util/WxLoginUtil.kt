/*
 * Runs a WeChat sign-in through UMeng and sends the returned access token to the app's API, either
 * to bind it to the current account or to log in. login stores the activity, bind mode and
 * listener in companion state. If WeChat is installed, it then requests platform info with the
 * shared authListener. onComplete reads that state only when the callback arrives, so a later
 * login call replaces the activity and mode that an earlier pending request will use.
 */
package com.qualevik.android.util

import android.app.Activity
import com.qualevik.android.R
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.AuthBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class WxLoginUtil {

    /**
     * Called only in bind mode, after the bind request succeeds and before the toast and refresh
     * event.
     */
    interface OnBindListener{
        fun onBindSuccess()
    }

    companion object {
        var activity: Activity? = null
        var onBindListener:OnBindListener? = null
        private var justBind = false

        /**
         * Starts login mode with no bind listener.
         */
        fun login(activity: Activity) {
            login(activity, false, null)
        }

        fun login(activity: Activity, justBind: Boolean, onBindListener: OnBindListener?) {
            this.activity = activity
            this.justBind = justBind
            this.onBindListener = onBindListener
            // If WeChat is missing, only a toast is shown, but the fields above have already been
            // overwritten.
            if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                //微信
                thridLogin(activity,SHARE_MEDIA.WEIXIN)
            } else {
                ToastUtils.showToast(activity, activity.getString(R.string.please_install_app))
            }
        }

        /**
         * Uses the shared authListener. Calling it directly skips the install check and keeps
         * whatever activity and mode were stored last.
         */
        fun thridLogin(activity: Activity, type: SHARE_MEDIA) {
            UMShareAPI.get(activity).getPlatformInfo(activity, type, authListener)
        }

        var authListener: UMAuthListener = object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
            }

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                // Only WEIXIN is requested in this file; any other platform maps to qq.
                val type = when (platform) {
                    SHARE_MEDIA.WEIXIN -> "wechat"
                    else -> "qq"
                }
                val nickName = data["screen_name"]
                // The access token is sent as the third-party identifier.
                val accessToken = data["accessToken"]
                val avatarUrl = data["iconurl"]
                val country = data["country"] //国家
                val province = data["province"]
                val city = data["city"]
                if (justBind) {
                    // In bind mode a null token is sent as an empty string.
                    Api.bindWechat(type, accessToken ?: "")
                        .subscribe(object : BaseSubscribe<Response<Any>>() {
                            override fun onSuccess(data: Response<Any>?) {
                                onBindListener?.onBindSuccess()
                                ToastUtils.showToast(activity, activity?.getString(R.string.toast_bind_success))
                                // A bind posts REFRESH_USER, whereas a login posts REFRESH_LOGIN.
                                EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_USER))
                            }

                            override fun onFailure(message: String?, code: Int) {
                                super.onFailure(message, code)
                                ToastUtils.showToast(activity, message)
                            }
                        })
                } else {
                    // Here the token is passed as is, so it may be null.
                    Api.checkThridIsRegitser(type, accessToken).subscribe(object : BaseSubscribe<AuthBean>() {
                        override fun onSuccess(data: AuthBean?) {
                            // With null data nothing happens: no token is saved and the activity
                            // stays open.
                            data?.let {
                                MMKVUtil.saveToken(data.token)
                                EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_LOGIN))
                                // Closes the activity stored by the last login call, after the
                                // token is saved and REFRESH_LOGIN is posted.
                                activity?.finish()
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        // Any failure opens the bind-phone page, passing the access token, or an empty string
                        // if it is null.
                        override fun onFailure(message: String?, code: Int) {
                            super.onFailure(message, code)
                            ToastUtils.showToast(activity, message)
                            AppBridge.openPage("/page/user/bind_phone", accessToken ?: "", "")
                        }
                    })
                }
            }

            // Platform errors and cancellation only show a toast, and no API call is made.
            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                ToastUtils.showToast(activity, activity?.getString(R.string.login_fail))
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                ToastUtils.showToast(activity, activity?.getString(R.string.login_cancel))
            }
        }
    }
}
