/*
 * Mutable list-item model mixing integer ids, text, counts kept as strings and optional media;
 * each nested class wraps only a url.
 */
package com.qualevik.android.ui.bean

class MyCommonItemBean {
    var info_id = 0
    var category_id=0
    var info_type=0
    var sub_title=""
    var name=""
    var body=""
    var comments_created_time=""
    var user_name=""
    var user_avatar: User? = null
    var created_time=""
    var created_at=""
    var hot_count=""
    var likes_count=""
    var comments_count=""
    /**
     * images and video default to null, so readers must null-check them before use.
     */
    var images:ArrayList<Image>?=null
    var video: Video? =null
    var selected=false
    var inEdit=false
    var from=""
    var is_new=0
    class Image{
        var url=""
    }
    class User{
        var url=""
    }
    class Video{
        var url=""
    }
}
