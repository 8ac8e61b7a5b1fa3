/*
 * Holds a token string, ttl and refresh_ttl as Long values starting at 0, and an Int
 * is_first_login.
 */
package com.qualevik.android.ui.bean

class OneKeyLoginBean {
    var token = ""
    var ttl = 0L
    var refresh_ttl = 0L
    var is_first_login = 0
}
