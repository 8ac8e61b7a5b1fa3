package com.qualevik.android.util

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.qualevik.android.AppApplication
import com.qualevik.android.net.Api
import com.qualevik.android.ui.bean.IndexEvent
import org.greenrobot.eventbus.EventBus

/**
 * 处理跳转逻辑
 */
class AppBridge {

    companion object {

        const val schema = "qmrd"
        const val AD_VIDEO = "ad_video"
        const val HOME = "home"
        const val SIGN = "sign"
        const val AD_AD = "ad_ad"

        /**
         * Route paths for ARouter. Each must equal the path a page registers, or navigation finds
         * no target.
         */
        const val SetActivity = "/page/user/set"
        const val MyFollowHotActivity = "/page/user/my_follow_hot"
        const val ChangePhoneActivity = "/page/user/set/change_phone"
        const val AccountManageActivity = "/page/user/set/account_manage"
        const val InviteActivity = "/page/user/invite"
        const val ChangePwdActivity = "/page/user/change_pwd"
        const val PersonalInfoActivity = "/page/user/personal_info"
        const val NickNameActivity = "/page/user/nick_name"
        const val MyHistoryActivity = "/page/user/my_history"
        const val MyWalletActivity = "/page/user/my_wallet"
        const val MyLikeActivity = "/page/user/my_like"
        const val RealAuthActivity = "/page/user/real_auth"
        const val MyCommentActivity = "/page/user/my_comment"
        const val InvitePicActivity = "/page/user/invite_pic"
        const val FeedbackActivity = "/page/user/set/feedback"
        const val AliBindActivity = "/page/user/ali_bind"
        const val RealAuthResultActivity = "/page/user/real_auth_result"
        const val MyHotActivity = "/page/task/my_hot"
        const val ExtraActivity = "/page/user/extra"
        const val MyHotCoinActivity = "/page/task/my_hot_coin"
        const val HotCoinIntroductionActivity = "/page/task/hot_coin_introduction"
        const val InviteDetailActivity = "/page/user/invite_detail"
        const val BonusActivity = "/page/task/bonus"
        const val BonusDetailActivity = "/page/task/bonus_detail"
        const val NewsDetailActivity = "/page/index/news_detail"
        const val RuleActivity = "/page/index/rule"
        const val WebActivity = "/page/common/web"
        const val BindPhoneActivity = "/page/user/bind_phone"

        /**
         * These are relative paths with no leading slash, appended directly to Api.BASE_URL, so
         * the joined URL is only well formed if BASE_URL ends with a slash.
         */
        const val URL_PROTOCOL = "agreement/user-agreement"
        const val URL_PRIVACY = "agreement/privacy-agreement"
        const val URL_ABOUT_US = "api/v2/aboutus"
        const val FROM_MSG = "from_msg"

        /**
         * Extra keys shared by callers and the pages they open. KEY3 carries a Boolean in one
         * overload and an Int in openWebData, so the receiving page must read it with the matching
         * type.
         */
        const val PARAMS_KEY1 = "key1"
        const val PARAMS_KEY2 = "key2"
        const val PARAMS_KEY3 = "key3"
        const val PARAMS_KEY4 = "key4"
        const val PARAMS_URL = "url"
        const val PARAMS_OBJ = "obj"
        const val PARAMS_DATA = "data"

        /**
         * Passed only by the Activity overload, which opens a page for a result.
         */
        const val REQUEST_CODE = 12

        fun openPage(path: String) {
            // An empty path returns without doing anything.
            if (TextUtils.isEmpty(path)) {
                return
            }
            if (path.startsWith("$schema://")) {
                val uri = Uri.parse(path)
                when (uri.host) {
                    AD_VIDEO -> {
                        if (!AuthUtil.hasLogin()) {
                            OneKeyLoginUtil.getInstance().login(AppApplication.getContext())
                            return
                        }
                        // 需要发送事件
                        EventBus.getDefault().post(IndexEvent(AD_VIDEO))
                    }
                    HOME -> {
                        EventBus.getDefault().post(IndexEvent(HOME))
                    }
                    SIGN -> {
                        if (!AuthUtil.hasLogin()) {
                            OneKeyLoginUtil.getInstance().login(AppApplication.getContext())
                            return
                        }
                        EventBus.getDefault().post(IndexEvent(SIGN))
                    }
                    AD_AD -> {
                        if (!AuthUtil.hasLogin()) {
                            OneKeyLoginUtil.getInstance().login(AppApplication.getContext())
                            return
                        }
                        // 需要发送事件
                        EventBus.getDefault().post(IndexEvent(AD_AD))
                    }
                }
                // Scheme links never reach ARouter, even when no host matched.
                return
            }
            // Anything outside the "/page" prefix, such as a full web URL, is ignored here; web
            // pages go through openWeb instead.
            if (!path.startsWith("/page")) {
                return
            }
            when (path) {
                // Only these three routes need login before opening. When logged out the login
                // flow starts and the page is not opened, so it has to be requested again after
                // login.
                AliBindActivity, InviteActivity, RealAuthActivity -> {
                    if (!AuthUtil.hasLogin()) {
                        OneKeyLoginUtil.getInstance().login(AppApplication.getContext())
                        return
                    }
                }
            }

            ARouter.getInstance().build(path).navigation()
        }

        fun openPage(path: String?, obj: Any) {
            // obj goes in under PARAMS_OBJ through withObject rather than a typed extra, so the
            // target page must read it back as the same type.
            ARouter.getInstance().build(path).withObject(PARAMS_OBJ, obj)
                .navigation()
        }

        fun openPage(path: String?, param: String) {
            // The string goes in through withObject rather than withString, so the target page
            // reads PARAMS_KEY1 the way it reads objects.
            ARouter.getInstance().build(path).withObject(PARAMS_KEY1, param)
                .navigation()
        }

        fun openPage(path: String, value1: String, value2: String) {
            ARouter.getInstance().build(path).withString(PARAMS_KEY1, value1)
                .withString(PARAMS_KEY2, value2)
                .navigation()
        }

        fun openPage(path: String, value1: String, value2: String, value4: Long) {
            ARouter.getInstance().build(path).withString(PARAMS_KEY1, value1)
                .withString(PARAMS_KEY2, value2)
                .withLong(PARAMS_KEY4, value4)
                .navigation()
        }

        fun openPage(
            context: Activity,
            path: String,
            value1: String,
            value2: String,
            value4: Long,
            callBack: NavigationCallback
        ) {
            // Starts the page for a result from the given Activity with REQUEST_CODE, and callBack
            // receives ARouter's report of how the navigation went.
            ARouter.getInstance().build(path).withString(PARAMS_KEY1, value1)
                .withString(PARAMS_KEY2, value2)
                .withLong(PARAMS_KEY4, value4)
                .navigation(context, REQUEST_CODE, callBack)
        }

        fun openPage(path: String, value1: String, value2: String, value3: Boolean) {
            ARouter.getInstance().build(path).withString(PARAMS_KEY1, value1)
                .withString(PARAMS_KEY2, value2)
                .withBoolean(PARAMS_KEY3, value3)
                .navigation()
        }

        fun openWeb(url: String) {
            ARouter.getInstance().build(WebActivity)
                .withString(PARAMS_URL, url)
                .navigation()
        }

        fun openWebData(data: String, param: String, param2: String, position: Int) {
            // Opens WebActivity with inline data instead of a URL, plus two strings and an Int
            // position under KEY1 to KEY3.
            ARouter.getInstance().build(WebActivity)
                .withString(PARAMS_DATA, data)
                .withString(PARAMS_KEY1, param)
                .withString(PARAMS_KEY2, param2)
                .withInt(PARAMS_KEY3, position)
                .navigation()
        }

        fun openAboutUs() {
            // Example: a BASE_URL of X/ opens X/api/v2/aboutus.
            openWeb(Api.BASE_URL + URL_ABOUT_US)
        }

        fun openPrivacy() {
            openWeb(Api.BASE_URL + URL_PRIVACY)
        }

        fun openProtocol() {
            openWeb(Api.BASE_URL + URL_PROTOCOL)
        }

    }


}
