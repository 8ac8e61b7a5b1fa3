/*
 * Holds a WeChat user's profile; every text field starts null and gender starts at 0.
 */
package com.qualevik.android.ui.bean

/**
 * A WeChat user's profile.
 */
class WeChatBean {
    var openid: String? = null
    var unionId: String? = null
    var nickName: String? = null
    var avatarUrl: String? = null
    var gender = 0
    var country: String? = null
    var province: String? = null
    var city: String? = null
}
