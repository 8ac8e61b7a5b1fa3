package com.qualevik.android.ui.bean

import java.io.Serializable

/**
 * Answer of a third-party account check: the login token of the registered account.
 */
class AuthBean : Serializable {
    var token = ""
}
