/*
 * Holds one update record as mutable fields, with strings defaulting to empty and numbers to zero.
 */
package com.qualevik.android.ui.bean

class UpdateBean {
    var id = 0
    var type = ""
    var version = ""
    var version_code = 0
    var is_forced = 0
    var description = ""
    var link = ""
}
