/*
 * A Serializable holder for a day count, a currency_name string and a Long get_integral amount.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class SignAddBean:Serializable {
    var day = 0
    var currency_name = ""
    var get_integral = 0L
}
