/*
 * A Serializable timeline entry made of string fields plus an isSelf flag that defaults to false.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class NewsDetailTimeLineBean:Serializable {
    var time = ""
    var hot_words_id = ""
    var sub_title = ""
    var info_id = ""
    var isSelf = false
}
