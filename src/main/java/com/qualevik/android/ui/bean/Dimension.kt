/*
 * Nullable height and width, each defaulting to zero, bound to same-named JSON keys.
 */
package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

data class Dimension(
    @SerializedName("height")
    var height: Int? = 0,
    @SerializedName("width")
    var width: Int? = 0
)
