/*
 * Holds a list of per-day SignList entries and a signDay count; signList starts as an empty list
 * rather than null.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable
import java.util.ArrayList

class SignBean:Serializable {

    var signList: ArrayList<SignList> = arrayListOf()
    var signDay = 0

    class SignList {
        var day = ""
        var get_integral = 0L
        var today = false
        var is_sign = false
    }
}
