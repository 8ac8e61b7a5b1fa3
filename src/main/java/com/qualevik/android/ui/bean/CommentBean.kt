/*
 * Holds comment, like and share counts plus a comment list; Gson annotations map each property to
 * its snake_case JSON key.
 */
package com.qualevik.android.ui.bean

import com.google.gson.annotations.SerializedName

data class CommentBean(
    @SerializedName("comments_count")
    var commentsCount: Int? = 0,
    @SerializedName("commentslist")
    var commentslist: ArrayList<Comment> = arrayListOf(),
    @SerializedName("likes_count")
    var likesCount: Int? = 0,
    @SerializedName("shares_count")
    var sharesCount: Int? = 0
)
