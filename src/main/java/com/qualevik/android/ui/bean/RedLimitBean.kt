/*
 * Holds Double, Long and Int numeric fields that all start at zero, plus a convert_tip string that
 * starts empty.
 */
package com.qualevik.android.ui.bean

class RedLimitBean {
    var pension = 0.00
    var convert_tip = ""
    var foodstamp = 0L
    var is_certification = 0
    var notice_change_coin = 0.00
    var is_sign = 0
}
