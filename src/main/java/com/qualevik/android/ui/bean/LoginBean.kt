/*
 * Holds token strings, Long expiry and refresh values and a first-login flag; implements
 * Serializable.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class LoginBean:Serializable {
    var access_token=""
    var token_type=""
    var expires_in=0L
    var refresh_ttl=0L
    var is_first_login=0
}
