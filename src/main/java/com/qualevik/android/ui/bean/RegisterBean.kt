/*
 * Wraps a single token string that stays empty until it is assigned.
 */
package com.qualevik.android.ui.bean

class RegisterBean {
    var token = ""
}
