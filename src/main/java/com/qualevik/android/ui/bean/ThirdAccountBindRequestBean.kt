package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

/**
 * Body of a third-party account binding.
 */
class ThirdAccountBindRequestBean(
    @SerializedName("access_token")
    var accessToken: String?
)
