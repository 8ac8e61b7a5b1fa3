/*
 * Holds name, text and created_at strings, each starting as an empty string.
 */
package com.qualevik.android.ui.bean

class RecordBean {
    var name = ""
    var text = ""
    var created_at = ""
}
