package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

/**
 * The status / data / message / code envelope a response body may carry.
 */
class BaseJson<T> {
    @SerializedName("status")
    var isStatus = false
    private var data: T? = null
    var message: String? = null
    var code = 0

    fun getData(): T? {
        return data
    }
}
