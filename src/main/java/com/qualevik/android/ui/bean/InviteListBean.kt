/*
 * One entry with an integer user id and string time, name, phone and avatar.
 */
package com.qualevik.android.ui.bean

class InviteListBean {
    var invite_user_id=0
    var create_time=""
    var name=""
    var phone=""
    var avatar=""
}
