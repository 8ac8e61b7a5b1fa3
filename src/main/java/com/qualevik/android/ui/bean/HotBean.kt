/*
 * Mutable record of ids, a subtitle, four integer counters and a tag name; implements Serializable
 * for Java serialization.
 */
package com.qualevik.android.ui.bean

import java.io.Serializable

class HotBean:Serializable{
    var info_id=""
    var category_id=""
    var sub_title=""
    var comments_count=0
    var likes_count=0
    var hot_count=0
    var favorites_count=0
    var hot_tag_name=""
}
