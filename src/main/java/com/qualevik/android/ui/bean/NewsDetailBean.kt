/*
 * Holds one news item's detail as mutable fields that default to empty strings or 0; video stays
 * null until it is assigned.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class NewsDetailBean:Serializable {
    var author_id = ""
    var contents = ""
    var is_like = 0
    var created_at = ""
    var invite_url = ""
    var summary = ""
    var info_type = ""
    var collect_count = ""
    var title = ""
    var created_time = ""
    var hot_words_id = ""
    var is_favorites = 0
    var video: Video? = null
    var from = ""
    var name = ""

    /**
     * Must stay Serializable, because the outer Serializable class holds an instance of it in a
     * field.
     */
    class Video : Serializable {
        var url = ""
    }
}
