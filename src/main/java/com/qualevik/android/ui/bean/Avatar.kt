/*
 * Maps an avatar JSON object using the SerializedName keys. Every property is nullable with a
 * non-null default, so Kotlin also generates a no-argument constructor.
 */
package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("dimension")
    var dimension: Dimension? = Dimension(),
    @SerializedName("mime")
    var mime: String? = "",
    @SerializedName("node")
    var node: String? = "",
    @SerializedName("size")
    var size: Int? = 0,
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("vendor")
    var vendor: String? = ""
)
