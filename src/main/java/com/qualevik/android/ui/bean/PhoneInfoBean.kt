/*
 * Holds phone and hidden_phone as two separate strings, both empty by default.
 */
package com.qualevik.android.ui.bean

class PhoneInfoBean {
    var phone = ""
    var hidden_phone = ""
}
