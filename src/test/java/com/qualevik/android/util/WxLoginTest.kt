/*
 * Drives a WeChat login through LoginActivity: it gets a WeChat access token from UMShareAPI,
 * binds it to a user added with freshPhone() in the server's state, taps the WeChat button and
 * expects that very user object to be saved.
 */
package com.qualevik.android.util

import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.ui.LoginActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertSame
import org.junit.Test

class WxLoginTest : AppTestBase() {

    /** The access token this machine's WeChat (the share stand-in) hands out. */
    private fun wechatToken(): String {
        var token: String? = null
        UMShareAPI.get(app).getPlatformInfo(null, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) { token = data["accessToken"] }
            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {}
            override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
        })
        // token stays null unless onComplete runs, so the test idles until that callback arrives.
        idleUntil { token != null }
        return token!!
    }

    @Test
    fun aBoundWechatAccountLogsIn() {
        val token = wechatToken()
        val user = synchronized(server.state) {
            // Dropping every existing wechat binding first leaves the new user as the only one
            // holding this token; the edits run under server.state's lock.
            server.state.users.forEach { it.socialite.remove("wechat") }
            server.state.addUser(freshPhone()).also { it.socialite["wechat"] = token }
        }
        val login = launch(LoginActivity::class.java)
        login.click(R.id.iv_wx)
        idleUntil { login.isFinishing }
        assertSame(user, savedUser())
    }
}
