/*
 * Maps a user JSON object to Kotlin properties, with each @SerializedName giving the snake_case
 * key for a camelCase property. Because every constructor parameter has a default, Kotlin also
 * emits a no-argument constructor that Gson can call, so keys absent from the JSON keep those
 * defaults.
 */
package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever Gson builds for that key's JSON value, such as a String, a
 * Double, a map or a list, so readers must check the type before use; an explicit JSON null sets
 * the property to null.
 */
data class User(
        @SerializedName("attestation_name")
        var attestationName: Any? = Any(),
        @SerializedName("avatar")
        var avatar: Avatar? = Avatar(),
        @SerializedName("bg")
        var bg: Any? = Any(),
        @SerializedName("bio")
        var bio: Any? = Any(),
        @SerializedName("canceled")
        var canceled: Int? = 0,
        @SerializedName("code")
        var code: String? = "",
        @SerializedName("created_at")
        var createdAt: String? = "",
        @SerializedName("deleted_at")
        var deletedAt: Any? = Any(),
        @SerializedName("email")
        var email: Any? = Any(),
        @SerializedName("email_verified_at")
        var emailVerifiedAt: Any? = Any(),
        @SerializedName("feed_topics_count")
        var feedTopicsCount: Int? = 0,
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("initial_password")
        var initialPassword: Boolean? = false,
        @SerializedName("inviter")
        var inviter: Int? = 0,
        @SerializedName("is_attestation")
        var isAttestation: Int? = 0,
        @SerializedName("location")
        var location: Any? = Any(),
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("phone")
        var phone: String? = "",
        @SerializedName("phone_verified_at")
        var phoneVerifiedAt: Any? = Any(),
        @SerializedName("reg_ip")
        var regIp: Any? = Any(),
        @SerializedName("reg_type")
        var regType: Int? = 0,
        @SerializedName("sex")
        var sex: Int? = 0,
        @SerializedName("updated_at")
        var updatedAt: String? = "",
        @SerializedName("wallet")
        var wallet: Any? = Any()
)
