/*
 * A Serializable notice record made of string fields plus an is_read Int that starts at 0.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class NoticeBean:Serializable {
    var id = ""
    var title = ""
    var content = ""
    var url = ""
    var created_at = ""
    var is_read = 0
    var introduction = ""
}
