/*
 * Treats the user as logged in when MMKVUtil holds a non-empty token, and exposes the stored user
 * id.
 */
package com.qualevik.android.util

import android.text.TextUtils

class AuthUtil {

    companion object {
        fun hasLogin(): Boolean {
            return !TextUtils.isEmpty(MMKVUtil.token)
        }

        fun getUserId(): String? {
            return MMKVUtil.userId
        }
    }
}
