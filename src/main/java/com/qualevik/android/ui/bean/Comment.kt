/*
 * Maps a comment JSON object, with SerializedName tying snake_case keys to camelCase properties.
 * Every property is nullable. The avatar defaults to null, while the strings default to empty and
 * the integers to zero.
 */
package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("avatar")
    var avatar: Avatar? = null,
    @SerializedName("body")
    var body: String? = "",
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("is_verification")
    var isVerification: Int? = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("pluscomments_count")
    var pluscommentsCount: Int? = 0,
    @SerializedName("time")
    var time: String? = "",
    @SerializedName("user_id")
    var userId: Int? = 0
)
