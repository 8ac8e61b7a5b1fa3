/*
 * Holds invite_code and qrcode_url strings, both empty until they are assigned.
 */
package com.qualevik.android.ui.bean

class QrBean {
    var invite_code = ""
    var qrcode_url = ""
}
