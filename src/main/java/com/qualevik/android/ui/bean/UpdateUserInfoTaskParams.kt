package com.qualevik.android.ui.bean

/**
 * Body of a user info update. Only the fields that were set are sent (Gson leaves out nulls).
 */
class UpdateUserInfoTaskParams {
    private var name: String? = null
    private var avatar: String? = null
    private var sex: Int? = null

    fun setName(name: String?) {
        this.name = name
    }

    fun setAvatar(avatar: String?) {
        this.avatar = avatar
    }

    fun setSex(sex: Int) {
        this.sex = sex
    }
}
