/*
 * Same three string fields as BonusTrendBean, but this class is not Serializable.
 */
package com.qualevik.android.ui.bean

class BonusTrend {
    var day_bonus:String=""
    var created_at:String=""
    var time:String=""
}
