/*
 * Wraps one integer change flag, which stays zero unless it is set.
 */
package com.qualevik.android.ui.bean

class CheckPhoneBean {
    var is_change:Int=0
}
