/*
 * Configures the UMeng SDK with a fixed app key and channel in two steps. initPreUMeng only
 * pre-initializes. initUMeng runs full initialization for a phone device, sets a share config and
 * registers the WeChat credentials and file provider.
 */
package com.qualevik.android.util

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

class ThirdSdkUtil {

    companion object {
        const val WEIXIN_APPID = "WEIXIN_APP_ID_PLACEHOLDER" //微信appid
        const val WEIXIN_SECRETKEY = "WEIXIN_SECRET_KEY_PLACEHOLDER" //微信secretkey

        const val UM_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER"
        const val UM_CHANNEL = "APK"

        /**预初始化*/
        fun initPreUMeng(context: Context) {
            UMConfigure.preInit(context, UM_APP_KEY, UM_CHANNEL)
        }

        fun initUMeng(context: Context) {
            UMConfigure.init(context, UM_APP_KEY, UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
            val config = UMShareConfig()
            // Asks for authorization whenever user info is fetched, which covers the
            // getPlatformInfo call that WxLoginUtil makes.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(context).setShareConfig(config)

            PlatformConfig.setWXFileProvider(context.packageName + ".fileprovider")
                PlatformConfig.setWeixin(WEIXIN_APPID, WEIXIN_SECRETKEY) //微信

        }
    }
}
