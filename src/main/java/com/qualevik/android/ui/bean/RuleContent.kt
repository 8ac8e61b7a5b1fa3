/*
 * Gson-mapped rule text made of a title and three content strings; each @SerializedName fixes the
 * JSON key, so renaming a property does not change which key it reads.
 */
package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

data class RuleContent(
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("content1")
    val content1: String? = "",
    @SerializedName("content2")
    val content2: String? = "",
    @SerializedName("title")
    val title: String? = ""
)
