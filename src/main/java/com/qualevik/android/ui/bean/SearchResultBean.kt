/*
 * Holds five string fields for one search result, all of which start empty.
 */
package com.qualevik.android.ui.bean

class SearchResultBean {
    var name = ""
    var info_id = ""
    var time = ""
    var sub_title = ""
    var category_id = ""
}
