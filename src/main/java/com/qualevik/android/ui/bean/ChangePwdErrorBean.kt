package com.qualevik.android.ui.bean

import com.alibaba.fastjson.annotation.JSONField

/**
 * Error body of a password change: the messages about the old password.
 */
class ChangePwdErrorBean {
    @JSONField(name = "old_password")
    var oldPassword: List<String>? = null
}
