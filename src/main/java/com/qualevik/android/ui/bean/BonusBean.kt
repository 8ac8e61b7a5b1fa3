/*
 * Holds bonus totals, interest and a count, all as strings defaulting to empty.
 */
package com.qualevik.android.ui.bean

class BonusBean {
    var today_bonus:String=""
    var total_bonus:String=""
var hot_count:String=""
    var today_interest:String=""
    var tomo_bonus:String=""
}
