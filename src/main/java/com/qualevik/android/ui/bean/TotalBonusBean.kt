/*
 * Holds three bonus totals as strings, each empty until set.
 */
package com.qualevik.android.ui.bean

class TotalBonusBean {
    var total_bonus = ""
    var total_free_bonus = ""
    var total_lock_bonus = ""
}
