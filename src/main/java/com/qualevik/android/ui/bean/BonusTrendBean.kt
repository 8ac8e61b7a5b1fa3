/*
 * Trend point with day bonus, creation value and time, marked Serializable.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class BonusTrendBean:Serializable {
    var day_bonus:String=""
    var created_at:String=""
    var time:String=""
}
