/*
 * Maps a login response through Gson: a token, two integer lifetimes and a nested user record,
 * each keyed by its JSON name.
 */
package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

data class WxLoginBean(
    @SerializedName("refresh_ttl")
    var refreshTtl: Int?,
    @SerializedName("token")
    var token: String?,
    @SerializedName("ttl")
    var ttl: Int?,
    @SerializedName("user")
    var user: User?
) {
    /**
     * The no-argument constructor sets each field to zero, an empty string or a fresh empty User,
     * so fields start non-null although their types allow null.
     */
    constructor() : this(
        0,
        "",
        0,
        User()
    )

    data class User(
        @SerializedName("avatar_url")
        var avatarUrl: String?,
        @SerializedName("balance")
        var balance: String?,
        @SerializedName("code")
        var code: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("phone")
        var phone: String?,
        @SerializedName("sex")
        var sex: Int?
    ) {
        // The nested user gets the same defaults: empty strings and zero for sex.
        constructor() : this(
            "",
            "",
            "",
            "",
            "",
            "",
            0
        )
    }
}
