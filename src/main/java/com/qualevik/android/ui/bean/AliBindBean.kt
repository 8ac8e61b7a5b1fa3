/*
 * Holds bind status and account identity fields, each defaulting to zero or empty.
 */
package com.qualevik.android.ui.bean

//阿里账号绑定信息
class AliBindBean {
    var is_bind:Int=0
    var name:String=""
    var id_card_no:String=""
    var phone:String=""
    var account:String=""
}
