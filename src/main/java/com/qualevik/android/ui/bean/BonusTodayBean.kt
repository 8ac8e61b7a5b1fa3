/*
 * Immutable bonus summary whose SerializedName keys match BonusBean's five field names. Each
 * nullable string defaults to empty rather than null.
 */
package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

data class BonusTodayBean(
    @SerializedName("hot_count")
    val hotCount: String? = "",
    @SerializedName("today_bonus")
    val todayBonus: String? = "",
    @SerializedName("today_interest")
    val todayInterest: String? = "",
    @SerializedName("tomo_bonus")
    val tomoBonus: String? = "",
    @SerializedName("total_bonus")
    val totalBonus: String? = ""
)
