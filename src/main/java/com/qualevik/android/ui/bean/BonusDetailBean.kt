/*
 * Holds one bonus record: amount, creation value, name and time, all strings.
 */
package com.qualevik.android.ui.bean

class BonusDetailBean {
    var day_bonus:String = ""
    var created_at:String = ""
    var name:String = ""
    var time:String = ""
}
